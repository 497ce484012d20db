/*
 * Turns text into a KotlinLocalTime and supplies the LocalTime serializer. parse reads the default
 * format from AdLoader's lazy value. When that format is the default, it uses java.time's ISO
 * parsing. Otherwise it delegates to the format object.
 */
package app.datetime;

import kotlin.jvm.internal.Intrinsics;
import fd.y_2;
import format.AdLoader;
import format.TimeFormat;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import lazy.LazyValue;
import serializers.LocalTimeSerializer;

public final class LocalTimeCompanion {
    public static KotlinLocalTime parse(LocalTimeCompanion companion, String input) {
        LazyValue defaultFormat = AdLoader.defaultFormat;
        gi.a_2 value = (TimeFormat) defaultFormat.getValue();
        companion.getClass();
        Intrinsics.checkNotNullParameter(input, "input");
        Intrinsics.checkNotNullParameter(value, "format");
        KotlinLocalTime result;
        // When both reads of the lazy value give the same object, LocalTime.parse accepts "10:15"
        // or "10:15:30" but rejects "25:00". That failure is rethrown wrapped in y_2.
        if (value == (TimeFormat) defaultFormat.getValue()) {
            try {
                LocalTime time = LocalTime.parse(input);
                result = new KotlinLocalTime(time);
            } catch (DateTimeParseException e) {
                throw new y_2(e);
            }
        } else {
            result = (KotlinLocalTime) value.c(input);
        }
        return result;
    }

    public final mi.b_2 serializer() {
        return LocalTimeSerializer.INSTANCE;
    }
}
