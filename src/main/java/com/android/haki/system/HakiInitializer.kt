/*
 * Performs app-wide startup: Firebase, the debug logging tree, the app context, crash handler
 * installation, then HakiAdManager's billing, ads and analytics plugins. It runs as an
 * androidx.startup Initializer with no dependencies and also through the static initialize; both
 * return the HakiAdManager object. The crash-handler step runs on every call but registers only
 * when no CrashHandler is installed yet. The ad block runs only while HakiAdManager.initialized is
 * false. The context must be an Application, and a HakiApplication for the ad block, or the casts
 * throw.
 */
package com.android.haki.system

import android.app.Application
import app.billing.BillingManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.appcompat.app.AppCompatDelegate
import androidx.startup.Initializer
import app.analytics2.LoggingSessionListener
import app.analytics2.InstallReferrerHolder
import app.analytics2.logInfoTo
import app.analytics.observers.PluginHost
import analytics.AnalyticsLogger
import app.ads2.AdManager
import app.ads2.AdsSdkManager
import app.ads2.AppOpenManager
import app.crash.CrashHandler
import app.crash.HakiEnvironment
import app.tasks.isEmulator
import app.tasks.isDebuggable
import app.update.HakiAppUpdateEmergencyObserver
import com.jaltarex.livewallpapers.ui.screen.splash.SplashActivity
import com.jaltarex.livewallpapers.ui.screen.success.SuccessFragment
import debugtools.DebugTools
import elnobex.HakiAdManager
import elnobex.HakiApplication
import app.crash.HakiAdUnits
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ParametersBuilder

