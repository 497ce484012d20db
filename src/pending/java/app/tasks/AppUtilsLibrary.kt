/*
 * Groups app-level helpers built on platform version checks and reflection: reporting the ad and
 * extension services versions, creating the WorkManager instance with its database, trackers,
 * processor and schedulers, loading the WebView support provider factory, and checking whether app
 * tracing is on. The top-level fields are shared mutable state. isTracingEnabled caches the Trace
 * tag and method in them, and debugEnabled gates reportCrashFeatures, which matches stack frames
 * against SDK class prefixes and records the features it finds. Reflection errors go through
 * handleReflectionException, which rethrows invocation failures as unchecked exceptions and only
 * logs everything else.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.work.impl.WorkDatabase
import com.android.haki.ads.base.HakiAdView
import com.magicfluids.jaltarex.livewallpaper.R
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray

/**
 * Trace tag read by reflection in isTracingEnabled and reused by every later isTagEnabled call. It
 * stays 0 until that first lookup below API 29.
 */
@JvmField
var traceTagApp: Long = 0

/**
 * Cached isTagEnabled method. A null value means the lookup has not yet succeeded.
 */
@JvmField
var isTagEnabledMethod: Method? = null

@JvmField
var chromiumTagMethod: Method? = null

@JvmField
var webViewFactoryMethod: Method? = null

/**
 * Gate for reportCrashFeatures. While it is false, that function returns at once.
 */
@JvmField
var debugEnabled: Boolean = false

/**
 * Returns 0 below API 33, so callers cannot tell "too old" from a real zero.
 */
fun adServicesVersion() = if (Build.VERSION.SDK_INT >= 33) s1.b_2.a.a() else 0

/**
 * Wraps the deferred in t1.a_2 with a 0 argument and the label "Deferred.asListenableFuture", then
 * passes the wrapper to d_2.n to get the returned future.
 */
fun asListenableFuture(deferred: wh.g0_2): androidx.concurrent.futures.n_2 =
    com.bumptech.glide.d_2.n(t1.a_2(0, deferred, "Deferred.asListenableFuture"))

/**
 * Builds the database first, then the trackers and the processor, then the schedulers that take
 * all of them. The manager receives every piece, so this order cannot change.
 */
fun createWorkManager(context: Context, configuration: y2.b_2): z2.i0_2 {
    // The task executor is built from configuration.c. Its serial executor is read next and later
    // set as the database query executor.
    val taskExecutor = j3.c_2(configuration.c)
    val applicationContext = context.applicationContext
    val serialExecutor = taskExecutor.a

    // A boolean resource decides whether the test builder or the persistent builder is used.
    val inTestMode = context.resources.getBoolean(R.bool.workmanager_test_configuration)
    val clock = configuration.d
    // Test mode uses an in-memory database that may be queried on the main thread
    val builder = if (inTestMode) {
        z1.h0_2(applicationContext, WorkDatabase::class.java, null).also { it.i_3 = true }
    } else {
        // The persistent database file is named "androidx.work.workdb". Renaming it would leave
        // existing data behind.
        z1.c0_2.a(applicationContext, WorkDatabase::class.java, "androidx.work.workdb").also {
            // Only the persistent builder has this z2.c0_2 set on its h field.
            it.h = z2.c0_2(applicationContext)
        }
    }
    // Database queries run on the task executor's serial executor, not on the caller's thread.
    builder.f = serialExecutor
    // The clock from configuration reaches the builder through a z1.f0_2 entry added to its d
    // list.
    builder.d.add(z1.f0_2(clock))
    builder.a(z2.g_2.c)
    // The entries are added in this fixed sequence, and the numbered o_2 pairs rise from 2 and 3
    // up to 21 and 22.
    builder.a(z2.o_2(applicationContext, 2, 3))
    builder.a(z2.h_2.c)
    builder.a(z2.i_2.c)
    builder.a(z2.o_2(applicationContext, 5, 6))
    builder.a(z2.j_2.c)
    builder.a(z2.k_2.c)
    builder.a(z2.l_2.c)
    builder.a(z2.o_2(applicationContext))
    builder.a(z2.o_2(applicationContext, 10, 11))
    builder.a(z2.c_2.c)
    builder.a(z2.d_2.c)
    builder.a(z2.e_2.c)
    builder.a(z2.f_2.c)
    builder.a(z2.o_2(applicationContext, 21, 22))
    builder.p = false
    builder.q = true
    // b() returns the built database, which must be a WorkDatabase for the cast to succeed.
    val database = builder.b() as WorkDatabase

    val trackers = f3.l_2(context.applicationContext, taskExecutor)
    // The processor takes the built database, which is why the database has to exist first.
    val processor = z2.n_2(context.applicationContext, configuration, taskExecutor, database)
    // Schedulers are created after the trackers and the processor because both are passed in.
    val schedulers = z2.j0_2.a.b(context, configuration, taskExecutor, database, trackers, processor) as List<*>
    return z2.i0_2(context.applicationContext, configuration, taskExecutor, database, schedulers, processor, trackers)
}

