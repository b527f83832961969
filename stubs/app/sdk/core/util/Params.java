// Stand-in for the ad SDK's ad parameters.
package app.sdk.core.util;

import java.util.HashMap;
import java.util.Map;

public final class Params {

    public final Map<String, Object> map = new HashMap<>();
}
