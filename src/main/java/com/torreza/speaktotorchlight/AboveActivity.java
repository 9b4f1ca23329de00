/*
 * Shows the activity_above screen and, on back, starts MainDrawerActivity and finishes itself so
 * it does not stay beneath. getDelegate wraps the default AppCompat delegate in a DelegateWrapper
 * once and returns that same wrapper afterwards.
 */
package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.os.Bundle;

import com.globalcoporation.speaktotorchlight.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.DelegateWrapper;

public class AboveActivity extends AppCompatActivity {
    @Override
    public  void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_above);

        findViewById(R.id.ivBacks).setOnClickListener(new AboveBackClickListener(this));
    }
    @Override
    public void onBackPressed() {
        // Opens the drawer screen directly instead of calling super, then finishes this one.
        startActivity(new Intent(AboveActivity.this,MainDrawerActivity.class));
        finish();
    }
    public DelegateWrapper delegate;
    @Override
    public AppCompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new DelegateWrapper(super.getDelegate());
        }

        return delegate;
    }
}
