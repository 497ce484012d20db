package di;

import se.n_2;

import app.remote.ConfigProvider;

public abstract class Modules {
    /**
     * ServiceFactory case 7 reads secondProvider as the URL and firstProvider as the key.
     */
    public static final n_2 firstProvider = new n_2(new ConfigProvider(2));
    public static final n_2 secondProvider = new n_2(new ConfigProvider(3));
}
