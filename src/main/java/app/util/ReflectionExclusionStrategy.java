/*
 * Gson exclusion rule: no class is skipped as a whole, and only fields are filtered by name.
 */
package app.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import kotlin.text.StringsKt;

public final class ReflectionExclusionStrategy implements ExclusionStrategy {
    @Override
    public final boolean shouldSkipClass(Class clazz) {
        return false;
    }

    // Skips fields whose names contain "ClassLoader" or "mFlags", ignoring case.
    @Override
    public final boolean shouldSkipField(FieldAttributes f) {
        // Example: a field named "parentClassLoader" or "MFLAGS" is dropped, while "flags" is
        // kept.
        return StringsKt.contains(f.getName(), "ClassLoader", true) || StringsKt.contains(f.getName(), "mFlags", true);
    }
}
