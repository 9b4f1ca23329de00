package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.ImageView;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Home-screen widget: a tap toggles the torch and the image follows; TorchState carries it to the switch screen. */
@RunWith(RobolectricTestRunner.class)
public class MyWidgetTest {

    /**
     * These flags are static and survive between tests. Left true, the next test would start with
     * the torch counted as on.
     */
    @After
    public void resetStatics() {
        MyWidgetIntentReceiver.torchOn = false;
        TorchState.torchOn = false;
        TorchState.skipCameraInit = false;
    }

    /**
     * The widget's only state that can be seen is the resource its image was created from.
     */
    private static int drawableOf(ShadowAppWidgetManager widgets, int id) {
        ImageView image = widgets.getViewFor(id).findViewById(R.id.ivWidget);
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tapTogglesTorchAndWidgetImage() {
        CameraManager cameraManager = TorchTestSupport.addCamera();
        AppWidgetManager manager = AppWidgetManager.getInstance(TorchTestSupport.app());
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = widgets.createWidget(MyWidgetProvider.class, R.layout.widget);
        assertEquals(R.drawable.widget_off, drawableOf(widgets, id));

        widgets.getViewFor(id).findViewById(R.id.ivWidget).performClick();
        // Idling lets the click's broadcast reach the receiver before the torch is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TorchTestSupport.torchOn(cameraManager));
        assertTrue(MyWidgetIntentReceiver.torchOn);
        // The image changes only when onUpdate renders the widget again, picking the drawable from
        // the receiver's flag.
        new MyWidgetProvider().onUpdate(TorchTestSupport.app(), manager, new int[] {id});
        assertEquals(R.drawable.widget_on, drawableOf(widgets, id));

        widgets.getViewFor(id).findViewById(R.id.ivWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TorchTestSupport.torchOn(cameraManager));
        new MyWidgetProvider().onUpdate(TorchTestSupport.app(), manager, new int[] {id});
        assertEquals(R.drawable.widget_off, drawableOf(widgets, id));
    }

    @Test
    public void torchLitByTheWidgetOpensTheSwitchScreenSwitchedOn() throws Exception {
        CameraManager cameraManager = TorchTestSupport.addCamera();
        // Lighting the torch here sets both TorchState flags, which the switch screen reads as it
        // starts.
        new MyWidgetIntentReceiver().onReceive(TorchTestSupport.app(), new Intent("FLASHLIGHT"));
        assertTrue(TorchState.torchOn);
        assertTrue(TorchState.skipCameraInit);

        ActivityController<TourchActivity> controller = Robolectric.buildActivity(TourchActivity.class).setup();
        TourchActivity activity = controller.get();
        // The switch screen clears skipCameraInit as it starts, so the flag applies to one start
        // only.
        assertFalse(TorchState.skipCameraInit);
        assertTrue(activity.switchView.on);
        assertEquals(R.drawable.switch_bg_on, shadowOf(activity.layoutSlider.getBackground()).getCreatedFromResId());
        assertTrue(TorchTestSupport.torchOn(cameraManager));
        // The worker runs on a real thread, not the looper. Destroying the screen before it runs
        // would not test that the loop ends.
        while (!activity.flashlightWorker.running) {
            Thread.sleep(5); // the worker clears its stop flag when it starts
        }
        controller.pause().stop().destroy(); // e.g. a rotation: the loop ends with the screen
        // This waits up to 20 s. A thread still alive afterwards means the worker outlived its
        // screen.
        activity.flashlightThread.join(20000);
        assertFalse(activity.flashlightThread.isAlive());
    }
}
