package di;

import app.ui.AppUiComponent;

import viewmodel.ViewModelArgs;

public final class SingletonComponent implements AppUiComponent, kb.a_2, lb.h_2, nb.a_2 {
    public final AppModuleComponent moduleA;
    public final ScopeComponent moduleB;
    public final SingletonComponent self = this;

    public SingletonComponent(AppModuleComponent moduleA, ScopeComponent moduleB) {
        this.moduleA = moduleA;
        this.moduleB = moduleB;
    }

    /**
     * The twelve keys name, in order, the classes BindingProvider builds at indices 0 to 11, so a
     * new binding needs a key here too.
     */
    public final h3.e_2 a() {
        // 12 must equal the number of entries added below.
        com.facebook.appevents.i_2.d(12, "expectedSize");
        ja.k_2 mapBuilder = new ja.k_2(12);
        Boolean bool = Boolean.TRUE;
        mapBuilder.b("p7.i", bool);
        mapBuilder.b("q7.q", bool);
        mapBuilder.b("r7.n", bool);
        mapBuilder.b("s7.g", bool);
        mapBuilder.b("t7.o", bool);
        mapBuilder.b("u7.l", bool);
        mapBuilder.b("g8.x", bool);
        mapBuilder.b("v7.e", bool);
        mapBuilder.b("j7.h", bool);
        mapBuilder.b("a8.y", bool);
        mapBuilder.b("d8.k", bool);
        mapBuilder.b("f8.u", bool);
        ja.v_2 immutableMapBuild = mapBuilder.a();
        ob.b_2 mapFactory = new ob.b_2(immutableMapBuild);
        ViewModelArgs viewModelArgs = new ViewModelArgs();
        viewModelArgs.moduleA = this.moduleA;
        viewModelArgs.moduleB = this.moduleB;
        return new h3.e_2(20, mapFactory, viewModelArgs);
    }
}
