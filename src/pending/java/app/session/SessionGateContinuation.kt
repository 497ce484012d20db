/*
 * Applies the given session through applySession with the flag set to true.
 */
package app.session

import app.auth.Session

suspend fun SessionManager.gateSession(request: Session) {
    applySession(request, true)
}
