package com.ralrolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Job 2: the service switch and the shake service that toggles the torch. */
@RunWith(RobolectricTestRunner.class)
public class ShakeServiceTest extends ShakeTestBase {

    @Test
    public void switchSavesItsStateAndStartsOrStopsTheService() {
        // The torch is read through camera "0", so the flash feature and that camera are set up
        // before the activity is built.
        addFlashCamera();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.serviceLayout.performClick();
        assertTrue(activity.serviceSwitch.isChecked());
        assertTrue(prefs.getBoolean("prf_check_switch_service", false));
        // getNextStartedService takes the intent off the queue, so the stopped-service check below
        // does not see this start.
        assertEquals(ShakeDetectService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The switch turned off directly, not through its layout, still saves false and stops the
        // service.
        activity.serviceSwitch.setChecked(false);
        assertFalse(prefs.getBoolean("prf_check_switch_service", true));
        assertEquals(ShakeDetectService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void hardShakeTogglesTheTorchAtMostOnceInTwoSeconds() {
        addFlashCamera();
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ServiceController<ShakeDetectService> controller = Robolectric.buildService(ShakeDetectService.class).create();
        ShakeDetectService service = controller.get();
        // Creating the service is enough to register it for accelerometer events; no start command
        // is needed.
        assertTrue(shadowOf(sensors).hasListener(service));

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {40, 0, 0}).build());
        assertTrue(torch());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {40, 0, 0}).build());
        assertTrue("a second shake within 2 s is ignored", torch());
        // Moving the last shake back 2001 ms puts the next event just past the 2-second window
        // without waiting in real time.
        service.lastShakeTime -= 2001;
        // This event arrives after the window has passed, so the unchanged torch is due to its
        // lower strength (20 against 40), not to the timer.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {20, 0, 0}).build());
        assertTrue("a light shake changes nothing", torch());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {40, 0, 0}).build());
        assertFalse(torch());
        // Destroying the service must unregister its listener.
        controller.destroy();
        assertFalse("switched off, a shake reaches nothing", shadowOf(sensors).hasListener(service));
    }

    @Test
    public void aStartRunsInTheForegroundOnItsChannelAndStartsNothingMore() {
        ShakeDetectService service = Robolectric.buildService(ShakeDetectService.class).create().startCommand(0, 1).get();
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("exampleServiceChannel"));
        // Foreground notification id 1.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        // Starting this service starts no other service.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
