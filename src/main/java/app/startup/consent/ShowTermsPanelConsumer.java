/*
 * ViewConsumer that makes the terms panel visible and binds its four tappable views. The privacy
 * policy and user agreement links post messages 1009 and 1010, refuse opens the recall
 * confirmation dialog, and agree posts 1001, all through the host ConsentActivity.
 */
package app.startup.consent;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.startup.util.function.ViewConsumer;

import com.obvavo.core.R;

public final class ShowTermsPanelConsumer implements ViewConsumer {

	public final ConsentActivity host;

	public ShowTermsPanelConsumer(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void accept(Object object) {
		final ConstraintLayout view = (ConstraintLayout) object;
		view.setVisibility(View.VISIBLE);
		view.findViewById(R.id.tv_go_privacy_policy_page).setOnClickListener(new PrivacyPolicyClick(host));
		view.findViewById(R.id.tv_go_user_agreement_page).setOnClickListener(new UserAgreementClick(host));
		view.findViewById(R.id.refuse).setOnClickListener(new RecallAgreementClick(host));
		view.findViewById(R.id.agree).setOnClickListener(new AgreeClick(host));
	}
}
