/*
 * Gathers a placement's five settings. Each setting tracks its value and the source that supplied
 * it, so toString can log where every value came from. A code value replaces the default, and
 * resolve then overwrites it with the strongest non-null source it is given. name, placementId and
 * type are aliases of id and adType, for callers that use those names.
 */
package placement

import app.analytics2.TagProperty
import app.remote.RemoteJsonValue
import app.util.GsonHolder
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.ads.config.PlacementConfig
import timber.log.Timber

/**
 * One ad placement (a screen's ad slot) and its settings. Each setting starts from the value the
 * code gives (set), then resolve() lets the local placements file, the remote primary placements
 * and the placement's own remote key override it, in that order of strength.
 */
class AdPlacement(@JvmField val id: String) {
    @JvmField
    val name = id

    val placementId: String get() = id

    val log: Timber.Tree by TagProperty("HakiPlacement")

    val enabled = Setting("enable", true)
    val adType = Setting("adType", AdType.EMPTY)
    /**
     * The default network is read from AdEventHelper when the placement is constructed.
     */
    val network = Setting("network", com.bumptech.glide.AdEventHelper.mediationNetwork())
    val unitId = Setting("unitId", "")

    /** In seconds; -1 means the configured default (HakiConfig) applies. */
    val frequency = Setting("frequency", -1L)

    @JvmField
    val type = adType

    /** A setting's value, and which source (kind) it came from: default, code, local, primary or remote. */
    class Setting<T : Any>(val name: String, initial: T) {
        var value: T = initial
            private set
        var kind = "default"
            private set

        /** The code's own value; null keeps the default. */
        fun set(v: T?) {
            if (v != null) {
                value = v
                kind = "code"
            }
        }

        /**
         * For example, resolve(local = 30, primary = null, remote = null) gives 30 with kind
         * local. If all three are null, the code or default value and its kind stay as they were.
         */
        fun resolve(local: T?, primary: T?, remote: T?) {
            when {
                remote != null -> { value = remote; kind = "remote" }
                primary != null -> { value = primary; kind = "primary" }
                local != null -> { value = local; kind = "local" }
            }
        }

        override fun toString() = "$name=$value($kind)"
    }

    override fun toString() = "AdPlacement($id, $enabled, $adType, $network, $unitId, $frequency)"

    companion object {
        /** The placement's own remote key: its JSON value as a PlacementConfig, if set. */
        @JvmStatic
        fun fromRemote(remote: RemoteJsonValue<PlacementConfig?>): PlacementConfig? {
            // Sets the parser on the remote value before reading it, so its JSON is decoded as a
            // PlacementConfig.
            remote.parser = { GsonHolder.GSON.fromJson(it, PlacementConfig::class.java) }
            // The value is the default (the primary placement) unless the key was set.
            return remote.value.takeIf { it !== remote.defaultValue }
        }
    }
}
