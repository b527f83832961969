// Stand-in for the ad SDK's refresh state.
package lib.core.ads.unit.refresh;

public final class AdRefreshState {

    /** The repeating refresh task, once scheduled. */
    public Runnable timer;
}
