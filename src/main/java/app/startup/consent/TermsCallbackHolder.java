/*
 * TermsCallback that holds the host ConsentActivity passed to its constructor.
 */
package app.startup.consent;

import app.startup.callback.TermsCallback;

public final class TermsCallbackHolder implements TermsCallback {

	public final ConsentActivity host;

	public TermsCallbackHolder(ConsentActivity host) {
		this.host = host;
	}

}
