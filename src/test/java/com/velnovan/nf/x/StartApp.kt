package com.velnovan.nf.x

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The start: runs the app in Robolectric (its host here) from its launcher intent, with the backend stand-in
 * running, accepts the privacy dialog as a user would, and prints what each screen shows (and saves it as a PNG
 * under target/screens). Robolectric runs only inside a JUnit runner, so main runs one.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(Run::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    @RunWith(RobolectricTestRunner::class)
    @Config(application = TestApp::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    class Run {
        @Test
        fun start() {
            val loading = Screens.launch()
            Screens.waitFor(5) { Screens.dialog() != null }
            show(loading, "1-launch")
            Screens.dialog()?.findViewById<View>(R.id.submit)?.performClick()
            val next = Screens.next(20) ?: error("no screen opened after the launch screen")
            Screens.waitFor(3) { false }
            show(next, "2-" + next.javaClass.simpleName)
        }

        private fun show(activity: Activity, name: String) {
            println(Screens.describe(activity))
            val root = activity.window.decorView
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                root.draw(canvas)
                Screens.dialog()?.window?.decorView?.let { d ->
                    // a dialog floats dimmed over the screen, in its middle
                    canvas.drawColor(0x80000000.toInt())
                    canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
                    d.draw(canvas)
                }
                val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("saved ${file.path}")
            }
        }
    }
}
