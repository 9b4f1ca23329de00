/*
 * Handles widget broadcasts by switching the device torch on or off and updating the widget image.
 * An intent carrying "isFromActivity" only resets the image to off. Any other intent reads the
 * static torchOn flag to pick a direction. Below API 23 it drives the legacy Camera kept in
 * TorchState.camera; from API 23 it calls CameraManager.setTorchMode on the first camera id. Each
 * successful switch updates torchOn and TorchState.torchOn together, and TorchState.skipCameraInit
 * is set on switch-on and cleared on switch-off.
 */
package com.torreza.speaktotorchlight;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.globalcoporation.speaktotorchlight.R;

public class MyWidgetIntentReceiver extends BroadcastReceiver {

    /**
     * Static, so the on/off state outlives this receiver instance. onReceive reads it to choose a
     * branch and changes it only after the switch calls return without an exception.
     */
    public static boolean torchOn = false;
    public boolean hasFlash;
    public CameraManager cameraManager;
    public Context context;

    @Override
    @SuppressLint("NewApi")
    public final void onReceive(final Context context, Intent intent) {
        // This RemoteViews is applied to all MyWidgetProvider instances through a ComponentName
        // passed to updateAppWidget.
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget);

        this.context = context;

        // hasFlash only affects the first image update and its toast below; the torch switching
        // that follows does not check it.
        hasFlash =
                context.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);


        // Resets the widget image only: the torch, torchOn and the TorchState fields are left
        // unchanged.
        if (intent != null && intent.hasExtra("isFromActivity")) {
            updateViews.setImageViewResource(R.id.ivWidget,
                    R.drawable.widget_off);

            ComponentName thisWidget = new ComponentName(context,
                    MyWidgetProvider.class);

            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            manager.updateAppWidget(thisWidget, updateViews);

        } else {
            // Shows the state expected after the toggle, before the camera is touched: the off
            // image when the torch is on, and the on image when it is off.
            if (hasFlash) {
                if (torchOn) {
                    updateViews.setImageViewResource(R.id.ivWidget,
                            R.drawable.widget_off);


                } else {
                    updateViews.setImageViewResource(R.id.ivWidget,
                            R.drawable.widget_on);


                }
            } else {

                Toast.makeText(context
                        ,
                        R.string.flash_message,
                        Toast.LENGTH_SHORT).show();
            }

            ComponentName thisWidget = new ComponentName(context,
                    MyWidgetProvider.class);

            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            // This is the only update pushed on the toggle path. Later setImageViewResource calls
            // change updateViews but are not sent to the widget again in this method.
            manager.updateAppWidget(thisWidget, updateViews);

            // Switch-on path.
            if (!torchOn) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
                } else {
                    // Below API 23 the legacy Camera is opened and held in TorchState.camera until
                    // the off branch, or a failed switch-on, releases it. A second open before that
                    // release can throw.
                    TorchState.camera = Camera.open();
                }
                // Set before it is known whether the camera opened or the torch lit.
                TorchState.skipCameraInit = true;


                // Camera.open returns null when the device has no back-facing camera. In that case
                // a toast is shown and the flags stay off.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && TorchState.camera == null) {
                    Toast.makeText(context, R.string.flash_message, Toast.LENGTH_SHORT).show();

                } else {

                    updateViews.setImageViewResource(R.id.ivWidget,
                            R.drawable.widget_on);


                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        // On the legacy API the LED lights through FLASH_MODE_TORCH plus
                        // startPreview. The flags are set only if both calls succeed.
                        Camera.Parameters parameters = TorchState.camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        try {
                            TorchState.camera.setParameters(parameters);
                            TorchState.camera.startPreview();
                            torchOn = true;
                            TorchState.torchOn = true;


                        } catch (Exception e) {
                            Toast.makeText(context, R.string.flash_message, Toast.LENGTH_SHORT).show();
                            // The torch did not light: the camera is freed so the next tap can
                            // open it again.
                            TorchState.camera.release();
                            TorchState.camera = null;
                        }
                    } else {
                        try {
                            cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
                            if (cameraManager != null) {
                                // Uses the first id in the system's camera list.
                                String cameraId = cameraManager.getCameraIdList()[0];
                                cameraManager.setTorchMode(cameraId, true);
                            }
                            // Reached even when getSystemService returned null, so the flags can
                            // say on without a setTorchMode call.
                            torchOn = true;
                            TorchState.torchOn = true;

                        } catch (CameraAccessException e) {
                            // The flags stay false, so the next tap tries switch-on again.
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Switch-off path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {


                    // With no held camera below API 23 nothing changes here, and torchOn stays
                    // true.
                    if (TorchState.camera != null) {
                        updateViews.setImageViewResource(R.id.ivWidget,
                                R.drawable.widget_off);

                        Camera.Parameters parameters = TorchState.camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        TorchState.camera.setParameters(parameters);
                        TorchState.camera.stopPreview();
                        // The order is flash off, stop preview, then release. Nulling the
                        // reference afterwards makes the next switch-on open the camera again.
                        TorchState.camera.release();

                        TorchState.camera = null;
                        TorchState.skipCameraInit = false;
                        torchOn = false;
                        TorchState.torchOn = false;

                    }
                } else {
                    try {
                        cameraManager = (CameraManager) this.context.getSystemService(Context.CAMERA_SERVICE);
                        if (cameraManager != null) {
                            String cameraId = cameraManager.getCameraIdList()[0];
                            cameraManager.setTorchMode(cameraId, false);

                        }
                        // These lines are skipped when setTorchMode throws, so the flags stay on
                        // and the next tap tries to switch off again.
                        TorchState.skipCameraInit = false;
                        torchOn = false;
                        TorchState.torchOn = false;

                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

            }


        }

    }
}
