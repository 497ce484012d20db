// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): there is
// no campaign server, so it only keeps the data collection setting.
package com.google.firebase.inappmessaging

/**
 * Unlike Firebase, this stub has no message suppression calls.
 */
class FirebaseInAppMessaging private constructor() {
    var isAutomaticDataCollectionEnabled: Boolean = false

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
