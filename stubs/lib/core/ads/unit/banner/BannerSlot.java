// Stand-in for the ad SDK's banner slot.
package lib.core.ads.unit.banner;

import lib.core.util.common.YoYoState;

public final class BannerSlot {

    /** The banner's container view, once made. */
    public final YoYoState<Object> container = YoYoState.of(null);
}
