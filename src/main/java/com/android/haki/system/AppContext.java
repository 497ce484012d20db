/*
 * A static slot that holds the app's context.
 */
package com.android.haki.system;

import android.app.Application;
import android.content.Context;

/**
 * The app's context holder: HakiApplication.onCreate and HakiInitializer store the application
 * context in context, and application() hands it back as the Application.
 */
public abstract class AppContext {
    public static Context context;

    public static Application application() {
        // Returns null before context is set, and a context that is not an Application makes the
        // cast throw ClassCastException.
        return (Application) context;
    }
}
