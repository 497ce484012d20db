package ads.inline

import com.android.haki.ads.base.HakiAdView
import coroutine.withScope
import kotlinx.coroutines.CoroutineScope

suspend fun showAdCoroutine(
    coroutineLauncher: CoroutineScope,
    adView: HakiAdView,
    force: Boolean,
) {
    // Runs AdViewStateBlock in coroutineLauncher for adView, passing force through unchanged.
    withScope(coroutineLauncher, AdViewStateBlock(adView, force, null))
}
