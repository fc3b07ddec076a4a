/*
 * Carries out the route screen action chosen by index. Indices 0, 1 and 2 show the activity's
 * loading dialog and launch a ShowRouteActivityCoroutine on the activity's lifecycle scope. Any
 * other index prepares a map image: it checks that the map and markers are ready, then fades in an
 * overlay, swaps the markers for dot icons and turns off my-location. It then fits the camera to
 * the route and hands off to scheduleMapSnapshot, either directly or through CameraFitCallback.
 * All branches read and write the activity's fields (loadingDialog, routeStops, map, markers,
 * binding) rather than their own state.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.ralvedor.activities.ShowRouteActivity;
import com.rayo.routerecorder.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import com.ralvedor.customViews.MyProgressDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * 对话框 4 个按钮共用 onClick；{@link #actionType} 决定执行哪个分支。
 * (The export sheet's four rows, for the show-route screen: ExportAction runs it with the row's
 * index once the sheet has closed.)
 */
public final class RouteActionClickListener implements View.OnClickListener {
    /**
     * Every branch does nothing at all when this is null.
     */
    public final ShowRouteActivity activity;
    /**
     * Only 0, 1 and 2 have their own branches; every other value, including negatives, takes the
     * map-image branch.
     */
    public final int actionType;

    public RouteActionClickListener(ShowRouteActivity activity, int actionType) {
        this.activity = activity;
        this.actionType = actionType;
    }

