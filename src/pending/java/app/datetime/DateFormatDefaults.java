/*
 * Fixes the index at zero and forces the indexed format's lazy value when the class loads.
 */
package app.datetime;

import format.ContextUtils;

public final class DateFormatDefaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        gi.a_2 value = (gi.a_2) ContextUtils.indexedFormat.getValue();
    }
}
