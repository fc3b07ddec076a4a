package com.rayo.routerecorder.dev

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.rayo.stubserver.SyncServer
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.MapPrefs
import java.io.File
import kotlin.system.exitProcess

/**
 * "Starts" the app under Robolectric from the command line (mvn -q -Plaunch test):
 * launches -Dlaunch.activity (default: the launcher, SplashActivity), follows the screens it opens by itself (the splash
 * hands on to the next one), clicks the views named in -Dlaunch.click (ids, comma-separated),
 * prints the view tree and writes a PNG screenshot to -Dlaunch.out (default target/launch).
 * -Dlaunch.returning=true starts as a returning user: the language chosen and the location permission granted.
 * The replacement of the app's own servers (stubs/com/rayo/stubserver) runs in the same process for it.
 * Not a test: surefire's default includes (*Test, Test*, *Tests, *TestCase) skip it; main() runs it with JUnitCore,
 * because Robolectric sets up its sandbox only through its JUnit runner.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(System.getProperty("launch.activity", "com.ralvedor.activities.SplashActivity")) as Class<out Activity>
        if (System.getProperty("launch.returning") == "true") {
            MapPrefs.put(true, "is_language_selected")
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        // the network a phone has (Robolectric's default one lacks the INTERNET capability)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        var activity = Robolectric.buildActivity(activityClass).setup().get()
        // the screen's own time (the splash waits 2.5 s), so that its entry animations have run
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        for (hop in 1..3) {
            val next = shadowOf(activity).nextStartedActivity ?: break
            @Suppress("UNCHECKED_CAST")
            val nextClass = Class.forName(next.component?.className ?: break) as Class<out Activity>
            println("${activity.javaClass.name} opened ${nextClass.name}")
            activity = Robolectric.buildActivity(nextClass, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        }
        val clicks = System.getProperty("launch.click", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        for (name in clicks) {
            val id = activity.resources.getIdentifier(name, "id", activity.packageName)
            require(id != 0) { "no view id named '$name'" }
            println("click @id/$name")
            // the tap goes to the view, or to the clickable parent it lies in, as a finger's would
            var view = activity.findViewById<View>(id)!!
            while (!view.isClickable && view.parent is View) view = view.parent as View
            view.performClick()
            // what the tap starts (the drawer sliding in) moves on as the screen draws, which Robolectric's window never does
            val frame = Canvas(Bitmap.createBitmap(view.rootView.width, view.rootView.height, Bitmap.Config.ARGB_8888))
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); view.rootView.draw(frame) }
        }
        val root = activity.window.decorView
        println("${activity.javaClass.name} (${root.width}x${root.height} px)")
        dump(root, "  ")

        val out = File(System.getProperty("launch.out", "target/launch")).apply { mkdirs() }
        val png = File(out, "screen.png")
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) {
            try { "@id/" + view.resources.getResourceEntryName(view.id) } catch (e: Exception) { "" }
        } else ""
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("$indent${view.javaClass.simpleName} $id$text [${view.left},${view.top} ${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The replacement of the app's own servers on this machine; the app's base URLs read this setting.
            System.setProperty("routerecorder.server", SyncServer(0, null).start().baseUrl)
            // Retrofit (and OkHttp) tell Android by this name, as on a device: callbacks come on the main thread.
            System.setProperty("java.vm.name", "Dalvik")
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
