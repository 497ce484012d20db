package settings.support;

/** The Kotlin null and state checks under the package some decompiled files import them from. */
public final class Intrinsics extends b8.f_2 {
    private Intrinsics() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        j(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        i(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return d(first, second);
    }

    public static void checkNotNull(Object value) {
        g(value);
    }

    public static void checkNotNull(Object value, String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(value, message);
    }

    public static void checkState(boolean condition, String message) {
        k(condition, message);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        V(propertyName);
    }
}