suspend fun execute(database: z1.b0_2, statement: String) {
    // The statement string is passed through unchanged together with z1.n_2.g, and execute adds no
    // checks of its own.
    database.a(statement, z1.n_2.g)
}

/**
 * Does nothing unless debugEnabled is set or when throwable is null.
 */
fun reportCrashFeatures(throwable: Throwable?) {
    if (!debugEnabled) {
        return
    }

    if (throwable != null) {
        // Find the SDK features whose classes appear in this stack trace and
        // store the SDK version for each of them in the feature manager preferences.
        val featuresInStackTrace = HashSet<String>()
        // Every frame is examined, so one trace can add several different features.
        for (element in throwable.stackTrace) {
            val className = element.className
            // The shared map is filled once, by whichever caller first finds it empty, while
            // holding the lock on s_2.a. Later calls return the same map without adding entries.
            val featureMapping = synchronized(com.facebook.internal.s_2.a) {
                val mapping = com.facebook.internal.s_2.b
                if (mapping.isEmpty()) {
                    mapping.put(com.facebook.internal.q_2.AAM, arrayOf("com.facebook.appevents.aam."))
                    mapping.put(com.facebook.internal.q_2.CodelessEvents, arrayOf("com.facebook.appevents.codeless."))
                    mapping.put(com.facebook.internal.q_2.CloudBridge, arrayOf("com.facebook.appevents.cloudbridge."))
                    mapping.put(com.facebook.internal.q_2.ErrorReport, arrayOf("com.facebook.internal.instrument.errorreport."))
                    mapping.put(com.facebook.internal.q_2.AnrReport, arrayOf("com.facebook.internal.instrument.anrreport."))
                    mapping.put(com.facebook.internal.q_2.PrivacyProtection, arrayOf("com.facebook.appevents.ml."))
                    mapping.put(com.facebook.internal.q_2.SuggestedEvents, arrayOf("com.facebook.appevents.suggestedevents."))
                    mapping.put(com.facebook.internal.q_2.RestrictiveDataFiltering, arrayOf("com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager"))
                    mapping.put(com.facebook.internal.q_2.IntelligentIntegrity, arrayOf("com.facebook.appevents.integrity.IntegrityManager"))
                    mapping.put(com.facebook.internal.q_2.ProtectedMode, arrayOf("com.facebook.appevents.integrity.ProtectedModeManager"))
                    mapping.put(com.facebook.internal.q_2.MACARuleMatching, arrayOf("com.facebook.appevents.integrity.MACARuleMatchingManager"))
                    mapping.put(com.facebook.internal.q_2.EventDeactivation, arrayOf("com.facebook.appevents.eventdeactivation."))
                    mapping.put(com.facebook.internal.q_2.OnDeviceEventProcessing, arrayOf("com.facebook.appevents.ondeviceprocessing."))
                    mapping.put(com.facebook.internal.q_2.IapLogging, arrayOf("com.facebook.appevents.iap."))
                    mapping.put(com.facebook.internal.q_2.Monitoring, arrayOf("com.facebook.internal.logging.monitor"))
                }
                mapping
            }
            // Starting from Unknown lets the check below tell matched frames from unmatched ones.
            var feature = com.facebook.internal.q_2.Unknown
            // The first matching prefix wins. The labeled break leaves both loops, so each frame
            // maps to at most one feature.
            search@ for ((key, prefixes) in featureMapping) {
                for (prefix in prefixes) {
                    if (className.startsWith(prefix)) {
                        feature = key
                        break@search
                    }
                }
            }
            // Frames that match no prefix stay Unknown and are not recorded.
            if (feature != com.facebook.internal.q_2.Unknown) {
                // Several frames of one feature write the same key, so the value is simply
                // overwritten.
                com.facebook.v_2.a().getSharedPreferences("com.facebook.internal.FEATURE_MANAGER", 0).edit()
                    .putString("FBSDKFeature$feature", "16.1.3").apply()
                // The set keeps one entry per feature, even when many frames match it.
                featuresInStackTrace.add(feature.toString())
            }
        }

        // Record an analysis report listing the features found.
        if (com.facebook.t0_2.b() && !featuresInStackTrace.isEmpty()) {
            // The JSONArray takes the names in the HashSet's iteration order, which is
            // unspecified.
            val features = JSONArray(featuresInStackTrace)
            val report = n6.c_2()
            report.b = n6.a_2.Analysis
            // The timestamp is in seconds. Example: 1000 gives the file name
            // "analysis_log_1000.json".
            val timestamp = System.currentTimeMillis() / 1000
            report.g = timestamp
            report.c = features
            report.a = StringBuffer("analysis_log_").append(timestamp.toString()).append(".json").toString()
            // b() is called only after the type, timestamp, features and file name have all been
            // set.
            report.b()
        }
    }
}

