// Stand-in for the ad SDK's native ad: a plain placeholder view.
package lib.core.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import lib.core.ads.service.RemoteConfig;

public final class NativeAdHolder {

    public final AdView adView;

    public NativeAdHolder(Activity activity) {
        adView = new AdView(activity);
    }

    public static final class AdView {
        public final TextView view;
        public FrameLayout.LayoutParams params;

        AdView(Activity activity) {
            view = new TextView(activity);
            view.setText("Native ad");
            view.setTextColor(Color.BLACK);
            view.setBackgroundColor(0xFFFFC107);
        }

        public AdView container() {
            return this;
        }

        public AdView layout(FrameLayout.LayoutParams params) {
            this.params = params;
            return this;
        }

        public AdView setAdSpacing(int spacing) {
            view.setPadding(spacing, spacing, spacing, spacing);
            return this;
        }

        /** Shows the ad with its layout over the activity's content. */
        public void refresh() {
            if (view.getParent() == null) {
                ((ViewGroup) ((Activity) view.getContext()).findViewById(android.R.id.content)).addView(view, params);
            } else {
                view.setLayoutParams(params);
            }
            RemoteConfig.lastNativeTime = System.currentTimeMillis();
        }
    }
}
