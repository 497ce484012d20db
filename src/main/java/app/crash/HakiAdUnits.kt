/*
 * Lists the AdMob and AppLovin ad unit ids the app can request, each as a remote-config-backed
 * string, and picks the local default mediation network. The haki_mediation default is computed
 * once, when the object is first touched, from the device's first locale. That computation calls
 * HakiConfig.getContext(), so HakiConfig and its placements resource are initialized first, and a
 * missing resource fails here too. Each unit id passes a literal and its own remote key to
 * getMetaDataValue, and the result becomes the second argument of its RemoteString, next to the
 * same key.
 */
package app.crash

import app.analytics2.TagProperty
import app.analytics2.logInfoTo
import com.android.haki.ads.base.Network
import app.remote.RemoteConfigManager
import app.remote.RemoteJsonValue
import app.remote.RemoteString
import app.tasks.getMetaDataValue
import com.android.haki.system.AppContext

/**
 * tracking tất cả ad unit id được sử dụng.
 */
object HakiAdUnits {
    private val log by TagProperty("HakiAdUnits")

    init {
        // Registers a hook with the remote config manager
        RemoteConfigManager.updateListeners.add { }
    }

    /**
     * Either the language or the country can select AppLovin. For example, locale uk_UA matches on
     * language uk, ru_KZ matches on language ru, and en_RU matches on country ru, while en_US
     * falls through to ADMOB. Both parts are lowercased before comparison, so letter case in the
     * locale does not change the result.
     */
    var haki_mediation by RemoteJsonValue("haki_mediation", run {
        val application = HakiConfig.getContext()
        val locale = application.resources.configuration.locales[0]
        logInfoTo("Hiện tại locale: $locale", log)
        val network = when {
            locale.language.lowercase() == "ru" -> Network.APPLOVIN
            locale.country.lowercase() == "ru" -> Network.APPLOVIN
            locale.language.lowercase() == "uk" -> Network.APPLOVIN
            locale.country.lowercase() == "ua" -> Network.APPLOVIN
            else -> Network.ADMOB
        }
        // Only the locally chosen network is logged here; any remote haki_mediation value is
        // handled by RemoteJsonValue after this.
        logInfoTo("Mediation local: $network", log)
        network
    })

    var admobInterstitial by RemoteString("haki_admob_interstitial_default", AppContext.application().getMetaDataValue("ca-app-pub-3940256099942544/1033173712", "haki_admob_interstitial_default"))
    var admobAppOpen by RemoteString("haki_admob_app_open_default", AppContext.application().getMetaDataValue("ca-app-pub-3940256099942544/9257395921", "haki_admob_app_open_default"))
    var admobRewarded by RemoteString("haki_admob_rewarded_default", AppContext.application().getMetaDataValue("ca-app-pub-3940256099942544/5224354917", "haki_admob_rewarded_default"))

    var admobBanner by RemoteString("haki_admob_banner_default", AppContext.application().getMetaDataValue("ca-app-pub-3940256099942544/6300978111", "haki_admob_banner_default"))
    var admobBannerAdaptive by RemoteString("haki_admob_banner_adaptive_default", AppContext.application().getMetaDataValue("ca-app-pub-3940256099942544/9214589741", "haki_admob_banner_adaptive_default"))
    var admobBannerCollapsible by RemoteString("haki_admob_banner_collapsible_default", AppContext.application().getMetaDataValue("ca-app-pub-3940256099942544/2014213617", "haki_admob_banner_collapsible_default"))
    var admobNative by RemoteString("haki_admob_native_default", AppContext.application().getMetaDataValue("ca-app-pub-3940256099942544/2247696110", "haki_admob_native_default"))

    var applovinInterstitial by RemoteString("haki_applovin_interstitial_default", AppContext.application().getMetaDataValue("YOUR_APPLOVIN_INTERSTITIAL_ID", "haki_applovin_interstitial_default"))
    var applovinAppOpen by RemoteString("haki_applovin_app_open_default", AppContext.application().getMetaDataValue("YOUR_APPLOVIN_APP_OPEN_ID", "haki_applovin_app_open_default"))
    var applovinRewarded by RemoteString("haki_applovin_rewarded_default", AppContext.application().getMetaDataValue("YOUR_APPLOVIN_REWARDED_ID", "haki_applovin_rewarded_default"))
    var applovinBanner by RemoteString("haki_applovin_banner_default", AppContext.application().getMetaDataValue("YOUR_APPLOVIN_BANNER_ID", "haki_applovin_banner_default"))
    /**
     * The adaptive and collapsible AppLovin banners reuse the plain banner's literal, but their
     * distinct keys let each one be overridden on its own.
     */
    var applovinBannerAdaptive by RemoteString("haki_applovin_banner_adaptive_default", AppContext.application().getMetaDataValue("YOUR_APPLOVIN_BANNER_ID", "haki_applovin_banner_adaptive_default"))
    var applovinBannerCollapsible by RemoteString("haki_applovin_banner_collapsible_default", AppContext.application().getMetaDataValue("YOUR_APPLOVIN_BANNER_ID", "haki_applovin_banner_collapsible_default"))
    var applovinNative by RemoteString("haki_applovin_native_default", AppContext.application().getMetaDataValue("YOUR_APPLOVIN_NATIVE_ID", "haki_applovin_native_default"))

}
