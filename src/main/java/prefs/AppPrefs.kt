/*
 * Each preference is a delegated property whose storage key and default are fixed here, and remote
 * = false is passed to every delegate. Callers use the property names; the string keys are what is
 * stored.
 */
package prefs

import app.remote.RemoteBoolean
import app.remote.RemoteJsonValue
import app.remote.RemoteLong
import app.remote.RemoteString
import app.util.GsonHolder

/**
 * The app's preferences, kept on this device only (Remote Config never sets them).
 */
object AppPrefs {
    /**
     * True until the main screen first opens: the splash screen leads to the language list and
     * onboarding only while it holds.
     */
    var isFirstLaunch by RemoteBoolean("is_first_launch", true, remote = false)

    /**
     * The language chosen on the language screen, applied to every activity's context.
     */
    var languageCode by RemoteString("language_code", "en", remote = false)

    /**
     * Set once Play Billing reports a purchase.
     */
    var purchased by RemoteBoolean("purchased", false, remote = false)

    /**
     * Ids of the presets unlocked by watching a rewarded ad.
     */
    var unlockedIds by RemoteJsonValue("unlocked_ids", setOf<String>(), remote = false).apply {
        // The set is decoded from a JSON array of strings, and duplicates collapse in toSet. The
        // parser is set once, when the object initialises.
        parser = { json -> GsonHolder.GSON.fromJson(json, Array<String>::class.java).toSet() }
    }

    /**
     * Numbers the custom presets: the next capture is saved as "custom_preset_<counter>".
     */
    var presetCounter by RemoteLong("preset_counter", 0L, remote = false)
}
