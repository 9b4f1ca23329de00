/*
 * A foreground service that listens for claps or other sound events and holds the alert playback.
 * onStartCommand reads the sensitivity, sound-duration and clap-count preferences into fields,
 * posts a silent persistent notification, and starts an audio dispatcher on its own thread with a
 * single detector chosen by the "CLAP_HOME" preference. The handler objects built here and in
 * stopAlert are given this service instance. playMusicAnimal and stopMusic share the mediaPlayer
 * field. onDestroy stops the dispatcher, the flashlight service and the music.
 */
package com.cynero.Utils;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.torreza.speaktotorchlight.SoundAndTourchActivity;
import com.globalcoporation.speaktotorchlight.R;

import ib.ClapHandler;
import ib.DelayedStopTask;
import ib.DispatcherProvider;
import ib.MusicCompletionListener;
import helper.PrefsHelper2;

import java.util.Objects;


import r2.SoundDispatcher;

import t2.ThresholdDetector;

import u2.SoundEventDetector;

import u9.PreferenceHelper;

public class ClapDetectService extends Service {
    public boolean isListening;
    public int clapCount;
    public int sensitivityLevel;
    /**
     * Initial value only; onStartCommand overwrites it from the sensitivity preference before it
     * is passed to ThresholdDetector.
     */
    public double clapThreshold = 40;
    /**
     * Set from the same sensitivity preference as clapThreshold but in the opposite direction:
     * "50x" gives 1200 and "20x" gives 2100.
     */
    public double clapFrequencyWindow =1400;
    public int notificationId;
    public SoundDispatcher audioDispatcher;
    public boolean isPlayingSound;
    /**
     * Alert length in milliseconds, taken from the "SET_SOUND_SECOND" preference in
     * onStartCommand.
     */
    public int soundDurationMillis;
    /**
     * The player currently in use; playMusicAnimal replaces it and stopMusic stops and releases
     * it.
     */
    public MediaPlayer mediaPlayer;

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {


        // A null intent means the system restarted the service; returning START_NOT_STICKY
        // ends it without setting up listening.
        if (intent == null)
            return START_NOT_STICKY;


        // Maps the sensitivity label to the clap threshold. An unknown label goes to the default
        // branch and gets 30, the same as the "30x" default. A null result from String.valueOf
        // becomes the text "null", which also lands in the default branch.
        switch (String.valueOf(PrefsHelper2.getString(this, "SET_SENSITIVITY", "30x"))) {
            case "30x":
                clapThreshold = 30;
                break;
            case "40x":
                clapThreshold = 40;
                break;
            case "50x":
                clapThreshold = 50;
                break;
            case "20x":
                clapThreshold = 20;
                break;
            default:
                clapThreshold = 30;
                break;
        }
        // Reads the same preference a second time to set the window; for example "40x" gives a
        // threshold of 40 and a window of 1600.
        switch (String.valueOf(PrefsHelper2.getString(this, "SET_SENSITIVITY", "30x"))) {
            case "30x":
                clapFrequencyWindow = 1800;
                break;
            case "40x":
                clapFrequencyWindow = 1600;
                break;
            case "50x":
                clapFrequencyWindow = 1200;
                break;
            case "20x":
                clapFrequencyWindow = 2100;
                break;
            default:
                clapFrequencyWindow = 1800;
                break;
        }


        String soundSecond = String.valueOf(PrefsHelper2.getString(this, "SET_SOUND_SECOND", "30s"));
        // 5000 ms is the value for "5s" and also for any label that is not matched below. The
        // preference default "30s" gives 30000, and the never-turn-off option gives 3500000 ms,
        // which is about 58 minutes.
        soundDurationMillis = 5000;
        if (!Objects.equals(soundSecond, "5s")) {
            if (Objects.equals(soundSecond, "10s")) {
                soundDurationMillis = 10000;
            } else if (Objects.equals(soundSecond, "15s")) {
                soundDurationMillis = 15000;
            } else if (Objects.equals(soundSecond, "30s")) {
                soundDurationMillis = 30000;
            } else if (Objects.equals(soundSecond, "90s")) {
                soundDurationMillis = 90000;
            } else if (Objects.equals(soundSecond, getString(R.string.never_turn_off))) {
                soundDurationMillis = 3500000;
            }
        }


        // The default is the three-clap label, so a missing preference yields 3.
        String clapSetting = String.valueOf(PrefsHelper2.getString(this, "SET_CLAP", getString(R.string._3_clap)));
        // The one- and two-clap options change the count; anything else leaves it at 3.
        clapCount = 3;
        if (Objects.equals(clapSetting, getString(R.string._1_clap))) {
            clapCount = 1;
        } else if (Objects.equals(clapSetting, getString(R.string._2_clap))) {
            clapCount = 2;
        }


        notificationId = 0;
        NotificationManager notificationManager = getSystemService(
                NotificationManager.class
        );

        // From API 26 the notification needs a channel. This one has low importance and no sound,
        // so the persistent notification stays silent, and its id matches the builder's channel id
        // below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "com.globalcoporation.speaktotorchlight", "Foreground", NotificationManager.IMPORTANCE_LOW);
            notificationChannel.setSound(null, null);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        Intent activityIntent = new Intent(this, SoundAndTourchActivity.class);
        PendingIntent contentIntent;

        // From API 31 a PendingIntent must state whether it is mutable, so that branch passes
        // FLAG_MUTABLE. Older versions pass a numeric flag set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            contentIntent = PendingIntent.getActivity(this, 0, activityIntent, PendingIntent.FLAG_MUTABLE);

        } else {
            contentIntent = PendingIntent.getActivity(this, 0, activityIntent, 1140850688);

        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.globalcoporation.speaktotorchlight");
        builder.setContentTitle(getString(com.globalcoporation.speaktotorchlight.R.string.app_name));
        builder.setContentText(getString(R.string.touch_to_close));
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(contentIntent);
        Notification notification = builder.build();
        // Puts the service in the foreground under id 101660. Tapping the notification opens
        // SoundAndTourchActivity.
        startForeground(101660, notification);

        try {
            isListening = false;
            audioDispatcher = DispatcherProvider.create();
            // When "CLAP_HOME" is true (the default), a ThresholdDetector using clapThreshold
            // reports to a ClapHandler. Otherwise a SoundEventDetector is used. In both cases the
            // dispatcher is run as a Runnable on a thread named "Audio Dispatcher".
            if (PrefsHelper2.getBoolean(this, "CLAP_HOME", true)) {
                ThresholdDetector detector = new ThresholdDetector(new ClapHandler(this), clapThreshold);

                if (audioDispatcher != null) {
                    audioDispatcher.addProcessor(detector);
                }
                // Any exception thrown while building or starting the dispatcher is caught and
                // ignored. The service still stays in the foreground and returns START_STICKY.
                new Thread(audioDispatcher, "Audio Dispatcher").start();

            } else {
                SoundEventDetector detector = new SoundEventDetector(new PreferenceHelper(this));

                if (audioDispatcher != null) {
                    audioDispatcher.addProcessor(detector);
                }
                new Thread(audioDispatcher, "Audio Dispatcher").start();
            }
        } catch (Exception unused) {
        }

        // START_STICKY: the system restarts the service after it kills it, and then a null
        // intent is delivered.
        return START_STICKY;
    }

