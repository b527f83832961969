// Stand-in for the ad SDK's ad listener.
package app.sdk.ads.listener;

import app.sdk.ads.AdPlacement;
import app.sdk.ads.error.AdError;

public interface AdListener {

    void onAdLoaded(AdPlacement ad);

    void onAdClicked(AdPlacement ad);

    void onAdError(AdPlacement ad, AdError error);
}
