/*
 * Opens a bottom sheet with edit and delete actions for one reminder. The sheet's two action
 * layouts are stored in the activity's public editLayout and deleteLayout fields, so each tap
 * replaces what the previous sheet stored there. Each layout gets a listener from app.dialog that
 * is given the activity, this reminder and the dialog. Only tinting and wiring happen here.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galviro.ViewRemainderForNoteTabMainActivity;

import app.dialog.ReminderDateClickListener;
import app.dialog.ReminderDeleteClickListener;

public final class NoteReminderOverflowClickListener
        implements View.OnClickListener {

    public final NoteReminderAdapter adapter;
    public final models.Reminder reminder;

    public NoteReminderOverflowClickListener
            (NoteReminderAdapter reminderAdapter, models.Reminder reminder) {
        this.adapter = reminderAdapter;
        this.reminder = reminder;
    }

    public void onClick(View view) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.adapter.activity.getContext(), R.style.BottomDialogTheme);
        // Inflated with a null parent because the dialog becomes the container through
        // setContentView below.
        View sheetView = this.adapter.activity.getActivity().getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_categories, null);
        this.adapter.activity.editLayout = sheetView.findViewById(R.id.llEditCategoriesBottomSheet);
        this.adapter.activity.deleteLayout=sheetView.findViewById(R.id.llDeleteCategoriesBottomSheet);

        ImageView editCategoryIcon=sheetView.findViewById(R.id.ivBottomSheetViewEditCATEGORY);
        ImageView deleteCategoryIcon=sheetView.findViewById(R.id.ivBottomSheetViewDELETECATEGORY);
        deleteCategoryIcon.setColorFilter(ViewRemainderForNoteTabMainActivity.themeColor);
        editCategoryIcon.setColorFilter(ViewRemainderForNoteTabMainActivity.themeColor);

        // Both listeners receive this same dialog instance, which is wired before show so they can
        // act on the open sheet.
        this.adapter.activity.editLayout.setOnClickListener(new ReminderDateClickListener(this.adapter.activity,this.reminder,bottomSheetDialog));
        this.adapter.activity.deleteLayout.setOnClickListener(new ReminderDeleteClickListener(this.adapter.activity,bottomSheetDialog,this.reminder));
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

    }
}
