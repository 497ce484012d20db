/*
 * Adapts a Kotlin Function1 to a Java Predicate by calling it and unboxing the result; a
 * non-Boolean result throws ClassCastException and a null result throws NullPointerException.
 */
package ads.inline;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;

    public FunctionPredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object ad) {
        return (Boolean) function.invoke(ad);
    }
}
