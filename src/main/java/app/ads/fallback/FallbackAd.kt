/*
 * Presents a primary provider and an optional fallback as one provider. The placement, network and
 * type all come from the primary. A load starts on the primary and hands its completion to a
 * ShowCallback that targets this object, which then decides whether to load the fallback.
 * Subclasses only supply the logger.
 */
package app.ads.fallback

import android.content.Context
import com.android.haki.ads.base.Network
import ads.inline.AdProvider
import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.SessionListener
import app.analytics2.TagProperty
import app.analytics2.debug
import timber.log.Timber

abstract class FallbackAd(
    val unit: AdProvider,
    val fallback: AdProvider?,
) : AdProvider {

    private val log by TagProperty("HakiFullscreen")

    abstract val logger: Timber.Tree

    final override fun getPlacementId(): String = unit.placementId

    final override fun getNetwork(): Network = unit.network

    /** The unit shown first, and the one tried once when it is not shown (names of the factory entries). */
    val provider: AdProvider get() = unit
    val loader: AdProvider? get() = fallback

    final override fun type() = unit.type()

    final override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        logger.debug("show unit: $unit fallback: $fallback activity: $context request: $request listener: $listener")
        // Passing this makes ShowCallback take its FallbackAd branch, where it reads unit,
        // fallback and logger.
        unit.load(context, request, listener, ShowCallback(request, this, context, listener, onCompleted))
    }

    final override fun destroy() {
        logger.debug("load unit: $unit fallback: $fallback")
        // Only the primary is destroyed here; the fallback is left as it is.
        unit.destroy()
    }

    final override fun toString(): String {
        val typeName = this::class.simpleName
        return "$typeName(unit=$unit, fallback=$fallback)"
    }

}
