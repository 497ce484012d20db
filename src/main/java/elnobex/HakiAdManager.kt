/*
 * Builds a layered ad provider for one placement, or returns an error object that is itself an
 * AdProvider when a check fails. createPlacementAd starts from the caller's arguments and lets
 * resolve settle each setting from three sources: HakiConfig.placements,
 * HakiConfig.primaryPlacements and a per-placement remote key. It then runs the global switch, the
 * per-format switch and the placement's own enabled flag, in that order. When all three pass, it
 * picks a network factory entry and builds a typed wrapper around a unit-specific provider or the
 * entry's default, then stacks six interceptors on top. The ads property must be assigned before
 * any call, because the method reads it straight away.
 */
package elnobex

import ads.inline.AdProvider
import com.android.haki.ads.base.AdType
import ads.inline.AdSource as AppOpen
import ads.inline.BannerAdProvider as Banner
import ads.inline.AdProvider2 as BannerAdaptive
import ads.inline.AdSourceProvider as BannerAdaptiveRectangle
import ads.inline.AdNetworkProvider as BannerCollapsible
import ads.inline.InterstitialAdProvider as Interstitial
import ads.inline.LoadTimeoutError
import ads.inline.NativeAdProvider as Native
import com.android.haki.ads.base.Network
import ads.inline.NoFillError
import ads.inline.NoNetworkError
import ads.inline.RewardedAdProvider as Rewarded
import app.crash.HakiConfig
import app.crash.HakiEnvironment
import app.ads.fallback.AdDisplayManager
import app.ads.fallback.AppOpenAdWrapper
import app.ads.fallback.BannerAdWrapper
import app.ads.fallback.BannerAdaptiveAdWrapper
import app.ads.fallback.BannerAdaptiveRectangleAdWrapper
import app.ads.fallback.BannerCollapsibleAdWrapper
import app.ads.fallback.InterstitialAdWrapper
import app.ads.fallback.NativeAdWrapper
import app.ads.fallback.RewardedAdWrapper
import app.ads.intercept.AdFrequencyInterceptor
import app.ads.intercept.AdGuardInterceptor
import app.ads.intercept.AdReloadInterceptor
import app.ads.intercept.AdTrackingInterceptor
import app.ads.intercept.DebugInterceptor
import app.ads.intercept.PlacementEventInterceptor
import app.analytics2.TagProperty
import app.analytics2.logDebugTo
import app.analytics2.logInfoTo
import app.analytics2.logVerboseTo
import app.ads2.AdManager
import placement.AdPlacement
import app.remote.RemoteJsonValue
import app.billing.BillingManager
import timber.log.Timber
import app.util.GsonHolder

object HakiAdManager {

    /**
     * Declared lateinit, so reading it before assignment throws
     * UninitializedPropertyAccessException, and createPlacementAd reads it on every call.
     */
    lateinit var ads: AdManager

    /** Play Billing, built at start (HakiInitializer); MainActivity listens for its purchases. */
    lateinit var billing: BillingManager

    val log by TagProperty("Haki")

    @JvmStatic
    val isReady get() = HakiEnvironment.debugMode.get()

