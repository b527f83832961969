/*
 * Tests SplashAdActivity against a RemoteConfig whose values map links an ad type name to the
 * placement it serves. A valid type with a served placement shows a splash ad, and the screen
 * finishes on a tap or after SplashAd.SHOW_MILLIS. Any mismatch falls back to the company info,
 * which finishes the screen after 2500 ms; show_company=false finishes it at once. RemoteConfig is
 * a shared singleton, so clearConfig empties it after each test.
 */
package com.obvavo.ads.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvavo.core.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.sdk.ads.SplashAd;
import lib.core.ads.AdType;
import lib.core.ads.service.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @After
    public void clearConfig() {
        RemoteConfig.instance().values.clear();
    }

    /**
     * Either extra may be null; setup() runs the activity to resumed, so the ad or the fallback is
     * already shown.
     */
    private static ActivityController<SplashAdActivity> start(String placementId, String adType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class)
                .putExtra("ad_placement_id", placementId).putExtra("adType", adType);
        return Robolectric.buildActivity(SplashAdActivity.class, intent).setup();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void servedPlacementShowsTheAdUntilTappedOrTimedOut() {
        // The ad is expected only when the configured SPLASH_AD placement equals the intent's
        // placement id.
        RemoteConfig.instance().values.put("SPLASH_AD", "p1");
        SplashAdActivity activity = start("p1", "SPLASH_AD").get();
        SplashAd ad = activity.adHolder.value;
        assertEquals("p1", ad.getPlacementId());
        assertEquals(AdType.SPLASH_AD, ad.params.map.get("adType"));
        // The activity passes the ad its type and a 5000 ms timeout.
        assertEquals(5000, ad.params.map.get("ad_time_out_key"));
        assertEquals("Sponsored", ((TextView) ad.api.view.getChildAt(0)).getText().toString());
        assertEquals("Tap to learn more", ((TextView) ad.api.view.getChildAt(1)).getText().toString());
        // The activity itself is the ad's listener, so ad callbacks reach it.
        assertSame(activity, ad.api.listener);
        assertTrue(ad.api.view.isShown());

        // A tap logs the c_splash analytics event and finishes the screen.
        ad.api.view.performClick();
        assertEquals("c_splash", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        assertTrue(activity.isFinishing());

        SplashAdActivity untouched = start("p1", "SPLASH_AD").get();
        // Finishing is time-driven: 100 ms before SHOW_MILLIS the screen is still open, and at
        // SHOW_MILLIS it finishes.
        idle(SplashAd.SHOW_MILLIS - 100);
        assertFalse(untouched.isFinishing());
        idle(100);
        assertTrue(untouched.isFinishing());
    }

    @Test
    public void withoutAnAdTheCompanyInfoShowsThenTheScreenFinishes() {
        RemoteConfig.instance().values.put("SPLASH_AD", "p1");
        // Fallback cases: no placement id, an unknown ad type, and a placement the config does not
        // serve.
        String[][] cases = {{null, "SPLASH_AD"}, {"p1", "BAD_TYPE"}, {"p2", "SPLASH_AD"}};
        for (String[] extras : cases) {
            SplashAdActivity activity = start(extras[0], extras[1]).get();
            LinearLayout lines = activity.companyInfoView.findViewById(R.id.other_text_container);
            assertTrue(lines.isShown());
            assertEquals(3, lines.getChildCount());
            TextView line = (TextView) lines.getChildAt(2);
            // The third line must be black 15 sp text centered in its layout; dividing pixel size
            // by scaledDensity gives sp, for example 30 px at density 2 is 15.
            assertEquals("Suitable for ages 8 and up", line.getText().toString());
            assertEquals(Color.BLACK, line.getCurrentTextColor());
            assertEquals(15f, line.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
            assertEquals(Gravity.CENTER, ((LinearLayout.LayoutParams) line.getLayoutParams()).gravity);
            // 2400 ms leaves the screen open; 2500 ms finishes it.
            idle(2400);
            assertFalse(activity.isFinishing());
            idle(100);
            assertTrue(activity.isFinishing());
        }

        // With show_company false and no ad extras, the screen finishes during setup.
        Intent noCompany = new Intent(RuntimeEnvironment.getApplication(), SplashAdActivity.class).putExtra("show_company", false);
        assertTrue(Robolectric.buildActivity(SplashAdActivity.class, noCompany).setup().get().isFinishing());
    }

    @Test
    public void keysAreConsumedAndTheAdIsReleased() {
        RemoteConfig.instance().values.put("SPLASH_AD", "p1");
        ActivityController<SplashAdActivity> controller = start("p1", "SPLASH_AD");
        SplashAdActivity activity = controller.get();
        // Back and Home are both consumed while the splash shows.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        SplashAd ad = activity.adHolder.value;
        // Destroy is expected to null the ad's listener and remove its view from the parent.
        controller.pause().stop().destroy();
        assertNull(ad.api.listener);
        assertNull(ad.api.view.getParent());
    }
}
