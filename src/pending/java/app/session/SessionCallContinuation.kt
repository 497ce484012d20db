/*
 * Passes this manager and the session to handleSession, without a context.
 */
package app.session

import app.auth.Session
import app.sessionflow.handleSession

suspend fun SessionManager.callSession(request: Session) {
    handleSession(this, request)
}
