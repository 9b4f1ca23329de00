package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.globalcoporation.speaktotorchlight.R;

/**
 * Police light: the whole screen flashes red and blue. Back returns to the menu.
 */
public class PoliceLightActivity extends AppCompatActivity {
    public AnimationDrawable animation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_police_light);
        animation = (AnimationDrawable) findViewById(R.id.policeLight).getBackground();
        animation.start();
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, StartingAppActivity.class));
        finish();
    }
}
