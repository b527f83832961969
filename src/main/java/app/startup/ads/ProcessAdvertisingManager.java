package app.startup.ads;

import app.platform.AdPlatformType;
import app.startup.AdPlatformApplication;
import lib.core.ads.service.AdServiceLocator;

public final class ProcessAdvertisingManager {

	/**
	 * Created when the class loads, so every caller shares this one instance.
	 */
	private static final ProcessAdvertisingManager INSTANCE = new ProcessAdvertisingManager();

	public static ProcessAdvertisingManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts the ad SDK unless the app is built without an ad platform.
	 */
	public void start() {
		// Only NOTHING skips the SDK; every other platform value starts it.
		if (AdPlatformApplication.getAdPlatform() != AdPlatformType.NOTHING) {
			AdServiceLocator.start();
		}
	}
}
