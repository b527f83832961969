// Stand-in for the SDK's task scheduler: runs tasks on the main looper.
package lib.core.util.common;

import android.os.Handler;
import android.os.Looper;

public final class TaskScheduler {

    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void scheduleRepeating(Runnable task, long delayMillis, long periodMillis) {
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                task.run();
                MAIN.postDelayed(this, periodMillis);
            }
        }, delayMillis);
    }
}
