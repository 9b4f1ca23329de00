/*
 * Offers export and import of the voice note backup through two buttons tinted with the stored
 * theme colour. On API 23 and above, a tap first checks storage permissions. If read or write
 * access is missing it only requests both. Otherwise it shows a confirmation dialog, and the
 * positive button hands the work to ExportDatabaseListener or ImportDatabaseListener. The back key
 * and the toolbar's home item both return to the list screen.
 */
package com.galviro;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.core.app.ActivityCompat;

import com.globalcoporation.speaktotorchlight.R;

import app.dialog.CancelDismissListener;
import app.dialog.DismissDialogListener;
import app.dialog.ExportDatabaseListener;
import app.dialog.ExportImportBackClickListener;
import app.dialog.ImportDatabaseListener;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.DelegateWrapper;

import hb.AppConfig;
import hb.AppPreferences;

public class ActivityExportImport extends AppCompatActivity implements View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public Button exportButton;
    public Button importButton;
    public int themeColor;
    public Toolbar toolbar;
    public DelegateWrapper delegate;

    @Override
    public void onClick(View view) {
        // Both buttons follow the same rule: on API 23 and above without both grants, the tap
        // sends a permission request with request code 1 and opens no dialog.
        switch (view.getId()) {
            case R.id.btnExport:
                // Below API 23 permissions are granted at install time, so the check is skipped
                // and the dialog opens straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermissions()) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }else{
                    showExportDialog();
                }
                break;
            case R.id.btnImport:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !hasStoragePermissions()) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                }else{
                    showImportDialog();
                }

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.applyTheme(this);
        setContentView(R.layout.activity_export_import);
        toolbar = findViewById(R.id.tbNoteImportExport);
        exportButton = findViewById(R.id.btnExport);
        importButton = findViewById(R.id.btnImport);
        // Falls back to the bg_color resource when no theme_color has been saved. The value is
        // used only for the two button backgrounds.
        themeColor = AppPreferences.getInstance(this).getInt("theme_color", getResources().getColor(R.color.bg_color));
        exportButton.setBackgroundColor(themeColor);
        importButton.setBackgroundColor(themeColor);
        importButton.setOnClickListener(this);
        exportButton.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new ExportImportBackClickListener(this));
    }

    /**
     * Confirming passes this activity to ImportDatabaseListener, while Cancel goes to
     * CancelDismissListener.
     */
    public void showImportDialog() {
        (new AlertDialog.Builder(this, AppConfig.dialogTheme))
                .setTitle("Import")
                .setMessage("Are you sure you want's import voice note backup </storage/emulated/0/Voice Note>")
                .setPositiveButton("Import", new ImportDatabaseListener(this))
                .setNegativeButton("Cancel", new CancelDismissListener())
                .show();
    }

    /**
     * Returns false if either permission is denied, which makes onClick request both again.
     */
    public boolean hasStoragePermissions() {
        // Both read and write access are required.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onBackPressed() {
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing list instance, so
        // returning does not pile a new screen on top of them.
        startActivity(new Intent(this, ActivityAllNoteAndReminder.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow arrives as android.R.id.home and takes the same path as the back
        // key.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }

    /**
     * Mirrors showImportDialog: the Export button goes to ExportDatabaseListener and Cancel goes
     * to DismissDialogListener.
     */
    public void showExportDialog() {
        (new AlertDialog.Builder(this, AppConfig.dialogTheme))
                .setTitle("Export")
                .setMessage("Are you sure you want's export voice note backup </storage/emulated/0/Voice Note>")
                .setPositiveButton("Export", new ExportDatabaseListener(this))
                .setNegativeButton("Cancel", new DismissDialogListener())
                .show();
    }
}
