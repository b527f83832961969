// Stand-in for the engine's ad refresh step: reloads the ads.
package lib.core.player.task;

import lib.core.ads.unit.callback.AdCallback;

public final class RefreshRunnable implements Runnable {

    public final AdCallback callback;

    public RefreshRunnable(AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.reloadAds();
    }
}
