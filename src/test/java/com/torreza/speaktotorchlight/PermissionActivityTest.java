package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import helper.PrefsHelper2;

/**
 * Permission screen: Go opens the menu only once the camera and the microphone are granted.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** Answers the activity's last permission request the way the system does (which also ends the request). */
    static void answer(Activity activity, int... results) {
        // Reading the last request keeps the names and code equal to what the activity asked for.
        // Results match requestedPermissions by index, with 0 granted and -1 denied.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // This method isn't public API, so it is reached by reflection. It delivers the result to
        // the activity under the request's code.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
    }

    @Test
    public void grantingCameraAndMicrophoneEnablesGoWhichOpensTheMenu() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertFalse(activity.goText.isEnabled());

        activity.findViewById(R.id.ViewSwitchCameraOnOff).performClick();
        ShadowActivity.PermissionsRequest camera = shadowOf(activity).getLastRequestedPermission();
        // The activity tells the two answers apart by their codes: 1111 for the camera and 1222
        // for the microphone.
        assertEquals(1111, camera.requestCode);
        // On this SDK Go also needs notifications, so they are asked for with the camera.
        assertArrayEquals(new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS}, camera.requestedPermissions);
        // Granting before answering keeps the app's permission state in line with the answer sent.
        shadowOf(app).grantPermissions(camera.requestedPermissions);
        // Two results are sent, one per requested permission: camera and notifications.
        answer(activity, 0, 0);
        assertTrue(activity.cameraSwitch.isChecked());
        // The camera alone leaves Go disabled; the microphone is still needed.
        assertFalse(activity.goText.isEnabled());

        activity.findViewById(R.id.ViewSwitchRecordOnOff).performClick();
        ShadowActivity.PermissionsRequest mic = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1222, mic.requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        answer(activity, 0);
        assertTrue(activity.recordSwitch.isChecked());
        assertTrue(activity.goText.isEnabled());

        activity.goText.performClick();
        assertTrue(PrefsHelper2.getBoolean(activity, "PERMISSION", false));
        assertEquals(StartingAppActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFinalRefusalOffersTheAppSettings() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.findViewById(R.id.ViewSwitchRecordOnOff).performClick();
        // -1 refuses. The switch stays off and a dialog offers the app's settings.
        answer(activity, -1);
        assertFalse(activity.recordSwitch.isChecked());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's start of the settings screen runs through the main looper.
        shadowOf(activity.getMainLooper()).idle();
        Intent settings;
        do { // skips the system's permission prompt
            settings = shadowOf(activity).getNextStartedActivity();
        } while ("android.content.pm.action.REQUEST_PERMISSIONS".equals(settings.getAction()));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
    }
}
