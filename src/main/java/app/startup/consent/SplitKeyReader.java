/*
 * Shared instance whose method copies ConsentActivity.split_key into a local.
 */
package app.startup.consent;

public final class SplitKeyReader {

	public static final SplitKeyReader INSTANCE = new SplitKeyReader();

	public final void touchSplitKey() {
		String splitKey = ConsentActivity.split_key;
	}
}
