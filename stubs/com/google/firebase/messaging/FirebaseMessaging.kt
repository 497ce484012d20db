// Stand-in for the FCM client (com.google.firebase:firebase-messaging): with no Firebase project
// there is no registration token, so the token request fails as FCM's does offline.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    /**
     * False here; FCM defaults to true unless the manifest disables it.
     */
    var isAutoInitEnabled: Boolean = false

    val token: Task<String>
        get() = Tasks.forException(IOException("SERVICE_NOT_AVAILABLE"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
