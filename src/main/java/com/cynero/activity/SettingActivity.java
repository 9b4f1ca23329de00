/*
 * Settings for voice search. Two checkboxes reflect the "quick_start" and "recognition_choice"
 * preferences, and a text row opens a dialog for choosing the quick-start app. Clicking a row
 * flips its checkbox, and the listener classes attached to the checkboxes react to that change.
 * Leaving by back starts a new MainActivity, because MainActivity finishes itself when it opens
 * this screen.
 */
package com.cynero.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.globalcoporation.speaktotorchlight.R;

import data.PrefsHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

import ui.NoOpDialogListener;
import ui.QuickStartAppDialogListener;
import ui.QuickStartCheckListener;
import ui.RecognitionChoiceListener;
import ui.SettingsToMainClickListener;

import ui.search.QuickStartAdapter;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    public DelegateWrapper delegate;
    /**
     * Clickable rows that flip the matching checkbox in onClick.
     */
    public LinearLayout quickStartLayout, recognitionLayout;
    /**
     * Shows "Quick Start " plus the saved app name. It is clickable only while quick start is on.
     */
    public TextView quickStartApps;
    public CheckBox quickStartCheckBox, recognitionCheckBox;
    public Toolbar toolbar;

    /**
     * Dispatches on the clicked view's id. The quick-start row and the recognition row each invert
     * their checkbox. setChecked runs the checkbox's OnCheckedChangeListener only when the state
     * actually changes, so each click reaches the listener once. Any other id does nothing.
     */
    public void onClick(View view) {
        int id = view.getId();
        CheckBox checkBox;
        boolean checked;
        if (id != R.id.llQuickStart) {
            if (id != R.id.llRecognitionChoice) {
                if (id == R.id.tvQuickStartApps) {
                    // The dialog lists QuickStartAdapter's rows. Picking one is handled by
                    // QuickStartAppDialogListener, and Cancel only closes the dialog.
                    QuickStartAdapter adapter = new QuickStartAdapter(this);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    builder.setAdapter(adapter, new QuickStartAppDialogListener(this));
                    builder.setNegativeButton("Cancel", new NoOpDialogListener());
                    builder.show();

                    return;
                }
                return;
            }
            if (recognitionCheckBox.isChecked()) {
                checkBox = recognitionCheckBox;
                checked = false;
            } else {
                checkBox = recognitionCheckBox;
                checked = true;
            }
            checkBox.setChecked(checked);
        } else {
            if (quickStartCheckBox.isChecked()) {
                checkBox = quickStartCheckBox;
                checked = false;
            } else {
                checkBox = quickStartCheckBox;
                checked = true;
            }
            checkBox.setChecked(checked);
        }
    }

    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting_voice_search);

        quickStartLayout = findViewById(R.id.llQuickStart);
        recognitionLayout = findViewById(R.id.llRecognitionChoice);
        LinearLayout privacyPolicyLayout = findViewById(R.id.llPrivacyPolicy);
        quickStartApps = findViewById(R.id.tvQuickStartApps);
        quickStartCheckBox = findViewById(R.id.cbQuickStart);
        recognitionCheckBox = findViewById(R.id.cbRecognitionChoice);
        toolbar = findViewById(R.id.toolbar);
        // Shows the saved quick-start app, falling back to "Google" when none has been stored.
        quickStartApps.setText(new StringBuilder("Quick Start ").append(PrefsHelper.getInstance(this).preferences.getString("quick_start_app", "Google")).toString());
        // Restores the checkbox states before the change listeners are attached below, so loading
        // saved values does not trigger those listeners.
        if (PrefsHelper.getInstance(this).getBoolean("recognition_choice")) {
            recognitionCheckBox.setChecked(true);
        } else {
            recognitionCheckBox.setChecked(false);
        }
        // The app-choice row is enabled only while quick start is on.
        if (PrefsHelper.getInstance(this).getBoolean("quick_start")) {
            quickStartCheckBox.setChecked(true);
            quickStartApps.setEnabled(true);
        } else {
            quickStartCheckBox.setChecked(false);
            quickStartApps.setEnabled(false);
        }
        // Row clicks and the app-choice text all go to onClick, which tells them apart by view id.
        quickStartLayout.setOnClickListener(this);
        recognitionLayout.setOnClickListener(this);

        quickStartApps.setOnClickListener(this);
        quickStartCheckBox.setOnCheckedChangeListener(new QuickStartCheckListener(this));
        recognitionCheckBox.setOnCheckedChangeListener(new RecognitionChoiceListener(this));

        toolbar.setNavigationOnClickListener(new SettingsToMainClickListener(this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }
        return delegate;
    }
}
