/*
 * Exercises GameV2Activity against the shared ad SDK singletons. AdServiceLocator's managers keep
 * one AdBucket per activity, RemoteConfig holds placements, switches and last-shown times, and the
 * exit state is an atomic flag. resetSdk clears that shared state and drains the looper before
 * each test, since earlier tests and the application's own start leave it behind. The tests check
 * what setup wires up, when interstitials initialize, how banners, native ads and hot-start ads
 * are gated, how keys behave during exit, and that destroy removes the activity's listeners and
 * buckets. Shown ads appear as started intents carrying ad_placement_id and adType.
 */
package com.obvavo.cocosplayer.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.obvavo.cocosplayer.bridge.BridgeContainer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lib.core.ads.NativeAdHolder;
import lib.core.ads.service.AdServiceLocator;
import lib.core.ads.service.RemoteConfig;
import lib.core.ads.unit.banner.BannerSlot;
import lib.core.ads.unit.bucket.AdBucket;
import lib.core.ads.unit.manager.AdManager;
import lib.core.ads.unit.refresh.AdRefreshState;
import lib.core.player.task.CloseDialogReceiver;

@RunWith(RobolectricTestRunner.class)
public class GameV2ActivityTest {

    /**
     * A live reference to the singleton's map, so puts and removes here change what the activity
     * reads.
     */
    private final Map<String, Object> config = RemoteConfig.instance().values;
    /**
     * The three managers that register the activity as a listener on its bucket.
     */
    private final List<AdManager> listening = Arrays.asList(AdServiceLocator.interstitialManager(),
            AdServiceLocator.nativeManager(), AdServiceLocator.hotStartManager());

    @Before
    public void resetSdk() {
        config.clear();
        // The chained assignment zeroes both last-shown times, so interval checks start fresh.
        RemoteConfig.lastBannerTime = RemoteConfig.lastNativeTime = 0;
        // A back press in another test sets this flag; left true, it would make keys wait as in
        // the back-exit test.
        AdServiceLocator.exitState().exiting.set(false);
        idle(0); // the app's start task starts the ad SDK
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns an unstarted controller so each test chooses how far the lifecycle runs.
     */
    private static ActivityController<GameV2Activity> game() {
        return Robolectric.buildActivity(GameV2Activity.class, new Intent(RuntimeEnvironment.getApplication(), GameV2Activity.class));
    }

    /**
     * Reads and removes the most recently started intent, so successive calls walk back through
     * the starts.
     */
    private static void assertShown(GameV2Activity activity, String placementId, String adType) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(placementId, intent.getStringExtra("ad_placement_id"));
        assertEquals(adType, intent.getStringExtra("adType"));
    }

