/*
 * Shows a two-column grid of ten animal sounds and, when created, reads the saved animal image,
 * disabled image and sound from preferences. The list is rebuilt in place by loadAnimals and bound
 * by setupRecycler in onCreate and again on every resume. The adapter is created lazily once and
 * keeps a reference to the same items list, so the click listener attached in onCreate survives
 * later rebinds. Leaving through back stops any media player, reopens SoundAndTourchActivity, and
 * starts ClapDetectService when the app-enable flag is set and the service is not running.
 */
package com.torreza.speaktotorchlight;

import androidx.appcompat.app.DelegateWrapper;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvaLia.CustomBanner;
import com.globalcoporation.speaktotorchlight.R;
import com.cynero.Utils.ClapDetectService;

import java.util.ArrayList;

import soundlist.AnimalAdapter;
import app.listeners.HindiRadioClickListener;
import model.AnimalItem;
import helper.PrefsHelper2;

public class SoundActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE = 0;
    public ArrayList<AnimalItem> items = new ArrayList<>();
    public ImageView backImage, doneImage;
    public RecyclerView soundList;
    /**
     * Resolved on the first getAdapter call through SoundActivityValueFactory, which receives this
     * activity; every later call returns that same adapter instance.
     */
    public kotlin.Lazy adapterLazy;
    /**
     * Hold the saved selection; each falls back to the cat entry (its image path for both images,
     * "cat_30" for the sound) when the preference has no value.
     */
    public String animalImage = "", animalImageDisabled = "", animalMusic = "";
    public MediaPlayer mediaPlayer;
    public DelegateWrapper delegate;

    public SoundActivity() {
        this.adapterLazy = kotlin.LazyKt.lazy(new SoundActivityValueFactory(this));
    }

    /**
     * Hands the shared items list to the adapter and reattaches it with a fresh two-span
     * GridLayoutManager; any exception is swallowed, leaving the grid as it was.
     */
    public final void setupRecycler() {
        try {
            final RecyclerView recyclerView = this.soundList;
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            this.getAdapter().animals = this.items;
            recyclerView.setAdapter(this.getAdapter());
        }
        catch (Exception ex) { }

    }

    @Override
    public final void onBackPressed() {
        // The next screen is started first, then the player and service are dealt with, and finish
        // comes last so this activity is dropped rather than returned to.
        startActivity(new Intent(this, SoundAndTourchActivity.class));
        this.stopPlayer();
        // The service is started only when "application_enable" is true and it is not already
        // running, so repeated back presses do not send duplicate start requests.
        if (PrefsHelper2.getBoolean(this, "application_enable", false) && !PrefsHelper2.isServiceRunning(ClapDetectService.class, this)) {
            this.startService(new Intent(this, ClapDetectService.class));
        }
        this.finish();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_sound);
        this.doneImage = this.findViewById(R.id.ivDone);
        this.backImage = this.findViewById(R.id.ivBack);
        this.soundList = this.findViewById(R.id.rvSound);
        // String.valueOf turns a null stored value into the text "null" instead of leaving the
        // field null.
        this.animalImage = String.valueOf(PrefsHelper2.getString(this, "SET_IMAGE_ANIMAL", "file:///android_asset/animal/cat.png"));
        this.animalImageDisabled = String.valueOf(PrefsHelper2.getString(this, "SET_IMAGE_ANIMAL_DISABLE", "file:///android_asset/animal/cat.png"));
        this.animalMusic = String.valueOf(PrefsHelper2.getString(this, "SET_MUSIC_ANIMAL", "cat_30"));
        this.loadAnimals();
        this.setupRecycler();
        // Set after setupRecycler, which works because getAdapter returns the same lazily created
        // adapter that was just attached.
        this.getAdapter().listener = new SoundActivityHolder(this);
        this.backImage.setOnClickListener(new SoundNavClickListener(this, 1));
        this.doneImage.setOnClickListener(new HindiRadioClickListener(this, 2));
        ((CustomBanner)this.findViewById(R.id.customNative)).setup(this, "remote_sound_native_type", "remote_sound_banner_id", "remote_sound_native_id");
    }

    public final AnimalAdapter getAdapter() {
        return (AnimalAdapter)this.adapterLazy.getValue();
    }

    /**
     * Stops, then releases the player; the catch absorbs the IllegalStateException MediaPlayer
     * throws when stop is called on a player already released by onStop, since that release does
     * not clear the field.
     */
    public final void stopPlayer() {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResume() {
        // Rebuilds and rebinds the list each time the screen returns; loadAnimals clears first, so
        // the grid stays at ten entries instead of growing.
        this.loadAnimals();
        this.setupRecycler();
        super.onResume();
    }

    @Override
    public final void onStop() {
        // Stops and releases the player whenever the screen leaves view; the field keeps pointing
        // at the released player afterwards.
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.release();
            }
        } catch (Exception ignored) {
        }
        super.onStop();
    }

    @Override
    public final AppCompatDelegate getDelegate() {
        // Wraps AppCompat's own delegate on first request and returns that wrapper afterwards, so
        // every delegate call made by the activity goes through DelegateWrapper.
        if (this.delegate == null) {
            this.delegate = new DelegateWrapper(super.getDelegate());
        }
        return this.delegate;
    }

    /**
     * Each entry passes the same asset path as both its image and disabled image, then a sound
     * name; this order is the grid order, two per row, so cat and cow share the first row.
     */
    public final void loadAnimals() {
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.add(new AnimalItem("file:///android_asset/animal/cat.png", "file:///android_asset/animal/cat.png", "cat_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/cow.png", "file:///android_asset/animal/cow.png", "cow_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/crow.png", "file:///android_asset/animal/crow.png", "crow_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/dog.png", "file:///android_asset/animal/dog.png", "dog_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/frog.png", "file:///android_asset/animal/frog.png", "frog_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/goat.png", "file:///android_asset/animal/goat.png", "goat_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/lion.png", "file:///android_asset/animal/lion.png", "tigre_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/peacock.png", "file:///android_asset/animal/peacock.png", "peacock_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/rooster.png", "file:///android_asset/animal/rooster.png", "rooster_30"));
        this.items.add(new AnimalItem("file:///android_asset/animal/sprrow.png", "file:///android_asset/animal/sprrow.png", "sparrow_30"));
    }
}
