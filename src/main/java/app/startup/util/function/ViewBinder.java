/*
 * Single-method callback that receives a ViewHolder to bind against.
 */
package app.startup.util.function;

import app.startup.util.ViewHolder;

public interface ViewBinder {

	void bind(ViewHolder holder);
}
