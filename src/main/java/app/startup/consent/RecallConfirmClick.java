/*
 * Dialog click listener for confirming a refusal. It closes the dialog first, then posts message
 * 1002 to the host's mGameHandler.
 */
package app.startup.consent;

import android.app.AlertDialog;
import android.view.View;

import app.startup.dialog.DialogClickListener;

public final class RecallConfirmClick implements DialogClickListener {

	public final ConsentActivity host;

	public RecallConfirmClick(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(AlertDialog dialog, View v) {
		dialog.dismiss();
		host.mGameHandler.sendEmptyMessage(1002);
	}
}
