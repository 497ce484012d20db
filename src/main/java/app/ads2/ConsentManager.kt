/*
 * Holds the UMP consent information obtained for a context, a consent-requested flag exposed as a
 * plain JVM field, and a GoogleGDPR-tagged log.
 */
package app.ads2

import android.content.Context
import app.analytics2.TagProperty
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class ConsentManager(context: Context) {

    private val tagLogger = TagProperty("GoogleGDPR")
    val log by tagLogger
    @JvmField
    var consentRequested: Boolean = false
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

}
