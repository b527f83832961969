// Stand-in for the SDK's small helpers.
package lib.core.util.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Consumer;

import lib.core.ads.service.RemoteConfig;

public final class TimeUtils {

    public static <T> void forEach(Collection<T> items, Consumer<? super T> action) {
        for (T item : new ArrayList<>(items)) {
            action.accept(item);
        }
    }

    /** The configured ad as it is shown. */
    public static Object resolve(Object ad) {
        return ad;
    }

    public static long lastNativeAdTime() {
        return RemoteConfig.lastNativeTime;
    }
}
