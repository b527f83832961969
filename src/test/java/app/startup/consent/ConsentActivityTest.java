/*
 * Drives ConsentActivity through Robolectric from the real launch intent. The tests cover the
 * first-run screen, the agree path, the refuse dialog, the two policy links and the resending of
 * results. Each test builds a fresh activity with launch(), then advances the main looper with
 * idle() so posted messages, clicks and animation frames run before asserting. Consent is stored
 * in the activity's private "consent" preferences, so agreeing in one launch changes what a later
 * launch in the same test shows.
 */
package app.startup.consent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.obvavo.cocosplayer.component.GameV2Activity;
import com.obvavo.core.R;
import com.obvavo.core.component.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentActivityTest {

    /**
     * Uses the package's launch intent so the activity is built as the launcher would start it;
     * setup() takes it through to resumed.
     */
    private static ConsentActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(ConsentActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
    }

    /**
     * Advances the paused main looper by this much virtual time, running the messages and
     * animation frames that fall due; idle(0) runs only what is already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void firstStartShowsLogoCompanyInfoAndTermsPanel() {
        ConsentActivity activity = launch();
        // The first child of the content frame is the root of activity_consent, and its first
        // child is expected to be the logo.
        ViewGroup screen = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View logo = screen.getChildAt(0);
        assertTrue(logo instanceof ImageView);
        // The looper's frames run the whole 1 s fade.
        assertEquals("faded out", 0f, logo.getAlpha(), 0f);
        assertEquals("then hidden", View.GONE, logo.getVisibility());

        LinearLayout lines = activity.findViewById(R.id.other_text_container);
        // Three company-info lines are expected; the first must read the publisher text and be
        // centered in its LinearLayout.
        assertEquals(3, lines.getChildCount());
        TextView first = (TextView) lines.getChildAt(0);
        assertEquals("Publisher: the game's publisher", first.getText().toString());
        assertEquals(Gravity.CENTER, ((LinearLayout.LayoutParams) first.getLayoutParams()).gravity);

        // All four terms-panel controls must be visible on a first run, because nothing is stored
        // under "agreed" yet.
        for (int id : new int[]{R.id.tv_go_privacy_policy_page, R.id.tv_go_user_agreement_page, R.id.refuse, R.id.agree}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void agreeIsRememberedAndStartsTheGame() {
        ConsentActivity activity = launch();
        // Keep the panel before the click, since handling agreement fades it out.
        View panel = (View) activity.findViewById(R.id.agree).getParent();
        activity.findViewById(R.id.agree).performClick();
        // 1100 ms lets the fade-out finish, so the panel can reach GONE; by then consent is stored
        // and GameV2Activity started.
        idle(1100);
        assertTrue(activity.consentPreferences().getBoolean("agreed", false));
        assertEquals("panel faded out", View.GONE, panel.getVisibility());
        assertEquals(GameV2Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // A second launch sees agreed=true, so onCreate sends 1001 at once and never inflates the
        // panel.
        ConsentActivity later = launch();
        // idle(0) delivers the 1001 message that onCreate sent.
        idle(0);
        assertNull("no panel", later.findViewById(R.id.agree));
        assertEquals(GameV2Activity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void refuseAsksAgainAndQuitsOnlyOnConfirm() {
        ConsentActivity activity = launch();
        // Refuse must open a non-cancelable dialog 90 percent of the display wide; for example, a
        // 320 px display gives (int)(320 * 0.9f) = 288.
        activity.findViewById(R.id.refuse).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals((int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.9f),
                dialog.getWindow().getAttributes().width);
        // btn1 closes the dialog and leaves the activity running, so the terms can still be
        // accepted.
        dialog.findViewById(R.id.btn1).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.refuse).performClick();
        dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // On the reopened dialog, tv3 confirms the refusal: the dialog closes and the activity
        // finishes.
        dialog.findViewById(R.id.tv3).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTheShippedPagesWithTheirTitles() throws Exception {
        ConsentActivity activity = launch();
        // Pairs each asset file with its expected title, in the same order as the ids array below.
        String[][] links = {{"privacy_policy.html", "Privacy Policy"}, {"user_agreement.html", "User Agreement"}};
        int[] ids = {R.id.tv_go_privacy_policy_page, R.id.tv_go_user_agreement_page};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            idle(0);
            // Each pass's click starts one activity, and this reads and removes that intent before
            // the next pass.
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            // The URI is expected under "ly_uri" and the title under "ly_title", built from
            // handleMessage's 1009 and 1010 cases.
            assertEquals("file:///android_asset/" + links[i][0], web.getStringExtra("ly_uri"));
            assertEquals(links[i][1], web.getStringExtra("ly_title"));
            // Opening the asset proves the page ships in the app's assets; a missing file throws
            // IOException and fails the test.
            activity.getAssets().open(links[i][0]).close();
        }
    }

    @Test
    public void resultsAreResentAsLocalBroadcasts() {
        ConsentActivity activity = launch();
        List<Intent> received = new ArrayList<>();
        IntentFilter filter = new IntentFilter("listen_on_activity_result");
        filter.addAction("listen_on_request_permissions_result");
        // A single receiver listens on the local broadcast manager for both result actions.
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter);
        Intent data = new Intent("result");
        // Both callbacks are expected to resend their arguments as local broadcasts, which are
        // delivered asynchronously, hence idle(0).
        activity.onActivityResult(7, 1, data);
        activity.onRequestPermissionsResult(8, new String[]{"p"}, new int[]{0});
        idle(0);

        // Broadcasts arrive in send order: the activity result first, then the permission result,
        // each carrying its arguments as extras.
        assertEquals(2, received.size());
        assertEquals(7, received.get(0).getIntExtra("request_code", 0));
        assertEquals(1, received.get(0).getIntExtra("result_code", 0));
        assertEquals("result", ((Intent) received.get(0).getParcelableExtra("data")).getAction());
        assertEquals(8, received.get(1).getIntExtra("request_code", 0));
        assertArrayEquals(new String[]{"p"}, received.get(1).getStringArrayExtra("permissions"));
        assertArrayEquals(new int[]{0}, received.get(1).getIntArrayExtra("grantResults"));
        // Also checks the version name reported through the base class.
        assertEquals("1.0", activity.getVersionName());
    }
}
