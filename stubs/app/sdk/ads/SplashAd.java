// Stand-in for the ad SDK's splash ad: a plain placeholder for a placement that RemoteConfig serves.
package app.sdk.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import app.sdk.ads.error.AdError;
import app.sdk.ads.listener.AdListener;
import app.sdk.core.util.Params;
import lib.core.ads.AdType;
import lib.core.ads.service.RemoteConfig;

public final class SplashAd implements AdPlacement {

    /** How long the ad shows when it is not tapped. */
    public static final long SHOW_MILLIS = 3000L;

    public final Activity activity;
    public final Params params;
    public final Api api = new Api();

    public SplashAd(Activity activity, Params params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public String getPlacementId() {
        return (String) params.map.get("ad_placement_id");
    }

    public final class Api {
        public AdListener listener;
        public LinearLayout view;
        private final Runnable closer = this::close;

        public LoadConfig newLoadConfigBuilder() {
            return new LoadConfig();
        }

        public void loadAd(LoadConfig config) {
            listener = config.listener;
            Map.Entry<?, ?> served = (Map.Entry<?, ?>) RemoteConfig.instance().adHolder((AdType) params.map.get("adType"));
            if (served == null || !served.getValue().equals(getPlacementId())) {
                listener.onAdError(SplashAd.this, new AdError(404, "no ad for placement " + getPlacementId()));
                return;
            }
            view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(0xFF1565C0);
            for (String key : new String[]{"splash_ad_title_key", "splash_ad_desc_key"}) {
                TextView text = new TextView(activity);
                text.setText((String) params.map.get(key));
                text.setTextColor(Color.WHITE);
                view.addView(text);
            }
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(SplashAd.this);
                }
                close();
            });
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            listener.onAdLoaded(SplashAd.this);
            view.postDelayed(closer, SHOW_MILLIS);
        }

        /** Removes the ad and finishes its screen. */
        public void close() {
            if (view != null && view.getParent() != null) {
                view.removeCallbacks(closer);
                ((ViewGroup) view.getParent()).removeView(view);
                activity.finish();
            }
        }
    }

    public static final class LoadConfig {
        public AdListener listener;

        public LoadConfig setListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
