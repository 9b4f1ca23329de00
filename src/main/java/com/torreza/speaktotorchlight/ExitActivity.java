/*
 * Shows an exit screen with a banner slot and a native ad slot, plus four tappable views. Each
 * tappable view gets a listener built with this activity. openMarket opens the app's store page or
 * shows a toast if nothing can handle it. System back returns to StartingAppActivity instead of
 * the previous screen.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;

public class ExitActivity extends AppCompatActivity {
    public TextView exitDialogText, rateDialogText;
    public ImageView rateButton;
    public TextView exitText;
    public static final int DEFAULT_CODE = 0;
    public DelegateWrapper delegate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is added before super.onCreate so the window is set up fullscreen
        // from the start.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_activity);
        CustomBanner customBanner = findViewById(R.id.customBanner);
        // Both ad views read the same banner-id and native-id keys and differ only in the type
        // key, so one id pair serves both slots.
        customBanner.setup(this, "remote_exit_banner_type", "remote_exit_banner_id", "remote_exit_native_id");

        CustomBanner customNative = findViewById(R.id.customNative);
        customNative.setup(this, "remote_exit_native_type", "remote_exit_banner_id", "remote_exit_native_id");
        exitDialogText = findViewById(R.id.tvExitDialog);
        rateDialogText = findViewById(R.id.tvRateDialog);
        rateButton = findViewById(R.id.rvRate);
        exitText = findViewById(R.id.tvExit);
        // Each of the four listeners holds this activity and the code 0.
        rateButton.setOnClickListener(new RateClickListener(this, 0));
        exitText.setOnClickListener(new ExitClickListener(this, 0));
        rateDialogText.setOnClickListener(new RateDialogClickListener(this, 0));
        exitDialogText.setOnClickListener(new ExitDialogClickListener(this, 0));
    }

    public final void openMarket() {
        Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        try {
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(ExitActivity.this, "unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishing after the launch removes the exit screen from the back stack, so back from
        // StartingAppActivity does not reopen it.
        startActivity(new Intent(this, StartingAppActivity.class));
        finish();
    }

    /**
     * Wraps the superclass delegate on the first call and caches the wrapper in the field, so
     * every later call returns that same instance.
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
