/*
 * Checks that lines logged through a TagProperty tag, with a CrashlyticsTree planted in Timber,
 * reach the Crashlytics log list prefixed by that tag, with any throwable appended after the
 * message.
 */
package app.analytics2

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CrashlyticsTreeTest {
    private object Network {
        val log by TagProperty("Net")
    }

    /**
     * Runs on both sides of each test, because Timber's forest and the Crashlytics log list
     * outlive a single test.
     */
    @Before
    @After
    fun uproot() {
        Timber.uprootAll()
        Firebase.crashlytics.logs.clear()
    }

    @Test
    fun taggedLinesReachCrashlytics() {
        Timber.plant(CrashlyticsTree())
        logInfoTo("down at com.android.haki.ads", Network.log)
        Network.log.e(IllegalStateException("boom"), "lost")

        val logs = Firebase.crashlytics.logs
        assertEquals(2, logs.size)
        // The expected line has the com.android.haki. prefix removed from the message and ends
        // with a space.
        assertEquals("[Net]: down at ads ", logs[0])
        assertTrue(logs[1], logs[1].startsWith("[Net]: lost\n"))
        assertTrue(logs[1], logs[1].endsWith("\t|\t -- throwable -->: java.lang.IllegalStateException: boom"))
    }
}
