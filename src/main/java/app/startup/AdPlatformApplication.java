/*
 * Sets up the process-wide application object. In attachBaseContext it stores itself in instance,
 * reads a debug flag and an ad platform name from preferences, maps that name onto an
 * AdPlatformType and registers the shared activity lifecycle holder. onCreate, which Android calls
 * after attachBaseContext, initialises ProcessUtils, gives WebView a per-process data directory
 * outside the main process, and hands InitRunner to the MAIN startup executor.
 */
package app.startup;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import app.platform.AdPlatformType;
import lib.core.util.common.ActivityLifecycleHolder;
import app.startup.util.PreferenceReader;
import app.startup.util.ProcessUtils;
import app.startup.util.StartupTasks;

public class AdPlatformApplication extends Application {

	/**
	 * 全局Application实例，在attachBaseContext中赋值
	 */
	public static Application instance;

	/**
	 * 调试标志
	 */
	public static boolean debugFlag = false;
	/**
	 * 当前广告平台类型
	 */
	public static AdPlatformType adPlatform = AdPlatformType.NOTHING;

	public static synchronized AdPlatformType getAdPlatform() {
		return adPlatform;
	}

	/**
	 * 非主进程时，为WebView设置以进程名为后缀的数据目录
	 */
	public final void configureWebViewProcessSuffix() {
		// WebView.setDataDirectorySuffix exists only from API 28, so on older devices every
		// process keeps the default WebView directory.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			String processName = ProcessUtils.getProcessName(this);
			if (!TextUtils.isEmpty(processName) && !processName.equals(getPackageName())) {
				try {
					WebView.setDataDirectorySuffix(processName);
				} catch (Throwable ignored) {}
			}
		}
	}

	@Override
	public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
		//全局唯一application
		instance = this;

		//读取调试标志和广告平台名称，并匹配对应的广告平台类型
		try {
			// If the stored flag is null or not a Boolean, the cast or unboxing throws, the catch
			// below swallows it and adPlatform stays NOTHING.
			debugFlag = (Boolean) PreferenceReader.get(this, "ly_game_debug_flag_name");
			String adPlatformName = (String) PreferenceReader.get(this, "ly_ad_platform_name");
			AdPlatformType platformType = AdPlatformType.NOTHING;
			if (adPlatformName != null && !"".equals(adPlatformName)) {
				for (AdPlatformType type : AdPlatformType.values()) {
					// Matching is exact and case-sensitive on each type's value; with no match, or
					// an empty name, NOTHING is kept.
					if (type.value.equals(adPlatformName)) {
						platformType = type;
						break;
					}
				}
			}
			adPlatform = platformType;
		} catch (Throwable ignored) {}

		registerActivityLifecycleCallbacks(ActivityLifecycleHolder.instance());
	}

	@Override
	public void onCreate() {
		super.onCreate();

		ProcessUtils.init(this);
		configureWebViewProcessSuffix();

		//提交初始化任务
		StartupTasks.MAIN.execute(InitRunner.INSTANCE);
	}
}
