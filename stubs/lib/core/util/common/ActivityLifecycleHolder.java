// Stand-in for the SDK's activity tracker: an activity is ready while resumed.
package lib.core.util.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ActivityLifecycleHolder implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleHolder INSTANCE = new ActivityLifecycleHolder();

    public final Map<Activity, ActivityState> states = new HashMap<>();

    public static ActivityLifecycleHolder instance() {
        return INSTANCE;
    }

    public static final class ActivityState {
        public boolean ready;
        /** Run when the activity is next resumed. */
        public final List<Runnable> pending = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        states.put(activity, new ActivityState());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityState state = states.get(activity);
        if (state != null) {
            state.ready = true;
            List<Runnable> tasks = new ArrayList<>(state.pending);
            state.pending.clear();
            for (Runnable task : tasks) {
                task.run();
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityState state = states.get(activity);
        if (state != null) {
            state.ready = false;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        states.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
