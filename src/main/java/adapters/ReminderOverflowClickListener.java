/*
 * Opens a bottom sheet with edit and delete actions for one reminder when its overflow icon is
 * tapped. The sheet's action layouts are stored in the activity's editLayout and deleteLayout
 * fields, replacing the layouts of any earlier sheet. They are wired to TabDateClickListener and
 * TabDeleteClickListener, which both get the activity, this reminder and the dialog. Only tinting
 * and wiring are done here.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galviro.ViewRemainderTabMainActivity;

import app.dialog.TabDateClickListener;
import app.dialog.TabDeleteClickListener;

public final class ReminderOverflowClickListener
        implements View.OnClickListener {

    public final ReminderAdapter adapter;
    public final models.Reminder reminder;

    public ReminderOverflowClickListener
            (ReminderAdapter reminderAdapter, models.Reminder reminder) {
        this.adapter = reminderAdapter;
        this.reminder = reminder;
    }

    public void onClick(View view) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.adapter.activity.getContext(), R.style.BottomDialogTheme);
        // Inflated with a null parent since setContentView below makes the dialog the sheet's
        // container.
        View sheetView = this.adapter.activity.getActivity().getLayoutInflater().inflate(R.layout.bottom_sheet_dialog_categories, null);
        this.adapter.activity.editLayout = sheetView.findViewById(R.id.llEditCategoriesBottomSheet);
        this.adapter.activity.deleteLayout = sheetView.findViewById(R.id.llDeleteCategoriesBottomSheet);

        ImageView editCategoryIcon=sheetView.findViewById(R.id.ivBottomSheetViewEditCATEGORY);
        ImageView deleteCategoryIcon=sheetView.findViewById(R.id.ivBottomSheetViewDELETECATEGORY);
        deleteCategoryIcon.setColorFilter(ViewRemainderTabMainActivity.themeColor);
        editCategoryIcon.setColorFilter(ViewRemainderTabMainActivity.themeColor);

        // The same dialog instance goes to both listeners, wired before show, so either one can
        // act on the open sheet.
        this.adapter.activity.editLayout.setOnClickListener(new TabDateClickListener(this.adapter.activity,this.reminder,bottomSheetDialog));
        this.adapter.activity.deleteLayout.setOnClickListener(new TabDeleteClickListener(this.adapter.activity,bottomSheetDialog,this.reminder));
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }
}
