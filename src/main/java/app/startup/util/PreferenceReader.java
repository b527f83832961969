package app.startup.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class PreferenceReader {

	/**
	 * The value of the application's manifest {@code <meta-data>} entry with this name, or null
	 * when it is absent.
	 */
	public static Object get(Context context, String name) throws PackageManager.NameNotFoundException {
		Bundle metaData = context.getPackageManager()
				.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
		// metaData is null when the manifest declares no meta-data entries at all.
		return metaData == null ? null : metaData.get(name);
	}
}
