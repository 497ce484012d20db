// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): there is no analytics
// backend, so it keeps each logged event (name and parameters) where a test can read it.
package com.google.firebase.analytics

import android.os.Bundle

class FirebaseAnalytics internal constructor() {
    val events: MutableList<Pair<String, Bundle?>> = java.util.Collections.synchronizedList(mutableListOf())

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to params)
    }

    /**
     * Only a few of the Event and Param constants of Firebase Analytics are defined here.
     */
    object Event {
        const val AD_IMPRESSION = "ad_impression"
        const val SCREEN_VIEW = "screen_view"
    }

    object Param {
        const val AD_FORMAT = "ad_format"
        const val AD_SOURCE = "ad_source"
        const val CURRENCY = "currency"
        const val SCREEN_CLASS = "screen_class"
        const val SCREEN_NAME = "screen_name"
        const val VALUE = "value"
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
