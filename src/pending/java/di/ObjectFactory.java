package di;

public final class ObjectFactory implements ob.c_2 {
    @Override
    public final Object get() {
        // Returns a new instance on every call; ScopeComponent wraps it once through ob.a_2.a.
        return new kb.g_2();
    }
}
