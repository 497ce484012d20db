// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config). There is no Remote
// Config server: a fetch brings nothing and activate changes nothing, so the app's defaults stand.
// values holds the activated remote values (empty unless a test puts some there, as a server
// response would); listeners holds the realtime update listeners it was given.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig internal constructor() {
    val values: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()
    val listeners: MutableList<ConfigUpdateListener> = java.util.concurrent.CopyOnWriteArrayList()
    var settings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = values[key]
        // No defaults exist here (no setDefaultsAsync or VALUE_SOURCE_DEFAULT), so a missing key
        // gives the empty string with the static source, where Firebase would give a set default.
        return FirebaseRemoteConfigValue(value ?: "", if (value != null) VALUE_SOURCE_REMOTE else VALUE_SOURCE_STATIC)
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_REMOTE = 2

        internal val instance = FirebaseRemoteConfig()
    }
}

class FirebaseRemoteConfigValue internal constructor(private val value: String, val source: Int) {
    fun asString() = value
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
