/*
 * Small types and SDK callbacks around ad set-up: result types for initialization and consent, a
 * holder for ConsentManager, and the AdMob initialization logger. It also holds the consent form's
 * dismiss callback, which turns the form's outcome into a ConsentResult.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import com.android.haki.ads.base.Network
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

/** The network an initialization started (none when it had already run). */
data class AdResult(val network: Network? = null)

/** Whether consent allows ads now, with the form's error message when it does not. */
data class ConsentResult(val ok: Boolean, val message: String?)

/** Holds the app's consent manager. */
class ConsentHelper(context: Context) {
    val consentManager = ConsentManager(context)
}

/** Logs the end of the AdMob SDK's initialization. */
class AdsInitListener(private val manager: AdsSdkManager) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        manager.log.d("Admob SDK initialized: $status")
    }
}

/** The end of a consent form: the request flag is cleared and the caller hears the result. */
class ConsentFormCallback(
    private val manager: ConsentManager,
    private val callback: Function1<Any?, Any?>,
    private val activity: Activity,
) : ConsentForm.OnConsentFormDismissedListener {
    override fun onConsentFormDismissed(error: FormError?) {
        // Cleared before the callback runs, so the callback already sees consentRequested as
        // false.
        manager.consentRequested = false
        // No error gives ConsentResult(true, null); a FormError with message m gives
        // ConsentResult(false, m).
        callback(ConsentResult(error == null, error?.message))
    }
}
