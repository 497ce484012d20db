/*
 * Wraps an ad provider so each load also logs a screen event for fullscreen or empty ads, attaches
 * a tracking listener beside the caller's listener, and keeps the resulting session. Analytics
 * events built later through sendAnalyticsEvent read that stored session, the placement, the
 * wrapped ad and the current connection state. Load should therefore complete before events are
 * sent; an event sent earlier carries null error fields, a value of 0.0 and the currency USD.
 */
package app.ads.intercept

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.android.haki.system.AppContext
import com.google.firebase.analytics.ParametersBuilder

import ads.inline.AdSession
import ads.inline.AdRequest2
import ads.inline.SessionListener
import ads.inline.AdProvider
import app.ads.ActionDispatcher
import common.AdUtils
import placement.AdPlacement
import analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.common.CallbackHolder
import app.analytics2.TagProperty

import app.util.NetworkState

import timber.log.Timber

class AdTrackingInterceptor(
    placement: AdPlacement,
    ad: AdProvider
) : MixinInterceptor(placement, ad) {
    /**
     * Overrides the base logger, so the debug line written by MixinInterceptor.load carries this
     * class's tag.
     */
    override val logger: Timber.Tree by TagProperty("AdTrackingInterceptor")
    @JvmField
    val pendingCallback = CallbackHolder(29, 0)
    /**
     * Null until a load completes; each completed load replaces it, and sendAnalyticsEvent reads
     * whatever is stored at the moment it runs.
     */
    var result: AdSession? = null

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        // Each load installs a new listener built from this request, replacing the one held from
        // any earlier load.
        pendingCallback.first = OverbrightListener(
            request = request,
            interceptor = this
        )
        // Only fullscreen or empty ads log a placement event. The first "_"-separated segment
        // starting with "sc" is the screen, so "home_sc3_top" logs that event on screen "sc3". If no
        // segment matches, nothing is logged.
        if (ad.type().isFullscreen() || isEmptyAd()) {
            placement.placementId.split("_").find {
                it.startsWith("sc")
            }?.let {
                AnalyticsLogger.logEvent(
                    placement.placementId,
                    null,
                    ParametersBuilder().apply { param(FirebaseAnalytics.Param.SCREEN_NAME, it) }.bundle,
                )
            }
        }
        // TrackingListener receives the same callbacks as the caller's listener. The completion
        // (ActionDispatcher 5) keeps the session, passes it on and reports its error.
        super.load(context, request, AdUtils.addVisitor(listener, arrayOf(TrackingListener(this))) {}) {
            // Stored before the dispatcher runs, so any sendAnalyticsEvent call from then on reads
            // this session's format, error, value and currency.
            result = it
            ActionDispatcher(5, onCompleted, this).invoke(it)
        }
    }

    /**
     * Every event carries the same fixed placement, ad, connection and session parameters, built
     * fresh on each call; the caller's builder then adds its own.
     */
    fun sendAnalyticsEvent(eventName: String, builder: ParametersBuilder.() -> Unit) {
        AnalyticsLogger.logEvent(
            eventName,
            null,
            ParametersBuilder().apply {
                param(
                    "custom_value_30",
                    "placementId: ${placement.placementId}"
                )
                param(
                    "custom_value_29",
                    "placementType: ${placement.adType.kind}|${placement.network.kind}|${placement.unitId.kind}"
                )
                param(
                    "custom_value_28",
                    "placementFrequency: ${placement.frequency.kind}"
                )
                param(
                    "custom_value_27",
                    "adType: ${ad.type()}|${ad.getPlacementId()}"
                )
                param(
                    "custom_value_26",
                    "adUnit: ${ad.getNetwork()}|${ad.getPlacementId()}"
                )
                param(
                    "custom_value_25",
                    "adUnit: ${ad.getNetwork()}|${ad.getPlacementId()}"
                )
                // Connection state: only a validated internet connection counts as connected
                val connectivityManager =
                    AppContext.application().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetwork
                val networkState = if (activeNetwork == null) {
                    NetworkState.DISCONNECTED
                } else {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    // The checks run in order, so a network with both Wi-Fi and cellular
                    // transports reports CONNECTED_WIFI, and a validated network with neither
                    // transport reports plain CONNECTED.
                    when {
                        capabilities == null -> NetworkState.DISCONNECTED
                        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> NetworkState.DISCONNECTED
                        !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) -> NetworkState.DISCONNECTED
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkState.CONNECTED_WIFI
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NetworkState.CONNECTED_CELLULAR
                        else -> NetworkState.CONNECTED
                    }
                }
                param(
                    "custom_value_24",
                    "internet: $networkState"
                )
                // Before any load completes, result is null and this becomes "errorCode:
                // null|null".
                param(
                    "custom_value_23",
                    "errorCode: ${result?.sourceFormat?.code}|${result?.sourceFormat?.name}"
                )
                param(
                    "page_location",
                    "error: ${result?.sourceFormat?.code}|${result?.error?.message}"
                )
                // Without a session, or without an ad in it, the value falls back to 0.0 and the
                // currency below falls back to "USD".
                param(
                    "value",
                    result?.ad?.value() ?: 0.0
                )
                param(
                    "currency",
                    result?.ad?.currencyCode() ?: "USD"
                )
                // Runs after the fixed parameters, so a key the caller sets again replaces the
                // value written above.
                builder()
            }.bundle
        )
    }

    /** Empty ads (screen events with no ad) wait like fullscreen ones before the post-show step. */
    fun needsDelay() = isEmptyAd()

    /**
     * Sends only the fixed parameters, with nothing added by the caller.
     */
    fun sendDefaultEvent(eventName: String) {
        sendAnalyticsEvent(eventName) {}
    }
}
