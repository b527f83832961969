/*
 * ViewConsumer that fades any View to zero alpha over 1000 ms on an accelerating curve, then sets
 * it GONE through HideAfterFadeListener. A non-View argument fails the cast.
 */
package app.startup.consent;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.startup.util.function.ViewConsumer;

public final class FadeOutViewConsumerAlt implements ViewConsumer {

	public final ConsentActivity host;

	public FadeOutViewConsumerAlt(ConsentActivity host) {
		this.host = host;
	}

	@Override
	public final void accept(Object object) {
		final View view = (View) object;
		//view渐隐后隐藏
		view.animate()
				.alpha(0f)
				.setInterpolator(new AccelerateInterpolator())
				.setDuration(1000)
				.setListener(new HideAfterFadeListener(host, view));
	}
}
