package app.tasks

import android.content.Context

/** Opens the app's store page (the update screen's button). */
fun Context.openPlayStore() = openStorePage(this)
