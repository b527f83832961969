/*
 * Checks application startup. The manifest selects the SDK platform, and onCreate posts the ad SDK
 * start to the main looper rather than running it inline. Activities are tracked by the lifecycle
 * holder, and an unrecognised platform name maps to NOTHING, so the init runner leaves ads
 * unstarted.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.platform.AdPlatformType;
import app.startup.consent.ConsentActivity;
import lib.core.ads.service.AdServiceLocator;
import lib.core.util.common.ActivityLifecycleHolder;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheAdSdkOnTheMainThreadAndTracksActivities() {
        AdPlatformApplication app = (AdPlatformApplication) RuntimeEnvironment.getApplication();
        assertEquals(AdPlatformType.SDK, AdPlatformApplication.getAdPlatform());
        assertFalse(AdPlatformApplication.debugFlag);

        // The started flag is static and shared, so reset it before observing this start.
        AdServiceLocator.started = false;
        app.onCreate();
        assertFalse("posted, not run inline", AdServiceLocator.started);
        // Draining the main looper runs the posted start task; only then is the flag set.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdServiceLocator.started);

        ConsentActivity activity = Robolectric.buildActivity(ConsentActivity.class).create().get();
        assertTrue(ActivityLifecycleHolder.instance().states.containsKey(activity));
    }

    @Test
    public void unknownPlatformNameLeavesNothingAndNoAds() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // "other" matches no AdPlatformType value, so attachBaseContext falls back to NOTHING, as
        // the next assert checks.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData.putString("ly_ad_platform_name", "other");
        new AdPlatformApplication().attachBaseContext(context);
        assertEquals(AdPlatformType.NOTHING, AdPlatformApplication.getAdPlatform());

        AdServiceLocator.started = false;
        // Runs the init steps directly; with NOTHING selected, the SDK stays unstarted.
        InitRunner.INSTANCE.run();
        assertFalse(AdServiceLocator.started);
    }
}
