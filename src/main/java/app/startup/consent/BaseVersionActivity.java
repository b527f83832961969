/*
 * Base Activity with helpers for the app's version name and the display's rotation, which also
 * relays activity and permission results as local broadcasts. Receivers must match the Intent
 * actions and extra keys used here: listen_on_activity_result with request_code, result_code and
 * data, and listen_on_request_permissions_result with request_code, permissions and grantResults.
 */
package app.startup.consent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Surface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class BaseVersionActivity extends Activity {

	/**
	 * 获取当前应用的版本
	 *
	 * @return version
	 */
	public String getVersionName() {
		// Any failure while looking up this package returns an empty string instead of throwing.
		try {
			PackageManager packageManager = this.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (Throwable ignored) {
		}
		return "";
	}

	/**
	 * 判断当前横屏
	 *
	 * @return boolean
	 */
	public boolean isHorizontalScreen() {
		// The window manager's display works on every API level; rotation 90 or 270 counts as horizontal.
		return getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90 || getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_270;
	}

	/**
	 * 判断当前竖屏
	 *
	 * @return boolean
	 */
	public boolean isPortraitScreen() {
		// Rotation 0 or 180 counts as portrait. Rotation is measured from the display's natural
		// orientation, so on a device whose natural orientation is landscape these two helpers
		// give swapped answers.
		return getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_0 || getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_180;
	}

	//将activity的回调转化成局部广播
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Intent onActivityResultIntent = new Intent("listen_on_activity_result");
		onActivityResultIntent.putExtra("request_code", requestCode);
		onActivityResultIntent.putExtra("result_code", resultCode);
		onActivityResultIntent.putExtra("data", data);
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
		localBroadcastManager.sendBroadcast(onActivityResultIntent);
	}

	//将权限请求结果转化成局部广播
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Unlike onActivityResult, this override does not call the superclass method, so the
		// result reaches only the local broadcast receivers.
		Intent requestPermissionsResultIntent = new Intent("listen_on_request_permissions_result");
		requestPermissionsResultIntent.putExtra("request_code", requestCode);
		requestPermissionsResultIntent.putExtra("permissions", permissions);
		requestPermissionsResultIntent.putExtra("grantResults", grantResults);
		LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(this);
		localBroadcastManager.sendBroadcast(requestPermissionsResultIntent);
	}

}
