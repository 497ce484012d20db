/*
 * Builds KotlinZoneOffset values either from text, with a caller-supplied DateTimeFormatter, or
 * from optional hour, minute and second parts. Three formatters, one per offset layout, are
 * wrapped in lazy values when the class loads and built only when first read. The two builders
 * convert DateTimeException differently: text parsing rethrows it as y_2, and the parts builder as
 * IllegalArgumentException.
 */
package app.datetime;

import kotlin.jvm.internal.Intrinsics;
import fd.y_2;
import java.time.DateTimeException;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import lazy.LazyValue;

public abstract class ZoneOffsets {
    public static final LazyValue hoursOnlyFormat;
    public static final LazyValue hoursMinutesFormat;
    public static final LazyValue fullOffsetFormat;

    /**
     * Bad text and out-of-range offsets both surface as DateTimeException, from format.parse or
     * from ZoneOffsetQuery, and are rethrown wrapped in y_2.
     */
    public static final KotlinZoneOffset parseOffsetString(String offsetString, DateTimeFormatter format) {
        try {
            ZoneOffset offset = (ZoneOffset) format.parse(offsetString, new ZoneOffsetQuery());
            return new KotlinZoneOffset(offset);
        } catch (DateTimeException e) {
            throw new y_2(e);
        }
    }

    public static final KotlinZoneOffset ofOffsetParts(Integer hours, Integer minutes, Integer seconds) {
        try {
            // When hours are given, missing minutes and seconds count as zero, so (5, null, null)
            // gives +05:00. java.time rejects mixed signs and any part outside ±18 hours or ±59
            // minutes or seconds.
            if (hours != null) {
                ZoneOffsetCompanion companion = KotlinZoneOffset.Companion;
                ZoneOffset offset = ZoneOffset.ofHoursMinutesSeconds(hours.intValue(), minutes != null ? minutes.intValue() : 0, seconds != null ? seconds.intValue() : 0);
                Intrinsics.checkNotNullExpressionValue(offset, "ofHoursMinutesSeconds(...)");
                return new KotlinZoneOffset(offset);
            } else if (minutes != null) {
                ZoneOffsetCompanion companion2 = KotlinZoneOffset.Companion;
                // Without hours, minutes are treated as a total and split. For example, 90 gives 1
                // hour 30 minutes, which is +01:30. Java's truncating / and % keep both parts
                // negative for -90, which gives -01:30.
                ZoneOffset offset2 = ZoneOffset.ofHoursMinutesSeconds(minutes.intValue() / 60, minutes.intValue() % 60, seconds != null ? seconds.intValue() : 0);
                Intrinsics.checkNotNullExpressionValue(offset2, "ofHoursMinutesSeconds(...)");
                return new KotlinZoneOffset(offset2);
            } else {
                ZoneOffsetCompanion companion3 = KotlinZoneOffset.Companion;
                // With only seconds, null counts as zero, giving offset zero. A value of 3600
                // gives +01:00.
                ZoneOffset offset3 = ZoneOffset.ofTotalSeconds(seconds != null ? seconds.intValue() : 0);
                Intrinsics.checkNotNullExpressionValue(offset3, "ofTotalSeconds(...)");
                return new KotlinZoneOffset(offset3);
            }
        } catch (DateTimeException e) {
            // Out-of-range parts become IllegalArgumentException, unlike the y_2 used for text
            // parsing.
            throw new IllegalArgumentException(e);
        }
    }

    static {
        // Each LazyValue wraps a supplier, so building the formatter waits until the field is
        // first read.
        OffsetFormatterSupplier hoursOnly = OffsetFormatterSupplier.HOURS_ONLY;
        hoursOnlyFormat = new LazyValue(hoursOnly);
        OffsetFormatterSupplier hoursMinutes = OffsetFormatterSupplier.HOURS_MINUTES;
        hoursMinutesFormat = new LazyValue(hoursMinutes);
        OffsetFormatterSupplier fullOffset = OffsetFormatterSupplier.FULL_OFFSET;
        fullOffsetFormat = new LazyValue(fullOffset);
    }
}
