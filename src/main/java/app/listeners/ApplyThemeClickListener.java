/*
 * Applies the theme chosen in the theme dialog when its OK view is tapped. It saves the activity's
 * pendingTag under the "them" key, commits the edit and closes the dialog. It then reads the theme
 * back and sets AppCompat's default night mode from it. ThemeDialogOpener sets pendingTag and
 * ThemeRadioListener updates it, so this click only makes sense after both.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatDelegate;

import android.app.Dialog;
import android.view.View;

import com.rennerio.activity.ActivityCalculatorSelection;

import java.util.Objects;

public final class ApplyThemeClickListener implements View.OnClickListener {
    public final ThemeDialogOpener owner;
    public final Dialog dialog;

    public ApplyThemeClickListener(ThemeDialogOpener owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ActivityCalculatorSelection activity = owner.activity;
        activity.selectionHelper.editor.putString("them", activity.pendingTag);
        // commit() finishes writing the edit before the dialog is dismissed and before the theme
        // is read back.
        owner.activity.selectionHelper.editor.commit();
        dialog.dismiss();
        String theme = owner.activity.selectionHelper.getTheme();
        Objects.requireNonNull(theme);
        // 65535 marks an unrecognised theme; it matches no case in the second switch, so the
        // method returns without touching night mode.
        char themeIndex = 65535;
        // Each hash case is confirmed with equals, so only the exact strings "system", "light" or
        // "dark" set an index; e.g. "dark" gives 2.
        switch (theme.hashCode()) {
            default:
                break;
            case 3075958:
                if (theme.equals("dark")) {
                    themeIndex = 2;
                    break;
                }
                break;
            case -887328209:
                if (theme.equals("system")) {
                    themeIndex = 0;
                    break;
                }
                break;
            case 102970646:
                if (theme.equals("light")) {
                    themeIndex = 1;
                    break;
                }
                break;
        }
        // Maps system to -1, dark to 2 (MODE_NIGHT_YES) and light to 1 (MODE_NIGHT_NO).
        switch (themeIndex) {
            default:
                return;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                return;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                return;
            case 0:
                break;
        }
        // Reached only through case 0, that is a stored "system" theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
