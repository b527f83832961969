// Stand-in for the SDK's optional-value holder.
package lib.core.util.common;

import java.util.function.Function;

public final class YoYoState<T> {

    public T value;

    public static <T> YoYoState<T> of(T value) {
        YoYoState<T> state = new YoYoState<>();
        state.value = value;
        return state;
    }

    /** The function's result for a present value; an absent value stays absent. */
    public <R> YoYoState<R> map(Function<? super T, ? extends R> function) {
        return of(value == null ? null : function.apply(value));
    }
}
