/*
 * serializer() returns the shared ZoneOffsetSerializer.INSTANCE on every call.
 */
package app.datetime;

import serializers.ZoneOffsetSerializer;

public final class ZoneOffsetCompanion {
    public final mi.b_2 serializer() {
        return ZoneOffsetSerializer.INSTANCE;
    }
}
