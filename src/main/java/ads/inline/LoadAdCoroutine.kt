package ads.inline

import com.android.haki.ads.base.HakiAdView
import kotlinx.coroutines.CoroutineScope

// Follows the shared fullscreen show state and updates the inline ad view on each change.
suspend fun trackAdView(
    scope: CoroutineScope,
    adView: HakiAdView,
) {
    // The shared lock's showing value becomes hide, so every inline view reacts to any fullscreen
    // ad, not just one instance.
    FullscreenAdBase.showLock.lockState.collect { showing: Boolean ->
        updateAdViewVisibility(scope, adView, showing)
    }
}
