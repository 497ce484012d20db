/*
 * Collects small Android helpers that mostly read from the app's Context: its package info,
 * manifest metadata, window width and device identity. getDeviceIdHash builds on isEmulator and
 * md5Hex, replacing the real ID with a fixed input on emulators. The helpers keep no shared state,
 * so they can be called in any order. The rest are standalone conversions: clamping, context
 * unwrapping, truncation, view tagging, toasts, opening the store page and writing a nullable
 * parcelable.
 */
@file:JvmName("AppUtilsKt")
@file:JvmMultifileClass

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
import com.magicfluids.jaltarex.livewallpaper.R
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONArray

fun Context.getVersionName(): String {
    val packageManager = packageManager
    val packageName = packageName
    // The package-info flags differ by API level, and only versionName is read from the result.
    return (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES) else packageManager.getPackageInfo(packageName, 0)).versionName
}

/**
 * Returns min below the range and max above it, so clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10)
 * gives 0.
 */
fun clamp(value: Int, min: Int, max: Int) = if (value < min) min else if (value > max) max else value

/**
 * Follows the baseContext chain, so an Activity wrapped in several ContextWrappers is still found.
 */
fun Context.findActivity(): Activity? {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    // Reached when the chain ends at a Context that is not a ContextWrapper.
    return null
}

fun getAdWidth(context: Context, view: View?): Int {
    val width: Int
    val manager = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
    val displayMetrics = context.getResources().getDisplayMetrics()
    // On API 30 and above, the current window bounds are used instead of the display metrics
    // width.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        width = manager.currentWindowMetrics.bounds.width()
    } else {
        width = displayMetrics.widthPixels
    }
    val density = displayMetrics.density

    // Prefer the laid-out width of the ad view, otherwise the window width
    val viewWidth = view?.getWidth()?.toFloat()
    val adWidthPixels: Float = if (viewWidth != null && viewWidth > 0f) {
        viewWidth
    } else width.toFloat()

    // Converts pixels to dp, truncating toward zero: a 1080 px width at density 2.75 gives 392.
    return (adWidthPixels / density).toInt()
}

fun getDeviceIdHash(context: Context): String? {
    val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    // A missing ID or a detected emulator both hash the same fixed input, so all such devices
    // share one value.
    val hash: String? = if (androidId != null && !isEmulator(context)) {
        md5Hex(androidId)
    } else {
        md5Hex("emulator")
    }
    return hash?.uppercase()
}

fun isActivityAlive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

fun Context.isDebuggable() = (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

/**
 * Checks run in order, and the first match returns true.
 */
fun isEmulator(context: Context): Boolean {
    val emulatorFingerprints = listOf("generic", "unknown")
    val emulatorModels = listOf("google_sdk", "Emulator", "Android SDK built for x86")
    val emulatorHardwares = listOf("Genymotion")
    val emulatorProducts = listOf("generic")
    val emulatorDevices = listOf("generic")
    val emulatorBoards = setOf("google_sdk", "sdk", "sdk_x86", "vbox86p", "emulator", "simulator", "Droid4X", "nox", "sdk_google_phone_x86", "sdk_phone_x86", "Andy", "arc", "goldfish", "vbox86tp")

    emulatorFingerprints.forEach {
        if (Build.FINGERPRINT.startsWith(it)) {
            return true
        }
    }

    emulatorModels.forEach {
        if (Build.MODEL.contains(it)) {
            return true
        }
    }

    // Check for specific manufacturers
    emulatorHardwares.forEach {
        if (Build.MANUFACTURER.contains(it)) {
            return true
        }
    }

    // Check for specific brand and device
    emulatorProducts.forEach {
        // Both the brand and the device must start with a listed prefix for this check to count.
        if (Build.BRAND.startsWith(it)) {
            emulatorDevices.forEach { device ->
                if (Build.DEVICE.startsWith(device)) {
                    return true
                }
            }
        }
    }

    // Unlike the prefix and substring checks above, PRODUCT must equal a set entry exactly.
    if (emulatorBoards.contains(Build.PRODUCT)) {
        return true
    }
    return false
}

fun md5Hex(value: String): String? {
    // An empty input returns null instead of a digest.
    if (value.length > 0) {
        return try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = value.toByteArray(Charsets.UTF_8)
            digest.update(bytes, 0, bytes.size)
            // BigInteger with signum 1 treats the digest as unsigned, and %032X zero-pads it to 32
            // uppercase hex digits.
            String.format("%032X", BigInteger(1, digest.digest()))
        } catch (e: NoSuchAlgorithmException) {
            value.substring(0, 32)
        }
    }
    return null
}

/**
 * The Bundle getter is chosen by the runtime type of defaultValue, so passing 0 reads an Int and
 * passing "" reads a String.
 */
fun <T> Context.getMetaDataValue(defaultValue: T, key: String): T {
    val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
    val result: Any?
    if (defaultValue is String) {
        result = ai.metaData.getString(key, defaultValue)
    } else if (defaultValue is Int) {
        result = ai.metaData.getInt(key, defaultValue)
    } else if (defaultValue is Boolean) {
        result = ai.metaData.getBoolean(key, defaultValue)
    } else if (defaultValue is Float) {
        result = ai.metaData.getFloat(key, defaultValue)
    } else if (defaultValue is Long) {
        result = ai.metaData.getLong(key, defaultValue)
    } else {
        // Any other type is read untyped, and the default is returned only if that read throws.
        result = try {
            ai.metaData.get(key)
        } catch (e: Exception) {
            defaultValue!!
        }
    }
    // The cast is unchecked, so a type mismatch surfaces only where the caller uses the result.
    return result as T
}

fun openStorePage(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
    context.startActivity(intent)
}

fun View.setLifecycleOwnerTag(owner: LifecycleOwner?) {
    // Passing null stores null under the lifecycle-owner tag id.
    setTag(R.id.view_tree_lifecycle_owner, owner)
}

fun Context.showToast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Keeps at most 127 characters, so a 200-character string is cut to its first 127.
 */
fun truncate(value: String): String {
    if (value.length <= 127) {
        return value
    }
    return value.substring(0, 127)
}

// Writes a presence flag followed by the parcelable, if any
fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
    // The flag is 1 when content follows and 0 when nothing does, and writeToParcel is called with
    // flags 0.
    parcel.writeInt(if (parcelable != null) 1 else 0)
    parcelable?.writeToParcel(parcel, 0)
}
