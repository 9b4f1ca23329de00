package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.os.Bundle;

import com.globalcoporation.speaktotorchlight.R;

import g.h_2;
import g.j_2;
import g.t_2;

public class AboveActivity extends h_2 {
    @Override
    public  void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_above);

        findViewById(R.id.ivBacks).setOnClickListener(new AboveBackClickListener(this));
    }
    @Override
    public void onBackPressed() {
        // Back always goes to MainDrawerActivity instead of returning to the previous screen.
        startActivity(new Intent(AboveActivity.this,MainDrawerActivity.class));
        finish();
    }
    public t_2 delegate;
    @Override
    public j_2 v() {
        // The wrapped delegate is created lazily once and reused for the activity's lifetime.
        if (delegate == null) {
            delegate = new t_2(super.v());
        }

        return delegate;
    }
}
