package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonHolder {
    /**
     * One shared Gson instance, built once when the class is first loaded.
     */
    public static final Gson GSON;

    /**
     * The same instance, under the name the Kotlin callers read.
     */
    public static final Gson gson;

    static {
        Gson create = new GsonBuilder().setExclusionStrategies(new ReflectionExclusionStrategy()).create();
        GSON = create;
        gson = create;
    }
}
