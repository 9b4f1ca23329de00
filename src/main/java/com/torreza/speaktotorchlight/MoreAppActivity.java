package com.torreza.speaktotorchlight;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.globalcoporation.speaktotorchlight.R;

/**
 * More apps: the publisher's list came from a server this app no longer has, so the screen only says
 * so. Back returns to the settings list.
 */
public class MoreAppActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
    }
}