fun extServicesVersion(): Int {
    val sdk = Build.VERSION.SDK_INT
    // Non-zero only on API 31 and 32. Every other level returns 0.
    return if (sdk != 31 && sdk != 32) 0 else s1.a_2.a.a()
}

@Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
fun createWebViewProviderFactory(): InvocationHandler {
    // From API 28, the loader comes from x2.e_2.b(). Earlier releases take the class loader of the
    // object returned by WebView's declared getFactory method.
    val loader = if (Build.VERSION.SDK_INT >= 28) {
        x2.e_2.b()
    } else {
        val factory = try {
            val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
            // getFactory is looked up with getDeclaredMethod, so the access check must be turned
            // off before invoke.
            getFactory.isAccessible = true
            getFactory.invoke(null)
        } catch (e: NoSuchMethodException) {
            // Checked reflection failures are rethrown unchecked, so callers see a
            // RuntimeException.
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        }
        // Only the class loader of the factory object is used, and the factory itself is not kept.
        factory.javaClass.classLoader
    }
    // The class is loaded without being initialized, through the chosen loader instead of the
    // app's own. The static method is invoked with a null receiver.
    return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
        .getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
}

/**
 * For an InvocationTargetException, a RuntimeException cause is rethrown as is and any other cause
 * is wrapped. All other exceptions are only logged at verbose level and swallowed.
 */
fun handleReflectionException(methodName: String, e: Exception) {
    if (e is InvocationTargetException) {
        val cause = e.cause
        if (cause is RuntimeException) {
            throw cause
        }
        throw RuntimeException(cause)
    }
    // The log uses the tag "Trace". For example, a failed lookup from isTracingEnabled logs
    // "Unable to call isTagEnabled via reflection".
    Log.v("Trace", "Unable to call $methodName via reflection", e)
}

/**
 * From API 29, this delegates to n2.a_2.c(). Earlier releases reach the hidden Trace members
 * through reflection. Failures other than InvocationTargetException yield false.
 */
fun isTracingEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        // From API 29, the result comes straight from n2.a_2.c(), and the cached fields are never
        // read or written.
        return n2.a_2.c()
    }
    var result = false
    try {
        // The members are cached in the top-level fields after the first lookup. If getMethod
        // fails, the null check makes the next call retry the lookup.
        if (isTagEnabledMethod == null) {
            // TRACE_TAG_APP is a static field, so getLong is given a null receiver.
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
        }
        // The tag is boxed for invoke, and the result is cast back to Boolean.
        result = isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {
        handleReflectionException("isTagEnabled", e)
    }
    return result
}

