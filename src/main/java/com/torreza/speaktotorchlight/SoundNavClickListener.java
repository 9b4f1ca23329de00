/*
 * Routes a click by type: 0 makes a LanguageActivity host select Hindi, and any other value calls
 * onBackPressed on a SoundActivity host.
 */
package com.torreza.speaktotorchlight;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class SoundNavClickListener implements View.OnClickListener
{
    public final AppCompatActivity host;

    public final int type;

    @Override
    public void onClick(View view)
    {
        // The cast is unchecked, so a host that does not match its type throws ClassCastException
        // when clicked.
        switch (type)
        {
            case 0:
                ((LanguageActivity) host).selectHindi();
                break;
            default:
                ((SoundActivity) host).onBackPressed();
                break;
        }

    }

    public SoundNavClickListener(AppCompatActivity host, int type)
    {

        this.type = type;
        this.host = host;
    }
}
