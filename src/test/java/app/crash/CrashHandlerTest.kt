/*
 * Checks CrashHandler installed as the default uncaught-exception handler. With an activity
 * started, a first crash opens HakiCrashHandlerActivity with the stack trace, in a new task that
 * clears the old one. A repeat crash, or a crash with no activity started, goes on to the handler
 * CrashHandler wraps. The handler learns about activities through the lifecycle callbacks it is
 * registered for. Its static state is set back before each test, so the tests cannot see each
 * other.
 */
package app.crash

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.android.haki.system.HakiCrashHandlerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read when the test instance is built, so restore can put back the runner's own handler after
     * each test.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Every throwable that CrashHandler hands on to defaultHandler lands here.
     */
    private val passedOn = mutableListOf<Throwable>()

    /** Installs the handler as HakiInitializer does, over a default handler that keeps what it gets. */
    @Before
    fun install() {
        // These fields are static and outlive a test, so each is reset: no started activities, in
        // the background, and no last activity time.
        CrashHandler.startedActivityCount = 0
        CrashHandler.isInBackground = true
        CrashHandler.lastActivityTime = 0
        CrashHandler.application = app
        CrashHandler.defaultHandler = Thread.UncaughtExceptionHandler { _, e -> passedOn += e }
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE)
        app.registerActivityLifecycleCallbacks(CrashHandler.INSTANCE)
    }

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(previous)

    /**
     * Calls whatever default handler is installed, as an uncaught exception on the main thread
     * would.
     */
    private fun crash(throwable: Throwable) =
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Looper.getMainLooper().thread, throwable)

    @Test
    fun crashOpensTheCrashScreenThenARepeatGoesToTheDefaultHandler() {
        // A started activity is what makes the first crash open the crash screen rather than pass
        // it on.
        Robolectric.buildActivity(Activity::class.java).setup()
        crash(IllegalStateException("boom"))

        val screen = shadowOf(app).nextStartedActivity
        assertEquals(HakiCrashHandlerActivity::class.java.name, screen.component!!.className)
        assertTrue(screen.getStringExtra("com.android.haki.EXTRA_STACK_TRACE")!!.startsWith("java.lang.IllegalStateException: boom\n\tat "))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, screen.flags)
        assertTrue(passedOn.isEmpty())

        val again = IllegalStateException("again")
        // The second crash comes right after the first; it opens no screen and is passed on
        // instead.
        crash(again)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf(again), passedOn)
    }

    @Test
    fun crashWithNoActivityShownGoesToTheDefaultHandler() {
        val boom = IllegalStateException("boom")
        // With no activity ever started, nothing is opened and the crash goes straight to the
        // wrapped handler.
        crash(boom)

        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf(boom), passedOn)
    }
}