    @Override
    public final void onClick(View v) {
        // The coroutine mode does not follow actionType: 0 launches mode 2, 1 launches mode 3 and
        // 2 launches mode 1.
        switch (actionType) {
            case 0:
                if (activity != null) {
                    ShowRouteActivity act = activity;
                    // The dialog is created only once and stored on the activity, so later taps
                    // reuse it rather than stacking a second dialog.
                    if (act.loadingDialog != null) act.loadingDialog.show();
                    else act.loadingDialog = MyProgressDialog.Companion.show(act, "", false, null);
                    // Nothing in this method hides the dialog afterwards, and the work is tied to
                    // the activity's lifecycle scope.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) new ShowRouteActivityCoroutine(act, 2));
                }
                break;
            case 1:
                if (activity != null) {
                    ShowRouteActivity act = activity;
                    if (act.loadingDialog != null) act.loadingDialog.show();
                    else act.loadingDialog = MyProgressDialog.Companion.show(act, "", false, null);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) new ShowRouteActivityCoroutine(act, 3));
                }
                break;
            case 2:
                if (activity != null) {
                    ShowRouteActivity act = activity;
                    if (act.loadingDialog != null) act.loadingDialog.show();
                    else act.loadingDialog = MyProgressDialog.Companion.show(act, "", false, null);
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(act), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) new ShowRouteActivityCoroutine(act, 1));
                }
                break;
            default:
                if (activity != null) {
                    ShowRouteActivity act = activity;
                    ArrayList<LocationPointData> path = act.routeStops;
                    GoogleMap map = act.map;
                    // Both markers and at least two points are required; otherwise only a short
                    // toast appears, with no dialog and no overlay.
                    if (map == null || path.size() < 2 || act.startMarker == null || act.endMarker == null) {
                        Toast.makeText(act, R.string.share_route_image_map_not_ready, Toast.LENGTH_SHORT).show();
                    } else {
                        if (act.loadingDialog != null) act.loadingDialog.show();
                        else act.loadingDialog = MyProgressDialog.Companion.show(act, "", false, null);
                        if (act.binding != null) {
                            View overlay = act.binding.shareSnapshotOverlay;
                            // A fade still in progress is cancelled first, so it cannot override
                            // the reset to alpha 0 before the new 200 ms fade-in.
                            overlay.animate().cancel();
                            overlay.setAlpha(0.0F);
                            overlay.setVisibility(View.VISIBLE);
                            overlay.animate().alpha(1.0F).setDuration(200L).start();
                        }
                        // The copy keeps the framed points fixed even if routeStops changes while
                        // the camera animates.
                        List<LocationPointData> snapshotPoints = new ArrayList<>(path);
                        // Camera and my-location state are captured before anything on the map is
                        // changed, then passed on to the snapshot step.
                        CameraPosition savedCamera = map.getCameraPosition();
                        boolean savedMyLocation = false;
                        try {
                            // This check can throw SecurityException when location permission is
                            // missing; the saved flag then stays false.
                            savedMyLocation = map.isMyLocationEnabled();
                        } catch (SecurityException ignored) {
                        }
                        // A failed icon swap is only logged, so the image is still taken with the
                        // current markers.
                        try {
                            Marker startMarker = act.startMarker;
                            if (startMarker != null) {
                                startMarker.setIcon(act.createMarkerIcon(R.drawable.ic_share_marker_start_dot, R.dimen.play_route_playback_marker_size));
                                startMarker.setAnchor(0.5F, 0.5F);
                            }
                            Marker endMarker = act.endMarker;
                            if (endMarker != null) {
                                endMarker.setIcon(act.createMarkerIcon(R.drawable.ic_share_marker_end_dot, R.dimen.play_route_playback_marker_size));
                                endMarker.setAnchor(0.5F, 0.5F);
                            }
                        } catch (Exception e) {
                            Log.e("com.ralvedor.activities.ShowRouteActivity", "applyShareSnapshotMarkers failed", e);
                        }
                        ShowRouteActivity.setMyLocationSafe(map, false);
                        int leftRightPad;
                        if (snapshotPoints.size() < 2) {
                            ShowRouteActivity.scheduleMapSnapshot(map, savedCamera, act, snapshotPoints, savedMyLocation);
                        } else {
                            try {
                                LatLngBounds.Builder builder = LatLngBounds.builder();
                                LatLngBounds.Builder boundsBuilder = builder;
                                Iterator<LocationPointData> it = snapshotPoints.iterator();
                                while (it.hasNext()) {
                                    LocationPointData p = it.next();
                                    boundsBuilder.include(new LatLng(p.latitude, p.longitude));
                                }
                                LatLngBounds routeBounds = boundsBuilder.build();
                                LatLngBounds square = ShowRouteActivity.padBounds(routeBounds);
                                double lonSpan = ShowRouteActivity.boundsAspectRatio(routeBounds);
                                float dp;
                                if (lonSpan > 1.5) {
                                    dp = 200.0F;
                                } else {
                                    dp = lonSpan < 0.67 ? 100.0F : 130.0F;
                                }
                                // The padding depends on boundsAspectRatio: above 1.5 it is 200dp,
                                // below 0.67 it is 100dp, otherwise 130dp, then scaled by screen
                                // density. For example, a ratio of 2.0 at density 2.75 gives 550
                                // px, and a ratio of 0.5 at density 1.0 gives 100 px.
                                leftRightPad = (int) (act.getResources().getDisplayMetrics().density * dp);
                                // Padding never goes below 120 px, so the 100 px example above
                                // becomes 120.
                                int pad = leftRightPad < 120 ? 120 : leftRightPad;
                                // The callback receives the same arguments that
                                // scheduleMapSnapshot gets directly on the other paths.
                                map.animateCamera(CameraUpdateFactory.newLatLngBounds(square, pad), new CameraFitCallback(map, savedCamera, act, snapshotPoints, savedMyLocation));
                            } catch (Exception fitEx) {
                                // If fitting the camera throws, the snapshot is still scheduled at
                                // whatever camera position the map currently has.
                                Log.e("com.ralvedor.activities.ShowRouteActivity", "shareRouteAsImage camera fit failed; snapshot at current zoom", fitEx);
                                ShowRouteActivity.scheduleMapSnapshot(map, savedCamera, act, snapshotPoints, savedMyLocation);
                            }
                        }
                    }
                }
                break;
        }
    }
}
