/*
 * Gives app-wide access to one AdFactory and a shared provider map; createAd only forwards its
 * arguments to that factory.
 */
package app.ads.fallback

import ads.inline.AdProvider
import app.analytics2.TagProperty
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network

/**
 * The static side of AdFactory: one provider per network, type and unit id, shared by the whole
 * app, so that every placement on a unit draws from the same pool.
 */
object AdDisplayManager {
    val adCache = HashMap<String, AdProvider>()

    val logProperty = TagProperty("HakiAdFactory")

    /**
     * Created once, when AdDisplayManager is first used, and shared by every createAd call.
     */
    private val factory = AdFactory()

    fun createAd(network: Network, adType: AdType, unitId: String?): AdProvider = factory.createAd(network, adType, unitId)
}
