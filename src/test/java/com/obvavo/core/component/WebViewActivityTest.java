/*
 * Checks WebViewActivity as started through its own launch helper. The activity titles both the
 * action bar and the toolbar and loads the page with JavaScript off. It finishes without setting
 * up its layout when the URI is empty or null, and finishes from the toolbar's navigation button.
 * When its window styling calls throw, it still loads the page and reports the failure as the
 * hideBottomKey analytics event.
 */
package com.obvavo.core.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Window;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import com.obvavo.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String PAGE = "file:///android_asset/user_agreement.html";

    /**
     * Launches from the application context and takes back the started intent, so each activity is
     * built from exactly what launch produced.
     */
    private static Intent launched(String uri) {
        Application app = RuntimeEnvironment.getApplication();
        WebViewActivity.launch(app, uri, "User Agreement");
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void showsThePageUnderItsTitle() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, launched(PAGE)).setup().get();
        assertEquals("User Agreement", activity.getSupportActionBar().getTitle());
        assertEquals("User Agreement", activity.toolbar.getTitle());
        assertFalse(activity.webView.getSettings().getJavaScriptEnabled());
        assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void finishesWithoutAPage() {
        // Both an empty and a null URI finish in onCreate, before any toolbar view exists.
        for (Intent intent : new Intent[]{launched(""), launched(null)}) {
            WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).create().get();
            assertTrue(activity.isFinishing());
            assertNull(activity.findViewById(R.id.toolbar));
        }
    }

    @Test
    public void navigationFinishes() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, launched(PAGE)).setup().get();
        Toolbar toolbar = activity.toolbar;
        // The navigation icon is an ImageButton child of the Toolbar; clicking every such child
        // covers it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    /** Its window fails only for WebViewActivity's own styling calls. */
    public static class BrokenWindowActivity extends WebViewActivity {
        @Override
        public Window getWindow() {
            // Frame 1 of a fresh stack trace is this method's caller, so only calls made from
            // WebViewActivity's own code get the exception; framework callers still get the real
            // window.
            if (new Throwable().getStackTrace()[1].getClassName().equals(WebViewActivity.class.getName())) {
                throw new IllegalStateException("no window");
            }
            return super.getWindow();
        }
    }

    @Test
    public void windowStylingFailureIsReportedAndThePageStillOpens() {
        ActivityController<BrokenWindowActivity> controller = Robolectric.buildActivity(BrokenWindowActivity.class, launched(PAGE));
        // An AppCompat NoActionBar theme is set before setup, because the activity's toolbar
        // serves as its action bar.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar);
        WebViewActivity activity = controller.setup().get();
        assertEquals("hideBottomKey", ShadowLog.getLogsForTag("Analytics").get(0).msg);
        assertEquals(PAGE, shadowOf(activity.webView).getLastLoadedUrl());
    }
}
