package app.ads2

import app.ads.fallback.AdDisplayManager
import app.analytics2.TagProperty

class AdManager {

    var adProvider: AdsSdkManager? = null

    var enabled = true

    /**
     * Must be assigned before first read, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenManager: AppOpenManager

    var interstitialManager: AdDisplayManager? = null

    private val logger = TagProperty("HakiAdManager")
    val log by logger

}
