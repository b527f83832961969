/*
 * ViewBinder that looks up the terms WebView in the host activity and stores it in the given
 * ViewHolder. The lookup finds it only after the activity's content view is set.
 */
package app.startup.consent;

import android.webkit.WebView;

import app.startup.util.ViewHolder;
import app.startup.util.function.ViewBinder;

import com.obvavo.core.R;

public final class TermsWebViewBinder implements ViewBinder {

	public final ConsentActivity  host;

	public TermsWebViewBinder(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void bind(ViewHolder holder) {
		holder.view = (WebView) host.findViewById(R.id.terms_and_conditions_web_content);
	}
}
