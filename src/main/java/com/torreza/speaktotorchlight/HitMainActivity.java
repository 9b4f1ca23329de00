/*
 * Shows a screen built from the activity_hit_main layout, with a listener attached to its back
 * arrow. System back opens MainActivity and finishes this screen.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.globalcoporation.speaktotorchlight.R;

public class HitMainActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;
    public DelegateWrapper delegate;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hit_main);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new BackClickListener(this, 0));
    }

    @Override
    public final void onBackPressed() {
        // This screen is finished rather than left under MainActivity, so back from there does not
        // return here.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Creates the wrapping delegate once, on the first call, and reuses it afterwards.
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
