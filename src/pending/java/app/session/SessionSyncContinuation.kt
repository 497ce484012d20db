/*
 * Passes gateSession and retrySession for one session as the two blocks of withSessionHandling.
 */
package app.session

import app.auth.Session

suspend fun SessionManager.syncSession(request: Session, config: SessionContext) {
    withSessionHandling(
        { gateSession(request) },
        { retrySession(request, config) },
    )
}
