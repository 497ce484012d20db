/*
 * Wraps one java.time LocalDate and passes ordering, equality, hashing and text through to it. An
 * instance comes from an existing LocalDate, which must not be null, or from a year, month and day
 * that LocalDate.of checks. Companion holds LocalDateCompanion. Its default parse reads the ISO
 * text that toString gives, so the two round-trip.
 */
package app.datetime;

import kotlin.jvm.internal.Intrinsics;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.chrono.ChronoLocalDate;
import serializers.LocalDateSerializer;

@mi.g_2(with = LocalDateSerializer.class)
public final class KotlinLocalDate implements Comparable {
    public static final LocalDateCompanion Companion = new LocalDateCompanion();
    /**
     * Set once in each constructor and never null. Every method reads only this field, so
     * instances that hold equal dates behave alike.
     */
    public final LocalDate date;

    static {
        LocalDate date = LocalDate.MIN;
        Intrinsics.checkNotNullExpressionValue(date, "MIN");
        new KotlinLocalDate(date);
        LocalDate date1 = LocalDate.MAX;
        Intrinsics.checkNotNullExpressionValue(date1, "MAX");
        new KotlinLocalDate(date1);
    }

    public KotlinLocalDate(LocalDate value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.date = value;
    }

    @Override
    public final int compareTo(Object o) {
        // An argument that is not a KotlinLocalDate throws ClassCastException.
        KotlinLocalDate other = (KotlinLocalDate) o;
        // The cast lets null through, so this check rejects it. Order follows LocalDate: comparing
        // 2024-01-31 with 2024-02-01 gives a negative result.
        Intrinsics.checkNotNullParameter(other, "other");
        ChronoLocalDate otherDate = (ChronoLocalDate) other.date;
        return this.date.compareTo(otherDate);
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal at once. Null or any other type gives false.
        if (this != o) {
            if (o instanceof KotlinLocalDate) {
                LocalDate otherDate = ((KotlinLocalDate) o).date;
                if (Intrinsics.areEqual(this.date, otherDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return date.hashCode();
    }

    @Override
    public final String toString() {
        // Gives LocalDate's ISO text, which is the form the default parse path accepts.
        String text = date.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }

    /**
     * Impossible values, such as month 2 with day 30 or month 13, come out as
     * IllegalArgumentException, not DateTimeException.
     */
    public KotlinLocalDate(int year, int month, int day) {
        LocalDate date;
        try {
            date = LocalDate.of(year, month, day);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
        Intrinsics.checkNotNull(date);
        this.date = date;
    }
}
