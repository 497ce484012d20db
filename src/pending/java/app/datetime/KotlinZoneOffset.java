package app.datetime;

import java.time.ZoneOffset;
import serializers.ZoneOffsetSerializer;

@mi.g_2(with = ZoneOffsetSerializer.class)
public final class KotlinZoneOffset {
    public static final ZoneOffsetCompanion Companion = new ZoneOffsetCompanion();
    public final ZoneOffset offset;

    static {
        ZoneOffset offset = ZoneOffset.UTC;
        b8.f_2.i(offset, "UTC");
        new KotlinZoneOffset(offset);
    }

    public KotlinZoneOffset(ZoneOffset zoneOffset) {
        b8.f_2.j(zoneOffset, "zoneOffset");
        this.offset = zoneOffset;
    }

    @Override
    public final boolean equals(Object o) {
        // A null or any other type gives false. There is no separate identity shortcut.
        if (o instanceof KotlinZoneOffset) {
            ZoneOffset otherOffset = ((KotlinZoneOffset) o).offset;
            if (b8.f_2.d(this.offset, otherOffset)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.offset.hashCode();
    }

    @Override
    public final String toString() {
        // UTC prints as "Z"; other offsets print like "+05:30".
        String text = this.offset.toString();
        b8.f_2.i(text, "toString(...)");
        return text;
    }
}
