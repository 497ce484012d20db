package di;

import app.remote.ConfigProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class Modules {
    /**
     * ServiceFactory case 7 reads secondProvider as the URL and firstProvider as the key.
     */
    public static final Lazy firstProvider = LazyKt.lazy(new ConfigProvider(2));
    public static final Lazy secondProvider = LazyKt.lazy(new ConfigProvider(3));
}
