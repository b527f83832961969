// Stand-in for the ad SDK's base screen.
package app.sdk.core.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BaseActivity extends Activity {

    public View companyInfoView;
    public FrameLayout.LayoutParams companyInfoParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

    public interface Callback {
    }
}
