package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.globalcoporation.speaktotorchlight.R;

import helper.PrefsHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Alert sound picker. */
@RunWith(RobolectricTestRunner.class)
public class SoundActivityTest {

    @Test
    public void playPreviewsAndDoneSavesTheChosenAnimal() throws Exception {
        Application app = TorchTestSupport.app();
        // The cow's sound is registered before the screen starts so its preview can play.
        TorchTestSupport.playable("cow_30");
        // This is set to true so the check after Done shows that Done turns it off.
        PrefsHelper2.putBoolean(app, "application_enable", true);
        SoundActivity activity = Robolectric.buildActivity(SoundActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvSound);
        // RecyclerView binds holders only after measure and layout. At 4000 px tall all 10 rows
        // fit, so position 1 has a holder.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(10, list.getAdapter().getItemCount());
        ImageView cow = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivAnimal);
        // Glide loads the picture off the main thread. This polls up to 100 times every 50 ms,
        // about 5 s, idling so its result is delivered.
        for (int i = 0; i < 100 && cow.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("Glide loads the animal's picture", cow.getDrawable());

        TextView cowPlay = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPlay);
        assertEquals(app.getString(R.string.play), cowPlay.getText().toString());
        cowPlay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The list is laid out again so the rebind after play shows. The holder is looked up again
        // because its view may have been replaced.
        list.layout(0, 0, 1080, 4000);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mediaPlayer).getState());
        cowPlay = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvPlay);
        assertEquals(app.getString(R.string.stop), cowPlay.getText().toString());

        activity.findViewById(R.id.ivDone).performClick();
        // Done saves the row that was played, along with both image paths for that animal.
        assertEquals("cow_30", PrefsHelper2.getString(app, "SET_MUSIC_ANIMAL", ""));
        assertEquals("file:///android_asset/animal/cow.png", PrefsHelper2.getString(app, "SET_IMAGE_ANIMAL", ""));
        assertEquals("file:///android_asset/animal/cow.png", PrefsHelper2.getString(app, "SET_IMAGE_ANIMAL_DISABLE", ""));
        assertFalse(PrefsHelper2.getBoolean(app, "application_enable", true));
        assertTrue(activity.isFinishing());
    }
}
