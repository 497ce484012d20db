/*
 * Adds debug-only feedback to ad loads. load wraps onCompleted only when debug mode is on, and
 * showMessage posts a message action onto an ad container.
 */
package app.ads.intercept

import android.content.Context
import android.view.View
import timber.log.Timber
import ads.inline.AdRequest2
import ads.inline.AdProvider
import ads.inline.AdSession
import ads.inline.SessionListener
import ads.inline.AdView2
import ads.inline.AdCallback
import app.crash.HakiEnvironment
import placement.AdPlacement
import app.analytics2.TagProperty
import app.common.ShowNotificationAction

class DebugInterceptor(
    placement: AdPlacement,
    ad: AdProvider
) : MixinInterceptor(placement, ad) {

    private val log by TagProperty("DebugInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        // Outside debug mode the load passes straight through. Only debug mode wraps onCompleted
        // in AdCallback kind 3 (a toast, and a note on an empty ad's view).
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
            AdCallback(
                context,
                onCompleted,
                this,
                3
            ) as (AdSession) -> Unit
        )
    }

    override val logger: Timber.Tree
        get() = log

    /**
     * A null view, or one that is not an AdView2, is ignored. post queues the action on the
     * container's UI-thread message queue, so this can be called from any thread.
     */
    fun showMessage(view: View?, message: String) {
        val adContainer: AdView2 = view as? AdView2 ?: return
        adContainer.post(ShowNotificationAction(adContainer, message, this, 7))
    }
}
