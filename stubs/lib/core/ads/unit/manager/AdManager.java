// Stand-in for the ad SDK's ad manager: one bucket per activity.
package lib.core.ads.unit.manager;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import lib.core.ads.service.RemoteConfig;
import lib.core.ads.unit.banner.BannerSlot;
import lib.core.ads.unit.bucket.AdBucket;

public final class AdManager {

    public final Map<Activity, AdBucket> buckets = new HashMap<>();
    private final Supplier<Object> stateFactory;

    public AdManager(Supplier<Object> stateFactory) {
        this.stateFactory = stateFactory;
    }

    public AdBucket bucketFor(Activity activity) {
        return buckets.computeIfAbsent(activity, a -> new AdBucket(a, stateFactory.get()));
    }

    public void initialize(Activity activity) {
        bucketFor(activity).initialized = true;
    }

    /** The first loaded ad of the map, or the fallback. */
    public Object pollAd(Map<Object, Object> ads, Object fallback) {
        for (Object ad : ads.values()) {
            if (ad != null) {
                return ad;
            }
        }
        return fallback;
    }

    /** Shows a banner in the activity's banner slot. */
    public void show(Activity activity) {
        FrameLayout container = (FrameLayout) ((BannerSlot) bucketFor(activity).state).container.value;
        if (container == null) {
            return;
        }
        TextView banner = new TextView(activity);
        banner.setText("Banner ad");
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(0xFF2E7D32);
        container.removeAllViews();
        container.addView(banner, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150));
        container.setVisibility(View.VISIBLE);
        RemoteConfig.lastBannerTime = System.currentTimeMillis();
    }

    public void addListener(Activity activity, Object listener) {
        bucketFor(activity).listeners.add(listener);
    }

    public void setEnabled(Activity activity, boolean enabled) {
        bucketFor(activity).enabled = enabled;
    }
}
