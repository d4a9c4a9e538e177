/*
 * The host's part of Android, which Robolectric leaves to its caller: it starts the manifest's
 * launcher activity, opens each activity the app starts, destroys each one the app finishes, and
 * runs the main looper while the app's background tasks talk to the server. Intents for other apps
 * (a share chooser, the store) are kept in `external`, as nothing here answers them.
 */
package stubs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

object AppHost {
    private val activities = ArrayList<ActivityController<out Activity>>()
    val external = ArrayList<Intent>()

    val top: Activity get() = activities.last().get()

    /** Forgets what an earlier run opened (app classes keep their statics between tests). */
    fun reset() {
        activities.clear()
        external.clear()
    }

    fun boot(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // A device has an ANDROID_ID; Robolectric's starts empty.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5f2c9a7d41e0b386")
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun open(intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // Each intent gets a new activity, taken through setup and put on top. Intent flags such
        // as FLAG_ACTIVITY_CLEAR_TOP and launch modes are not applied here, unlike Android, whose
        // activity manager reuses or clears activities according to them.
        activities.add(Robolectric.buildActivity(type, intent).setup())
        return top
    }

    /** Lets the app's clock run on by this much, following what it starts and finishes. */
    fun advance(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        follow()
    }

    /** Runs the main looper, with real time for background tasks, until the condition holds. */
    fun runUntil(timeoutMillis: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            follow()
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun follow() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: break
            if (intent.component?.packageName == RuntimeEnvironment.getApplication().packageName) open(intent)
            else external.add(intent)
        }
        // A finishing activity is destroyed only when advance or runUntil next reaches this point,
        // whereas Android destroys it after finish() without the caller stepping time.
        activities.filter { it.get().isFinishing }.forEach {
            activities.remove(it)
            it.pause().stop().destroy()
        }
    }

    /** The dialogs showing, oldest first. */
    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The texts a person sees: the top activity's, then the showing dialogs'. */
    fun screenText(): List<String> {
        val texts = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && (view.text.isNotEmpty() || view.hint != null)) {
                texts.add(if (view.text.isEmpty()) "[${view.hint}]" else view.text.toString())
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(top.window.decorView)
        dialogs().forEach { walk(it.window!!.decorView) }
        return texts
    }

    /** Draws the top activity into a PNG file. */
    fun savePicture(file: File) {
        val view = top.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
