// Stand-in for the ad SDK's repeating refresh: preloads the ads.
package lib.core.ads.unit.refresh;

import lib.core.ads.unit.callback.AdCallback;

public final class AdRefreshTask implements Runnable {

    public final AdCallback callback;

    public AdRefreshTask(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.preloadAds();
    }
}
