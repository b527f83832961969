package app.startup.dialog;

import android.app.AlertDialog;

public final class DialogBuilderHelper {

	public final AlertDialog dialog;

	public DialogBuilderHelper(AlertDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Calls the listener with the dialog when the dialog's view with this id is clicked.
	 */
	public DialogBuilderHelper setClickListener(int id, DialogClickListener listener) {
		// Call after the dialog is shown; before that, its views may not exist yet.
		dialog.findViewById(id).setOnClickListener(v -> listener.onClick(dialog, v));
		// Returns itself so several ids can be wired in one chain.
		return this;
	}
}
