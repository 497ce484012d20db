/*
 * Builds an ad factory from two per-network entries, AdMob first and AppLovin second, and records
 * the application context at startup. Each entry fills nine ad slots with a wrapper around a
 * provider returned by AdFactory.createAd. AdMob slots switch to fixed test ad units when isTest
 * holds, while AppLovin slots always take their units from the HakiAdUnits passed in. Within each
 * entry the plain banner is built before the banner variants, because each variant is handed that
 * banner.
 */
package elnobex

import android.app.Application
import app.ads.fallback.AdFactory
import app.ads.fallback.AdFactoryEntry
import app.ads.fallback.AppOpenAdWrapper
import app.ads.fallback.BannerAdWrapper
import app.ads.fallback.BannerAdaptiveAdWrapper
import app.ads.fallback.BannerAdaptiveRectangleAdWrapper
import app.ads.fallback.BannerCollapsibleAdWrapper
import app.ads.fallback.InterstitialAdWrapper
import app.ads.fallback.NativeAdWrapper
import app.ads.fallback.RewardedAdWrapper
import app.analytics2.TagProperty
import app.analytics2.logDebugTo
import app.analytics2.logInfoTo
import app.analytics2.logVerboseTo
import app.tasks.getMetaDataValue
import app.tasks.isDebuggable
import app.crash.HakiAdUnits
import com.android.haki.ads.base.AdType.APP_OPEN
import com.android.haki.ads.base.AdType.BANNER
import com.android.haki.ads.base.AdType.BANNER_ADAPTIVE
import com.android.haki.ads.base.AdType.BANNER_ADAPTIVE_RECTANGLE
import com.android.haki.ads.base.AdType.BANNER_COLLAPSIBLE_BOTTOM
import com.android.haki.ads.base.AdType.BANNER_COLLAPSIBLE_TOP
import com.android.haki.ads.base.AdType.INTERSTITIAL
import com.android.haki.ads.base.AdType.NATIVE
import com.android.haki.ads.base.AdType.REWARDED
import ads.inline.AdSource as AppOpen
import ads.inline.BannerAdProvider as Banner
import ads.inline.AdProvider2 as BannerAdaptive
import ads.inline.AdSourceProvider as BannerAdaptiveRectangle
import ads.inline.AdNetworkProvider as BannerCollapsible
import ads.inline.InterstitialAdProvider as Interstitial
import ads.inline.NativeAdProvider as Native
import com.android.haki.ads.base.Network.ADMOB
import com.android.haki.ads.base.Network.APPLOVIN
import ads.inline.RewardedAdProvider as Rewarded
import com.android.haki.system.AppContext
import timber.log.Timber

public abstract class HakiApplication : Application() {

    /**
     * Logger obtained through the TagProperty delegate under this class's tag; createAdFactory
     * sends its debug, info and verbose messages here.
     */
    val log: Timber.Tree by TagProperty("HakiApplication")

