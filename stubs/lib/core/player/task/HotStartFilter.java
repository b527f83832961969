// Stand-in for the engine's hot start ad filter: the splash ad filter.
package lib.core.player.task;

import java.util.function.Function;

public final class HotStartFilter {

    public static final Function<Object, Object> FILTER = SplashFilter.FILTER;
}
