package di;

public final class ScopeComponent implements hb.a_2, lb.a_2, lb.e_2, nb.a_2 {
    public final AppModuleComponent module;
    public final ob.c_2 lazyFactory;
    public final ScopeComponent self = this;

    public ScopeComponent(AppModuleComponent appModuleComponent) {
        this.module = appModuleComponent;
        // Wrapped once per scope, when the scope is constructed.
        this.lazyFactory = ob.a_2.a(new ObjectFactory());
    }
}
