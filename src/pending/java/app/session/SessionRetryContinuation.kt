/*
 * Forwards this manager, the session and its context to handleSession.
 */
package app.session

import app.auth.Session
import app.sessionflow.handleSession

suspend fun SessionManager.retrySession(request: Session, config: SessionContext) {
    handleSession(this, request, config)
}
