// Stand-in for the game engine's player activity (the engine is not here).
package lib.core.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import lib.core.ads.service.AdServiceLocator;
import lib.core.player.event.EventMessage;

public abstract class BaseGameActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        otherOperations();
        runWhenInitialized(AdServiceLocator.started);
    }

    public abstract void runWhenInitialized(boolean success);

    public abstract void showBanner();

    public abstract void showNativeAd(int top, int left, int width, int height, int margin);

    public abstract void showHotStartAd();

    public abstract void otherOperations();

    /** Hands an event to the game's scripts. */
    public void sendEvent(EventMessage<?> message) {
        Log.i("GameEvent", message.name + "=" + message.value + " (" + message.tag + ")");
    }
}
