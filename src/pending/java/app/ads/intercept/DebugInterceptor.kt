package app.ads.intercept

import android.content.Context
import android.view.View
import timber.log.Timber
import ads.inline.AdRequest2
import ads.inline.AdResult
import ads.inline.SessionListener
import ads.inline.AdView2
import ads.inline.DownloadBitmapAction
import app.crash.HakiEnvironment
import app.ads.fallback.AdPlacement
import app.analytics2.TagProperty
import app.common.ShowNotificationAction

class DebugInterceptor(
    placement: AdPlacement,
    ad: AdFrequencyInterceptor
) : BaseConfigPage(placement, ad) {

    private val log by TagProperty("DebugInterceptor")

    override fun load(
        context: Context,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdResult) -> Unit
    ) {
        // Outside debug mode the load passes straight through. Only debug mode wraps onCompleted
        // in DownloadBitmapAction.
        if (!HakiEnvironment.debugMode.get()) {
            super.load(
                context,
                request,
                listener,
                onCompleted
            )
            return
        }
        super.load(
            context,
            request,
            listener,
            DownloadBitmapAction(
                context,
                onCompleted,
                this,
                3
            )
        )
    }

    override val logger: Timber.Tree
        get() = log

    fun showMessage(view: View?, message: String) {
        // A null view or any view that is not an AdView2 is ignored. The notification is posted to
        // the view, so it runs later on the UI thread.
        val adContainer: AdView2 = view as? AdView2 ?: return
        adContainer.post(ShowNotificationAction(adContainer, message, this, 7))
    }
}
