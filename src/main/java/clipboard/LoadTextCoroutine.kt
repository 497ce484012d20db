package clipboard

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTextCoroutine(private val owner: ClipboardEntry, private val context: Context) {
  // Loads the advertising id (GAID) on the IO dispatcher and shows it once it is available.
  suspend fun run(){
    // After withContext, execution resumes on the caller's dispatcher before the fields are
    // touched. Without Google Play services there is no id.
    val text: String? = withContext(Dispatchers.IO) { runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull() }
    // A null result leaves all three fields as they were.
    if (text != null) {
      owner.text = text
      owner.cachedText = text
      // The text is cached even when there is no text view.
      owner.textView?.text = text
    }
  }

}
