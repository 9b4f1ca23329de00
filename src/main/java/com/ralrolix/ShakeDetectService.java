/*
 * Listens to the accelerometer in a service and toggles the torch through TorchToggler when a
 * reading passes a threshold. onCreate publishes the instance in a static field, registers the
 * listener and loads the threshold from PrefsManager, and onDestroy unregisters it. Readings are
 * checked at most once per two-second window, against a threshold snapped to 10 or 30 for low
 * values. On API 32 and above it runs in the foreground with an ongoing notification, and removing
 * the app's task starts it again.
 */
package com.ralrolix;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.globalcoporation.speaktotorchlight.R;

import helpers.PrefsManager;
import helpers.TorchToggler;

public class ShakeDetectService extends Service implements SensorEventListener {

    public SensorManager sensorManager = null;
    /**
     * Starts at 0 so the first reading passes the two-second gate; it is updated only when a shake
     * toggles the torch.
     */
    public long lastShakeTime = 0;
    /**
     * Holds the state TorchToggler returns and decides whether the next shake asks for "on" or
     * "off".
     */
    public boolean torchOn = false;

    public static ShakeDetectService instance;
    public Float threshold;
    public PrefsManager prefsManager;

    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // From API 32 the service becomes foreground with notification id 1 and returns
        // START_NOT_STICKY; below that it shows no notification and returns START_STICKY, so the
        // system may recreate it after killing it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            Intent notificationIntent = new Intent(this, MainActivity.class);

            // Creating the same channel id on each start does not add a second channel.
            NotificationChannel channel = new NotificationChannel("exampleServiceChannel", "Foreground", NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(getApplicationContext(), "exampleServiceChannel");
            builder.setOngoing(true);
            builder.setSmallIcon(R.drawable.ic_flash_light);
            builder.setContentTitle("Flash-Light Service");
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCategory("service");
            startForeground(1, builder.build());
            return START_NOT_STICKY;
        } else {
            return START_STICKY;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent){
        // An explicit intent to this class restarts the service when the user removes the app's
        // task from recents.
        Intent restartServiceTaskIntent = new Intent(getApplicationContext(),this.getClass());
        restartServiceTaskIntent.setPackage(getPackageName());
        startService(restartServiceTaskIntent);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // required method
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and only runs when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        threshold=null;
        ShakeDetectService.instance=this;
        prefsManager=PrefsManager.getInstance(this);
        SettingsActivity settings=SettingsActivity.instance;
        // initialize vars
        int vibrate=MainActivity.DEFAULT_INT;
        // register sensor listener
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);

        if (sensorManager != null) {
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Registered at SENSOR_DELAY_NORMAL, and each reading arrives in onSensorChanged.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // With nothing saved, "0" gives 0.0, which the first reading snaps to 10; a non-numeric
        // string makes Float.valueOf throw NumberFormatException.
        String savedThreshold = prefsManager.getThreshold("0");

        threshold=Float.valueOf(savedThreshold);
        Log.d("TagT", String.valueOf(threshold));
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            // Unregistering stops the sensor manager from calling back into the destroyed service.
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }
    @SuppressLint("NewApi")
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // A new toggler is made for each reading, so the torch state lives in torchOn rather than
        // in the toggler.
        @SuppressLint("StaticFieldLeak") TorchToggler toggler=new TorchToggler();

        Sensor sensor = sensorEvent.sensor;

        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            long curTime = System.currentTimeMillis();

            // only allow one update every 2 seconds.
            if ((curTime - lastShakeTime) > 2000L) {

                float x = sensorEvent.values[0];
                float y = sensorEvent.values[1];
                float z = sensorEvent.values[2];

                // squared magnitude divided by the squared standard gravity
                float acceleration = (x * x + y * y + z * z) / 96.17039F;

                // Snaps the threshold: values up to 10 become 10, values above 10 up to 25 become
                // 30, and values above 25 stay. So saved 0 gives 10, 20 gives 30 and 40 stays 40,
                // and the stored 30 then stays 30.
                if(threshold<=10.0F){
                    threshold=10.0F;
                }else if(threshold<=25.0F){
                    threshold=30.0F;
                }
                // For example x=30, y=5, z=9.8 gives 1021.04 / 96.17 ≈ 10.6, which exceeds 10 and
                // toggles the torch; a phone at rest gives about 1.
                if (acceleration > threshold) {
                    lastShakeTime = curTime;
                    String status=!torchOn?"on":"off";
                    torchOn=toggler.setTorch(status,this);
                }

            }
        }
    }
}
