/*
 * Click listener that posts an empty message 1011 to the host ConsentActivity's mGameHandler,
 * which decides what the tap does.
 */
package app.startup.consent;

import android.view.View;

public final class HandlerMessage1011Click implements View.OnClickListener {

	public final ConsentActivity host;

	public HandlerMessage1011Click(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		host.mGameHandler.sendEmptyMessage(1011);
	}
}
