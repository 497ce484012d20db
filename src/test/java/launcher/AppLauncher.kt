/*
 * Each round starts the pending activity, lets background work post back, draws its decor view
 * into a bitmap and saves it as a numbered PNG. It then waits for the app's next activity request
 * before pausing and stopping the current activity. A provider that throws is printed and skipped
 * so the others still start.
 */
package launcher

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start command (see README): starts the app as Android would, under Robolectric, and writes
 * a PNG of each screen it reaches into target/screens (or -Dscreens.dir). It gives no input: it
 * creates the manifest's content providers, sends the launcher intent, runs the lifecycle, the main
 * looper and the clock, and starts each activity the app asks for, until the app asks for none for
 * 10 s of its clock. Not a test (surefire does not pick it up): run it with
 * `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher {
    @Test
    fun start() {
        val out = File(System.getProperty("screens.dir") ?: "target/screens").apply { mkdirs() }
        // Deletes only PNGs from an earlier run; listFiles gives null if the folder can't be
        // listed, hence the ?.
        out.listFiles { f -> f.name.endsWith(".png") }?.forEach { it.delete() }
        for (provider in AndroidHost.providers()) {
            try {
                AndroidHost.installProvider(provider)
            } catch (e: Throwable) {
                println("Provider ${provider.name} failed to start: $e")
            }
        }
        var intent = AndroidHost.launcherIntent()
        var screen = 0
        while (screen < MAX_SCREENS) {
            val controller = AndroidHost.start(intent)
            AndroidHost.settle()
            val activity = controller.get()
            // The counter goes up before formatting, so an activity class named Splash first gives
            // 01-Splash.png.
            val name = "%02d-%s.png".format(++screen, activity.javaClass.simpleName)
            val decor = activity.window.decorView
            // The size comes from @Config: 360 by 640 dp at xhdpi, twice mdpi, is 720 by 1280
            // pixels.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            File(out, name).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen ${File(out, name)}")
            intent = AndroidHost.runUntilNextActivity(Duration.ofSeconds(10)) ?: break
            AndroidHost.leave(controller)
        }
    }

    private companion object {
        const val MAX_SCREENS = 20
    }
}
