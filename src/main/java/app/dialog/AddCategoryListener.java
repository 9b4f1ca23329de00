/*
 * Handles the positive button of the add-category dialog. It reads the typed name and inserts it
 * as a new row in the categories table while holding a lock on the activity's database helper,
 * then asks the activity to refresh its category list.
 */
package app.dialog;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import com.galviro.AddCategoriesTabMainActivity;

import fb.DatabaseHelper;

public final class AddCategoryListener implements DialogInterface.OnClickListener {
    public final EditText nameInput;
    public final AddCategoriesTabMainActivity activity;
    public AddCategoryListener(AddCategoriesTabMainActivity activity, EditText nameInput) {
        this.activity = activity;
        this.nameInput = nameInput;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty name means no insert and no refresh.
        if (!nameInput.getText().toString().isEmpty()) {
            DatabaseHelper databaseHelper = activity.databaseHelper;
            String name = nameInput.getText().toString();
            synchronized (databaseHelper) {
                ContentValues values = new ContentValues();
                values.put("category_name", name);
                // CONFLICT_IGNORE turns an insert that breaks a table constraint into a silent
                // no-op instead of an exception.
                databaseHelper.getDatabase().insertWithOnConflict("categories", null, values,
                        SQLiteDatabase.CONFLICT_IGNORE);
                databaseHelper.closeDatabase();
            }
            activity.refreshCategories();
        }
    }
}
