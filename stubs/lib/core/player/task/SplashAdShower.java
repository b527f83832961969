// Stand-in for the engine's splash ad step: opens the splash ad screen for a configured ad.
package lib.core.player.task;

import android.app.Activity;
import android.content.Intent;

import com.obvavo.ads.component.SplashAdActivity;

import java.util.Map;

public class SplashAdShower {

    public final Activity activity;

    public SplashAdShower(Activity activity) {
        this.activity = activity;
    }

    /** @param ad a configured ad: its type and placement id (RemoteConfig.adHolder) */
    public void show(Object ad) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) ad;
        activity.startActivity(new Intent(activity, SplashAdActivity.class)
                .putExtra("ad_placement_id", String.valueOf(entry.getValue()))
                .putExtra("adType", String.valueOf(entry.getKey())));
    }
}
