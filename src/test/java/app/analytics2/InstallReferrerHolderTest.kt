/*
 * Checks that InstallReferrerHolder reads the install referrer from the Play Store's referrer
 * service and reports it to Analytics as a single hk_install_referrer event, even when two holders
 * are initialized. installStore makes the package manager list the store package, its service and
 * the service's intent filter. It then binds that component to an in-process
 * IGetInstallReferrerService that answers with the given referrer. The test idles the main looper
 * after each initialization, so the bind and its reply finish before the next step.
 */
package app.analytics2

import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import com.android.haki.system.AppContext
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallReferrerHolderTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Analytics events collect in one list shared by every test, so it is emptied after each one.
     */
    @After
    fun clear() = Firebase.analytics.events.clear()

    /** The Play Store's referrer service, as the device would offer it. */
    private fun installStore(referrer: String) {
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        @Suppress("DEPRECATION")
        packages.installPackage(PackageInfo().apply {
            packageName = store.packageName
            versionCode = 80837300
            applicationInfo = ApplicationInfo().apply { packageName = store.packageName }
        })
        packages.addServiceIfNotPresent(store)
        packages.addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            // Every request is answered with a Bundle holding the referrer under install_referrer,
            // whatever the request holds.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    @Test
    fun referrerIsLoggedOnce() {
        AppContext.context = app
        installStore("utm_source=store")

        InstallReferrerHolder().onAppInitialized(app)
        // The bind and its reply run through the main looper, so idling it lets the first holder
        // finish before the second starts.
        shadowOf(Looper.getMainLooper()).idle()
        // A second, separate instance must not log again, so whatever records that the referrer
        // was logged is not kept per instance.
        InstallReferrerHolder().onAppInitialized(app)
        shadowOf(Looper.getMainLooper()).idle()

        val logged = Firebase.analytics.events.filter { it.first == "hk_install_referrer" }
        assertEquals(1, logged.size)
        // The referrer string travels in the event's page_location parameter.
        assertEquals("utm_source=store", logged[0].second!!.getString("page_location"))
    }
}