    // Stops the flashlight and the sound, then runs the delayed follow-up after two seconds.
    public static void stopAlert(ClapDetectService service) {
        // Throws NullPointerException at once for a null service, before any service is stopped.
        Objects.requireNonNull(service);
        if (PrefsHelper2.isServiceRunning(FlashlightService.class, service)) {
            service.stopService(new Intent(service, FlashlightService.class));
        }
        service.stopMusic();
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedStopTask(service), 2000L);
    }

    @SuppressLint({"DiscouragedApi"})
    public final void playMusicAnimal() {
        // Stops any current playback first so two players do not sound at once.
        stopMusic();
        Context context = this;
        // The stored value is either a path containing "storage", which is played through a Uri,
        // or a raw resource name resolved by getIdentifier. The default is "cat_30", and null is
        // turned into an empty name.
        String sound = PrefsHelper2.getString(context, "SET_MUSIC_ANIMAL", "cat_30");
        if (sound == null) {
            sound = "";
        }
        if (sound.contains("storage")) {
            if (sound.contains("storage") && sound.length() > 0) {
                this.mediaPlayer = MediaPlayer.create(context, Uri.parse(sound));
            }
            if (this.mediaPlayer != null) {
                this.mediaPlayer.start();
            }
            if (this.mediaPlayer != null) {
                // Only the storage-path branch attaches a completion listener.
                this.mediaPlayer.setOnCompletionListener(new MusicCompletionListener(this));
                return;
            }
            return;
        }
        // getIdentifier returns 0 for an unknown name, and MediaPlayer.create returns null when it
        // cannot build a player, so the null checks guard start.
        this.mediaPlayer = MediaPlayer.create(context, getResources().getIdentifier(sound, "raw", getPackageName()));
        if (this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
    }

    public final void stopMusic() {
        // Calls stop and then release. Any exception from either call is swallowed so that
        // teardown continues.
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer.stop();
                if (this.mediaPlayer != null) {
                    this.mediaPlayer.release();
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only when started.
        return null;
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService("notification")).cancel(1);
        }
        // Stopping the dispatcher lets its background thread finish before the flashlight service
        // and the music are stopped.
        if (audioDispatcher != null) {
            audioDispatcher.stop();
        }
        if (PrefsHelper2.isServiceRunning(FlashlightService.class, this)) {
            stopService(new Intent(this, FlashlightService.class));
        }
        stopMusic();
        super.onDestroy();
    }

}
