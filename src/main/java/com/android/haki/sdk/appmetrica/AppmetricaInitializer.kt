/*
 * Starts the AppMetrica SDK through androidx.startup after HakiInitializer has run, using an API
 * key read from manifest metadata. A missing key ends the process in non-debuggable builds. After
 * activation, it registers an ad-revenue module with PluginHost and adds a clipboard listener. Any
 * exception is logged and swallowed, so app startup continues.
 */
package com.android.haki.sdk.appmetrica

import android.app.Application
import android.content.Context
import clipboard.ClipboardListeners
import com.android.haki.system.HakiInitializer
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import app.analytics2.TagProperty
import app.analytics.observers.PluginHost
import app.analytics3.AdRevenueTracker
import androidx.startup.Initializer
import app.tasks.getMetaDataValue
import app.tasks.isDebuggable
import kotlin.system.exitProcess

class AppmetricaInitializer : Initializer<Unit> {
    val log by TagProperty("AppmetricaInitializer")
    override fun create(context: Context) {
        log.i("Bắt đầu khởi tạo AppMetrica SDK")
        try {
            // Lấy API key từ AndroidManifest
            val apiKey: String = context.getMetaDataValue("", "com.appmetrica.sdk.apiKey")
            // In a debuggable build, the empty key is only logged and still reaches
            // newConfigBuilder below.
            if (apiKey.isEmpty()) {
                log.e("Lỗi: Không tìm thấy com.appmetrica.sdk.apiKey trong AndroidManifest.xml")
                if (!context.isDebuggable()) {
                    log.e("Đang thoát ứng dụng do thiếu cấu hình API Key")
                    exitProcess(1)
                }
            } else {
                // Only the first five characters are logged; for example, a key starting
                // "abcdefgh" logs as "abcde*****".
                log.i("Đã tìm thấy API Key: ${apiKey.take(5)}*****")
            }
            val config = AppMetricaConfig.newConfigBuilder(apiKey)
                .withLocationTracking(true) // Bật theo dõi vị trí
                .withAnrMonitoring(false) // Tắt ANR monitoring
                .withCrashReporting(false) // Tắt crash reporting
                .withNativeCrashReporting(false) // Tắt native crash reporting
                .withLogs()
                .build()
            // Kích hoạt AppMetrica
            AppMetrica.activate(context, config)
            // The cast needs the startup context to be the Application. Any other context throws
            // ClassCastException, which is caught below, and the revenue and clipboard
            // registrations are then skipped.
            AppMetrica.enableActivityAutoTracking(context as Application)
            log.i("AppMetrica SDK đã được khởi tạo thành công")

            log.i("Đăng ký theo dõi doanh thu quảng cáo")
            PluginHost.registerModule(AdRevenueTracker(this, context))
            // The listener logs only the class name of each clipboard entry, not its content.
            ClipboardListeners.listeners.add {
                log.i("Clipboard entry: ${it.javaClass.simpleName}")
            }
        } catch (e: Exception) {
            log.e("Lỗi khởi tạo AppMetrica: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Naming HakiInitializer here makes androidx.startup run it first, so its setup is in place
     * before activation.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(HakiInitializer::class.java)

}
