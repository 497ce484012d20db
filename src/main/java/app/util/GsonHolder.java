/*
 * Shared Gson instance that skips the fields ReflectionExclusionStrategy rejects.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class GsonHolder {
    public static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ReflectionExclusionStrategy()).create();
}
