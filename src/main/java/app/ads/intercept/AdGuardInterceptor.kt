/*
 * Watches loaded ads for test-ad creatives. load only adds GuardListenerCallback to the listener
 * before delegating. detectTestAd scans a view's text, and on a match it reports device details to
 * analytics and, outside debug mode, switches off HakiAdManager ads. collectTextViews supplies the
 * depth-first list of TextViews that the scan searches.
 */
package app.ads.intercept

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.haki.system.AppContext
import com.google.firebase.analytics.ParametersBuilder
import java.util.ArrayList
import java.util.Locale
import timber.log.Timber
import ads.inline.AdRequest2
import ads.inline.AdProvider
import ads.inline.AdSession
import ads.inline.SessionListener
import analytics.AnalyticsLogger
import app.crash.HakiEnvironment
import placement.AdPlacement
import common.AdUtils
import app.analytics2.TagProperty
import elnobex.HakiAdManager
import app.tasks.isEmulator
import app.remote.RemoteLong

class AdGuardInterceptor(
    placement: AdPlacement,
    ad: AdProvider
) : MixinInterceptor(placement, ad) {

    private val log by TagProperty("AdGuardInterceptor")

    /**
     * Persisted through RemoteLong, with 0 as the default.
     */
    companion object TestAdProperties {
        private var testAdDetectedCount: Long by RemoteLong(
            "testAdDetectedCount",
            0L, remote = false
        )
    }

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        super.load(
            context,
            request,
            AdUtils.addVisitor(
                listener,
                emptyArray(),
                GuardListenerCallback(this, 0)
            ),
            onCompleted
        )
    }

    override val logger: Timber.Tree
        get() = log

    /**
     * A null view skips the search and only logs null. Otherwise the match is the first TextView
     * in tree order whose text contains one of the listed phrases, and only that one is logged.
     */
    fun detectTestAd(view: View?) {
        var textView: TextView? = null
        if (view != null) {
            val list = ArrayList<TextView>()
            collectTextViews(view, list)
            textView = list.asSequence()
                .firstOrNull { textView ->
                    val text = textView.text.toString().lowercase(Locale.ROOT)
                    text.contains("test ad") || text.contains("annonce test") || text.contains("test werbung") ||
                            text.contains("test reklam") || text.contains("test reklamı") || text.contains("إعلان تجريبي")
                }
        }
        logger.i("isTestAd: $textView")
        if (textView != null) {
            // Twelve numbered custom values, each a "LABEL: value" string, carry the emulator
            // check and the Build fields in one hk_test_ad_detected event, which is sent even in
            // debug mode.
            val builder = ParametersBuilder()
            builder.param(
                "custom_value_01",
                "IS_EMULATOR: " + isEmulator(AppContext.application())
            )
            builder.param(
                "custom_value_02",
                "BRAND: " + android.os.Build.BRAND
            )
            builder.param(
                "custom_value_03",
                "DEVICE: " + android.os.Build.DEVICE
            )
            builder.param(
                "custom_value_04",
                "FINGERPRINT: " + android.os.Build.FINGERPRINT
            )
            builder.param(
                "custom_value_05",
                "MODEL: " + android.os.Build.MODEL
            )
            builder.param(
                "custom_value_06",
                "MANUFACTURER: " + android.os.Build.MANUFACTURER
            )
            builder.param(
                "custom_value_07",
                "PRODUCT: " + android.os.Build.PRODUCT
            )
            builder.param(
                "custom_value_08",
                "SDK_INT: " + android.os.Build.VERSION.SDK_INT
            )
            builder.param(
                "custom_value_09",
                "RELEASE: " + android.os.Build.VERSION.RELEASE
            )
            builder.param(
                "custom_value_10",
                "HARDWARE: " + android.os.Build.HARDWARE
            )
            builder.param(
                "custom_value_11",
                "HOST: " + android.os.Build.HOST
            )
            builder.param(
                "custom_value_12",
                "ID: " + android.os.Build.ID
            )
            AnalyticsLogger.logEvent(
                "hk_test_ad_detected",
                null,
                builder.bundle
            )

            // Ads are switched off only outside debug mode. The flag is global to HakiAdManager,
            // not limited to this placement, and the error log below is written in both modes.
            if (!HakiEnvironment.debugMode.get()) {
                HakiAdManager.ads.enabled = false
            }
            logger.e("Test ad detected! Locking down ads and disabling Haki ads.")
        }
    }

    /**
     * Walks the tree in pre-order, visiting children in index order and appending to the caller's
     * list. A TextView is added and not descended into, a ViewGroup is recursed through, and any
     * other view adds nothing.
     */
    fun collectTextViews(view: View, views: ArrayList<TextView>) {
        if (view is TextView) {
            views.add(view)
        } else if (view is ViewGroup) {
            val viewGroup: ViewGroup = view
            val childCount = viewGroup.childCount
            for (index in 0 until childCount) {
                val view: View = viewGroup.getChildAt(index)
                collectTextViews(
                    view,
                    views
                )
            }
        }
    }
}
