/*
 * Click listener that forwards a tap on the privacy policy link to the host's mGameHandler as
 * message 1009.
 */
package app.startup.consent;

import android.view.View;

public final class PrivacyPolicyClick implements View.OnClickListener {

	public final ConsentActivity host;

	public PrivacyPolicyClick(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.mGameHandler.sendEmptyMessage(1009);
	}
}
