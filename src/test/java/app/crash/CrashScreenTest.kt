/*
 * Checks the crash screen HakiCrashHandlerActivity, opened with a stack trace extra. Restart
 * reports the user's feedback to Analytics, starts the launcher activity, finishes the screen and
 * ends the process with status 10. Error details opens a dialog whose text the positive button
 * copies to the clipboard. exitStatusOf turns the process exit into a return value, so the test
 * can go on asserting after it.
 */
package app.crash

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.haki.system.HakiCrashHandlerActivity
import com.magicfluids.jaltarex.livewallpaper.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.security.Permission
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CrashScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A two-line trace is enough. It is passed as the EXTRA_STACK_TRACE extra and shows up again
     * in the report and in the dialog.
     */
    private val trace = "java.lang.IllegalStateException: boom\n\tat app.Screen.onCreate(Screen.kt:3)"

    private fun crashScreen() = Robolectric.buildActivity(
        HakiCrashHandlerActivity::class.java,
        Intent(app, HakiCrashHandlerActivity::class.java).putExtra("com.android.haki.EXTRA_STACK_TRACE", trace)
    ).setup().get()

    @After
    fun clear() = Firebase.analytics.events.clear()

    /** Runs block, which is to end the process; the exit is stopped and its status returned. */
    private fun exitStatusOf(block: () -> Unit): Int {
        // Exit extends SecurityException, so it passes up through the code that asked to exit and
        // is caught below by its type.
        class Exit(val status: Int) : SecurityException()
        val previous = System.getSecurityManager()
        // Both permission checks do nothing, so neither installing this manager nor the code under
        // test is refused; only checkExit throws.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            block()
        } catch (exit: Exit) {
            return exit.status
        } finally {
            // The earlier manager comes back whether block exited, returned or threw something
            // else.
            System.setSecurityManager(previous)
        }
        // Reached only when block returned without trying to exit.
        throw AssertionError("the process was not ended")
    }

    @Test
    fun restartReportsTheFeedbackAndStartsTheLauncher() {
        val activity = crashScreen()
        activity.findViewById<TextView>(R.id.etUserFeedback).setText("tapped save")

        // The click runs the whole restart path up to the exit with status 10; the asserts after
        // it check what happened before the exit.
        assertEquals(10, exitStatusOf { activity.findViewById<TextView>(R.id.btnRestartApp).performClick() })
        val report = Firebase.analytics.events.single { it.first == "user_crash_report" }.second!!
        // The report joins the feedback and the trace as "feedback, error:trace" in page_location.
        assertEquals("tapped save, error:$trace", report.getString("page_location"))
        val launcher = shadowOf(activity).nextStartedActivity
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, launcher.component)
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailsShowTraceAndCopyIt() {
        val activity = crashScreen()
        activity.findViewById<TextView>(R.id.etUserFeedback).setText("tapped save")
        // Clicking the details text opens an AlertDialog built from build information, the typed
        // feedback and the trace.
        activity.findViewById<TextView>(R.id.tvErrorDetails).performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("Build version: "))
        assertTrue(message, message.contains("User feedback: tapped save"))
        // The dialog ends with the trace, after the Stack trace: label, two spaces and a line
        // break.
        assertTrue(message, message.endsWith("Stack trace:  \n$trace"))

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets anything the click posted run before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle()
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Error details", clip.description.label)
        assertEquals(message, clip.getItemAt(0).text.toString())
    }
}
