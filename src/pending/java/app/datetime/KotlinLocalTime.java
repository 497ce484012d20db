/*
 * Wraps one java.time LocalTime and passes ordering, equality, hashing and text through to it. An
 * instance comes from an existing LocalTime, which must not be null, or from an hour, minute,
 * second and nano that LocalTime.of checks. Companion holds LocalTimeCompanion. Its default parse
 * accepts the ISO text that toString gives.
 */
package app.datetime;

import kotlin.jvm.internal.Intrinsics;
import java.time.DateTimeException;
import java.time.LocalTime;
import serializers.LocalTimeSerializer;

@mi.g_2(with = LocalTimeSerializer.class)
public final class KotlinLocalTime implements Comparable {
    public static final LocalTimeCompanion Companion = new LocalTimeCompanion();
    /**
     * Set once in each constructor and never null. It holds no date or zone, so equality covers
     * only the time of day.
     */
    public final LocalTime time;

    static {
        LocalTime time = LocalTime.MIN;
        Intrinsics.checkNotNullExpressionValue(time, "MIN");
        new KotlinLocalTime(time);
        LocalTime time1 = LocalTime.MAX;
        Intrinsics.checkNotNullExpressionValue(time1, "MAX");
        new KotlinLocalTime(time1);
    }

    public KotlinLocalTime(LocalTime value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.time = value;
    }

    @Override
    public final int compareTo(Object o) {
        KotlinLocalTime other = (KotlinLocalTime) o;
        // The cast lets null through, so this check rejects it before the field is read.
        Intrinsics.checkNotNullParameter(other, "other");
        // Ordering is by time of day only, from 00:00 up to the last nanosecond before midnight.
        return this.time.compareTo(other.time);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof KotlinLocalTime) {
                LocalTime otherTime = ((KotlinLocalTime) o).time;
                if (Intrinsics.areEqual(this.time, otherTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.time.hashCode();
    }

    @Override
    public final String toString() {
        // LocalTime drops zero seconds and nanos here, so 10:15:00 prints as "10:15".
        String text = this.time.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    /**
     * Out-of-range parts, such as hour 24 or nano 1_000_000_000, come out as
     * IllegalArgumentException.
     */
    public KotlinLocalTime(int hour, int minute, int second, int nano) {
        LocalTime time;
        try {
            // All four parts are required: (10, 15, 0, 0) builds 10:15, and (23, 59, 59,
            // 999_999_999) is the latest valid value.
            time = LocalTime.of(hour, minute, second, nano);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
        Intrinsics.checkNotNull(time);
        this.time = time;
    }
}
