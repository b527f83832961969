package com.obvavo.cocosplayer.bridge;

import android.app.Activity;

/**
 * Keeps the game activity that the game's scripts call into.
 */
public final class BridgeContainer {

	public static Activity activity;

	/**
	 * Each call overwrites it; GameV2ActivityTest expects the newest game activity here.
	 */
	public static void init(Activity activity) {
		BridgeContainer.activity = activity;
	}
}
