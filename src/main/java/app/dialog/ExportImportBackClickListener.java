/*
 * Back-arrow click handler for the export/import screen; it delegates to the activity's own
 * onBackPressed behaviour.
 */
package app.dialog;

import android.view.View;

import com.galviro.ActivityExportImport;

public final class ExportImportBackClickListener implements View.OnClickListener {
    public final ActivityExportImport activity;
    public ExportImportBackClickListener(ActivityExportImport activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
