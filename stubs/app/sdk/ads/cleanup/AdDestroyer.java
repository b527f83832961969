// Stand-in for the ad SDK's ad release.
package app.sdk.ads.cleanup;

import java.util.function.Consumer;

import app.sdk.ads.SplashAd;

public final class AdDestroyer implements Consumer<SplashAd> {

    public static final AdDestroyer INSTANCE = new AdDestroyer();

    @Override
    public void accept(SplashAd ad) {
        ad.api.close();
        ad.api.listener = null;
    }
}
