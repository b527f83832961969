/*
 * Shared ViewMapper that passes a ViewGroup through unchanged and maps any other object, including
 * null, to null.
 */
package app.startup.consent;

import android.view.ViewGroup;

import app.startup.util.function.ViewMapper;

public final class ViewGroupCast implements ViewMapper {

	public static final ViewGroupCast INSTANCE = new ViewGroupCast();

	@Override
	public final Object apply(Object view) {
		return view instanceof ViewGroup ? view : null;
	}
}