    /**
     * Builds a new AdFactory on each call, and nothing here caches it. networkConfig supplies
     * every AppLovin unit, and supplies the AdMob units only when isTest is false.
     */
    fun createAdFactory(networkConfig: HakiAdUnits): AdFactory {
        logDebugTo("Bắt đầu tạo adFactory default từ AndroidManifest va Remote Config", log)
        // Entries are appended in network order, so the first is AdMob and the last is AppLovin,
        // which the verbose logs below rely on.
        val adEntries = ArrayList<AdFactoryEntry>()
        // dùng ad unit test khi app debuggable và meta-data TEST_ADS bật (mặc định là bật)
        val isTest = AppContext.application().isDebuggable() && getMetaDataValue(true, "com.android.haki.TEST_ADS")

        // Each provider from AdFactory.createAd is cast to the type its wrapper takes. A different
        // return type throws ClassCastException here, which ends the whole createAdFactory call.
        AdFactoryEntry(ADMOB).also { e ->
            e.interstitial = InterstitialAdWrapper(
                AdFactory.createAd(ADMOB, INTERSTITIAL, if (isTest) "ca-app-pub-3940256099942544/1033173712" else networkConfig.admobInterstitial) as Interstitial,
                null
            )
            e.rewarded = RewardedAdWrapper(
                AdFactory.createAd(ADMOB, REWARDED, if (isTest) "ca-app-pub-3940256099942544/5224354917" else networkConfig.admobRewarded) as Rewarded,
                null
            )
            e.appOpen = AppOpenAdWrapper(
                AdFactory.createAd(ADMOB, APP_OPEN, if (isTest) "ca-app-pub-3940256099942544/9257395921" else networkConfig.admobAppOpen) as AppOpen,
                null
            )
            // banner must be assigned before the four variants below, since each of them reads
            // e.banner as its second argument. Interstitial, rewarded, app-open and native pass
            // null there instead.
            e.banner = BannerAdWrapper(
                AdFactory.createAd(ADMOB, BANNER, if (isTest) "ca-app-pub-3940256099942544/6300978111" else networkConfig.admobBanner) as Banner,
                null
            )
            e.bannerAdaptive = BannerAdaptiveAdWrapper(
                AdFactory.createAd(ADMOB, BANNER_ADAPTIVE, if (isTest) "ca-app-pub-3940256099942544/9214589741" else networkConfig.admobBannerAdaptive) as BannerAdaptive,
                e.banner
            )
            // The adaptive rectangle reuses the adaptive unit: the same test ID and the same
            // admobBannerAdaptive value as the slot above. Only the BANNER_ADAPTIVE_RECTANGLE type
            // passed to createAd tells them apart.
            e.bannerAdaptiveRectangle = BannerAdaptiveRectangleAdWrapper(
                AdFactory.createAd(ADMOB, BANNER_ADAPTIVE_RECTANGLE, if (isTest) "ca-app-pub-3940256099942544/9214589741" else networkConfig.admobBannerAdaptive) as BannerAdaptiveRectangle,
                e.banner
            )
            // The bottom and top collapsible banners also share one unit, differing only in the ad
            // type passed to createAd.
            e.bannerCollapsibleBottom = BannerCollapsibleAdWrapper(
                AdFactory.createAd(ADMOB, BANNER_COLLAPSIBLE_BOTTOM, if (isTest) "ca-app-pub-3940256099942544/2014213617" else networkConfig.admobBannerCollapsible) as BannerCollapsible,
                e.banner
            )
            e.bannerCollapsibleTop = BannerCollapsibleAdWrapper(
                AdFactory.createAd(ADMOB, BANNER_COLLAPSIBLE_TOP, if (isTest) "ca-app-pub-3940256099942544/2014213617" else networkConfig.admobBannerCollapsible) as BannerCollapsible,
                e.banner
            )
            e.native = NativeAdWrapper(
                AdFactory.createAd(ADMOB, NATIVE, if (isTest) "ca-app-pub-3940256099942544/2247696110" else networkConfig.admobNative) as Native,
                null
            )
        }.let { adEntries.add(it) }
        logInfoTo("Tạo AdFactory admob thành công", log)
        // first() is the AdMob entry, because it is the only one added so far.
        logVerboseTo("Tạo AdFactory admob thành công ${adEntries.first()}", log)

        // The AppLovin entry mirrors the AdMob one slot for slot but has no test-unit switch, so
        // debuggable builds still request the configured AppLovin units.
        AdFactoryEntry(APPLOVIN).also { e ->
            e.interstitial = InterstitialAdWrapper(
                AdFactory.createAd(APPLOVIN, INTERSTITIAL, networkConfig.applovinInterstitial) as Interstitial,
                null
            )
            e.rewarded = RewardedAdWrapper(
                AdFactory.createAd(APPLOVIN, REWARDED, networkConfig.applovinRewarded) as Rewarded,
                null
            )
            e.appOpen = AppOpenAdWrapper(
                AdFactory.createAd(APPLOVIN, APP_OPEN, networkConfig.applovinAppOpen) as AppOpen,
                null
            )
            // As above, banner is set before the variants that receive it.
            e.banner = BannerAdWrapper(
                AdFactory.createAd(APPLOVIN, BANNER, networkConfig.applovinBanner) as Banner,
                null
            )
            e.bannerAdaptive = BannerAdaptiveAdWrapper(
                AdFactory.createAd(APPLOVIN, BANNER_ADAPTIVE, networkConfig.applovinBannerAdaptive) as BannerAdaptive,
                e.banner
            )
            // The adaptive rectangle again takes the adaptive unit, and both collapsible slots
            // below take applovinBannerCollapsible.
            e.bannerAdaptiveRectangle = BannerAdaptiveRectangleAdWrapper(
                AdFactory.createAd(APPLOVIN, BANNER_ADAPTIVE_RECTANGLE, networkConfig.applovinBannerAdaptive) as BannerAdaptiveRectangle,
                e.banner
            )
            e.bannerCollapsibleBottom = BannerCollapsibleAdWrapper(
                AdFactory.createAd(APPLOVIN, BANNER_COLLAPSIBLE_BOTTOM, networkConfig.applovinBannerCollapsible) as BannerCollapsible,
                e.banner
            )
            e.bannerCollapsibleTop = BannerCollapsibleAdWrapper(
                AdFactory.createAd(APPLOVIN, BANNER_COLLAPSIBLE_TOP, networkConfig.applovinBannerCollapsible) as BannerCollapsible,
                e.banner
            )
            e.native = NativeAdWrapper(
                AdFactory.createAd(APPLOVIN, NATIVE, networkConfig.applovinNative) as Native,
                null
            )
        }.let { adEntries.add(it) }
        logInfoTo("Tạo AdFactory applovin thành công", log)
        // last() is the AppLovin entry just appended.
        logVerboseTo("Tạo AdFactory applovin thành công ${adEntries.last()}", log)

        // The list reaches AdFactory in AdMob-then-AppLovin order.
        return AdFactory(adEntries)
    }

    /**
     * Only the context is recorded here; createAdFactory is not called from this method.
     */
    override fun onCreate() {
        super.onCreate()
        // createAdFactory uses AppContext.application() for the debuggable check; this assignment runs after
        // super.onCreate().
        AppContext.context = applicationContext
    }
}
