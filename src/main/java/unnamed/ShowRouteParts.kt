/*
 * Written for the build: the small pieces of the "show a route" screen (ShowRouteActivity and its
 * stop manager) that the first commit names but lacks, each with the constructor its caller uses.
 * - ActivityCallback: the screen's location listener; a fix reaches the screen's onLocation.
 * - ActivityObserver: the screen's two observers: 0 the view model's premiumUnlocked (premium
 *   hides the banner), 3 the billing's purchases (an owned premium counts as a purchase result).
 * - ObserverAdapter: hands a LiveData value to such an observer function.
 * - ActivityRegistry: the activities now resumed (the screen adds itself in onResume).
 * - ActivityTask: the screen's posted tasks: 0 puts the map fragment in mapFragmentContainer and
 *   asks for the map, 1 the map timeout (the start-up prompts run anyway), 2 hides the share
 *   overlay once it has faded out.
 * - AppFlags: the start-up prompt flags (rate prompt off unless set; an interstitial is preloaded
 *   when interstitials and ads are on).
 * - SnapshotState / SnapshotTimeoutTask: one share snapshot request; the timeout takes the
 *   snapshot when the map never reports loaded.
 * - RouteProvider: gives the screen's route to the stop manager.
 * - PickModeCallback / FunctionAdapter: the function references the screen passes on
 *   (setRouteActionsEnabled, RouteStopManager.updateBackCallback).
 * - SignOutCompleteListener: 28 the map-loaded callback (a copy of MultiTaskWrapper's ShowRoute case:
 *   clear the map and load the route; the screen now uses MultiTaskWrapper(28)), 29 an info-window
 *   tap (handed to the stop action).
 * - StopDeselectAction: a tapped stop's info window opens the stop editor (edit or delete).
 * - StopDeleteListener: the "Delete" button of the stop sheet's confirmation (DeleteStopListener 0
 *   of the first commit; that name is taken by the home screen's settings button).
 * - AddStopButton: the stop manager's back handling (leave pick mode, or close the open stop),
 *   enabled by RouteStopManager.updateBackCallback.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.location.Location
import android.view.View
import androidx.lifecycle.Observer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.ralvedor.RouteRecordApp
import com.ralvedor.activities.ShowRouteActivity
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import android.content.DialogInterface
import android.os.Bundle

class ActivityCallback(private val activity: ShowRouteActivity) : LocationListener {
    override fun onLocation(location: Location) = activity.onLocation(location)
}

class ActivityObserver(private val activity: ShowRouteActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value == true) activity.updateBannerVisibility()
            else -> if (RouteRecordApp.isPremium()) activity.onPurchaseResult(0)
        }
    }
}

class ObserverAdapter(@Suppress("unused") private val kind: Int, private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = handler(value)
}

object ActivityRegistry {
    @JvmField
    val activities = ArrayList<Activity>()
}

class ActivityTask(private val activity: ShowRouteActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (activity.isFinishing || activity.isDestroyed) return
                val fm = activity.supportFragmentManager
                if (fm.findFragmentById(R.id.mapFragmentContainer) != null) return
                val mapFragment = SupportMapFragment.newInstance()
                fm.beginTransaction().replace(R.id.mapFragmentContainer, mapFragment).commitNowAllowingStateLoss()
                mapFragment.getMapAsync(activity)
            }
            1 -> activity.runStartupPrompts()
            else -> activity.binding?.shareSnapshotOverlay?.let {
                it.visibility = View.GONE
                it.alpha = 1f
            }
        }
    }
}

object AppFlags {
    @JvmField
    var ratePromptEnabled = false

    @JvmStatic
    fun shouldPreloadAd(context: Context): Boolean = FeatureFlags.interstitialEnabled && AdConfig.isAdsEnabled()
}

class SnapshotState {
    @JvmField
    var done = false
}

class SnapshotTimeoutTask(
    private val state: SnapshotState, private val activity: ShowRouteActivity, private val map: GoogleMap,
    private val camera: CameraPosition, private val points: List<*>, private val myLocation: Boolean,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() = ShowRouteActivity.takeMapSnapshot(state, activity, map, camera, points, myLocation)
}

class RouteProvider(private val activity: ShowRouteActivity, @Suppress("unused") private val kind: Int) : () -> LocationRoute {
    override fun invoke(): LocationRoute = activity.route
}

class PickModeCallback(
    @Suppress("unused") arity: Int, private val receiver: ShowRouteActivity, @Suppress("unused") owner: Class<*>,
    @Suppress("unused") name: String, @Suppress("unused") signature: String, @Suppress("unused") flags: Int,
    @Suppress("unused") kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = receiver.setRouteActionsEnabled(enabled)
}

class FunctionAdapter(
    @Suppress("unused") arity: Int, private val receiver: RouteStopManager, @Suppress("unused") owner: Class<*>,
    @Suppress("unused") name: String, @Suppress("unused") signature: String, @Suppress("unused") flags: Int,
    @Suppress("unused") kind: Int,
) : () -> Unit {
    override fun invoke() = receiver.updateBackCallback()
}

class SignOutCompleteListener(private val kind: Int, private val first: Any, private val second: Any) :
    GoogleMap.OnMapLoadedCallback, GoogleMap.OnInfoWindowClickListener {

    override fun onMapLoaded() {
        val activity = first as ShowRouteActivity
        val map = second as GoogleMap
        if (activity.isFinishing || activity.isDestroyed || activity.map == null) return
        if (activity.route.locationRouteUuid.isEmpty()) {
            activity.binding.progressBar.visibility = View.GONE
        } else {
            // The map and both pins are cleared first, so the route job draws on a blank map.
            map.clear()
            activity.startMarker = null
            activity.endMarker = null
            map.uiSettings.isZoomControlsEnabled = false
            map.uiSettings.isMyLocationButtonEnabled = false
            // Without the location permission the layer stays off; the route still loads.
            try {
                map.isMyLocationEnabled = true
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
            RouteMapJob.launch(activity, map)
        }
        activity.refreshRouteUi()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onInfoWindowClick(marker: Marker) {
        (second as (Marker) -> Unit).invoke(marker)
    }
}

class StopDeselectAction(private val manager: RouteStopManager, @Suppress("unused") private val kind: Int) : (Marker) -> Unit {
    override fun invoke(marker: Marker) {
        val index = manager.markers.indexOf(marker)
        val stop = manager.stops.getOrNull(index) ?: return
        if (!manager.editable || manager.saving || manager.pickingStop) return
        marker.hideInfoWindow()
        CollectionUtils.showStopEditor(manager.activity.supportFragmentManager, index + 1, stop, index)
    }
}

class StopDeleteListener(private val sheet: StopDetailsSheet, @Suppress("unused") private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val result = Bundle(sheet.requireArguments())
        result.putString("action", "delete")
        sheet.cancelled = true
        sheet.parentFragmentManager.setFragmentResult("stop_details_edit_result", result)
        sheet.dismiss()
    }
}

/** The stop manager's back handling: back leaves pick mode, or else closes the open stop. */
class AddStopButton(private val manager: RouteStopManager) : androidx.activity.OnBackPressedCallback(false) {
    override fun handleOnBackPressed() {
        if (manager.pickingStop) {
            manager.exitPickMode()
            return
        }
        manager.selectionState?.selectedMarker?.hideInfoWindow()
        manager.selectionState?.select(null)
        manager.updateBackCallback()
    }
}
