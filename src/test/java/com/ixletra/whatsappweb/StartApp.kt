/*
 * Walks the app from its launch intent through each activity it starts in turn, rendering every
 * screen. Each round builds the activity the current intent names and lets six seconds of looper
 * time pass, then dumps it. The next started intent becomes the following round's input. A screen
 * that starts nothing ends the walk, and a cap of ten stops screens that keep starting one
 * another. Native graphics mode makes decor.draw produce real pixels.
 */
package com.ixletra.whatsappweb

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app on its host here: the launcher activity as Android would, then each activity it
 * starts. Prints the visible texts of each screen and saves target/start/<Activity>.png.
 * Not a test (surefire's default includes skip its name): mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val out = File("target/start").apply { mkdirs() }
        var screens = 0
        // intent is null when the package has no launch entry; the loop then never runs and the
        // final assertion fails.
        while (intent != null && screens < 10) {
            // The class comes from the intent's component name, so any activity the app starts can
            // be built.
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(cls, intent)
            // Android starts an activity in the orientation its manifest entry asks for;
            // Robolectric leaves it unspecified, so the runner applies it.
            controller.get().requestedOrientation =
                app.packageManager.getActivityInfo(intent.component!!, 0).screenOrientation
            val activity = controller.setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            val decor = activity.window.decorView
            println("== ${cls.simpleName} (${decor.width}x${decor.height})")
            texts(decor).forEach { println("   $it") }
            // Sized from the decor view after setup; createBitmap throws if either size is zero.
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File(out, "${cls.simpleName}.png")
            // PNG is lossless, so the quality value of 100 is ignored.
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   -> $png")
            screens++
            intent = shadowOf(activity).nextStartedActivity
        }
        assertTrue("no launcher activity", screens > 0)
    }

    /**
     * Collects the non-blank texts of shown TextViews depth-first in child order. A hidden view
     * drops its whole subtree, because isShown is false for it and for every descendant.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
