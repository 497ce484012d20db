/*
 * Checks PluginHost's module dispatch. Modules registered before the observer joins the app's
 * activity callbacks are bound to the app, then initialized, then told of every activity event in
 * order. The same pass tracks the current and main activity and leaves a CrashlyticsTree planted
 * in Timber. After each test, the observer, the modules and all Timber trees are removed, since
 * PluginHost is shared between tests.
 */
package app.analytics.observers

import android.app.Activity
import android.app.Application
import androidx.lifecycle.Lifecycle
import app.analytics2.CrashlyticsTree
import app.analytics2.LoggingSessionListener
import com.android.haki.system.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class PluginHostTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        app.unregisterActivityLifecycleCallbacks(PluginHost.observer)
        PluginHost.modules.clear()
        Timber.uprootAll()
    }

    @Test
    fun modulesGetTheAppAndEveryLifecycleCall() {
        // The host's app context is set before any module registers, and the probe's first
        // recorded call checks that it was bound to this app.
        AppContext.context = app
        PluginHost.started = false
        val calls = mutableListOf<String>()
        val probe = object : AdLifecycleListener {
            override fun onHandlerBound(application: Application?, handler: PluginHost) {
                calls += "bound to app: ${application === app}"
            }

            override fun onAppInitialized(application: Application) {
                calls += "initialized"
            }

            override fun onActivityLifecycle(activity: Activity, event: Lifecycle.Event) {
                calls += event.name
            }

            override fun onActivityStarted(activity: Activity) {
                calls += "started, current: ${PluginHost.currentActivity === activity}"
            }
        }

        // As HakiInitializer joins them: the modules, the observer on the app's activity callbacks.
        PluginHost.registerModule(LoggingSessionListener())
        PluginHost.registerModule(probe)
        app.registerActivityLifecycleCallbacks(PluginHost.observer)
        PluginHost.observer.onAppInitialized(app)
        // After initialization, the only planted Timber tree is a CrashlyticsTree.
        assertEquals(listOf(CrashlyticsTree::class.java), Timber.forest().map { it.javaClass })

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        // A started activity becomes both the current and the main activity.
        assertSame(controller.get(), PluginHost.currentActivity)
        assertSame(controller.get(), PluginHost.mainActivity)
        controller.pause().stop().destroy()
        // Destroying the activity clears both references.
        assertNull(PluginHost.currentActivity)
        assertNull(PluginHost.mainActivity)

        // onActivityStarted comes right after ON_START, when the activity is already current, and
        // the six events arrive in lifecycle order.
        assertEquals(listOf("bound to app: true", "initialized", "ON_CREATE", "ON_START",
            "started, current: true", "ON_RESUME", "ON_PAUSE", "ON_STOP", "ON_DESTROY"), calls)
    }
}
