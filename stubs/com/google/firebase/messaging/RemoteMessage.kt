// Stand-in for an FCM message (com.google.firebase:firebase-messaging): read from the extras of the
// message, as FCM delivers them: "from", the notification part under "gcm.notification.*" keys,
// and every other string extra as the data payload.
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    val from: String?
        get() = bundle.getString("from")

    /**
     * The collapse_key and message_type keys stay in data here, while FCM leaves them out.
     */
    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { it != "from" && !it.startsWith("gcm.") && !it.startsWith("google.") }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    val notification: Notification?
        get() = if (bundle.keySet().none { it.startsWith(NOTIFICATION) }) null else Notification(
            bundle.getString(NOTIFICATION + "title"),
            bundle.getString(NOTIFICATION + "body"),
            bundle.getString(NOTIFICATION + "image")?.let(Uri::parse),
        )

    class Notification(val title: String?, val body: String?, val imageUrl: Uri?)

    private companion object {
        const val NOTIFICATION = "gcm.notification."
    }
}
