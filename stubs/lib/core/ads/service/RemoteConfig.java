// Stand-in for the ad SDK's remote config: no config server, its values sit in a map that starts empty.
package lib.core.ads.service;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

import lib.core.ads.AdType;

public final class RemoteConfig {

    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static long lastBannerTime;
    public static long lastNativeTime;

    /** What the server would send: an ad type's name maps to its placement id, other keys to settings. */
    public final Map<String, Object> values = new HashMap<>();

    public static RemoteConfig instance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(values.get("enabled"));
    }

    public long getLong(String key, long def) {
        Object value = values.get(key);
        return value instanceof Number ? ((Number) value).longValue() : def;
    }

    /** The ad configured for this type, as type and placement id, or null. */
    public Object adHolder(AdType type) {
        Object placementId = type == null ? null : values.get(type.name());
        return placementId == null ? null : new AbstractMap.SimpleImmutableEntry<>(type, placementId);
    }

    /** The ad to show at launch, named by its type under "launch_ad", or null. */
    public Object launchAd() {
        return adHolder(AdType.parse((String) values.get("launch_ad"), null));
    }
}
