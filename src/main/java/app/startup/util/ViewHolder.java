/*
 * A mutable slot for one View that inflate tasks fill for later reads.
 */
package app.startup.util;

import android.view.View;

public final class ViewHolder {

	public View view;
}
