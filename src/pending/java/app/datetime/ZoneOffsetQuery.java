/*
 * Lets DateTimeFormatter.parse return a ZoneOffset directly. ZoneOffset.from throws
 * DateTimeException if the parsed result holds no offset.
 */
package app.datetime;

import java.time.ZoneOffset;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class ZoneOffsetQuery implements TemporalQuery {
    @Override
    public final Object queryFrom(TemporalAccessor accessor) {
        return ZoneOffset.from(accessor);
    }
}
