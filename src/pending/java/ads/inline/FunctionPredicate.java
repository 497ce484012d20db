package ads.inline;

import java.util.function.Predicate;

import elnobex.DebugMenuAction;

import ff.b_2;

public final class FunctionPredicate implements Predicate {
    public final b_2 function;

    public FunctionPredicate(DebugMenuAction function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object ad) {
        // A null result fails on unboxing, and a result that is not a Boolean fails on the cast.
        return (Boolean) function.invoke(ad);
    }
}
