/*
 * ErrorHandler that drops each Throwable given to handle, with a single shared INSTANCE.
 */
package app.startup.consent;

import app.startup.util.ErrorHandler;

public final class IgnoreErrorHandlerAlt implements ErrorHandler {

	public static final IgnoreErrorHandlerAlt INSTANCE = new IgnoreErrorHandlerAlt();

	@Override
	public final void handle(Throwable e) {
		//忽略异常
	}
}
