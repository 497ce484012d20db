package ads.inline

import com.android.haki.ads.base.HakiAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun updateAdViewVisibility(
    scope: CoroutineScope,
    adView: HakiAdView,
    hide: Boolean,
) {
    // Runs SetViewVisibility in scope for adView, passing hide through unchanged.
    @Suppress("UNCHECKED_CAST")
    scope.launch(block = SetViewVisibility(adView, hide, null) as suspend CoroutineScope.() -> Unit)
}
