/*
 * Wraps one java.time ZoneOffset and takes equality, hashing and text from it. It defines no
 * ordering. Instances come from the constructor, which rejects null, and ZoneOffsets builds them
 * from parsed strings or from hour, minute and second parts.
 */
package app.datetime;

import kotlin.jvm.internal.Intrinsics;
import java.time.ZoneOffset;
import serializers.ZoneOffsetSerializer;

@mi.g_2(with = ZoneOffsetSerializer.class)
public final class KotlinZoneOffset {
    public static final ZoneOffsetCompanion Companion = new ZoneOffsetCompanion();
    /**
     * Never null after construction. Two wrappers are equal exactly when these offsets are equal,
     * for example both +05:30.
     */
    public final ZoneOffset offset;

    static {
        ZoneOffset offset = ZoneOffset.UTC;
        Intrinsics.checkNotNullExpressionValue(offset, "UTC");
        new KotlinZoneOffset(offset);
    }

    public KotlinZoneOffset(ZoneOffset zoneOffset) {
        Intrinsics.checkNotNullParameter(zoneOffset, "zoneOffset");
        this.offset = zoneOffset;
    }

    @Override
    public final boolean equals(Object o) {
        // A null or any other type gives false. There is no separate identity shortcut.
        if (o instanceof KotlinZoneOffset) {
            ZoneOffset otherOffset = ((KotlinZoneOffset) o).offset;
            if (Intrinsics.areEqual(this.offset, otherOffset)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals, since both read only the offset.
        return this.offset.hashCode();
    }

    @Override
    public final String toString() {
        // UTC prints as "Z"; other offsets print like "+05:30".
        String text = this.offset.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        return text;
    }
}
