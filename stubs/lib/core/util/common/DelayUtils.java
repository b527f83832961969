// Stand-in for the SDK's timer helper.
package lib.core.util.common;

public final class DelayUtils {

    /** The first run's delay: the start, or one interval when no start is set. */
    public static long delayOf(long start, long interval) {
        return start > 0 ? start : interval;
    }
}
