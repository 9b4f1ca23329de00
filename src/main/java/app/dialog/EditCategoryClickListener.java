/*
 * Opens the rename dialog for one category from its bottom sheet. It inflates the category input
 * layout, retitles it for editing and prefills the old name. Save goes to UpdateCategoryListener,
 * which carries the id and old name so the category and its notes can be renamed together; Cancel
 * uses CategoryDialogCancelListener. After showing the dialog it refreshes the list and closes the
 * sheet.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.globalcoporation.speaktotorchlight.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galviro.AddCategoriesTabMainActivity;

import hb.AppConfig;

public final class EditCategoryClickListener implements View.OnClickListener {
    public final String oldName;
    public final int categoryId;
    public final AddCategoriesTabMainActivity activity;
    public final BottomSheetDialog dialog;
    public EditCategoryClickListener(AddCategoriesTabMainActivity activity, String oldName, int categoryId, BottomSheetDialog dialog) {
        this.activity = activity;
        this.oldName = oldName;
        this.categoryId = categoryId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LayoutInflater inflater = LayoutInflater.from(activity.getActivity());
        // Inflated with a null parent because the alert dialog supplies the window the view lives
        // in.
        View promptsView = inflater.inflate(R.layout.dialog_insert_categories, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.getActivity(), AppConfig.dialogTheme);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setTitle(activity.getString(R.string.edit_categories));
        TextView titleText = promptsView.findViewById(R.id.tvdialogTitleCategories);
        titleText.setText(R.string.edit_categories);
        EditText nameInput = promptsView.findViewById(R.id.edtDialogNameCategories);
        nameInput.setText(oldName);
        // Puts the cursor after the prefilled text, e.g. at position 4 for the name 'Work'.
        nameInput.setSelection(nameInput.getText().toString().length());
        alertDialogBuilder
                .setCancelable(true)
                .setPositiveButton(activity.getActivity().getResources().getString(R.string.save),
                        new UpdateCategoryListener(activity, nameInput, categoryId, oldName))
                .setNegativeButton(activity.getActivity().getResources().getString(R.string.cancel),
                        new CategoryDialogCancelListener());
        alertDialogBuilder.create().show();
        // Runs right after show and before the user saves; the saved name is refreshed by
        // UpdateCategoryListener itself.
        activity.refreshCategories();
        dialog.dismiss();
    }
}
