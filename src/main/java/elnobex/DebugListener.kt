/*
 * Implements every SessionListener callback as one Timber debug line: a short label followed by
 * the session's string form. It keeps no state and never changes the session it is given.
 */
package elnobex

import ads.inline.AdSession
import ads.inline.SessionListener
import app.analytics2.TagProperty
import timber.log.Timber

/** Logs every event of the sessions it hears, under the session vocabulary's meanings. */
class DebugListener : SessionListener {
    /**
     * The Timber tree comes from a TagProperty delegate given the tag HakiSession, and every line
     * below is written through it.
     */
    private val log: Timber.Tree by TagProperty("HakiSession")

    override fun onLoadStart(session: AdSession) = log.d("show failed: $session")

    override fun onLoadSuccess(session: AdSession) = log.d("closed: $session")

    /**
     * The string templates call toString on session.ad and on the session. A null ad prints as
     * null rather than throwing.
     */
    override fun onUpdate(session: AdSession) = log.d("paid ${session.ad}: $session")

    override fun onClose(session: AdSession) = log.d("close: $session")

    override fun onFailed(session: AdSession) = log.d("shown: $session")

    /**
     * This line also records the session's loaded flag and its sourceFormat before the session
     * itself.
     */
    override fun onDismissed(session: AdSession) = log.d("loaded=${session.loaded} ${session.sourceFormat}: $session")

    override fun onReady(session: AdSession) = log.d("rewarded: $session")

    override fun onImpression(session: AdSession) = log.d("impression: $session")

    override fun onClicked(session: AdSession) = log.d("clicked: $session")
}
