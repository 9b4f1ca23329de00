/*
 * One click listener that serves three actions, chosen by actionId, and casts target to the
 * matching type. Value 0 dismisses a Dialog, and 1 selects Hindi on a LanguageActivity. Any other
 * value saves the SoundActivity's animal music and image settings, sets application_enable to
 * false, stops playback and the clap detection service, and finishes the activity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.torreza.speaktotorchlight.LanguageActivity;
import com.torreza.speaktotorchlight.SoundActivity;
import com.cynero.Utils.ClapDetectService;

import java.util.Objects;

import helper.PrefsHelper2;

public final class HindiRadioClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public HindiRadioClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // A target whose type does not match the actionId fails with ClassCastException.
        switch (this.actionId) {
            default: {
                SoundActivity activity = (SoundActivity) this.target;
                Objects.requireNonNull(activity);
                // The flag and the three animal values are written before the player and the
                // service are stopped.
                PrefsHelper2.putBoolean(activity, "application_enable", false);
                PrefsHelper2.putString(activity, "SET_MUSIC_ANIMAL", activity.animalMusic);
                PrefsHelper2.putString(activity, "SET_IMAGE_ANIMAL", activity.animalImage);
                PrefsHelper2.putString(activity, "SET_IMAGE_ANIMAL_DISABLE", activity.animalImageDisabled);
                activity.stopPlayer();
                if (PrefsHelper2.isServiceRunning(ClapDetectService.class, activity)) {
                    activity.stopService(new Intent(activity, ClapDetectService.class));
                }
                activity.finish();
                return;
            }
            case 1: {
                LanguageActivity activity = (LanguageActivity) this.target;
                activity.selectHindi();
                return;
            }
            case 0: {
                ((Dialog) this.target).dismiss();
                return;
            }
        }
    }
}
