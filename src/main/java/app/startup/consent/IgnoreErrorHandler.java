/*
 * ErrorHandler whose handle method discards every Throwable it receives, shared through INSTANCE.
 */
package app.startup.consent;

import app.startup.util.ErrorHandler;

public final class IgnoreErrorHandler implements ErrorHandler {

	public static final IgnoreErrorHandler INSTANCE = new IgnoreErrorHandler();

	@Override
	public final void handle(Throwable e) {
		//忽略异常
	}
}
