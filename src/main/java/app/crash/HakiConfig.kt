/*
 * Loads the bundled placements JSON and exposes it, along with ad toggles, timing, pool sizes and
 * app-update text, as remote-config-backed values. Every property initializer runs on first access
 * to the object, so the raw resource is read and parsed at that moment. primaryPlacements uses the
 * parsed object as its default, while remote JSON goes through the Gson parser set on it.
 */
package app.crash

import app.analytics2.TagProperty
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import com.android.haki.system.AppContext
import com.magicfluids.jaltarex.livewallpaper.R
import app.remote.RemoteBoolean
import app.remote.RemoteJsonValue
import app.remote.RemoteLong
import app.remote.RemoteString
import app.util.GsonHolder
import kotlin.time.Duration.Companion.seconds

object HakiConfig {
    private val log by TagProperty("HakiConfig")

    val placements: PlacementPrimaryConfig = run {
        val context = AppContext.application()
        // getIdentifier returns 0 when no raw resource named placements exists. takeIf turns that
        // into null, so the error call throws IllegalStateException during object initialization.
        val jsonString = context.resources.getIdentifier(
            "placements",
            "raw",
            context.packageName
        ).takeIf { it != 0 }
            ?.let { identifier ->
                val stream = context.resources.openRawResource(identifier)
                val text = stream.bufferedReader().use { it.readText() }
                stream.close()
                text
            }
            ?: error("Khong tim thay R.raw.placements.json")

        // The whole JSON text is logged before it is parsed.
        log.i("haki.json: $jsonString")
        // Parse
        GsonHolder.GSON.fromJson(jsonString, PlacementPrimaryConfig::class.java)
            .apply {
                // Luôn bật toàn bộ config
                enable = true
            }
    }
    var enable by RemoteJsonValue("haki_enable", AdEnableConfig()).apply {
        parser = { GsonHolder.GSON.fromJson(it, AdEnableConfig::class.java) }
    }
    val primaryPlacements by RemoteJsonValue("haki_primary_placements", placements).apply {
        parser = { GsonHolder.GSON.fromJson(it, PlacementPrimaryConfig::class.java) }
    }
    var fallbackEnabled by RemoteBoolean("haki_fallback_enabled", true)
    var haki_ad_guard_enabled by RemoteBoolean("haki_ad_guard_enabled", true)
    var haki_jetpack_compose_enabled by RemoteBoolean("haki_jetpack_compose_enabled", false)

    /**
     * These values are stored as plain seconds: 30.seconds.inWholeSeconds is 30, the fullscreen
     * frequency default is 20, and the inline default is 0.
     */
    var timeout by RemoteLong("haki_timeout", 30.seconds.inWholeSeconds)

    var fullscreenFrequency by RemoteLong("haki_fullscreen_frequency", 20.seconds.inWholeSeconds)
    var inlineFrequency by RemoteLong("haki_inline_frequency", 0.seconds.inWholeSeconds)

    var poolSizeFullscreen by RemoteLong("haki_pool_size_fullscreen", 1L)
    var poolSizeNative by RemoteLong("haki_pool_size_native", 2L)

    val loadingLayout = R.layout.dialog_ad_loading

    internal var appUpdateType by RemoteString("haki_app_update_type", "none")
    internal val appUpdateMode by RemoteString("haki_app_update_mode", "default")
    /**
     * trimIndent strips the shared leading indentation and the blank first and last lines, which
     * leaves four bullet lines.
     */
    internal val appUpdateContent by RemoteString("haki_app_update_content",
        """
        - 🛠 Fix crash issues
        - 🚀 Improve performance
        - 🔒 Security enhancements
        - 🎉 More exciting features
    """.trimIndent())

    fun getContext() = AppContext.application()
}
