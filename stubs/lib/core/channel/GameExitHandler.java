// Stand-in for the distribution channel's exit step: exits at once.
package lib.core.channel;

import android.app.Activity;

import lib.core.ads.service.AdServiceLocator;
import lib.core.player.task.ExitCallback;

public class GameExitHandler {

    public void exitGame(Activity activity, ExitCallback callback) {
        AdServiceLocator.exitState().exiting.set(true);
        callback.run();
    }
}
