/*
 * Written for the build: the map pieces of the home screen that the first commit names but lacks.
 * - MarkerSelectionState: the marker whose info window is open; the window is the map's own (title
 *   and snippet: a stop's name and note). The show-route screen also keeps in it whether stops can
 *   be edited, its stops, and what to tell when the selection changes.
 * - MarkerSelectionClick: a marker tap selects it and opens its window.
 * - MarkerInfoClose: a closed window clears the selection.
 * - PlayServicesChecker: whether the map can load, that is whether the device has a network that
 *   reaches the internet (the screen shows tvNoNetwork otherwise).
 * - LocationStartDelay: how long the screen waits before it puts the map in: until the activity's
 *   window has its first focus (a short wait), or not at all.
 * - MapStyles: the maps renderer set up before the first map.
 * - RippleUpdateListener: drives the live-share ripple (LiveSharingRippleView) from its animator.
 */
package unnamed

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.Marker
import com.ralvedor.customViews.LiveSharingRippleView

class MarkerSelectionState(@Suppress("unused") private val context: Context, @JvmField var editable: Boolean) : GoogleMap.InfoWindowAdapter {
    /** The marker whose info window is open (the show-route screen's stop manager reads it). */
    @JvmField
    var selectedMarker: Marker? = null

    /** Set by the stop manager when pick mode ends, cleared when it starts. */
    @JvmField
    var suppressed = false

    /** The stops the markers stand for (the show-route screen shares its manager's list). */
    @JvmField
    var stopItems: List<*> = emptyList<Any>()

    /** Told whenever the selection changes (the show-route screen updates its back handling). */
    @JvmField
    var onDismiss: (() -> Unit)? = null

    fun select(marker: Marker?) {
        selectedMarker = marker
        onDismiss?.invoke()
    }

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? = null
}

class MarkerSelectionClick(private val state: MarkerSelectionState, @Suppress("unused") private val kind: Int) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        state.select(marker)
        marker.showInfoWindow()
        return true
    }
}

class MarkerInfoClose(@Suppress("unused") private val kind: Int, private val state: MarkerSelectionState, @Suppress("unused") private val context: Context) : GoogleMap.OnInfoWindowCloseListener {
    override fun onInfoWindowClose(marker: Marker) {
        if (state.selectedMarker == marker) state.select(null)
    }
}

class PlayServicesChecker private constructor(private val context: Context) {
    fun isAvailable(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val info = cm.activeNetworkInfo
        val caps = cm.getNetworkCapabilities(cm.activeNetwork)
        return caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ?: (info?.isConnected == true)
    }

    companion object {
        @JvmStatic
        fun from(context: Context) = PlayServicesChecker(context.applicationContext)
    }
}

object LocationStartDelay {
    @JvmStatic
    fun forActivity(activity: Activity): Long = if (activity.hasWindowFocus()) 0L else 300L
}

object MapStyles {
    @JvmStatic
    fun apply(context: Context) {
        MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, null)
    }
}

class RippleUpdateListener(private val ripple: LiveSharingRippleView, @Suppress("unused") private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        ripple.progress = animation.animatedValue as Float
        ripple.invalidate()
    }
}
