package b8;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null and state checks under the short name the decompiled code calls them by. */
public class f_2 {
    protected f_2() {
    }

    public static void j(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void i(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean d(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void V(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void k(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
