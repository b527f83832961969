// Stand-in for the ad SDK's load callback.
package lib.core.ads.unit.callback;

public interface AdCallback {

    void preloadAds();

    void reloadAds();
}
