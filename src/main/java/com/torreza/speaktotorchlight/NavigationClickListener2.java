/*
 * Click listener shared by three activities, where type picks both the action and the class the
 * host is cast to: 0 selects Indonesian on a LanguageActivity, 1 sends a PermissionActivity to the
 * home screen and finishes it, and any other value runs back navigation on a TourchSekbarActivity.
 */
package com.torreza.speaktotorchlight;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class NavigationClickListener2 implements View.OnClickListener
{
    public final AppCompatActivity host;

    public final int type;



    @Override
    public void onClick(View view)
    {
        // The casts are unchecked, so a host that does not match its type throws
        // ClassCastException on click.
        switch (type)
        {
            case 0:
                ((LanguageActivity) host).selectIndonesian();
                break;
            case 1:
                PermissionActivity activity = (PermissionActivity) host;
                // The home-category intent brings the launcher to the front, and finish then
                // closes the permission screen.
                activity.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                activity.finish();
                break;
            default:
                ((TourchSekbarActivity) host).onBackPressed();
                break;

        }

    }


    public NavigationClickListener2(AppCompatActivity host, int type)
    {
        this.type = type;
        this.host = host;
    }
}
