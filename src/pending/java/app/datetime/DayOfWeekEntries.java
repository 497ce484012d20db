/*
 * Holds the seven DayOfWeek constants, in declaration order, as one shared enum-entries object.
 */
package app.datetime;

import java.time.DayOfWeek;

public abstract class DayOfWeekEntries {
    public static final ze.b_2 ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(DayOfWeek.values());
}
