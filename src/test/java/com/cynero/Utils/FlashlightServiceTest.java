package com.cynero.Utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraManager;
import android.os.Looper;

import com.torreza.speaktotorchlight.TorchTestSupport;

import helper.PrefsHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/** Blinking torch service. */
@RunWith(RobolectricTestRunner.class)
public class FlashlightServiceTest {

    @Test
    public void blinksWithTheSavedDelaysUntilStopped() {
        CameraManager cameraManager = TorchTestSupport.addCamera();
        // on_demo and off_demo are the torch's on and off times in milliseconds.
        PrefsHelper2.putInt(TorchTestSupport.app(), "on_demo", 300);
        PrefsHelper2.putInt(TorchTestSupport.app(), "off_demo", 700);
        ServiceController<FlashlightService> controller = Robolectric.buildService(FlashlightService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TorchTestSupport.torchOn(cameraManager));
        // Stepping 299 ms and then 1 ms pins each switch to exactly 300 ms on and 700 ms off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(299));
        assertTrue(TorchTestSupport.torchOn(cameraManager));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(TorchTestSupport.torchOn(cameraManager));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(699));
        assertFalse(TorchTestSupport.torchOn(cameraManager));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(TorchTestSupport.torchOn(cameraManager));
        controller.destroy();
        // Destroying the service must leave the torch off.
        assertFalse(TorchTestSupport.torchOn(cameraManager));
    }
}
