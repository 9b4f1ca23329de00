/*
 * Saves a renamed category from the edit dialog. For a non-empty name, and while holding a lock on
 * the activity's database helper, it updates the category row with the matching id. It then
 * renames the category in every note whose category equals the old name; both updates touch only
 * rows with status '1'. Any failure shows a toast saying the name already exists, and the database
 * is then closed and the list refreshed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.galviro.AddCategoriesTabMainActivity;

import fb.DatabaseHelper;

public final class UpdateCategoryListener implements DialogInterface.OnClickListener {
    public final String oldName;
    public final EditText nameInput;
    public final int categoryId;
    public final AddCategoriesTabMainActivity activity;
    public UpdateCategoryListener(AddCategoriesTabMainActivity activity, EditText nameInput, int categoryId, String oldName) {
        this.activity = activity;
        this.nameInput = nameInput;
        this.categoryId = categoryId;
        this.oldName = oldName;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!nameInput.getText().toString().isEmpty()) {
            DatabaseHelper databaseHelper = activity.databaseHelper;
            String name = nameInput.getText().toString();
            // Locking on the shared helper keeps this update from interleaving with other code
            // that synchronizes on it, such as AddCategoryListener.
            synchronized (databaseHelper) {
                // quotes are doubled so the names can sit inside SQL string literals
                String escapedName = name.replaceAll("'", "''");
                Log.i("Category", "Category:" + escapedName);
                String updateCategorySql = " UPDATE categories SET category_name = '" + escapedName
                        + "' WHERE category_id = '" + categoryId + "' AND category_table_status = '1' ";
                Log.i("update_project_progress", updateCategorySql);
                try {
                    // If the category update throws, the notes update is skipped, so the notes
                    // keep the old name.
                    databaseHelper.getDatabase().execSQL(updateCategorySql);
                    String updateNotesSql = " UPDATE notes SET notes_category = '" + escapedName
                            + "' WHERE notes_category = '" + oldName.replaceAll("'", "''")
                            + "' AND notes_table_status = '1' ";
                    Log.i("update_project_progress", updateNotesSql);
                    databaseHelper.getDatabase().execSQL(updateNotesSql);
                } catch (Exception e) {
                    Toast.makeText(DatabaseHelper.appContext, "This Name Aleady Exist", Toast.LENGTH_SHORT).show();
                }
                databaseHelper.closeDatabase();
            }
            activity.refreshCategories();
        }

    }
}