    @Test
    public void startSetsUpBridgeReceiverAdsAndTimers() {
        // Placements for three ad types; launch_ad names INTERSTITIAL_AD as a second ad to show at
        // launch.
        config.put("SPLASH_AD", "s1");
        config.put("NATIVE_SPLASH_AD", "n1");
        config.put("INTERSTITIAL_AD", "i1");
        config.put("launch_ad", "INTERSTITIAL_AD");
        GameV2Activity activity = game().setup().get();
        // Setup hands the activity to BridgeContainer and registers a CloseDialogReceiver for
        // ACTION_CLOSE_SYSTEM_DIALOGS on the application.
        assertSame(activity, BridgeContainer.activity);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream().anyMatch(r ->
                r.broadcastReceiver instanceof CloseDialogReceiver && r.intentFilter.hasAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)));
        assertShown(activity, "i1", "INTERSTITIAL_AD"); // the newest first
        assertShown(activity, "s1", "SPLASH_AD");
        // Each listening manager's bucket for this activity holds this activity as its only
        // listener.
        for (AdManager manager : listening) {
            assertEquals(Arrays.asList(activity), manager.bucketFor(activity).listeners);
        }
        // Only the hot-start bucket starts enabled; the interstitial and native buckets stay
        // disabled.
        assertTrue(AdServiceLocator.hotStartManager().bucketFor(activity).enabled);
        assertFalse(AdServiceLocator.interstitialManager().bucketFor(activity).enabled);
        assertFalse(AdServiceLocator.nativeManager().bucketFor(activity).enabled);
        // The banner container is created hidden and pinned to the bottom.
        FrameLayout banner = (FrameLayout) ((BannerSlot) AdServiceLocator.bannerManager().bucketFor(activity).state).container.value;
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        AdRefreshState refresh = (AdRefreshState) AdServiceLocator.refreshManager().bucketFor(activity).state;
        // Keep the refresh timer so the second otherOperations call can be checked for reuse.
        Runnable timer = refresh.timer;
        assertNotNull(timer);

        // With SPLASH_AD removed, otherOperations falls back to the native splash placement.
        config.remove("SPLASH_AD");
        activity.otherOperations();
        assertShown(activity, "n1", "NATIVE_SPLASH_AD");
        // A repeat call adds no second listener, banner container or timer.
        assertEquals(1, AdServiceLocator.interstitialManager().bucketFor(activity).listeners.size());
        assertSame(banner, ((BannerSlot) AdServiceLocator.bannerManager().bucketFor(activity).state).container.value);
        assertSame(timer, refresh.timer);

        AdBucket nativeAds = AdServiceLocator.nativeManager().bucketFor(activity);
        // The native bucket is empty until the refresh task runs.
        assertNull(AdServiceLocator.nativeManager().pollAd(nativeAds.ads, null));
        idle(30000); // the posted refresh task reloads the ads
        assertNotNull(AdServiceLocator.nativeManager().pollAd(nativeAds.ads, null));
    }

    @Test
    public void adSdkReadyInitializesInterstitialsOnceResumed() {
        // A resumed activity initializes its interstitial bucket during setup and logs the init
        // event under GameEvent.
        GameV2Activity resumed = game().setup().get();
        assertTrue(AdServiceLocator.interstitialManager().bucketFor(resumed).initialized);
        assertEquals("onInitCallBack=true (inters)", ShadowLog.getLogsForTag("GameEvent").get(0).msg);

        // Created but not resumed, so initialization waits until resume.
        ActivityController<GameV2Activity> waiting = game().create();
        assertFalse(AdServiceLocator.interstitialManager().bucketFor(waiting.get()).initialized);
        waiting.start().resume();
        assertTrue(AdServiceLocator.interstitialManager().bucketFor(waiting.get()).initialized);

        GameV2Activity failed = game().setup().get();
        // Clear the flag by hand and call runWhenInitialized directly: false leaves it unset, and
        // true sets it at once because the activity is resumed.
        AdServiceLocator.interstitialManager().bucketFor(failed).initialized = false;
        failed.runWhenInitialized(false);
        assertFalse(AdServiceLocator.interstitialManager().bucketFor(failed).initialized);
        failed.runWhenInitialized(true);
        assertTrue("at once on a resumed activity", AdServiceLocator.interstitialManager().bucketFor(failed).initialized);
    }

    @Test
    public void bannerShowsOncePerInterval() {
        GameV2Activity activity = game().setup().get();
        // lastBannerTime was zeroed, so the first call passes the interval and shows a visible
        // banner; the second call keeps the same child.
        activity.showBanner();
        FrameLayout container = (FrameLayout) ((BannerSlot) AdServiceLocator.bannerManager().bucketFor(activity).state).container.value;
        assertEquals(View.VISIBLE, container.getVisibility());
        View banner = container.getChildAt(0);
        assertTrue(banner.isShown());
        activity.showBanner();
        assertSame(banner, container.getChildAt(0));
    }

    @Test
    public void nativeAdIsPreloadedThenLaidOutFromTheScreenSize() {
        GameV2Activity activity = game().setup().get();
        AdBucket bucket = AdServiceLocator.nativeManager().bucketFor(activity);
        // The first call only preloads: the native ad can be polled from the bucket but has no
        // parent.
        activity.showNativeAd(100, 50, 900, 450, 10);
        NativeAdHolder.AdView ad = ((NativeAdHolder) AdServiceLocator.nativeManager().pollAd(bucket.ads, null)).adView;
        assertNull("preloaded, not shown", ad.view.getParent());

        // With d_e_n_a_t at -1L, the next call still leaves the preloaded view detached.
        config.put("d_e_n_a_t", -1L);
        activity.showNativeAd(100, 50, 900, 450, 10);
        assertNull("never refreshes", ad.view.getParent());

        // With the key removed, the view is laid out from the display size; for example, a 320 x
        // 470 px display gives width 288, height 160, top margin (int)(0.13f * 470) = 61 and left
        // margin 16.
        config.remove("d_e_n_a_t");
        activity.showNativeAd(100, 50, 900, 450, 10);
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ad.view.getLayoutParams();
        assertTrue(ad.view.isShown());
        assertEquals((int) (0.9f * width), params.width);
        assertEquals((int) (0.5f * width), params.height);
        assertEquals((int) (0.13f * height), params.topMargin);
        assertEquals((int) (0.05f * width), params.leftMargin);
        assertEquals(10, ad.view.getPaddingTop());
    }

    @Test
    public void hotStartAdShowsOnceAfterTheBackground() {
        // Only the native hot-start placement is configured at first.
        config.put("NATIVE_SPLASH_HOT_START_AD", "h2");
        ActivityController<GameV2Activity> controller = game().setup();
        GameV2Activity activity = controller.get();
        assertNull("none on the first resume", shadowOf(activity).getNextStartedActivity());
        // TRIM_MEMORY_UI_HIDDEN marks the app as backgrounded, so the next resume shows the
        // hot-start ad once.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        controller.pause().resume();
        assertShown(activity, "h2", "NATIVE_SPLASH_HOT_START_AD");
        // A resume without a new background shows nothing.
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once SPLASH_HOT_START_AD is also configured, it wins over the native one on the next
        // return.
        config.put("SPLASH_HOT_START_AD", "h1");
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        controller.pause().resume();
        assertShown(activity, "h1", "SPLASH_HOT_START_AD");
    }

    @Test
    public void backExitsThroughTheChannelAndKeysWaitDuringTheExit() {
        GameV2Activity activity = game().setup().get();
        // Back is consumed, finishes the activity and sets the shared exiting flag.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.isFinishing());
        assertTrue(AdServiceLocator.exitState().exiting.get());

        // exiting is still true here, so Home and Back are consumed but the activity does not
        // finish.
        GameV2Activity other = game().setup().get();
        assertTrue(other.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(other.isFinishing());
    }

    @Test
    public void destroyRemovesListenersAndBuckets() {
        ActivityController<GameV2Activity> controller = game().setup();
        GameV2Activity activity = controller.get();
        // Capture the buckets before destroy, since destroy removes them from the managers.
        AdBucket[] buckets = listening.stream().map(m -> m.bucketFor(activity)).toArray(AdBucket[]::new);
        controller.pause().stop().destroy();
        for (AdBucket bucket : buckets) {
            assertFalse(bucket.listeners.contains(activity));
        }
        // Removal of the refresh and native buckets is checked only after the looper drains.
        idle(0);
        assertFalse(AdServiceLocator.refreshManager().buckets.containsKey(activity));
        assertFalse(AdServiceLocator.nativeManager().buckets.containsKey(activity));
    }
}
