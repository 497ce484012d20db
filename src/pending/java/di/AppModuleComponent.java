package di;

public final class AppModuleComponent implements AppComponent, ib.a_2, lb.c_2, nb.a_2 {
    public final ob.c_2 contextProvider;
    public final ob.c_2 dataSourceProvider;
    public final ob.c_2 databaseProvider;
    public final ob.c_2 defaultPresetProvider;
    public final mb.a_2 appModule;
    public final ob.c_2 presetDaoProvider;
    public final ob.c_2 presetRepoProvider;
    public final ob.c_2 remoteRepoProvider;
    public final AppModuleComponent self = this;
    public final ob.c_2 supabaseClientProvider;

    /**
     * Factories read these fields only when get runs, so every provider a factory uses must be
     * assigned before the first get. Index 3 is context, 4 default preset, 2 database, 1 dao, 0
     * repository, 5 network state, 7 client and 6 remote repository.
     */
    public AppModuleComponent(mb.a_2 appModule) {
        this.appModule = appModule;
        this.contextProvider = ob.a_2.a(new ServiceFactory(this, 3));
        this.defaultPresetProvider = ob.a_2.a(new ServiceFactory(this, 4));
        this.databaseProvider = ob.a_2.a(new ServiceFactory(this, 2));
        this.presetDaoProvider = ob.a_2.a(new ServiceFactory(this, 1));
        this.presetRepoProvider = ob.a_2.a(new ServiceFactory(this, 0));
        this.dataSourceProvider = ob.a_2.a(new ServiceFactory(this, 5));
        this.supabaseClientProvider = ob.a_2.a(new ServiceFactory(this, 7));
        this.remoteRepoProvider = ob.a_2.a(new ServiceFactory(this, 6));
    }
}
