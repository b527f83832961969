package app.startup.util;

import android.app.Application;
import android.content.Context;

public final class ProcessUtils {

	public static Application application;

	/**
	 * Kept statically, so it lives as long as the process.
	 */
	public static void init(Application app) {
		application = app;
	}

	/**
	 * The current process's name; API 28 and up, callers check the level.
	 */
	public static String getProcessName(Context context) {
		return Application.getProcessName();
	}
}
