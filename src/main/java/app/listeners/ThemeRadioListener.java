/*
 * Records the theme radio button the user checks as activity.pendingTag, without saving or
 * applying it; ApplyThemeClickListener does that on OK.
 */
package app.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.globalcoporation.speaktotorchlight.R;

import java.util.Objects;

public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final ThemeDialogOpener owner;

    public ThemeRadioListener(ThemeDialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        Objects.requireNonNull(owner);
        RadioButton radioButton = radioGroup.findViewById(checkedId);
        // Skips a cleared check (id -1) or an id not found in the group; any other button id
        // returns and leaves pendingTag unchanged.
        if (radioButton != null && checkedId > -1) {
            if (checkedId == R.id.rbDark) {
                owner.activity.pendingTag = "dark";
            } else if (checkedId == R.id.rbLight) {
                owner.activity.pendingTag = "light";
            } else if (checkedId == R.id.rbSystem) {
                owner.activity.pendingTag = "system";
            } else {
                return;
            }
        }
    }
}
