/*
 * Starts an install referrer connection on the main thread once the app is initialised, as long as
 * the persisted flag says no referrer has been sent yet. The connection's callback,
 * InstallReferrerListener, receives the client, this holder and the suspended coroutine, which
 * stays suspended until it is resumed.
 */
package app.analytics2

import android.app.Application
import app.analytics.observers.AdLifecycleListener
import app.remote.RemoteBoolean
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.reflect.KProperty

/**
 * Plugin module (HakiInitializer registers it) that reads the install referrer
 * once the app is initialised, until one has been logged (InstallReferrerListener sets referrerSent).
 */
class InstallReferrerHolder : AdLifecycleListener {
    @JvmField
    val referrerSent = RemoteBoolean("INSTALL_REFERRER_SENT", false, false)
    private val sent by referrerSent

    override fun onAppInitialized(application: Application) {
        // Checked on each call: a second call before the flag turns true opens another connection.
        if (sent) return
        CoroutineScope(Dispatchers.Main).launch {
            suspendCancellableCoroutine { continuation ->
                val client = InstallReferrerClient.newBuilder(application).build()
                client.startConnection(InstallReferrerListener(client, this@InstallReferrerHolder, continuation))
            }
        }
    }

    companion object {
        @JvmField
        val delegatedProperties: Array<KProperty<*>> = arrayOf(InstallReferrerHolder::sent)
    }
}
