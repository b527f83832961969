/*
 * ViewConsumer that fades a ConstraintLayout to transparent over one second on an accelerating
 * curve, then hides it with GONE through HideAfterFadeListener. The argument must be a
 * ConstraintLayout, or the cast throws.
 */
package app.startup.consent;

import android.view.animation.AccelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.startup.util.function.ViewConsumer;

public final class FadeOutLayoutConsumer implements ViewConsumer {

	public final ConsentActivity host;

	public FadeOutLayoutConsumer(ConsentActivity host) {
		this.host = host;
	}


	@Override
	public final void accept(Object object) {
		final ConstraintLayout view = (ConstraintLayout) object;
		//渐隐后隐藏布局
		view.animate()
				.alpha(0f)
				.setInterpolator(new AccelerateInterpolator())
				.setDuration(1000)
				.setListener(new HideAfterFadeListener(host, view));
	}
}
