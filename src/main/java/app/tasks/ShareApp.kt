/*
 * Builds a send intent with the app name as subject and a store link made from the package name,
 * and starts it through a chooser.
 */
package app.tasks

import android.content.Context
import android.content.Intent
import com.magicfluids.jaltarex.livewallpaper.R

/** Shares the app: a chooser of apps that send plain text, with the app's name and store link. */
fun Context.shareApp() {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
    // Call this on an Activity: the intent carries no FLAG_ACTIVITY_NEW_TASK, which the platform
    // requires when starting from other contexts.
    startActivity(Intent.createChooser(intent, getString(R.string.app_name)))
}
