/*
 * Builds the application-level objects for AppModuleComponent by index. It reads dependencies back
 * through the component's provider fields, so the component's DoubleCheck wrappers decide how
 * often each object is built. Cases 0 to 2 form the storage chain of repository, DAO and Room
 * database seeded by PresetSeedCallback. Cases 3 to 5 supply the context, the default preset
 * source and the network state, and cases 6 and 7 build the Supabase client and the repository
 * over it. The Kotlin and Dagger checks reject null dependencies before use.
 */
package di;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.jaltarex.livewallpapers.data.AppDatabase;

import app.data.NetworkStateHolder;
import app.preset.db.PresetDao;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.SupabaseClientBuilder;
import io.github.jan.supabase.logging.LogLevel;
import io.github.jan.supabase.postgrest.Postgrest;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import remote.RemoteRepository;
import repository.DefaultPresetSource;
import repository.PresetRepository;
import repository.PresetSeedCallback;

public final class ServiceFactory implements Provider {
    public final AppModuleComponent module;
    public final int index;

    public ServiceFactory(AppModuleComponent module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public final Object get() {
        AppModuleComponent module = this.module;
        int index = this.index;
        switch (index) {
            case 0:
                {
                    PresetDao presetDao = (PresetDao) module.presetDaoProvider.get();
                    Intrinsics.checkNotNullParameter(presetDao, "presetDao");
                    return new PresetRepository(presetDao);
                }
            case 1:
                {
                    AppDatabase database = (AppDatabase) module.databaseProvider.get();
                    Intrinsics.checkNotNullParameter(database, "database");
                    PresetDao presetDao = database.getDao();
                    // checkNotNullFromProvides throws a NullPointerException if getDao returned
                    // null, so this provider never hands out null.
                    Preconditions.checkNotNullFromProvides(presetDao);
                    return presetDao;
                }
            case 2:
                {
                    Context context = (Context) module.contextProvider.get();
                    DefaultPresetSource defaultPreset = (DefaultPresetSource) module.defaultPresetProvider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    Intrinsics.checkNotNullParameter(defaultPreset, "defaultPreset");
                    // The database file is named app_database. Because AppModuleComponent caches
                    // this provider, only one builder and one database are created per component.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context, AppDatabase.class, "app_database");
                    PresetSeedCallback callback = new PresetSeedCallback(defaultPreset);
                    // The callback must be added before build() builds the database, or it is not
                    // part of it.
                    builder.addCallback(callback);
                    return (AppDatabase) builder.build();
                }
            case 3:
                {
                    // Case 3 reads the context straight from the module, while cases 2 and 4 reach
                    // it through contextProvider, which caches this result.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    return context;
                }
            case 4:
                {
                    Context context = (Context) module.contextProvider.get();
                    Intrinsics.checkNotNullParameter(context, "context");
                    return new DefaultPresetSource(context);
                }
            case 5:
                {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module.appModule);
                    Preconditions.checkNotNullFromProvides(context);
                    // A new IO-dispatcher scope is created for the holder. Case 5 is cached by the
                    // component, so only one such scope exists per component.
                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
                    return new NetworkStateHolder(context, scope);
                }
            case 6:
                {
                    SupabaseClient supabaseClient = (SupabaseClient) module.supabaseClientProvider.get();
                    Intrinsics.checkNotNullParameter(supabaseClient, "supabaseClient");
                    return new RemoteRepository(supabaseClient);
                }
            case 7:
                {
                    // Both values come from lazy properties, so they are computed on the first
                    // client build and reused afterward.
                    String url = (String) Modules.supabaseUrl.getValue();
                    String key = (String) Modules.supabaseKey.getValue();
                    SupabaseClientBuilder builder = new SupabaseClientBuilder(url, key);
                    // Postgrest with its default settings, stored under "rest".
                    builder.install(Postgrest.Companion);
                    // LogLevel.NONE turns off the client's default logging.
                    builder.setDefaultLogLevel(LogLevel.NONE);
                    return builder.build();
                }
            default:
                // An index outside 0 to 7 throws, with the index as the message.
                throw new AssertionError(index);
        }
    }
}
