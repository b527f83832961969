// Stand-in for the analytics SDK: logs what it would report.
package app.sdk.core.analytics;

import android.util.Log;

public final class Analytics {

    private static final Analytics INSTANCE = new Analytics();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public void onEvent(String event) {
        Log.i("Analytics", event);
    }

    public void reportError(String where, Throwable error) {
        Log.e("Analytics", where, error);
    }
}
