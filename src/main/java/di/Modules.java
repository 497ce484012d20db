package di;

import app.remote.ConfigProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Modules {
    /**
     * ServiceFactory case 7 reads them for the Supabase client.
     */
    public static final Lazy supabaseKey = LazyKt.lazy(new ConfigProvider(2));
    public static final Lazy supabaseUrl = LazyKt.lazy(new ConfigProvider(3));
}
