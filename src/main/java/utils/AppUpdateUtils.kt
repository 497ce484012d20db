/*
 * Context helpers for the update flow: the version name, and whether the installer recorded for
 * this package is the store package checked below.
 */
package utils

import android.content.Context
import android.os.Build
import app.tasks.getVersionName

/** The app's version name. */
fun versionName(context: Context) = context.getVersionName()

/**
 * Whether the store can update this app: true when the Play Store installed it. The update worker
 * falls back on this when the Play update query fails.
 */
fun appCanUpdate(context: Context): Boolean {
    // From Android R on, the install source info is used; older releases use the deprecated call.
    // A null installer, as for a sideloaded app, compares false.
    val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
    } else {
        @Suppress("DEPRECATION")
        context.packageManager.getInstallerPackageName(context.packageName)
    }
    return installer == "com.android.vending"
}
