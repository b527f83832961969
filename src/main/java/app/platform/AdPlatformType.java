package app.platform;

/**
 * The ad platform the app is built for, matched by {@link #value} against the manifest setting
 * "ly_ad_platform_name".
 */
public enum AdPlatformType {
	NOTHING("nothing"),
	/** The ad SDK (a stand-in in stubs/ here). */
	SDK("sdk");

	public final String value;

	AdPlatformType(String value) {
		this.value = value;
	}
}
