/*
 * Task that inflates the company info ViewStub into the shared ViewHolder. It then fills
 * other_text_container with one centred, black, 15sp TextView for each piece of the company_info
 * string, split on the split_key string resource.
 */
package app.startup.consent;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.startup.util.ViewHolder;
import app.startup.util.ViewStubInflateTask;

import com.obvavo.core.R;

public final class InflateCompanyInfoTask implements ViewStubInflateTask {

	public final ConsentActivity host;

	public final ViewHolder holder;

	public InflateCompanyInfoTask(ConsentActivity host, ViewHolder holder) {
		this.host = host;
		this.holder = holder;
	}

	@Override
	public final void run() {
		ConsentActivity activity = this.host;
		holder.view = ((ViewStub) activity.findViewById(R.id.soft_number_content)).inflate();
		//按分隔符拆分公司信息，逐行加入容器
		final String splitKey = activity.getResources().getString(R.string.split_key);
		// String.split treats splitKey as a regular expression, so characters such as | or . in
		// that resource act as regex syntax. Trailing empty pieces are dropped, and a text that
		// does not contain the key yields one line.
		String[] lines = activity.getResources().getString(R.string.company_info).split(splitKey);

		if (lines.length > 0) {
			LinearLayout container = activity.findViewById(R.id.other_text_container);
			// Existing children are removed first, so the container holds only the company lines
			// added below.
			container.removeAllViews();
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			param.gravity = Gravity.CENTER;
			for (String line : lines) {
				TextView textView = new TextView(activity);
				textView.setText(line);
				textView.setTextSize(15);
				textView.setTextColor(activity.getResources().getColor(android.R.color.black));
				container.addView(textView, param);
			}
		}
	}
}
