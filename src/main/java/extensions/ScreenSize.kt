package extensions

import androidx.fragment.app.Fragment

/** The screen's height in pixels. */
fun Fragment.getScreenHeight(): Int = resources.displayMetrics.heightPixels
