// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): there is no
// Crashlytics backend, so it keeps the log lines and exceptions it is given where a test can read them.
package com.google.firebase.crashlytics

/**
 * No getInstance here, unlike Crashlytics; Firebase.crashlytics gives the instance.
 */
class FirebaseCrashlytics internal constructor() {
    val logs: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val exceptions: MutableList<Throwable> = java.util.Collections.synchronizedList(mutableListOf())

    fun log(message: String) {
        logs.add(message)
    }

    fun recordException(throwable: Throwable) {
        exceptions.add(throwable)
    }

    internal companion object {
        val instance = FirebaseCrashlytics()
    }
}
