// Stand-in for the engine's launch ad step: shown on the splash ad screen.
package lib.core.player.task;

import android.app.Activity;

public final class LaunchAdShower extends SplashAdShower {

    public LaunchAdShower(Activity activity) {
        super(activity);
    }
}
