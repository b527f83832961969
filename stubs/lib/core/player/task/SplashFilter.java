// Stand-in for the engine's splash ad filter: passes an ad that has a placement id.
package lib.core.player.task;

import java.util.Map;
import java.util.function.Function;

public final class SplashFilter {

    public static final Function<Object, Object> FILTER =
            ad -> String.valueOf(((Map.Entry<?, ?>) ad).getValue()).isEmpty() ? null : ad;
}
