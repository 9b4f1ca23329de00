package com.cynero.Utils;

import android.app.Service;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import helper.PrefsHelper2;

/**
 * Blinks the torch: on for "on_demo" ms, off for "off_demo" ms (200 each by default), until the
 * service is stopped, which turns the torch off.
 */
public class FlashlightService extends Service implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean torchOn;
    public int onDelay;
    public int offDelay;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        onDelay = PrefsHelper2.getInt(this, "on_demo", 200);
        offDelay = PrefsHelper2.getInt(this, "off_demo", 200);
        // Removed before posting, so repeated start commands never run two blink loops.
        handler.removeCallbacks(this);
        handler.post(this);
        // The system does not restart the blinking after it kills the process.
        return START_NOT_STICKY;
    }

    @Override
    public void run() {
        setTorch(!torchOn);
        // torchOn already holds the new state: an on phase lasts onDelay and an off phase lasts
        // offDelay.
        handler.postDelayed(this, torchOn ? onDelay : offDelay);
    }

    public final void setTorch(boolean on) {
        torchOn = on;
        CameraManager cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            // Always uses the first camera id; an empty list throws
            // ArrayIndexOutOfBoundsException.
            cameraManager.setTorchMode(cameraManager.getCameraIdList()[0], on);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(this);
        // Pending runs are removed first, so none can turn the torch back on after this.
        setTorch(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
