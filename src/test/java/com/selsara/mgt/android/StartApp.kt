/*
 * Drives the app from its splash screen through whatever screens open on their own, then reports
 * the final one. start keeps a fixed order. It ensures the backend runs, builds the splash
 * activity and lets it settle. Then it optionally taps agree, follows queued activity starts, and
 * optionally fills and submits the login form and follows again. Last, it renders and prints the
 * final screen. follow and the login wait both depend on the shadow application's queue of started
 * activities.
 */
package com.selsara.mgt.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selsara.mgt.android.home.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start here (README): runs the manifest's launcher activity under Robolectric with the
 * backend stand-in, follows the screens it opens, prints the visible texts of the screen it
 * reaches and saves a PNG of it as target/screen.png. -Dstart.agree=true agrees to the terms;
 * -Dstart.login=user/password then logs in on the 武汉好房 tab.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Reading server starts the backend before the app makes its first request.
        Backend.server
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // One second of looper time lets the splash screen show its dialog or post its next
        // activity.
        settle(1000)
        if (System.getProperty("start.agree") == "true") {
            // firstNotNullOf throws if no dialog holds a tvSure view, so the run fails when
            // agreeing is asked for but no terms dialog is showing.
            dialogViews(activity).firstNotNullOf { it.findViewById<View>(R.id.tvSure) }.click()
        }
        activity = follow(activity)
        // Only a value containing a slash is used; text before the first slash is the user name
        // and the rest the password, so a/b/c gives a and b/c.
        System.getProperty("start.login")?.takeIf { it.contains("/") }?.let { login ->
            activity.findViewById<EditText>(R.id.etName).setText(login.substringBefore("/"))
            activity.findViewById<EditText>(R.id.etPwd).setText(login.substringAfter("/"))
            activity.findViewById<View>(R.id.ivSelcet).click()
            activity.findViewById<View>(R.id.tvLogin).click()
            // Waits up to three seconds but stops as soon as a start is queued; peek leaves the
            // intent in the queue for follow to take.
            settle(3000) { shadowOfApp().peekNextStartedActivity() != null }
            activity = follow(activity)
            settle(3000)
        }
        File("target").mkdirs()
        // The quality argument has no effect for lossless PNG.
        File("target/screen.png").outputStream().use { render(activity).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + activity.javaClass.simpleName)
        (listOf(activity.window.decorView) + dialogViews(activity)).flatMap { visibleTexts(it) }.forEach { println("  " + it) }
        println("picture: target/screen.png")
    }

    /**
     * Keeps views whose horizontal span overlaps the window. With width 720, a view at x = 720 is
     * excluded, and so is one at x = -720 of width 720, since -720 + 720 = 0 is not above 0.
     * Vertical position is not checked.
     */
    private fun onScreen(view: View): Boolean {
        val xy = IntArray(2)
        view.getLocationInWindow(xy)
        return xy[0] < view.rootView.width && xy[0] + view.width > 0
    }

    /** Texts of the shown TextViews that lie on the screen (not on a page scrolled out of it). */
    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() && onScreen(view) }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shadowOfApp() = org.robolectric.Shadows.shadowOf(app)

    /** Starts each activity the current one opens, until none is opened. */
    private fun follow(start: Activity): Activity {
        var activity = start
        while (true) {
            // nextStarted removes the intent from the queue, so each start is followed once; the
            // loop ends when a settle leaves nothing queued.
            val intent = nextStarted() ?: return activity
            // The intent must name an explicit component, otherwise the !! throws.
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, intent).setup().get()
            settle(1500)
        }
    }

    /**
     * Only DialogFragments of the support fragment manager count. A non-FragmentActivity gives an
     * empty list, and a dialog without a window is skipped.
     */
    private fun dialogViews(activity: Activity): List<View> =
        ((activity as? FragmentActivity)?.supportFragmentManager?.fragments ?: emptyList())
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }

    private fun render(activity: Activity): Bitmap {
        // Fixed 720x1280 canvas painted white before anything is drawn.
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (view in listOf(activity.window.decorView) + dialogViews(activity)) {
            val full = view === activity.window.decorView
            // The activity window is measured to exactly the full canvas. Each dialog gets exactly
            // 600 wide and at most 1280 high, so it wraps its content.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(if (full) 720 else 600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, if (full) View.MeasureSpec.EXACTLY else View.MeasureSpec.AT_MOST)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            canvas.save()
            if (!full) {
                canvas.drawColor(Color.argb(96, 0, 0, 0))
                // Everything drawn so far is dimmed, then the dialog is centred: x = (720 - 600) /
                // 2 = 60, and a dialog 400 high starts at y = (1280 - 400) / 2 = 440.
                canvas.translate(60f, (1280 - view.measuredHeight) / 2f)
            }
            view.draw(canvas)
            // Undoes the translate so the next window is drawn from the origin again.
            canvas.restore()
        }
        return bitmap
    }
}
