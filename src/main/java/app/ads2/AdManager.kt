package app.ads2

import app.ads.fallback.AdFactory
import app.analytics2.TagProperty
import prefs.AppPrefs

class AdManager {

    lateinit var sdkManager: AdsSdkManager

    /** The master switch of all ads: premium (the saved purchased flag, or a purchase now) turns it off. */
    var enabled = !AppPrefs.purchased

    /**
     * Must be assigned before first read, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appOpenManager: AppOpenManager

    lateinit var adFactory: AdFactory

    private val logger = TagProperty("HakiAdManager")
    val log by logger

}
