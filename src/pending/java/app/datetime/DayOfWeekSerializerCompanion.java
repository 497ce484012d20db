package app.datetime;

/**
 * serializer() returns the same static field on every call and creates nothing.
 */
public final class DayOfWeekSerializerCompanion {
    public final mi.b_2 serializer() {
        return li.a_2.a;
    }
}
