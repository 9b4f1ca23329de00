/*
 * Lets the user choose one of seven languages by tapping a row or its radio button. onCreate reads
 * the saved language code and marks the matching row. Each select method marks one language and
 * clears the other six, so at most one stays marked. Back either goes to MainDrawerActivity or
 * shows an exit dialog, depending on a preference flag. Before configuration is applied, the
 * override locale is copied into the app resources on older API levels.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;

import java.util.Locale;

import app.listeners.HindiRadioClickListener;

public class LanguageActivity extends AppCompatActivity {
    public ImageView backButton;
    public RadioButton frenchRadio;
    public RadioButton hindiRadio;
    public ImageView doneButton;
    /**
     * Each row's selected state is kept in step with its radio button by the select and deselect
     * methods.
     */
    public RelativeLayout frenchLayout, hindiLayout, englishLayout, spanishLayout;
    public RadioButton englishRadio, spanishRadio, germanRadio, indonesianRadio, portugueseRadio;
    public RelativeLayout germanLayout, indonesianLayout, portugueseLayout;
    /**
     * Set in onCreate and read in onBackPressed, so back depends on onCreate having run.
     */
    public PreferenceHelper prefHelper;
    public View loadingView;
    public static final int DEFAULT_CODE = 0;
    public DelegateWrapper delegate;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            Locale locale = overrideConfiguration.locale;
            Resources res = getResources();
            Configuration configuration = res.getConfiguration();
            DisplayMetrics dm = res.getDisplayMetrics();
            configuration.setLocale(locale);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                getApplicationContext().createConfigurationContext(configuration);
            } else {
                res.updateConfiguration(configuration, dm);
            }
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        this.frenchRadio = findViewById(R.id.rbFrench);
        this.hindiRadio = findViewById(R.id.rbHindi);
        this.spanishRadio = findViewById(R.id.rbSpanish);
        this.englishRadio = findViewById(R.id.rbEnglish);
        this.doneButton = findViewById(R.id.ivDone);
        this.frenchLayout = findViewById(R.id.rlFrench);
        this.hindiLayout = findViewById(R.id.rlHindi);
        this.englishLayout = findViewById(R.id.rlEnglish);
        this.spanishLayout = findViewById(R.id.rlSpanish);
        this.germanLayout = findViewById(R.id.rlGerman);
        this.indonesianLayout = findViewById(R.id.rlIndonesian);
        this.portugueseLayout = findViewById(R.id.rlPortuguese);
        this.germanRadio = findViewById(R.id.rbGerman);
        this.indonesianRadio = findViewById(R.id.rbIndonesian);
        this.portugueseRadio = findViewById(R.id.rbPortuguese);
        this.backButton = findViewById(R.id.ivBacks);
        this.loadingView = findViewById(R.id.loadingView);
        this.prefHelper = PreferenceHelper.getInstance(this);
        // If nothing has been saved the code defaults to "en". A code other than the seven handled
        // below matches no branch and leaves every radio unchecked.
        String langCode = PreferenceHelper.getInstance(LanguageActivity.this).prefs.getString("pref_key_langugage_code", "en");
        // Restore the saved choice: only the radio is checked and its row selected
        if (langCode.equals("en")) {
            this.englishRadio.setChecked(true);
            this.englishLayout.setSelected(true);
            deselectHindi();
            deselectFrench();
            deselectSpanish();
            deselectGerman();
            deselectIndonesian();
            deselectPortuguese();
        } else if (langCode.equals("hi")) {
            this.hindiRadio.setChecked(true);
            this.hindiLayout.setSelected(true);
            deselectFrench();
            deselectSpanish();
            deselectEnglish();
            deselectGerman();
            deselectIndonesian();
            deselectPortuguese();
        } else if (langCode.equals("fr")) {
            this.frenchRadio.setChecked(true);
            this.frenchLayout.setSelected(true);
            deselectEnglish();
            deselectHindi();
            deselectSpanish();
            deselectGerman();
            deselectIndonesian();
            deselectPortuguese();
        } else if (langCode.equals("es")) {
            this.spanishRadio.setChecked(true);
            this.spanishLayout.setSelected(true);
            deselectEnglish();
            deselectHindi();
            deselectFrench();
            deselectGerman();
            deselectIndonesian();
            deselectPortuguese();
        } else if (langCode.equals("de")) {
            this.germanRadio.setChecked(true);
            this.germanLayout.setSelected(true);
            deselectEnglish();
            deselectHindi();
            deselectFrench();
            deselectSpanish();
            deselectIndonesian();
            deselectPortuguese();
        } else if (langCode.equals("in")) {
            this.indonesianRadio.setChecked(true);
            this.indonesianLayout.setSelected(true);
            deselectEnglish();
            deselectHindi();
            deselectFrench();
            deselectGerman();
            deselectSpanish();
            deselectPortuguese();
        } else if (langCode.equals("pt")) {
            this.portugueseRadio.setChecked(true);
            this.portugueseLayout.setSelected(true);
            deselectEnglish();
            deselectHindi();
            deselectFrench();
            deselectSpanish();
            deselectGerman();
            deselectIndonesian();
        }
        // The native ad slot is set up with three remote config keys, in the same way the other
        // screens do.
        CustomBanner customNative = findViewById(R.id.customNative);
        customNative.setup(this, "remote_language_activity_native_type", "remote_language_activity_banner_id", "remote_language_activity_native_id");
        // Each of the seven rows and seven radios gets its own listener holding this activity.
        // Some listeners also take a code of 0 or 1.
        this.frenchLayout.setOnClickListener(new FrenchRowClickListener(this));
        this.frenchRadio.setOnClickListener(new FrenchRadioClickListener(this));
        this.hindiLayout.setOnClickListener(new SoundNavClickListener(this, 0));
        this.hindiRadio.setOnClickListener(new HindiRadioClickListener(this, 1));
        this.englishLayout.setOnClickListener(new EnglishRowClickListener(this));
        this.englishRadio.setOnClickListener(new EnglishRadioClickListener(this));
        this.spanishLayout.setOnClickListener(new SoundSensitivityClickListener(this, 0));
        this.spanishRadio.setOnClickListener(new SoundAndTorchNavClickListener(this, 0));
        this.germanLayout.setOnClickListener(new SoundOpenClickListener(this, 0));
        this.germanRadio.setOnClickListener(new MultiNavClickListener(this, 1));
        this.indonesianLayout.setOnClickListener(new NavigationClickListener2(this, 0));
        this.indonesianRadio.setOnClickListener(new DialogClickListener(this, 0));
        this.portugueseLayout.setOnClickListener(new TorchToggleClickListener(this, 0));
        this.portugueseRadio.setOnClickListener(new SettingsClickListener(this, 0));
        // The done and back buttons each get a listener built with this activity and the code 0.
        this.doneButton.setOnClickListener(new LanguageConfirmClickListener(this, 0));
        this.backButton.setOnClickListener(new LanguageDialogClickListener(this, 0));
    }

    
    /**
     * Checks and selects the French radio and selects its row, then clears the other six
     * languages. Unlike the restore in onCreate, this also sets the radio's selected state.
     */
    public final void selectFrench() {
        this.frenchRadio.setChecked(true);
        this.frenchRadio.setSelected(true);
        this.frenchLayout.setSelected(true);
        deselectHindi();
        deselectEnglish();
        deselectSpanish();
        deselectGerman();
        deselectIndonesian();
        deselectPortuguese();
    }

    
    /**
     * Follows the same pattern as selectFrench. The setters run in a different order, but the
     * final state is the same.
     */
    public final void selectSpanish() {
        this.spanishLayout.setSelected(true);
        this.spanishRadio.setSelected(true);
        this.spanishRadio.setChecked(true);
        deselectHindi();
        deselectEnglish();
        deselectFrench();
        deselectGerman();
        deselectIndonesian();
        deselectPortuguese();
    }

    
    /**
     * Marks Indonesian and clears the other six languages, leaving Indonesian the only one marked.
     */
    public final void selectIndonesian() {
        this.indonesianLayout.setSelected(true);
        this.indonesianRadio.setSelected(true);
        this.indonesianRadio.setChecked(true);
        deselectHindi();
        deselectEnglish();
        deselectFrench();
        deselectSpanish();
        deselectGerman();
        deselectPortuguese();
    }

    
    /**
     * Marks Portuguese and clears the other six languages.
     */
    public final void selectPortuguese() {
        this.portugueseLayout.setSelected(true);
        this.portugueseRadio.setSelected(true);
        this.portugueseRadio.setChecked(true);
        deselectHindi();
        deselectEnglish();
        deselectFrench();
        deselectSpanish();
        deselectGerman();
        deselectIndonesian();
    }

    
    /**
     * Marks Hindi and clears the other six languages, as selectFrench does for French.
     */
    public final void selectHindi() {
        this.hindiRadio.setChecked(true);
        this.hindiRadio.setSelected(true);
        this.hindiLayout.setSelected(true);
        deselectFrench();
        deselectEnglish();
        deselectSpanish();
        deselectGerman();
        deselectIndonesian();
        deselectPortuguese();
    }

   
    /**
     * Marks English and clears the other six languages.
     */
    public final void selectEnglish() {
        this.englishRadio.setChecked(true);
        this.englishRadio.setSelected(true);
        this.englishLayout.setSelected(true);
        deselectHindi();
        deselectFrench();
        deselectSpanish();
        deselectGerman();
        deselectIndonesian();
        deselectPortuguese();
    }

    
    /**
     * Marks German and clears the other six languages.
     */
    public final void selectGerman() {
        this.germanLayout.setSelected(true);
        this.germanRadio.setSelected(true);
        this.germanRadio.setChecked(true);
        deselectHindi();
        deselectEnglish();
        deselectFrench();
        deselectSpanish();
        deselectIndonesian();
        deselectPortuguese();
    }

 
    /**
     * Reverses a select call by clearing the radio's checked and selected states and the row's
     * selected state. Each select method calls six of these.
     */
    public final void deselectEnglish() {
        this.englishRadio.setChecked(false);
        this.englishRadio.setSelected(false);
        this.englishLayout.setSelected(false);
    }

   
    public final void deselectFrench() {
        this.frenchRadio.setChecked(false);
        this.frenchRadio.setSelected(false);
        this.frenchLayout.setSelected(false);
    }

   
    public final void deselectHindi() {
        this.hindiRadio.setChecked(false);
        this.hindiRadio.setSelected(false);
        this.hindiLayout.setSelected(false);
    }

    
    public final void deselectSpanish() {
        this.spanishRadio.setChecked(false);
        this.spanishRadio.setSelected(false);
        this.spanishLayout.setSelected(false);
    }

    
    public final void deselectGerman() {
        this.germanRadio.setChecked(false);
        this.germanRadio.setSelected(false);
        this.germanLayout.setSelected(false);
    }

   
    public final void deselectIndonesian() {
        this.indonesianRadio.setChecked(false);
        this.indonesianRadio.setSelected(false);
        this.indonesianLayout.setSelected(false);
    }

    
    /**
     * Clears the same three states as the other deselect methods, in a different order.
     */
    public final void deselectPortuguese() {
        this.portugueseRadio.setChecked(false);
        this.portugueseLayout.setSelected(false);
        this.portugueseRadio.setSelected(false);
    }

   
    @Override
    public final void onBackPressed() {
        // When isLanguageChosen is true, back goes straight to the drawer screen; otherwise an exit
        // confirmation dialog is shown.
        if (this.prefHelper.isLanguageChosen()) {
            startActivity(new Intent(this, MainDrawerActivity.class));
            finish();
            return;
        }
        // The dialog uses the custom exit layout instead of the builder's title and buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialog);
        // The layout is inflated with no parent; setView attaches it to the dialog afterwards.
        View contentView = LayoutInflater.from(LanguageActivity.this).inflate(R.layout.fragment_exit_app_dialog, null);
        final TextView yesTV = contentView.findViewById(R.id.tvYes);
        final TextView noTv = contentView.findViewById(R.id.tvNo);
        builder.setView(contentView);
        final Dialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own background be the visible
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The yes view's listener holds this activity and the no view's listener holds the dialog
        // itself, both with the code 0.
        yesTV.setOnClickListener(new PermissionClickListener(this, 0));
        noTv.setOnClickListener(new DialogDismissClickListener(dialog, 0));
        dialog.show();
    }

    /**
     * Returns one cached wrapper around the superclass delegate, creating it on the first call.
     */
    @Override
    public final AppCompatDelegate getDelegate() {
        DelegateWrapper delegate = this.delegate;
        if (delegate == null) {
            delegate = new DelegateWrapper((super.getDelegate()));
            this.delegate = delegate;
        }
        return delegate;
    }
}
