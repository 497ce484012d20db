package app.session

import app.client.ClientDefaults
import app.logging.LogLevel

suspend fun SessionManager.cleanupSession() {
    val logger = SessionPlugin.logger
    // Fall back to the default level when the logger has none of its own.
    val minLevel = logger.level ?: ClientDefaults.logLevel
    // Logs only when ERROR is at or above the minimum level.
    if (LogLevel.ERROR >= minLevel) {
        logger.log(LogLevel.ERROR, null, "Received session not found api error. Clearing session...")
    }
    // Runs whether or not the message was logged.
    clearSession()
}
