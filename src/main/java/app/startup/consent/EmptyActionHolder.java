/*
 * Shared instance whose method reads ConsentActivity's static split_key into a local.
 */
package app.startup.consent;

public final class EmptyActionHolder {

	public static final EmptyActionHolder INSTANCE = new EmptyActionHolder();

	public final void touchSplitKey() {
		String splitKey = ConsentActivity.split_key;
	}
}
