package ads.inline

import com.android.haki.ads.base.HakiAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun showAdCoroutine(
    coroutineLauncher: CoroutineScope,
    adView: HakiAdView,
    force: Boolean,
) {
    // Runs AdViewStateBlock in coroutineLauncher for adView, passing force through unchanged.
    @Suppress("UNCHECKED_CAST")
    coroutineLauncher.launch(block = SetViewVisibility(adView, force, null) as suspend CoroutineScope.() -> Unit)
}
