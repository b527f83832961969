// Stand-in for the engine's ad-SDK-ready step.
package lib.core.player.task;

import lib.core.ads.unit.init.InitCallback;

public final class InitRunnable implements Runnable {

    public final InitCallback callback;
    public final boolean success;

    public InitRunnable(InitCallback callback, boolean success) {
        this.callback = callback;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            callback.onInitCallback();
        }
    }
}
