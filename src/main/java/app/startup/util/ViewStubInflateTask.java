/*
 * A Runnable subtype that declares no methods of its own.
 */
package app.startup.util;

public interface ViewStubInflateTask extends Runnable {
}
