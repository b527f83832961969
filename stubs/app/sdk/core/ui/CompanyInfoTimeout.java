// Stand-in for the ad SDK's company info timeout: finishes the screen.
package app.sdk.core.ui;

import android.app.Activity;

public final class CompanyInfoTimeout implements Runnable {

    public final Activity activity;

    public CompanyInfoTimeout(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
