/*
 * Animator listener that hides its view with GONE once an animation finishes, so it stops taking
 * space. A cancelled animation still ends here.
 */
package app.startup.consent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAfterFadeListenerAlt extends AnimatorListenerAdapter {

	public final View view;

	public HideAfterFadeListenerAlt(ConsentActivity host, View view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
	}
}
