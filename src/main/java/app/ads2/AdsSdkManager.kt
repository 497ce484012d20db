/*
 * Gates ad SDK startup behind user consent, then starts one mediation SDK chosen from the
 * configured network. If stored consent already allows ads, construction starts initialization at
 * once. Otherwise requestConsent refreshes the consent information, shows the consent form if
 * needed, and only then calls initialize. initialize sets the shared initialized flag after
 * reporting its result, so later calls to either method report success straight away. Results
 * reach callers through ConsentResult and AdResult callbacks.
 */
package app.ads2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import app.analytics2.TagProperty
import app.analytics2.logDebugTo
import app.crash.HakiEnvironment
import app.tasks.getDeviceIdHash
import app.tasks.getMetaDataValue
import app.tasks.isDebuggable
import com.android.haki.ads.base.Network
import com.android.haki.system.AppContext
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class AdsSdkManager(context: Context) {
    private val logDelegate = TagProperty("SDKManager")
    val log: Timber.Tree by logDelegate
    /**
     * Set by either SDK branch of initialize; both public methods check it first and short-circuit
     * to a success result.
     */
    private val initialized = AtomicBoolean(false)
    private val consentHelper: ConsentHelper = ConsentHelper(context)

    init {
        Timber.d("Trying to consent and init sdk ads")
        // canRequestAds reflects consent stored from an earlier session, so a returning user who
        // consented gets the SDK started without an activity; the empty callback discards the
        // result.
        if (consentHelper.consentManager.consentInformation.canRequestAds()) {
            initialize(context) { }
        }
    }

    /**
     * Requests consent before initializing ads.
     */
    fun requestConsent(activity: Activity, callback: (ConsentResult) -> Unit) {
        if (initialized.get()) {
            callback(ConsentResult(true, null))
            return
        }
        logDebugTo("Starting to request consent", log)
        if (!consentHelper.consentManager.consentInformation.canRequestAds()) {
            // Last step of the chain: a form error ends the flow as a failure carrying its
            // message; otherwise initialization runs and success is reported from its callback.
            val onConsentGathered: (FormError?) -> Unit = { formError ->
                if (formError != null) {
                    callback(ConsentResult(false, formError.message))
                } else {
                    initialize(activity) { callback(ConsentResult(true, null)) }
                }
            }
            val consentManager = consentHelper.consentManager
            // Shows the consent form once the consent information is up to date
            val onConsentInfoUpdated: (FormError?) -> Unit = { formError ->
                if (formError != null) {
                    onConsentGathered(formError)
                } else {
                    // The form appears only when the consent library reports that it is required;
                    // either way, its result feeds onConsentGathered.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { onConsentGathered(it) }
                }
            }
            val builder = ConsentRequestParameters.Builder()
            // In debug mode the request treats the device as being in the EEA so the consent form
            // can be tested; the hashed device id is registered as a test device only when it can
            // be read.
            if (HakiEnvironment.debugMode.get()) {
                val deviceHash = getDeviceIdHash(activity)
                val debugSettings = ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                Timber.i("Haki Device ID: $deviceHash")
                if (deviceHash != null) {
                    debugSettings.addTestDeviceHashedId(deviceHash)
                }
                builder.setConsentDebugSettings(debugSettings.build())
            }
            val parameters = builder.build()
            // Both the success and the failure listener route into onConsentInfoUpdated, with null
            // meaning success.
            consentManager.consentInformation.requestConsentInfoUpdate(
                activity,
                parameters,
                { onConsentInfoUpdated(null) },
                { formError -> onConsentInfoUpdated(formError) }
            )
        } else {
            log.d("Consent already approved")
            initialize(activity) { callback(ConsentResult(true, null)) }
        }
    }

    /**
     * Initializes the AppLovin or AdMob SDK, depending on the configured network.
     */
    fun initialize(context: Context, callback: (AdResult) -> Unit) {
        if (initialized.get()) {
            callback(AdResult())
            return
        }

        // From Android P each process that uses WebView needs its own data directory, so any
        // process whose name differs from the package name gets a suffix before an ad SDK creates
        // a WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (context.packageName != processName) WebView.setDataDirectorySuffix(processName)
        }

        // Network.APPLOVIN selects the AppLovin branch; any other value falls through to AdMob.
        val networkToInit = com.bumptech.glide.AdEventHelper.mediationNetwork()

        logDebugTo("Ads SDK Init: $networkToInit", log)

        when (networkToInit) {
            Network.APPLOVIN -> {
                AppLovinSdk.getInstance(context).mediationProvider = "max"
                AppLovinSdk.getInstance(context).initializeSdk { configuration ->
                    log.d("AppLovin SDK initialized: $configuration")
                }
                // The callback runs right after initializeSdk is called, not when its completion
                // listener fires, so callers may continue while the SDK is still starting.
                callback(AdResult(Network.APPLOVIN)).also {
                    initialized.set(true)
                }
                logDebugTo("Applovin SDK Init Completed: AppLovinSdk.getInstance(context)", log)
            }

            else -> {
                // Test device ids are applied only when the app is debuggable and getMetaDataValue
                // reports the TEST_ADS flag as true.
                if (AppContext.application().isDebuggable() && context.getMetaDataValue(
                        true,
                        "com.android.haki.TEST_ADS"
                    )
                ) {
                    // With no readable device hash the fallback id is used, so the list then holds
                    // the same id twice.
                    val deviceHash = getDeviceIdHash(context) ?: "B3EEABB8EE11C2BE770B684D95219ECB"
                    val testDeviceIds = listOf("B3EEABB8EE11C2BE770B684D95219ECB", deviceHash)
                    val configuration =
                        RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
                    MobileAds.setRequestConfiguration(configuration)
                    log.i("Admob setTestDeviceIds: ${configuration.testDeviceIds}")
                }
                // AdsInitListener is told when MobileAds finishes; as in the AppLovin branch, the
                // callback and the flag do not wait for it.
                MobileAds.initialize(context, AdsInitListener(this))
                callback(AdResult(Network.ADMOB)).also {
                    initialized.set(true)
                }
                logDebugTo("Admob SDK Init Completed: MobileAds.initialize(context)", log)
            }
        }
    }
}