    /**
     * The default arguments are only starting values, because each setting then goes through
     * resolve with its local, primary and remote candidates. Every early return is an error type
     * that compiles as an AdProvider, so callers always get a provider back and never null.
     */
    fun createPlacementAd(
        placementId: String,
        adType: AdType,
        enabled: Boolean = true,
        network: Network? = null,
        unitId: String? = null,
        frequency: Long? = null
    ): AdProvider {

        // 1. Khởi tạo placement local và merge remote config nếu có
        val placement = AdPlacement(placementId).apply {
            this.enabled.set(enabled)
            this.adType.set(adType)
            this.network.set(network)
            this.unitId.set(unitId)
            this.frequency.set(frequency)
        }

        // Read once here so every later step uses the same AdManager instance; this is the first
        // access to the lateinit property.
        val adManager = ads

        // update remote config vào placement
        run {
            // Matches on exact id equality. With duplicate ids only the first entry counts, and no
            // match gives null, which the ?. chains below turn into null candidates.
            val localPlacement =
                HakiConfig.placements.placements.firstOrNull { it.id == placement.placementId }
            logDebugTo("Lấy thông tin placement từ local: $localPlacement", placement.log)

            val primaryPlacement =
                HakiConfig.primaryPlacements.placements.firstOrNull { it.id == placement.placementId }
            logDebugTo("Lấy thông tin placement từ remote 'primary_placements' : $primaryPlacement", placement.log)

            // Another way get same remote config by key

            val remoteKey = RemoteJsonValue(
                key = placement.placementId,
                defaultValue = primaryPlacement
            ).apply {
                register()
            }
            logDebugTo(
                "Lấy thông tin placement từ remote key '${placement.placementId}' : ${AdPlacement.fromRemote(remoteKey)}",
                placement.log
            )

            // Each setting is resolved from three candidates passed in local, primary, remote
            // order, and any of them is null when its source has no entry for this id. fromRemote
            // is evaluated again for each setting and for the log above, not once.
            val localEnable = localPlacement?.enable
            val primaryEnable = primaryPlacement?.enable
            val remoteEnable = AdPlacement.fromRemote(remoteKey)?.enable
            placement.enabled.resolve(localEnable, primaryEnable, remoteEnable)

            val localAdType = localPlacement?.adType
            val primaryAdType = primaryPlacement?.adType
            val remoteAdType = AdPlacement.fromRemote(remoteKey)?.adType
            placement.adType.resolve(localAdType, primaryAdType, remoteAdType)

            // network() is called as a function on each entry, unlike the plain properties read
            // for the other four settings.
            val localNetwork: Network? = localPlacement?.network()
            val primaryNetwork: Network? = primaryPlacement?.network()
            val remoteNetwork: Network? = AdPlacement.fromRemote(remoteKey)?.network()
            placement.network.resolve(localNetwork, primaryNetwork, remoteNetwork)

            val localUnitId = localPlacement?.unitId
            val primaryUnitId = primaryPlacement?.unitId
            val remoteUnitId = AdPlacement.fromRemote(remoteKey)?.unitId
            placement.unitId.resolve(localUnitId, primaryUnitId, remoteUnitId)

            val localFrequency = localPlacement?.frequency
            val primaryFrequency = primaryPlacement?.frequency
            val remoteFrequency = AdPlacement.fromRemote(remoteKey)?.frequency
            placement.frequency.resolve(localFrequency, primaryFrequency, remoteFrequency)


            // Logged after all five resolves, so it shows the values that every later check and
            // the factory lookup will use.
            logDebugTo("Placement ${placement.placementId} sau khi update remote config: $placement", placement.log)
        }

        // 2. Kiểm tra trạng thái placement trước khi tạo quảng cáo
        run {
            logDebugTo("Kiểm tra placement trước khi request ad", adManager.log)
            // 2-1 Kiểm tra trạng thái global trỏ tới remote config HakiAdManager.enable.value
            if (!adManager.enabled) {
                logInfoTo("HakiAdManager is disabled by HakiAdManager.enable.value=FALSE", adManager.log)
                return NoFillError("HakiAdManager is disabled by HakiAdManager.enable.value")
            }

            // 2-2 Kiểm tra nhóm format theo remote config haki_enable
            val adEnableConfiguration = HakiConfig.enable
            // Uses the resolved type, not the caller's argument: if resolution turns a BANNER
            // placement into NATIVE, the NATIVE flag decides. The when has no else, so a new
            // AdType entry needs a branch here and in the provider switch below. EMPTY is never
            // blocked.
            val isAdEnabled = when (placement.adType.value) {
                AdType.EMPTY -> true
                AdType.BANNER -> adEnableConfiguration.BANNER
                AdType.BANNER_ADAPTIVE -> adEnableConfiguration.BANNER_ADAPTIVE
                AdType.BANNER_ADAPTIVE_RECTANGLE -> adEnableConfiguration.BANNER_ADAPTIVE_RECTANGLE
                AdType.BANNER_COLLAPSIBLE_TOP -> adEnableConfiguration.BANNER_COLLAPSIBLE_TOP
                AdType.BANNER_COLLAPSIBLE_BOTTOM -> adEnableConfiguration.BANNER_COLLAPSIBLE_BOTTOM
                AdType.NATIVE -> adEnableConfiguration.NATIVE
                AdType.INTERSTITIAL -> adEnableConfiguration.INTERSTITIAL
                AdType.APP_OPEN -> adEnableConfiguration.APP_OPEN
                AdType.REWARDED -> adEnableConfiguration.REWARDED
            }
            if (!isAdEnabled) {
                // The JSON only feeds the log message. If Gson throws, the exception goes to
                // Timber and an empty string is logged instead, so the return below still happens.
                val enableJson = try {
                    GsonHolder.GSON.toJson(HakiConfig.enable)
                } catch (e: Exception) {
                    Timber.e(e, "Failed to convert to JSON")
                    ""
                }
                logInfoTo(
                    "${placement.placementId} is deactivated by remote config haki_enable: $enableJson",
                    adManager.log
                )
                // A format switched off this way yields a LoadTimeoutError. The global switch
                // gives a NoFillError and a disabled placement a NoNetworkError, so the error
                // class shows which check stopped the ad.
                return LoadTimeoutError("Placement is deactivated by remote config // by adType")
            }
        }

        // 3. Nếu mọi thứ OK, tạo quảng cáo
        if (placement.enabled.value) {
            // Reached only when the resolved enabled flag is true and both checks above have
            // passed. A disabled placement whose format is also off therefore gets the format
            // error, not the placement one.
            val factory = adManager.adFactory
            val network = placement.network.value
            val unitId = placement.unitId.value
            // A blank unit id, such as one made only of spaces, leaves displayAd null, and every
            // branch below then uses the factory entry's own provider. A non-blank id asks
            // AdDisplayManager for a provider built from this network, type and id.
            val type = placement.adType.value
            // Tạo quảng cáo dựa trên unitId nếu có, nếu không sẽ khởi tạo quảng cáo bằng unitId mặc định của network
            val displayAd: AdProvider? =
                if (unitId.isBlank()) null else AdDisplayManager.createAd(network, type, unitId)

            val factories = factory.adFactories
            // The entry is the one for the resolved network if present, then the one matching
            // com.bumptech.glide.AdEventHelper.mediationNetwork(), then the first entry. first() throws
            // NoSuchElementException when adFactories is empty.
            val entry = factories.firstOrNull { it.network == network }
                ?: factories.firstOrNull { it.network == com.bumptech.glide.AdEventHelper.mediationNetwork() }
                ?: factories.first()

            // Each branch casts the chosen provider to the interface its wrapper needs, so a
            // displayAd that does not implement it throws ClassCastException here. The loader
            // always comes from the factory entry, even when displayAd supplied the ad.
            val adProvider: AdProvider = when (type) {
                // EMPTY takes its provider from the type itself and ignores the factory entry,
                // although the entry lookup above has already run and would have thrown on an
                // empty list.
                AdType.EMPTY -> type.emptyAd()

                AdType.REWARDED -> RewardedAdWrapper(
                    ad = (displayAd ?: entry.rewarded.provider) as Rewarded,
                    loader = entry.rewarded.loader
                )

                AdType.APP_OPEN -> AppOpenAdWrapper(
                    ad = (displayAd ?: entry.appOpen.provider) as AppOpen,
                    loader = entry.appOpen.loader
                )

                AdType.INTERSTITIAL -> InterstitialAdWrapper(
                    ad = (displayAd ?: entry.interstitial.provider) as Interstitial,
                    loader = entry.interstitial.loader
                )

                AdType.BANNER -> BannerAdWrapper(
                    ad = (displayAd ?: entry.banner.provider) as Banner,
                    loader = entry.banner.loader
                )

                AdType.BANNER_ADAPTIVE -> BannerAdaptiveAdWrapper(
                    ad = (displayAd ?: entry.bannerAdaptive.provider) as BannerAdaptive,
                    loader = entry.bannerAdaptive.loader
                )

                AdType.BANNER_ADAPTIVE_RECTANGLE -> BannerAdaptiveRectangleAdWrapper(
                    ad = (displayAd ?: entry.bannerAdaptiveRectangle.provider) as BannerAdaptiveRectangle,
                    loader = entry.bannerAdaptiveRectangle.loader
                )


                // Both collapsible positions share one wrapper class; only the factory slot
                // differs, bottom or top.
                AdType.BANNER_COLLAPSIBLE_BOTTOM -> BannerCollapsibleAdWrapper(
                    ad = (displayAd ?: entry.bannerCollapsibleBottom.provider) as BannerCollapsible,
                    loader = entry.bannerCollapsibleBottom.loader
                )

                AdType.BANNER_COLLAPSIBLE_TOP -> BannerCollapsibleAdWrapper(
                    ad = (displayAd ?: entry.bannerCollapsibleTop.provider) as BannerCollapsible,
                    loader = entry.bannerCollapsibleTop.loader
                )

                AdType.NATIVE -> NativeAdWrapper(
                    ad = (displayAd ?: entry.native.provider) as Native,
                    loader = entry.native.loader
                )

            }

            // Each interceptor takes the previous one as its inner provider.
            // PlacementEventInterceptor therefore sits directly on the typed wrapper, and
            // DebugInterceptor is the outermost layer that is returned. Reordering these lines
            // changes which layer the caller reaches first, for example whether the frequency cap
            // sits outside the guards.
            val providerWithPlacementEvents = PlacementEventInterceptor(placement, adProvider)
            val providerWithReloadLogic = AdReloadInterceptor(placement, providerWithPlacementEvents)
            val providerWithTracking = AdTrackingInterceptor(placement, providerWithReloadLogic)
            val providerWithGuards = AdGuardInterceptor(placement, providerWithTracking)
            val providerWithFrequencyCap = AdFrequencyInterceptor(placement, providerWithGuards)
            val providerWithDebugLayer = DebugInterceptor(placement, providerWithFrequencyCap)

            // Logs the type and placement id reported by the outer layer's ad at debug level, then
            // repeats them at verbose level with the whole layered provider's string form added.
            providerWithDebugLayer.ad.let {
                logDebugTo(
                    "Tạo Ad thành công: ${placement.placementId} ${it.type()} ${it.getPlacementId()}",
                    adManager.log
                )
            }
            logVerboseTo(
                "Tạo Ad thành công: ${placement.placementId} ${providerWithDebugLayer.ad.type()} ${providerWithDebugLayer.ad.getPlacementId()} $providerWithDebugLayer",
                adManager.log
            )

            return providerWithDebugLayer
        } else {
            logInfoTo("${placement.placementId} is deactivated by placement.enable.get()", adManager.log)
            // Returned when both switches allow the ad but resolve settles the enabled flag on
            // false, which can happen even when the caller passed enabled = true.
            return NoNetworkError("Placement is deactivated by placement.enable.get()")
        }
    }

    var initialized = false
}
