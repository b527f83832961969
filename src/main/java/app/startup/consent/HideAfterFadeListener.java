/*
 * Animator listener that sets the given view GONE when an animation ends, so a faded view also
 * drops out of layout. Android also calls onAnimationEnd after a cancel.
 */
package app.startup.consent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideAfterFadeListener extends AnimatorListenerAdapter {

	public final View view;

	public HideAfterFadeListener(ConsentActivity host, View view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		view.setVisibility(View.GONE);
	}
}
