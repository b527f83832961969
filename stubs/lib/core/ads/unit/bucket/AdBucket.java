// Stand-in for the ad SDK's per-activity ad store.
package lib.core.ads.unit.bucket;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdBucket {

    public final Activity activity;
    /** Ad slot -> loaded ad, null until one is loaded. */
    public final Map<Object, Object> ads = new HashMap<>();
    public final List<Object> listeners = new ArrayList<>();
    public final Object state;
    public boolean enabled;
    public boolean initialized;

    public AdBucket(Activity activity, Object state) {
        this.activity = activity;
        this.state = state;
        ads.put("default", null);
    }
}
