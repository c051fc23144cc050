package co.peldator.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.peldator.android.ui.MainActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): starts the app under Robolectric against the backend stand-in, as a
 * user opens it, and shows what the user sees: the visible texts of the screen, and a PNG of it.
 *
 *   mvn -B -o test -Dtest=StartScreen [-Dstart.user=new|none] [-Dstart.link=URI] [-Dstart.png=FILE]
 *
 * start.user  new (default): a new account signs up through the stand-in first; none: logged out.
 * start.link  a deep link MainActivity handles, e.g. peldator://identity_area, peldator://chat?message=Hi
 * start.png   where the picture goes (default target/start-screen.png).
 * When MainActivity hands over to another activity (sign-in, rooted device, forced update), that
 * activity is opened and shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDeviceSecure::class], qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreen : BackendStartTest() {
    /** Lets the app's background work (network, storage, animations) run for [millis]. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun texts(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString().trim()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
    }

    @Test
    fun show() {
        val app = RuntimeEnvironment.getApplication() as App
        if (System.getProperty("start.user", "new") == "new") {
            runBlocking { app.container.authRepo.registerUser("user${System.currentTimeMillis()}@example.com", "Secret12", "Alex", false) }
        }
        var intent = Intent(app, MainActivity::class.java)
        System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let { intent.data = Uri.parse(it) }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).create()
        // An activity that finishes in onCreate is not started, as on a device.
        if (!main.get().isFinishing) main.start().postCreate(null).resume().visible()
        var activity: Activity = main.get()
        settle(3000)
        // Follow the hand-overs, as Android would open the started activity.
        while (activity.isFinishing) {
            intent = shadowOf(activity).nextStartedActivity ?: break
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            settle(2000)
        }

        val root = activity.window.decorView
        val shown = mutableListOf<String>()
        texts(root, shown)
        println("== ${activity.javaClass.simpleName}")
        shown.forEach { println("  $it") }
        val png = File(System.getProperty("start.png", "target/start-screen.png")).absoluteFile
        png.parentFile?.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: $png (${root.width}x${root.height})")
    }
}
