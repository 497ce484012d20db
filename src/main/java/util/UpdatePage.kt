package util

import android.content.Context
import app.tasks.openStorePage

/** Opens the app's store page, where the update is installed (the update dialog's button). */
fun Context.openUpdatePage() = openStorePage(this)
