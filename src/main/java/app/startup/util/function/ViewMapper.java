/*
 * Maps one view, typed as Object, to another Object result.
 */
package app.startup.util.function;

public interface ViewMapper {

	Object apply(Object view);
}
