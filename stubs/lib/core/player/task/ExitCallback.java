// Stand-in for the engine's exit callback: finishes the game.
package lib.core.player.task;

import android.app.Activity;

public final class ExitCallback implements Runnable {

    public final Activity activity;

    public ExitCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
