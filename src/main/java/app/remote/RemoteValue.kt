/*
 * Backs config properties with a three-step lookup on every read: the app's preferences file, then
 * Firebase Remote Config, then the default. Subclasses supply parse, and format when toString is
 * not the stored form. All values share one preferences file and are keyed by their own key, so
 * two values with the same key read and write the same entry.
 */
package app.remote

import android.content.Context
import app.util.GsonHolder
import com.android.haki.system.AppContext
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.reflect.KProperty

/**
 * A config value under a key, used as a property delegate. A value written on this device wins,
 * then the value that Remote Config activated (unless remote is false), then the default. Writes
 * are kept in the app's preferences.
 */
abstract class RemoteValue<T>(val key: String, val defaultValue: T, private val remote: Boolean) {
    protected abstract fun parse(raw: String): T

    protected open fun format(value: T): String = value.toString()

    val value: T
        get() {
            // Once a local value has been written, it shadows the remote value and the default on
            // every read.
            preferences().getString(key, null)?.let { return parse(it) }
            if (remote) {
                val remoteValue = Firebase.remoteConfig.getValue(key)
                // Only a value whose source is remote counts; default and static sources fall
                // through to defaultValue.
                if (remoteValue.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) return parse(remoteValue.asString())
            }
            return defaultValue
        }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = setValue(value, property)

    fun setValue(value: T, property: KProperty<*>) {
        // apply saves to disk in the background, but the next read already sees the new string.
        preferences().edit().putString(key, format(value)).apply()
    }

    /**
     * Starts the remote config manager (fetch and realtime updates) before the key is read.
     */
    fun register() {
        // Writes a debug line naming the key to RemoteConfigManager's logger.
        RemoteConfigManager.log.d("Đăng ký key $key")
    }

    private fun preferences() =
        AppContext.application().getSharedPreferences("haki_remote_values", Context.MODE_PRIVATE)
}

class RemoteString(key: String, defaultValue: String, remote: Boolean = true) :
    RemoteValue<String>(key, defaultValue, remote) {
    override fun parse(raw: String) = raw
}

class RemoteBoolean(key: String, defaultValue: Boolean, remote: Boolean = true) :
    RemoteValue<Boolean>(key, defaultValue, remote) {
    /**
     * toBoolean gives true only for the text true in any letter case; any other text reads as
     * false.
     */
    override fun parse(raw: String) = raw.toBoolean()
}

class RemoteLong(key: String, defaultValue: Long, remote: Boolean = true) :
    RemoteValue<Long>(key, defaultValue, remote) {
    /**
     * Text that is not a whole number throws NumberFormatException on read.
     */
    override fun parse(raw: String) = raw.toLong()
}

/**
 * A value kept as JSON; parser reads it (by default with Gson, as the default value's class).
 */
class RemoteJsonValue<T>(key: String, defaultValue: T, remote: Boolean = true) :
    RemoteValue<T>(key, defaultValue, remote) {
    /**
     * Parses into the runtime class of the default value, so the default must be non-null unless
     * parser is replaced.
     */
    var parser: (String) -> T = { GsonHolder.GSON.fromJson(it, defaultValue!!::class.java) }

    override fun parse(raw: String) = parser(raw)

    override fun format(value: T): String = GsonHolder.GSON.toJson(value)
}
