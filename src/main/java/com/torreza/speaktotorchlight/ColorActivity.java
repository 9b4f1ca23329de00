package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialAdManager;
import com.globalcoporation.speaktotorchlight.R;

/**
 * Colour light: the whole screen glows in one colour; a tap moves to the next colour. Back returns
 * to the menu through the back interstitial.
 */
public class ColorActivity extends AppCompatActivity {
    public static final int[] COLORS = {Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.MAGENTA, Color.CYAN};
    public InterstitialAdManager adManager;
    public View colorScreen;
    public int colorIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);
        adManager = new InterstitialAdManager(this);
        adManager.listener = new ColorActivityCallback(this);
        colorScreen = findViewById(R.id.colorScreen);
        colorScreen.setBackgroundColor(COLORS[0]);
        colorScreen.setOnClickListener(v -> {
            colorIndex = (colorIndex + 1) % COLORS.length;
            colorScreen.setBackgroundColor(COLORS[colorIndex]);
        });
    }

    @Override
    public void onBackPressed() {
        adManager.backListener = () -> {
            startActivity(new Intent(this, StartingAppActivity.class));
            finish();
        };
        adManager.showBackInterstitial();
    }
}
