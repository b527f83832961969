/*
 * Click callback that receives the dialog together with the clicked view.
 */
package app.startup.dialog;

import android.app.AlertDialog;
import android.view.View;

public interface DialogClickListener {

	void onClick(AlertDialog dialog, View v);
}
