/*
 * Shared DialogClickListener that only dismisses the dialog whose view was tapped;
 * RecallAgreementClick attaches it to btn1.
 */
package app.startup.consent;

import android.app.AlertDialog;
import android.view.View;

import app.startup.dialog.DialogClickListener;

public final class DismissDialogClick implements DialogClickListener {

	public static final DismissDialogClick INSTANCE = new DismissDialogClick();

	@Override
	public final void onClick(AlertDialog dialog, View v) {
		dialog.dismiss();
	}
}
