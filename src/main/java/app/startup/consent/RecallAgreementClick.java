/*
 * Click listener for the refuse button. It shows a dialog that asks the user to confirm the
 * refusal, at nine tenths of the screen width with wrapped height. btn1 dismisses the dialog and
 * tv3 goes to RecallConfirmClick.
 */
package app.startup.consent;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import app.startup.dialog.DialogBuilderHelper;

import com.obvavo.core.R;

public final class RecallAgreementClick implements View.OnClickListener {

	public final ConsentActivity host;

	public RecallAgreementClick(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void onClick(View v) {
		ConsentActivity activity = this.host;
		//创建dialog弹窗，询问用户是否确认拒绝协议
		// Not cancelable, so back press and outside taps cannot dismiss; only the two buttons
		// close it.
		AlertDialog dialog = new AlertDialog.Builder(activity, R.style.obvavo_dialog)
				.setCancelable(false).create();
		dialog.show();
		// The content must be set after show: AlertDialog installs its own layout when it is first
		// shown, and that layout would replace a view set earlier.
		dialog.setContentView(R.layout.dialog_recall_user_agreement);
		Window window = dialog.getWindow();
		if (window != null) {
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			if (layoutParams != null) {
				//宽度占屏幕九成
				layoutParams.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.9f);
				layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				//设置生效
				window.setAttributes(layoutParams);
			}
		}
		DialogBuilderHelper helper = new DialogBuilderHelper(dialog);
		helper.setClickListener(R.id.btn1, DismissDialogClick.INSTANCE);
		helper.setClickListener(R.id.tv3, new RecallConfirmClick(activity));
	}
}
