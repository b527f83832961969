/*
 * Single-method callback taking a view typed only as Object.
 */
package app.startup.util.function;

public interface ViewConsumer {

	void accept(Object view);
}
