// Stand-in for the ad SDK's entry point and its ad managers.
package lib.core.ads.service;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lib.core.ads.unit.banner.BannerSlot;
import lib.core.ads.unit.manager.AdManager;
import lib.core.ads.unit.refresh.AdRefreshState;

public final class AdServiceLocator {

    /** Whether the app started the ad SDK. */
    public static boolean started;

    static final AdManager INTERSTITIAL = new AdManager(() -> null);
    static final AdManager NATIVE = new AdManager(() -> null);
    static final AdManager HOT_START = new AdManager(() -> null);
    static final AdManager BANNER = new AdManager(BannerSlot::new);
    static final AdManager REFRESH = new AdManager(AdRefreshState::new);
    static final List<AdManager> MANAGERS = Arrays.asList(INTERSTITIAL, NATIVE, HOT_START, BANNER, REFRESH);
    static final ExitState EXIT_STATE = new ExitState();
    static final BannerContainer BANNER_CONTAINER = new BannerContainer();

    public static void start() {
        started = true;
    }

    public static AdManager interstitialManager() { return INTERSTITIAL; }
    public static AdManager nativeManager() { return NATIVE; }
    public static AdManager hotStartManager() { return HOT_START; }
    public static AdManager bannerManager() { return BANNER; }
    public static AdManager refreshManager() { return REFRESH; }
    public static ExitState exitState() { return EXIT_STATE; }
    public static BannerContainer bannerContainer() { return BANNER_CONTAINER; }

    public static final class ExitState {
        public final AtomicBoolean exiting = new AtomicBoolean();
    }

    public static final class BannerContainer {
        /** A container laid over the activity's content. */
        public FrameLayout createContainer(Activity activity) {
            FrameLayout container = new FrameLayout(activity);
            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            return container;
        }
    }
}
