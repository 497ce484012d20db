package app.session

import app.auth.Session
import app.time.AppClock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun SessionManager.delayedRefresh(scope: CoroutineScope, request: Session, config: SessionContext) {
    // Wait until 80% of the session's lifetime has passed, then start the sync.
    val issuedAt = request.expiresAt - request.expiresIn.seconds
    // For expiresIn 3600, this is 2880 s after issue, 720 s before expiry.
    val refreshAt = issuedAt + request.expiresIn.seconds * 0.8
    // If that moment has already passed, delay returns at once.
    delay(refreshAt - AppClock.now())
    // Runs in the given scope, so this function returns without waiting for the sync.
    scope.launch {
        syncSession(request, config)
    }
}
