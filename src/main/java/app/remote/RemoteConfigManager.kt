/*
 * Sets up remote config the first time the object is accessed. It allows fetches at any interval,
 * then fetches and activates values. On API 26 and later, it also subscribes to realtime updates.
 * For each realtime update, it activates the new values and then calls every registered hook once
 * per changed key. Callers subscribe by adding to updateListeners; a hook added after an update is
 * not told about that update later.
 */
package app.remote

import android.os.Build
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.analytics2.TagProperty

object RemoteConfigManager {
    val log by TagProperty("RemoteManager")

    /**
     * Hooks told the key of each value that a realtime update activates.
     */
    val updateListeners = mutableListOf<(String) -> Unit>()

    init {
        val remoteConfig = Firebase.remoteConfig

        log.i("Remote config đang khởi tạo... ")
        val configSettings = remoteConfigSettings {
            // Zero removes fetch throttling, so each fetch goes to the server instead of reusing
            // recently cached values.
            minimumFetchIntervalInSeconds = 0
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        //fetch nhận data
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // Only failure is logged; success needs no extra step because fetchAndActivate
                    // already makes the fetched values active.
                    log.i("Remote config fetch thất bại ${task.exception?.message}", )
                }
            }.addOnFailureListener {  }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            log.i("Android ${Build.VERSION.SDK_INT} >= 26 (Oreo), đăng ký realtime config updates")
            // Đăng ký realtime config updates
            remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
                override fun onUpdate(configUpdate: ConfigUpdate) {
                    log.i("Remote config có update realtime, keys=${configUpdate.updatedKeys}")

                    // Hooks run in the completion callback, which fires whether activation
                    // succeeded or failed. Example: an update with keys a and b and two hooks
                    // makes four calls: both hooks for a, then both for b.
                    remoteConfig.activate().addOnCompleteListener {
                        configUpdate.updatedKeys.forEach { key -> updateListeners.forEach { it(key) } }
                    }
                }

                override fun onError(error: FirebaseRemoteConfigException) {
                    log.i("Lỗi khi update realtime ${error.message}")
                }
            })
        } else {
            // Below API 26, no listener is registered, so values change only through the fetch
            // above.
            log.w("Android ${Build.VERSION.SDK_INT} < 26 (Oreo), bỏ qua realtime config updates để tránh NetworkOnMainThreadException")
        }

    }



    private val scope by lazy { CoroutineScope(Dispatchers.Default) }


    private val mutex = mutableListOf<Any>()

    private val cache = mutableMapOf<Any, Any?>()
}
