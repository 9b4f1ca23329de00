/*
 * Builds and shows the theme dialog, a title-less, full-width dialog with a transparent background
 * whose radio group is pre-checked from the stored theme. It first copies the stored theme into
 * activity.pendingTag, so pressing OK without changing anything re-applies the current theme.
 * After that, ThemeRadioListener updates pendingTag as the user picks. ApplyThemeClickListener
 * saves and applies it on OK, and cancel only dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rennerio.activity.ActivityCalculatorSelection;
import com.globalcoporation.speaktotorchlight.R;

import java.util.Objects;

public final class ThemeDialogOpener implements View.OnClickListener {
    public final ActivityCalculatorSelection activity;

    public ThemeDialogOpener(ActivityCalculatorSelection activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogbox_them);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RadioGroup radioGroup = dialog.findViewById(R.id.rgSystem);
        TextView okView = dialog.findViewById(R.id.tvOk);
        TextView cancelView = dialog.findViewById(R.id.tvCancel);
        String theme = this.activity.selectionHelper.getTheme();
        Objects.requireNonNull(theme);
        // Seeding pendingTag here means OK always has a valid tag, even if no radio change ever
        // fires.
        this.activity.pendingTag = theme;
        // Here 0 is system, 1 dark and 2 light, unlike the indices in ApplyThemeClickListener; an
        // unknown theme stays 65535 and checks nothing.
        char themeIndex = 65535;
        switch (theme.hashCode()) {
            default:
                break;
            case 3075958:
                if (theme.equals("dark")) {
                    themeIndex = 1;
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
                    themeIndex = 2;
                    break;
                }
                break;
        }
        // Radio buttons in the layout are ordered system, light, dark
        switch (themeIndex) {
            default:
                break;
            case 2:
                radioGroup.check(radioGroup.getChildAt(1).getId());
                break;
            case 1:
                radioGroup.check(radioGroup.getChildAt(2).getId());
                break;
            case 0:
                radioGroup.check(radioGroup.getChildAt(0).getId());
                break;
        }
        // Attached after the initial check() so that pre-selecting the stored theme does not fire
        // it; pendingTag already holds that value.
        radioGroup.setOnCheckedChangeListener(new ThemeRadioListener(this));
        okView.setOnClickListener(new ApplyThemeClickListener(this, dialog));
        // With actionId 0 this only dismisses the dialog, so the saved theme is not changed.
        cancelView.setOnClickListener(new HindiRadioClickListener(dialog, 0));
        dialog.show();
    }
}
