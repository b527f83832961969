/*
 * Click listener that forwards a tap on agree to the host ConsentActivity's mGameHandler as
 * message 1001.
 */
package app.startup.consent;

import android.view.View;

public final class AgreeClick implements View.OnClickListener {

	public final ConsentActivity host;

	public AgreeClick(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.mGameHandler.sendEmptyMessage(1001);
	}
}
