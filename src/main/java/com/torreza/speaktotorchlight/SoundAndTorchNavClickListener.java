/*
 * Routes a click by type: 0 makes a LanguageActivity host select Spanish, and any other value
 * calls onBackPressed on a SoundAndTourchActivity host.
 */
package com.torreza.speaktotorchlight;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class SoundAndTorchNavClickListener implements View.OnClickListener
{
    public final AppCompatActivity host;

    public final int type;


    @Override
    public void onClick(View view)
    {
        // The host passed to the constructor must be the class its type expects, or the cast
        // throws ClassCastException on click.
        switch (type)
        {
            case 0:
                ((LanguageActivity) host).selectSpanish();
                break;
            default:
                ((SoundAndTourchActivity) host).onBackPressed();
                break;
        }

    }

    public SoundAndTorchNavClickListener(AppCompatActivity host, int type)
    {

        this.type = type;
        this.host = host;
    }
}
