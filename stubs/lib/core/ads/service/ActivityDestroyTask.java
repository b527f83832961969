// Stand-in for the ad SDK's clean-up of a destroyed activity.
package lib.core.ads.service;

import android.app.Activity;

import lib.core.ads.unit.manager.AdManager;

public final class ActivityDestroyTask implements Runnable {

    public final Activity activity;

    public ActivityDestroyTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        for (AdManager manager : AdServiceLocator.MANAGERS) {
            manager.buckets.remove(activity);
        }
    }
}
