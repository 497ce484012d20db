// Stand-in for the FCM service base (com.google.firebase:firebase-messaging): there is no FCM
// connection, so messages come only as intents started on the service; each is handed on as FCM
// hands it on: a new-token intent to onNewToken, any other to onMessageReceived as a RemoteMessage.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

open class FirebaseMessagingService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Callbacks run on the main thread here, as onStartCommand does, while FCM calls them on a
        // background thread.
        handleIntent(intent)
        return START_NOT_STICKY
    }

    open fun handleIntent(intent: Intent?) {
        if (intent == null) return
        if (intent.action == ACTION_NEW_TOKEN) {
            intent.getStringExtra("token")?.let { onNewToken(it) }
        } else {
            onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
        }
    }

    open fun onMessageReceived(message: RemoteMessage) {
    }

    open fun onNewToken(token: String) {
    }

    companion object {
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
    }
}
