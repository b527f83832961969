/*
 * Click listener that forwards a tap on the user agreement link to the host's mGameHandler as
 * message 1010.
 */
package app.startup.consent;

import android.view.View;

public final class UserAgreementClick implements View.OnClickListener {

	public final ConsentActivity host;

	public UserAgreementClick(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.mGameHandler.sendEmptyMessage(1010);
	}
}
