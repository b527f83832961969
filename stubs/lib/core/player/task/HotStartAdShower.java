// Stand-in for the engine's hot start ad step: shown on the splash ad screen.
package lib.core.player.task;

import android.app.Activity;

public final class HotStartAdShower extends SplashAdShower {

    public HotStartAdShower(Activity activity) {
        super(activity);
    }
}
