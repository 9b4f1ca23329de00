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
        ThemeDialogOpener themeDialogOpener = this.owner;
        Objects.requireNonNull(themeDialogOpener);
        // Only records the pending tag; nothing is saved until OK is pressed. A cleared or unknown
        // id, such as -1, leaves the previous tag.
        RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
        if (radioButton != null && checkedId > -1) {
            if (checkedId == R.id.rbDark) {
                themeDialogOpener.activity.pendingTag = "dark";
            } else if (checkedId == R.id.rbLight) {
                themeDialogOpener.activity.pendingTag = "light";
            } else if (checkedId == R.id.rbSystem) {
                themeDialogOpener.activity.pendingTag = "system";
            } else {
                return;
            }
        }
    }
}
