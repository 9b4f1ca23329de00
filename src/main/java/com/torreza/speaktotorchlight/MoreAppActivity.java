package com.torreza.speaktotorchlight;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.globalcoporation.speaktotorchlight.R;

/**
 * More apps: the app names no source for the publisher's other apps, so the screen only says there are
 * none to show. Back returns to the settings list.
 */
public class MoreAppActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
    }
}
