/*
 * The static field is never reset here, so each test must set it before the app asks for a
 * manager; otherwise the app gets the previous test's manager, or null.
 */
package com.android.haki.update;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Hands the app the Play library's FakeAppUpdateManager a test sets, where the app asks Play. */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {
    public static AppUpdateManager manager;

    @Implementation
    public static AppUpdateManager create(Context context) {
        return manager;
    }
}
