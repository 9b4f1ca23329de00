/*
 * Runs when delete is tapped in a category's bottom sheet. It closes the sheet, then asks for
 * confirmation in an alert dialog. On yes, the category with the stored id and then its notes are
 * removed through the activity's database helper and the list is refreshed; on no, the alert just
 * closes.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galviro.AddCategoriesTabMainActivity;

import hb.AppConfig;

public final class DeleteCategoryClickListener implements View.OnClickListener {
    public final int categoryId;
    public final BottomSheetDialog dialog;
    public final AddCategoriesTabMainActivity activity;
    public DeleteCategoryClickListener(AddCategoriesTabMainActivity activity,
                                BottomSheetDialog dialog, int categoryId) {
        this.activity = activity;
        this.dialog = dialog;
        this.categoryId = categoryId;
    }

    @Override
    public void onClick(View v) {
        // The sheet closes first so the confirmation shows on its own; the sheet reference is not
        // used again.
        dialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.getActivity(), AppConfig.dialogTheme);
        builder.setTitle(activity.getString(R.string.delete))
                .setMessage(activity.getString(R.string.delete_confirmation))
                .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The category row goes before its notes, and the refresh follows both
                        // deletions so the list shows the final state.
                        activity.databaseHelper.deleteCategory(categoryId);
                        activity.databaseHelper.deleteCategoryNotes(categoryId);
                        activity.refreshCategories();
                        dialog.dismiss();
                    }
                }).setNegativeButton(activity.getString(R.string.no), new DeleteCategoryCancelListener()).show();
    }
}
