// Stand-in for the ad SDK's ad types.
package lib.core.ads;

public enum AdType {
    SPLASH_AD, NATIVE_SPLASH_AD, SPLASH_HOT_START_AD, NATIVE_SPLASH_HOT_START_AD,
    INTERSTITIAL_AD, INTERSTITIAL_VIDEO_AD, NATIVE_INTERS_AD, NATIVE_INTERS_VIDEO_AD;

    /** The constant with this name, or the fallback for null or an unknown name. */
    public static AdType parse(String name, AdType fallback) {
        for (AdType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return fallback;
    }
}
