package com.galviro;

import android.content.Intent;
import android.content.res.TypedArray;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.globalcoporation.speaktotorchlight.R;

import app.dialog.SettingBackClickListener;
import app.dialog.ThemeItemClickListener;

import hb.AppConfig;
import hb.AppPreferences;

import java.util.ArrayList;

/**
 * Voice Note settings: theme colour, note text size, auto-save on back, reminder tone.
 */
public class ActivitySetting extends AppCompatActivity implements View.OnClickListener {
    /**
     * Text sizes offered for notes; the default of 18 is also the fallback in AddNoteTabActivity.
     */
    public static final int[] TEXT_SIZES = {14, 18, 22, 26};
    public AppPreferences preferenceHelper;
    public SwitchCompat autoSaveSwitch;
    public TextView textSizeText;
    public TextView toneText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.applyTheme(this);
        setContentView(R.layout.activity_note_setting);
        preferenceHelper = AppPreferences.getInstance(this);
        Toolbar toolbar = findViewById(R.id.tbNoteSetting);
        toolbar.setNavigationOnClickListener(new SettingBackClickListener(this));
        autoSaveSwitch = findViewById(R.id.switchAutoSave);
        textSizeText = findViewById(R.id.tvTextSizeValue);
        toneText = findViewById(R.id.tvReminderToneValue);
        // The switch itself takes no taps: the llAutoSave row flips the preference, and showValues
        // sets the switch from it.
        autoSaveSwitch.setClickable(false);
        showValues();
        findViewById(R.id.llThemeColor).setOnClickListener(this);
        findViewById(R.id.llTextSize).setOnClickListener(this);
        findViewById(R.id.llAutoSave).setOnClickListener(this);
        findViewById(R.id.llReminderTone).setOnClickListener(this);
    }

    public void showValues() {
        autoSaveSwitch.setChecked(preferenceHelper.isAutoSaveEnabled());
        textSizeText.setText(String.valueOf(preferenceHelper.getInt("text_size", 18)));
        String tone = preferenceHelper.getString("reminder_tone");
        // An empty value means no tone was picked, so the default tone's label shows.
        toneText.setText(tone.isEmpty() ? getString(R.string.default_tone) : tone);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.llThemeColor) {
            showThemeDialog();
        } else if (id == R.id.llTextSize) {
            String[] sizes = new String[TEXT_SIZES.length];
            for (int i = 0; i < sizes.length; i++) {
                sizes[i] = String.valueOf(TEXT_SIZES[i]);
            }
            new AlertDialog.Builder(this, AppConfig.dialogTheme).setTitle(R.string.text_size).setItems(sizes, (dialog, which) -> {
                // which indexes the same TEXT_SIZES the labels were built from, so they stay
                // aligned.
                preferenceHelper.put("text_size", TEXT_SIZES[which]);
                showValues();
            }).show();
        } else if (id == R.id.llAutoSave) {
            preferenceHelper.put("auto_save", !preferenceHelper.isAutoSaveEnabled());
            showValues();
        } else if (id == R.id.llReminderTone) {
            // Request code 102 is matched in onActivityResult.
            startActivityForResult(new Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
                    .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALARM), 102);
        }
    }

    /** The theme colours in a list; a tap asks to confirm (ThemeItemClickListener). */
    public void showThemeDialog() {
        TypedArray array = getResources().obtainTypedArray(R.array.voice_note_theme_colors);
        final ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            colors.add(array.getColor(i, 0));
        }
        // The colours were copied out before recycle; the TypedArray cannot be read after it.
        array.recycle();
        ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this, R.layout.raw_theme_color, colors) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // Each row shows only its colour; the text is cleared so the Integer's number does
                // not show.
                row.setBackgroundColor(colors.get(position));
                ((TextView) row).setText("");
                return row;
            }
        };
        // No click listener here: it is set on the list view after create, so
        // ThemeItemClickListener can be given the dialog itself.
        AlertDialog dialog = new AlertDialog.Builder(this, AppConfig.dialogTheme).setTitle(R.string.change_theme).setAdapter(adapter, null).create();
        dialog.getListView().setOnItemClickListener(new ThemeItemClickListener(this, colors, dialog));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // A null URI, as when the silent choice is picked, is stored as empty and shows the
            // default tone label.
            preferenceHelper.put("reminder_tone", uri == null ? "" : uri.toString());
            showValues();
        }
    }

    @Override
    public void onBackPressed() {
        // CLEAR_TOP returns to an existing list screen instead of stacking a new one.
        startActivity(new Intent(this, ActivityAllNoteAndReminder.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
