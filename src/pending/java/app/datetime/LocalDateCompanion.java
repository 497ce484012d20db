/*
 * Turns text into a KotlinLocalDate and supplies the LocalDate serializer instance. parse reads
 * the default format from ContextUtils' lazy value. If that format is the default one, it parses
 * with java.time's ISO-8601 rules. Otherwise it hands the string to the format object.
 */
package app.datetime;

import kotlin.jvm.internal.Intrinsics;
import fd.y_2;
import format.ContextUtils;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import lazy.LazyValue;
import serializers.LocalDateSerializer;

public final class LocalDateCompanion {
    public static KotlinLocalDate parse(LocalDateCompanion companion, String input) {
        // reading the field makes sure DateFormatDefaults is initialized
        int index = DateFormatDefaults.DEFAULT_INDEX;
        LazyValue defaultFormat = ContextUtils.defaultFormat;
        gi.a_2 value = (gi.a_2) defaultFormat.getValue();
        companion.getClass();
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(value, "format");
        KotlinLocalDate result;
        // This is an identity check against a second read of the same lazy value. When both reads
        // yield the same object, LocalDate.parse applies ISO rules, and input such as an
        // out-of-range month throws DateTimeParseException. That exception is rethrown wrapped in
        // y_2, so callers catch one exception type.
        if (value == (gi.a_2) defaultFormat.getValue()) {
            try {
                LocalDate date = LocalDate.parse(input);
                result = new KotlinLocalDate(date);
            } catch (DateTimeParseException e) {
                throw new y_2(e);
            }
        } else {
            result = (KotlinLocalDate) value.c(input);
        }
        return result;
    }

    public final mi.b_2 serializer() {
        return LocalDateSerializer.INSTANCE;
    }
}
