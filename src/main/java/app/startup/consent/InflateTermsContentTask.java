/*
 * Task that inflates the terms and conditions ViewStub of the host activity and puts the result in
 * the shared ViewHolder. The stub's layout must have a ConstraintLayout root, or the cast throws.
 */
package app.startup.consent;

import android.view.ViewStub;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.startup.util.ViewHolder;
import app.startup.util.ViewStubInflateTask;

import com.obvavo.core.R;

public final class InflateTermsContentTask implements ViewStubInflateTask {

	public final ConsentActivity host;

	public final ViewHolder holder;

	public InflateTermsContentTask(ConsentActivity host, ViewHolder viewHolder) {
		this.host = host;
		this.holder = viewHolder;
	}

	@Override
	public final void run() {
		holder.view = (ConstraintLayout) ((ViewStub) host.findViewById(R.id.request_terms_and_conditions_content)).inflate();
	}
}
