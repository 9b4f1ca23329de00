/*
 * Handles a tap on an animal row's play label. It copies the row's image and disabled image into
 * the shared holders, stops clap detection and the current player, then starts the item's raw
 * sound. If a player was created, it records the new playing row on the activity's adapter. The
 * activity is reached by casting the adapter's listener to SoundActivityHolder, and the chosen
 * sound and images are stored on that activity whether or not playback started.
 */
package soundlist;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.torreza.speaktotorchlight.SoundActivity;
import com.torreza.speaktotorchlight.SoundActivityHolder;
import com.cynero.Utils.ClapDetectService;

import helper.PrefsHelper2;
import ib.SoundHolder;

import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.Objects;

public final class PlayClickListener implements View.OnClickListener {
    public final AnimalAdapter.AnimalViewHolder holder;
    public final ObjectRef imageRef;
    public final int position;
    public final ObjectRef disabledImageRef;

    public PlayClickListener(AnimalAdapter.AnimalViewHolder holder, ObjectRef imageRef, int position, ObjectRef disabledImageRef) {
        this.holder = holder;
        this.imageRef = imageRef;
        this.position = position;
        this.disabledImageRef = disabledImageRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AnimalAdapter.AnimalViewHolder animalViewHolder = this.holder;
        ObjectRef imageRef = this.imageRef;
        int i = this.position;
        ObjectRef disabledImageRef = this.disabledImageRef;
        // The item is looked up at click time, using the position captured when the row was bound.
        imageRef.element = animalViewHolder.adapter.animals.get(i).image;
        disabledImageRef.element = animalViewHolder.adapter.animals.get(i).disabledImage;
        AnimalAdapter adapter = animalViewHolder.adapter;
        SoundHolder soundHolder = adapter.listener;
        if (soundHolder != null) {
            String sound = adapter.animals.get(i).sound;
            String image = (String) imageRef.element;
            String disabledImage = (String) disabledImageRef.element;
            SoundActivityHolder activityHolder = (SoundActivityHolder) soundHolder;
            Context context = activityHolder.activity;
            // Throws NullPointerException if the holder has no activity, before any service or
            // player is touched.
            Objects.requireNonNull(context);
            // Clap detection is paused while a sound is previewed
            if (PrefsHelper2.isServiceRunning(ClapDetectService.class, context)) {
                context.stopService(new Intent(context, ClapDetectService.class));
            }
            // Runs before mediaPlayer is reassigned below.
            activityHolder.activity.stopPlayer();
            try {
                SoundActivity activity = activityHolder.activity;
                // The sound name is resolved as a raw resource in the activity's package; any
                // exception from creating or starting the player is swallowed.
                activity.mediaPlayer = MediaPlayer.create(activity, activity.getResources().getIdentifier(sound, "raw", activityHolder.activity.getPackageName()));
                MediaPlayer player = activityHolder.activity.mediaPlayer;
                if (player != null) {
                    player.start();
                }
            } catch (Exception e) {
            }
            SoundActivity activity = activityHolder.activity;
            MediaPlayer player = activity.mediaPlayer;
            // Positions change only when a player exists, so a failed creation leaves the rows as
            // they were. Example: with row 3 playing, tapping row 5 gives previous 3, playing 5,
            // and rows 5 and 3 are rebound; tapping 5 again makes both 5, which bind turns into a
            // stop.
            if (player != null) {
                AnimalAdapter animalAdapter = activity.getAdapter();
                animalAdapter.previousPosition = animalAdapter.playingPosition;
                animalAdapter.playingPosition = i;
                animalAdapter.notifyItemChanged(i);
                animalAdapter.notifyItemChanged(animalAdapter.previousPosition);
                animalAdapter.player = player;
            }
            SoundActivity selectedActivity = activityHolder.activity;
            selectedActivity.animalImage = image;
            selectedActivity.animalImageDisabled = disabledImage;
            selectedActivity.animalMusic = sound;
        }
    }
}
