package settings.support

import androidx.fragment.app.Fragment

/** What the rating dialog opened from settings carries: the screen whose context sends the feedback mail or opens the store. */
class DownloadBitmapAction(@JvmField val fragment: Fragment)
