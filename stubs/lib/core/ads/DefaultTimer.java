// Stand-in for the ad SDK's default refresh timer.
package lib.core.ads;

import lib.core.base.config.TimerSpec;

public final class DefaultTimer {

    public static final TimerSpec TIMER = new TimerSpec(30000L, 60000L);
}
