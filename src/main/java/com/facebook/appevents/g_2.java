package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

/**
 * The app's context holder: HakiApplication.onCreate and HakiInitializer store the application
 * context in b, and c() hands it back as the application class the caller asks for. The ad request
 * dialogs (DefaultDialog, DisableDialog) extend this class.
 */
public abstract class g_2 {
    public static Context b;

    @SuppressWarnings("unchecked")
    public static <T extends Application> T c() {
        return (T) b;
    }
}
