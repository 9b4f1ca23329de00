/*
 * Changes the app theme when a colour is tapped in the theme list dialog. A yes/no alert asks for
 * confirmation first. On yes, it saves the tapped position under voice_note_theme_color and the
 * matching value from colors under theme_color through the activity's preference helper. It then
 * closes both dialogs and restarts the settings activity with its own intent.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.globalcoporation.speaktotorchlight.R;
import com.galviro.ActivitySetting;

import hb.AppConfig;

import java.util.ArrayList;

public final class ThemeItemClickListener implements AdapterView.OnItemClickListener {
    public final AlertDialog dialog;
    public final ArrayList colors;
    public final ActivitySetting activity;
    public ThemeItemClickListener(ActivitySetting activity, ArrayList colors, AlertDialog dialog) {
        this.activity = activity;
        this.colors = colors;
        this.dialog = dialog;
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long rowId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AppConfig.dialogTheme);
        builder.setTitle(activity.getString(R.string.change_theme))
                .setMessage(activity.getString(R.string.change_theme_confirmation))
                .setPositiveButton(activity.getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ThemeItemClickListener.this.activity.preferenceHelper.put("voice_note_theme_color", position);
                        // colors is a raw list, so its element is cast to Integer; a non-Integer
                        // element would throw ClassCastException.
                        ThemeItemClickListener.this.activity.preferenceHelper.put("theme_color", (Integer) colors.get(position));
                        dialog.dismiss();
                        ThemeItemClickListener.this.dialog.dismiss();
                        // Finishing and then starting the same intent recreates the screen, and
                        // overridePendingTransition(0, 0) after each step removes the exit and
                        // enter animations.
                        ThemeItemClickListener.this.activity.finish();
                        ThemeItemClickListener.this.activity.overridePendingTransition(0, 0);
                        ThemeItemClickListener.this.activity.startActivity(ThemeItemClickListener.this.activity.getIntent());
                        ThemeItemClickListener.this.activity.overridePendingTransition(0, 0);
                    }
                }).setNegativeButton(activity.getString(R.string.no), new ThemeCancelListener()).show();
    }
}
