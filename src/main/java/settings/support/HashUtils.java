/*
 * Each helper null-checks a config value and returns the string resource resId; the two differ
 * only in the value type, and the value is used for nothing but the check.
 */
package settings.support;

import android.content.Context;

import com.magicfluids.Config;

import kotlin.jvm.internal.Intrinsics;

/** The settings pages' label lookups: the value must exist, the label is the string resource. */
public final class HashUtils {
    private HashUtils() {
    }

    public static String floatLabel(Config.FloatVal value, String valueMessage, Context context, int resId, String labelMessage) {
        // A null value throws with valueMessage before the resource is read.
        Intrinsics.checkNotNullExpressionValue(value, valueMessage);
        String label = context.getString(resId);
        // getString's result is checked too, failing with labelMessage.
        Intrinsics.checkNotNullExpressionValue(label, labelMessage);
        return label;
    }

    public static String boolLabel(Config.BoolVal value, String valueMessage, Context context, int resId, String labelMessage) {
        Intrinsics.checkNotNullExpressionValue(value, valueMessage);
        String label = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(label, labelMessage);
        return label;
    }
}
