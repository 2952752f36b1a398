/*
 * Starts the app in Robolectric with native graphics, prints the visible texts of the main screen
 * and draws the screen into a PNG. It then checks that the App class ran and that the START label
 * and the waiting status are shown.
 */
package com.belbefen.rotationcontrol

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belbefen.rotationcontrol.view.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Starts the app (App, then MainActivity), prints the main screen's texts and writes target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        val texts = visibleTexts(root)
        println(texts.joinToString("\n"))
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist under the working directory, or opening the
        // stream throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(activity.application is App)
        assertTrue(texts.containsAll(listOf("START", activity.getString(R.string.menu_description_status_waiting))))
    }

    companion object {
        /**
         * Walks depth-first in child order. A view that is not shown, or whose ancestor is hidden,
         * adds nothing; a TextView, which buttons extend, adds its non-empty text.
         */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
