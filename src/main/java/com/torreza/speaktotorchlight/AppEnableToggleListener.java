/*
 * Flips the stored application-enabled preference on each click, then asks the activity to apply
 * the new state through updateClapService.
 */
package com.torreza.speaktotorchlight;

import android.view.View;

import helper.PrefsHelper2;

public final class AppEnableToggleListener implements View.OnClickListener
{
    public final SoundAndTourchActivity activity;

    public AppEnableToggleListener(SoundAndTourchActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        /*----------------------------------------------------------------------*/
        /*  Invert app-enabled flag                                             */
        /*----------------------------------------------------------------------*/

        boolean enabled=PrefsHelper2.getBoolean(activity, "application_enable",false);
        // A missing key reads as false, so the first click stores true. The write happens before
        // updateClapService is called, so that call runs after the new value is saved.
        PrefsHelper2.putBoolean(activity, "application_enable", !enabled);

        /*----------------------------------------------------------------------*/
        /*  Apply the new state                                                 */
        /*----------------------------------------------------------------------*/

        activity.updateClapService();
    }

}
