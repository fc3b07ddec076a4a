/*
 * Tests where the splash screen goes next. On a first run with cleared preferences, the language
 * dialog is shown. The test picks the entry at position 1 and saves it, then checks the stored
 * language id and that the app locale wraps to Spanish. It then checks that the permission screen
 * is not started at 1.5 s but is started by 2.5 s. In the second test the language is already
 * chosen, fine location is granted and the device is online. After 2.5 s of looper time the
 * recording screen is started and the splash finishes.
 */
package com.ralvedor.activities

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvedor.RouteRecordApp
import com.rayo.routerecorder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import unnamed.AppLocale
import unnamed.LanguageSelectionDialog
import unnamed.MapPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * A getter, so each use takes the shadow of the current main looper.
     */
    private val main get() = shadowOf(Looper.getMainLooper())

    /**
     * Returns null while the splash has started nothing.
     */
    private fun nextScreen(activity: SplashActivity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun firstRunAsksTheLanguageThenOpensThePermissionScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is RouteRecordApp)
        // Cleared preferences make this run look like a first run.
        MapPrefs.prefs.edit().clear().commit()
        // The dialog's debounce counts from the device's boot clock.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        main.idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag(LanguageSelectionDialog.TAG) as LanguageSelectionDialog
        val root = dialog.requireView()
        val list = root.findViewById<RecyclerView>(R.id.rvLanguages)
        // Exact 1080 × 1920 specs give the list real bounds, so its rows get view holders that can
        // be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // Español
        root.findViewById<View>(R.id.btnSaveLanguage).performClick() // save
        main.idle()

        // Position 1 in the list is stored as language id 2.
        assertEquals(2, MapPrefs.prefs.getInt("selected_language_id", 0))
        assertEquals("es", AppLocale.wrap(app).resources.configuration.locales[0].language)
        // The splash waits out its delay before it moves on.
        main.idleFor(Duration.ofMillis(1500))
        assertNull(nextScreen(activity))
        main.idleFor(Duration.ofMillis(1000))
        assertEquals(PermissionsActivity::class.java.name, nextScreen(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withTheLanguageChosenAndLocationGrantedItOpensTheRecordingScreen() {
        val app = RuntimeEnvironment.getApplication()
        // With the language already marked as selected, no language dialog holds up the splash.
        MapPrefs.put(true, "is_language_selected")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Online, so the app-open ad is requested (the ad SDK stand-in has none to give).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The same 2.5 s that was enough in the first test.
        main.idleFor(Duration.ofMillis(2500))
        assertEquals(RecordRouteActivity::class.java.name, nextScreen(activity))
        assertTrue(activity.isFinishing)
    }
}
