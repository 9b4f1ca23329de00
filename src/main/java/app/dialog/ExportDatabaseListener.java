package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.galviro.ActivityExportImport;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ExportDatabaseListener implements DialogInterface.OnClickListener {
    public final ActivityExportImport activity;
    public ExportDatabaseListener(ActivityExportImport activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Context myContext = activity;
        File direct = new File(Environment.getExternalStorageDirectory(), "/Voice Note");
        if (direct.exists() || direct.mkdirs()) {
            File sd = Environment.getDataDirectory();
            String currentDBPath = "/data/" + myContext.getPackageName() + "/databases/" + "voice_note.db";
            File currentDB = myContext.getDatabasePath("voice_note.db");
            File backupDB = new File(direct, "voice_note.db");
            backupDB.getAbsolutePath();
            try (FileChannel src = new FileInputStream(currentDB).getChannel();
                 FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                dst.transferFrom(src, 0, src.size());
                Toast.makeText(myContext, "Please wait", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(myContext, "Backup failed", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(myContext, "Backup failed", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
    }
}
