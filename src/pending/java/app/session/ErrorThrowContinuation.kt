/*
 * Always throws a NullPointerException and ignores the given session.
 */
package app.session

import app.auth.Session

suspend fun SessionManager.throwError(request: Session) {
    throw NullPointerException()
}
