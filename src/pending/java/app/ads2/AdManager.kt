package app.ads2

import app.ads.fallback.AdFactory
import app.analytics2.TagProperty

class AdManager {

    lateinit var sdkManager: AdsSdkManager

    var enabled = true

    /**
     * Must be assigned before first read, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenManager: AppOpenManager

    lateinit var interstitialManager: AdFactory

    private val logger = TagProperty("HakiAdManager")
    val log by logger

}
