package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

/**
 * The app's context holder: HakiApplication.onCreate and HakiInitializer store the application
 * context in b, and c() hands it back as the Application.
 */
public abstract class g_2 {
    public static Context b;

    public static Application c() {
        return (Application) b;
    }
}
