/*
 * ErrorHandler that drops any Throwable passed to handle, with one shared INSTANCE.
 */
package app.startup.consent;

import app.startup.util.ErrorHandler;

public final class SilentErrorHandler implements ErrorHandler {

	public static final SilentErrorHandler INSTANCE = new SilentErrorHandler();

	@Override
	public final void handle(Throwable e) {
		//忽略异常
	}
}
