package com.torreza.speaktotorchlight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.globalcoporation.speaktotorchlight.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import helper.PrefsHelper2;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void nextAndSwipesMoveTheSlidesAndTheDotsFollow() {
        // The activity class name is lowercase as declared.
        welcomeActivity activity = Robolectric.buildActivity(welcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vpPager);
        // Four slides and one dot for each slide.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((android.view.ViewGroup) activity.findViewById(R.id.llDots)).getChildCount());
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The current slide's dot is white, and the others use menu_bg_color.
        int white = activity.getColor(R.color.white);
        assertEquals(white, activity.dotViews[1].getCurrentTextColor());
        assertEquals(activity.getColor(R.color.menu_bg_color), activity.dotViews[0].getCurrentTextColor());

        // On the last slide, index 3, next and skip hide and got-it shows.
        pager.setCurrentItem(3);
        assertEquals(white, activity.dotViews[3].getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_next).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btnSkip).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_got_it).getVisibility());
        // A click on the hidden next button leaves the pager on the last slide.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void skipOpensThePermissionScreenUntilEverythingIsGranted() {
        welcomeActivity activity = Robolectric.buildActivity(welcomeActivity.class).setup().get();
        // With nothing granted, skip opens the permission screen and closes this one.
        activity.findViewById(R.id.btnSkip).performClick();
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The flag alone is not enough: the permissions are checked again.
        PrefsHelper2.putBoolean(activity, "PERMISSION", true);
        welcomeActivity flagOnly = Robolectric.buildActivity(welcomeActivity.class).setup().get();
        flagOnly.findViewById(R.id.btnSkip).performClick();
        assertEquals(PermissionActivity.class.getName(), shadowOf(flagOnly).getNextStartedActivity().getComponent().getClassName());

        // With these three granted, got-it goes straight to the menu.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
        welcomeActivity granted = Robolectric.buildActivity(welcomeActivity.class).setup().get();
        granted.findViewById(R.id.btn_next).performClick();
        ((ViewPager) granted.findViewById(R.id.vpPager)).setCurrentItem(3);
        granted.findViewById(R.id.btn_got_it).performClick();
        assertEquals(StartingAppActivity.class.getName(), shadowOf(granted).getNextStartedActivity().getComponent().getClassName());
    }
}
