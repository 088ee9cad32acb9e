/*
 * Finds every generated binding class next to ActivityAboutBinding and calls its static
 * three-argument inflate inside a fresh activity. Errors are collected instead of thrown, so a
 * single run lists each layout that fails, and the count of bindings tried is printed at the end.
 */
package com.velnovan.nf.x.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Modifier

/** Every binding class that has an inflate method inflates its layout and finds each view it binds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        // Locates the binding package's folder from a class inside it. The URI-to-File step works
        // only while the classes sit on disk, not in a jar.
        val dir = File(ActivityAboutBinding::class.java.getResource("ActivityAboutBinding.class")!!.toURI()).parentFile
        val failures = mutableListOf<String>()
        var count = 0
        // Sorted so that failures are listed in a stable order.
        for (name in dir.list()!!.filter { it.endsWith("Binding.class") }.sorted()) {
            val cls = Class.forName("com.velnovan.nf.x.databinding." + name.removeSuffix(".class"))
            // Picks inflate(LayoutInflater, ViewGroup, boolean) only. A binding without that
            // method is skipped and not counted.
            val inflate = cls.methods.firstOrNull {
                it.name == "inflate" && Modifier.isStatic(it.modifiers) && it.parameterTypes.size == 3 &&
                    it.parameterTypes[0] == LayoutInflater::class.java
            } ?: continue
            count++
            try {
                // a new activity each, since some layouts hold <fragment> tags
                val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
                // A throwaway FrameLayout parent supplies the root's layout params, with
                // attachToRoot false so the parent stays empty.
                inflate.invoke(null, LayoutInflater.from(activity), FrameLayout(activity), false)
            } catch (e: Exception) {
                var root: Throwable = e
                // Reflection wraps errors in InvocationTargetException, so the deepest cause names
                // the actual inflation failure.
                while (root.cause != null) root = root.cause!!
                failures += "${cls.simpleName}: $root"
            }
        }
        // The message joins every failure, so a failing run shows each broken binding at once.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
        println("inflated $count bindings")
    }
}
