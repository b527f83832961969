/*
 * Shared instance whose method reads the static ConsentActivity.split_key field.
 */
package app.startup.consent;

public final class SplitKeyHolder {

	public static final SplitKeyHolder INSTANCE = new SplitKeyHolder();

	public final void touchSplitKey() {
		String splitKey = ConsentActivity.split_key;
	}
}
