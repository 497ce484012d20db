package extensions

import androidx.fragment.app.Fragment

/** The height of the screen the fragment shows on, in pixels. */
fun Fragment.getScreenHeight(): Int = resources.displayMetrics.heightPixels
