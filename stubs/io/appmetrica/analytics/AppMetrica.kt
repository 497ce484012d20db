// Stand-in for the AppMetrica SDK (io.appmetrica.analytics): there is no AppMetrica backend, so it
// keeps what it is given (the config it was activated with, app opens, ad revenue reports) where a
// test can read it.
package io.appmetrica.analytics

import android.app.Application
import android.content.Context
import android.content.Intent

object AppMetrica {
    var config: AppMetricaConfig? = null
        private set
    val appOpens: MutableList<Intent> = java.util.Collections.synchronizedList(mutableListOf())
    val adRevenues: MutableList<List<Any?>> = java.util.Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun activate(context: Context, config: AppMetricaConfig) {
        this.config = config
    }

    /**
     * Empty here, while AppMetrica starts tracking activity sessions for the app.
     */
    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {
    }

    @JvmStatic
    fun reportAppOpen(intent: Intent) {
        appOpens.add(intent)
    }

    @JvmStatic
    fun reportExternalAdRevenue(vararg values: Any?) {
        adRevenues.add(values.toList())
    }
}
