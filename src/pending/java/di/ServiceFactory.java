package di;

import android.content.Context;

import com.jaltarex.livewallpapers.data.AppDatabase;

import app.preview.ConfigLambda;
import app.data.NetworkStateHolder;
import app.preset.db.PresetDao;
import remote.RemoteRepository;
import repository.DefaultPresetSource;
import repository.PresetRepository;
import support.PluginInstaller;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ServiceFactory implements ob.c_2 {
    public final AppModuleComponent module;
    public final int index;

    public ServiceFactory(AppModuleComponent appModuleComponent, int i) {
        this.module = appModuleComponent;
        this.index = i;
    }

    /**
     * index picks the service, matching the index each AppModuleComponent field was given. An
     * index outside 0 to 7 throws AssertionError.
     */
    @Override
    public final Object get() {
        AppModuleComponent module = this.module;
        int index = this.index;
        switch (index) {
            case 0:
                {
                    PresetDao presetDao = (PresetDao) module.presetDaoProvider.get();
                    b8.f_2.j(presetDao, "presetDao");
                    return new PresetRepository(presetDao);
                }
            case 1:
                {
                    AppDatabase database = (AppDatabase) module.databaseProvider.get();
                    b8.f_2.j(database, "database");
                    PresetDao presetDao = database.presetDao();
                    mj.f_2.c(presetDao);
                    return presetDao;
                }
            case 2:
                {
                    Context context = (Context) module.contextProvider.get();
                    DefaultPresetSource defaultPreset = (DefaultPresetSource) module.defaultPresetProvider.get();
                    b8.f_2.j(context, "context");
                    b8.f_2.j(defaultPreset, "defaultPreset");
                    z1.h0_2 builder = z1.c0_2.a(context, AppDatabase.class, "app_database");
                    z1.f0_2 callback = new z1.f0_2(defaultPreset, 2);
                    // The callback must be added before b() builds the database, or it is not part
                    // of it.
                    builder.d.add(callback);
                    return (AppDatabase) builder.b();
                }
            case 3:
                {
                    // Cases 3 and 5 read the context from appModule directly rather than through
                    // contextProvider.
                    Context context = module.appModule.a;
                    mj.f_2.c(context);
                    return context;
                }
            case 4:
                {
                    Context context = (Context) module.contextProvider.get();
                    b8.f_2.j(context, "context");
                    return new DefaultPresetSource(context);
                }
            case 5:
                {
                    Context context = module.appModule.a;
                    mj.f_2.c(context);
                    ci.e_2 dispatcher = wh.l0_2.a;
                    bi.d_2 scope = lf.g0_2.a(ci.d_2.c);
                    return new NetworkStateHolder(context, scope);
                }
            case 6:
                {
                    tb.b_2 supabaseClient = (tb.b_2) module.supabaseClientProvider.get();
                    b8.f_2.j(supabaseClient, "supabaseClient");
                    return new RemoteRepository(supabaseClient);
                }
            case 7:
                {
                    // secondProvider is the URL and firstProvider the key, despite the names.
                    String url = (String) Modules.secondProvider.getValue();
                    String key = (String) Modules.firstProvider.getValue();
                    tb.c_2 builder = new tb.c_2(url, key);
                    dc.a_2 plugin = dc.c_2.a;
                    ConfigLambda pluginConfig = new ConfigLambda(3);
                    b8.f_2.j(plugin, "plugin");
                    Object pluginSettings = plugin.b(pluginConfig);
                    LinkedHashMap plugins = builder.g;
                    // Stored under "rest"; a second put with that key would replace this plugin.
                    plugins.put("rest", new PluginInstaller(18, plugin, pluginSettings));
                    ac.b_2 logLevel = ac.b_2.NONE;
                    // Written to a static field, so the level applies beyond this builder.
                    tb.a_2.b = logLevel;
                    // keep only the part of the URL after the scheme separator
                    String[] separators = {"//"};
                    String host = (String) te.o_2.j0(th.o_2.J0(builder.a, separators, 0, 6));
                    String apiKey = builder.b;
                    ArrayList extraPlugins = builder.f;
                    boolean flag = builder.c;
                    long timeoutMillis = uh.a_2.d(builder.d);
                    ic.a_2 serializer = builder.e;
                    return new tb.d_2(host, apiKey, plugins, extraPlugins, flag, timeoutMillis, serializer);
                }
            default:
                // Only indices 0 to 7 are valid.
                throw new AssertionError(index);
        }
    }
}
