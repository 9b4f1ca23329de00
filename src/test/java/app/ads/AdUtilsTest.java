package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.torreza.speaktotorchlight.MyApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Forward-tap ads wait for "interstitial_click_interval" taps. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RemoteValues.class, instrumentedPackages = "t9")
public class AdUtilsTest {

    @After
    public void reset() {
        // Static state outlives a test, so the values and the tap count are reset after each one.
        RemoteValues.values.clear();
        MyApplication.pendingCount = 0;
    }

    @Test
    public void clickIntervalGatesByPendingTaps() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The values of this config are read through the RemoteValues shadow registered in
        // @Config.
        MyApplication.instance.remoteConfig = new t9.d_2();
        MyApplication.pendingCount = 5;
        // No interval set (or not a number): never.
        assertFalse(AdUtils.isClickIntervalPassed(activity));
        RemoteValues.values.put("interstitial_click_interval", "x");
        assertFalse(AdUtils.isClickIntervalPassed(activity));
        RemoteValues.values.put("interstitial_click_interval", "3");
        // With an interval of 3, two pending taps fail and exactly three pass, so reaching the
        // interval is enough.
        MyApplication.pendingCount = 2;
        assertFalse(AdUtils.isClickIntervalPassed(activity));
        MyApplication.pendingCount = 3;
        assertTrue(AdUtils.isClickIntervalPassed(activity));
    }
}
