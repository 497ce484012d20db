// Stand-in for the AppMetrica activation config and its builder.
package io.appmetrica.analytics

class AppMetricaConfig private constructor(
    val apiKey: String,
    val locationTracking: Boolean,
    val anrMonitoring: Boolean,
    val crashReporting: Boolean,
    val nativeCrashReporting: Boolean,
    val logs: Boolean,
) {
    /**
     * Unlike AppMetrica, this builder keeps only these six settings.
     */
    class Builder internal constructor(private val apiKey: String) {
        private var locationTracking = false
        private var anrMonitoring = true
        private var crashReporting = true
        private var nativeCrashReporting = true
        private var logs = false

        fun withLocationTracking(enabled: Boolean) = apply { locationTracking = enabled }

        fun withAnrMonitoring(enabled: Boolean) = apply { anrMonitoring = enabled }

        fun withCrashReporting(enabled: Boolean) = apply { crashReporting = enabled }

        fun withNativeCrashReporting(enabled: Boolean) = apply { nativeCrashReporting = enabled }

        fun withLogs() = apply { logs = true }

        fun build() = AppMetricaConfig(apiKey, locationTracking, anrMonitoring, crashReporting, nativeCrashReporting, logs)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
