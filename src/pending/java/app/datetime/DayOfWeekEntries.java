package app.datetime;

import java.time.DayOfWeek;

public abstract class DayOfWeekEntries {
    /**
     * Built once from DayOfWeek.values(), so it keeps the enum's Monday-to-Sunday order.
     */
    public static final ze.b_2 ENTRIES = b8.f_2.v(DayOfWeek.values());
}
