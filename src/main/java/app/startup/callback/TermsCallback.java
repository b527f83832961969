/*
 * An empty interface: implementing it adds no methods or behavior.
 */
package app.startup.callback;

public interface TermsCallback {
}
