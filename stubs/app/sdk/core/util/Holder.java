// Stand-in for the SDK's value holder.
package app.sdk.core.util;

public final class Holder<T> {

    public T value;

    public boolean isPresent() {
        return value != null;
    }
}