class  HakiInitializer: Initializer<HakiAdManager> {
    override fun create(context: Context): HakiAdManager = initialize(context)
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        fun initialize(context: Context): HakiAdManager {
            FirebaseApp.initializeApp(context)
            LoggingSessionListener().plantDebugTree()
            AppContext.context = context.applicationContext

            // Cài đặt HakiUncaughtExceptionHandler
            CrashHandler.application = context as Application
            // The previous default is kept in CrashHandler.defaultHandler before it is replaced;
            // it is null when no default handler was set.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            // If CrashHandler is already the default handler, nothing is registered again, so the
            // lifecycle callbacks are never added twice (and it never becomes its own default).
            if (previousHandler !is CrashHandler) {
                CrashHandler.defaultHandler = previousHandler
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE)
                // Registration uses the application assigned above, so CrashHandler also receives
                // activity lifecycle callbacks.
                CrashHandler.application?.registerActivityLifecycleCallbacks(CrashHandler.INSTANCE)
                Log.i("HakiUncaughtExceptionHandler", "HakiUncaughtExceptionHandler đã được cài đặt.")
            } else {
                Log.e("HakiUncaughtExceptionHandler", "HakiUncaughtExceptionHandler đã được cài đặt, không làm gì thêm!")
            }
            AppContext.context = context.applicationContext
            AppContext.context = context.applicationContext
            // Inside this block, unqualified initialized, billing, ads and log refer to
            // HakiAdManager's members.
            with(HakiAdManager) {
                if (!initialized) {
                    FirebaseApp.initializeApp(context)
                    LoggingSessionListener().plantDebugTree()
                    logInfoTo("Đã khởi tạo timber và firebase!, 2 thư viện này cần tạo đầu tiên vì được dùng ở mọi nơi trong sản phẩm", log)
                    // There is no catch here, so a context that is not a HakiApplication throws
                    // ClassCastException and startup fails.
                    val application = context as HakiApplication
                    logInfoTo("Bắt đầu khởi tạo AdManager - quản lý và phân phối quảng cáo.", log)
                    billing = BillingManager(context)
                    ads = AdManager()
                    ads.adFactory = application.createAdFactory(HakiAdUnits)
                    logInfoTo("Khởi tạo adFactory thành công!", log)
                    // sdkManager must be assigned before AppOpenManager is built, because it is
                    // passed in below.
                    ads.sdkManager = AdsSdkManager(context)
                    logInfoTo("Khởi tạo SDK và GDPR Consent thành công!", log)
                    ads.appOpenManager = AppOpenManager(ads.sdkManager)
                    ads.appOpenManager.skipNextOpen = true
                    // The observer is added before hk_device_info is logged below.
                    AnalyticsLogger.observers.add(PluginHost.observer)
                    // Twelve parameters, custom_value_01 to custom_value_12, are each sent as a
                    // "LABEL: value" string, for example custom_value_08 = "SDK_INT: 34".
                    val paramsBuilder = ParametersBuilder()
                    paramsBuilder.param("custom_value_01", "IS_EMULATOR: ${isEmulator(AppContext.application())}")
                    paramsBuilder.param("custom_value_02", "BRAND: ${Build.BRAND}")
                    paramsBuilder.param("custom_value_03", "DEVICE: ${Build.DEVICE}")
                    paramsBuilder.param("custom_value_04", "FINGERPRINT: ${Build.FINGERPRINT}")
                    paramsBuilder.param("custom_value_05", "MODEL: ${Build.MODEL}")
                    paramsBuilder.param("custom_value_06", "MANUFACTURER: ${Build.MANUFACTURER}")
                    paramsBuilder.param("custom_value_07", "PRODUCT: ${Build.PRODUCT}")
                    paramsBuilder.param("custom_value_08", "SDK_INT: ${Build.VERSION.SDK_INT}")
                    paramsBuilder.param("custom_value_09", "RELEASE: ${Build.VERSION.RELEASE}")
                    paramsBuilder.param("custom_value_10", "HARDWARE: ${Build.HARDWARE}")
                    paramsBuilder.param("custom_value_11", "HOST: ${Build.HOST}")
                    paramsBuilder.param("custom_value_12", "ID: ${Build.ID}")
                    AnalyticsLogger.logEvent("hk_device_info", null, paramsBuilder.bundle)
                    PluginHost.registerModule(ads.appOpenManager)
                    logInfoTo("Khởi tạo AppOpenManager thành công!", log)
                    logInfoTo("Khởi tạo AdManager thành công!", log)
                    PluginHost.registerModule(InstallReferrerHolder())
                    PluginHost.registerModule(HakiAppUpdateEmergencyObserver())
                    // onAppInitialized runs only after all three modules are registered, and
                    // before the observer is attached to the activity and process lifecycles
                    // below.
                    PluginHost.observer.onAppInitialized(application)
                    // Debug tools install when debugMode is already set, or when the app is
                    // debuggable; in that second case debugMode is also set to true for later
                    // readers. Both paths show a toast.
                    if (HakiEnvironment.debugMode.get()) {
                        DebugTools.install(context).also { Toast.makeText(context, "Haki Debug is enabled!", Toast.LENGTH_SHORT).show() }
                    } else {
                        if (context.isDebuggable()) {
                            HakiEnvironment.debugMode.set(true)
                            HakiEnvironment.log.i("context.isDebuggable -> true")
                            DebugTools.install(context).also { Toast.makeText(context, "Haki Debug is enabled!", Toast.LENGTH_SHORT).show() }
                        }
                    }
                    // Firebase Test Lab devices report the system setting firebase.test.lab as
                    // "true", and there ads are disabled; a missing setting returns null and does
                    // not match.
                    if ("true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")) {
                        ads.enabled = false
                        logInfoTo("HakiAdManager is running in TestLab", log)
                    }
                    application.registerActivityLifecycleCallbacks(PluginHost.observer)
                    // Lifecycle.addObserver must run on the main thread, so initialize has to be
                    // called there.
                    ProcessLifecycleOwner.get().lifecycle.addObserver(PluginHost.observer)

                    // Đặt chế độ ngày/đêm mặc định (giá trị 2) rồi áp dụng lại cho các delegate đang mở
                    // (AppCompatDelegate applies it to every open delegate).
                    if (AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                    with(ads.appOpenManager) {
                        ignoreActivity(SplashActivity::class.java)
                        ignoreActivity(SuccessFragment::class.java)
                    }
                    // The flag is set last, so if any step above throws, it stays false and a
                    // later call runs the whole block again.
                    initialized = true
                }
            }
            // The same singleton is returned whether or not setup ran on this call.
            return HakiAdManager
        }
    }
}
