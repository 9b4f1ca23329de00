/*
 * Restores the app's SQLite file from a backup. If voice_note.db exists in the 'Voice Note' folder
 * on external storage, its bytes are copied over the live database file in the app's database
 * directory. A toast reports the outcome, and the dialog closes whether or not anything was
 * copied.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.ActivityExportImport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ImportDatabaseListener implements DialogInterface.OnClickListener {
    public final ActivityExportImport activity;
    public ImportDatabaseListener(ActivityExportImport activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Context context = activity;
        File backupDir = new File(Environment.getExternalStorageDirectory(), "/Voice Note");

        File backupDB = new File(backupDir, "voice_note.db");
        File currentDB = context.getDatabasePath("voice_note.db");

        // Without a backup file nothing is written, and the dont_exported string resource is shown
        // instead.
        if (backupDB.exists()) {
            // Opening the output stream truncates the current database file before the copy; both
            // channels close through try-with-resources.
            try (FileChannel src = new FileInputStream(backupDB).getChannel();
                 FileChannel dst = new FileOutputStream(currentDB).getChannel()) {
                dst.transferFrom(src, 0, src.size());
                Toast.makeText(context, "Please wait", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(context, "Import failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context.getApplicationContext(), R.string.dont_exported, Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
