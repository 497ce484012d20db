package clipboard

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTextCoroutine(private val owner: ColorChangeListener, private val context: Context) {
  // Loads the text on the IO dispatcher and shows it once it is available.
  suspend fun run(){
    // After withContext, execution resumes on the caller's dispatcher before the fields are
    // touched.
    val text: String? = withContext(Dispatchers.IO, DownloadBitmapAction(context))
    // A null result leaves all three fields as they were.
    if (text != null) {
      owner.text = text
      owner.cachedText = text
      // The text is cached even when there is no text view.
      owner.textView?.text = text
    }
  }

}
