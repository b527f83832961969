// Stand-in for the SDK's toolbar navigation listener: finishes the screen.
package app.sdk.core.ui;

import android.app.Activity;
import android.view.View;

public final class WebViewNavigationListener implements View.OnClickListener {

    public final Activity activity;

    public WebViewNavigationListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
