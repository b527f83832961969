/*
 * Receives a Throwable; each implementation decides how to handle it.
 */
package app.startup.util;

public interface ErrorHandler {

	void handle(Throwable e);
}
