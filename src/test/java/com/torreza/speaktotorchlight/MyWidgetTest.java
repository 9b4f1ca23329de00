package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.widget.ImageView;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** Home-screen widget (issue 6, job 3): a tap toggles the torch and the image follows. */
@RunWith(RobolectricTestRunner.class)
public class MyWidgetTest {

    @After
    public void resetStatics() {
        MyWidgetIntentReceiver.torchOn = false;
        TorchState.loaded = false;
        TorchState.smsFlagOne = false;
    }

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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(TorchTestSupport.torchOn(cameraManager));
        assertTrue(MyWidgetIntentReceiver.torchOn);
        new MyWidgetProvider().onUpdate(TorchTestSupport.app(), manager, new int[] {id});
        assertEquals(R.drawable.widget_on, drawableOf(widgets, id));

        widgets.getViewFor(id).findViewById(R.id.ivWidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(TorchTestSupport.torchOn(cameraManager));
        new MyWidgetProvider().onUpdate(TorchTestSupport.app(), manager, new int[] {id});
        assertEquals(R.drawable.widget_off, drawableOf(widgets, id));
    }
}
