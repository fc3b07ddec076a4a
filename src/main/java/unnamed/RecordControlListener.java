/*
 * One click listener drives many buttons of the route-recording screen, and the int mode passed to
 * the constructor picks the action that onClick runs. Most actions share the static
 * ClickDebouncer.lastClickTime, so a tap on any debounced button within one second of another
 * debounced tap is ignored. The actions read and change the fragment's recording state (paused,
 * resuming, segment timing, markers, samples) and copy the pause flag and accumulated time into
 * MapPrefs so they persist. Stop ends the foreground location service and then either clears the
 * map or hands a route summary to a details sheet.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.entity.LocationRecord;
import com.ralvedor.service.ForegroundLocationService;
import com.ralvedor.service.LiveLocationShareService;
import com.rayo.routerecorder.R;

public final class RecordControlListener implements View.OnClickListener {
    /**
     * Selects the action: 0 to 8 each have a case, and any other value opens the map type sheet.
     */
    public final int mode;
    public final RecordRouteFragment fragment;

    public RecordControlListener(RecordRouteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // A latitude and longitude of exactly 0.0 are treated as having no fix yet, so the
                // camera is not moved.
                if (fragment.lastLatLng.latitude != 0.0 || fragment.lastLatLng.longitude != 0.0) {
                    if (fragment.googleMap != null) {
                        fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fragment.lastLatLng, 15f));
                    }
                }
                break;
            case 1:
                // For example, with the last click at 5,000 ms and now at 5,600 ms, the gap of 600
                // is below 1,000, so the tap returns without updating the timestamp.
                if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000) return;
                ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                // If sharing is already active, re-open the share dialog using static state from the service.
                if (LiveLocationShareService.isRunning) {
                    fragment.showShareDialog(
                            LiveLocationShareService.durationMinutes,
                            LiveLocationShareService.shareUrl,
                            LiveLocationShareService.expireAt);
                } else {
                    // Accuracy falls back to 0 when no Location object has been received yet.
                    float acc = fragment.lastLocation != null ? fragment.lastLocation.getAccuracy() : 0f;
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    double latitude = fragment.lastLatLng.latitude;
                    double longitude = fragment.lastLatLng.longitude;
                    // The tag check means a second tap while the sheet is still showing does not
                    // stack another copy.
                    if (!childFragmentManager.isStateSaved() && childFragmentManager.findFragmentByTag("xu0") == null) {
                        ShareLiveLocationDialog shareSheet = new ShareLiveLocationDialog(new LiveShareStarter(fragment));
                        Bundle args = new Bundle();
                        args.putDouble("arg_latitude", latitude);
                        args.putDouble("arg_longitude", longitude);
                        args.putFloat("arg_accuracy", acc);
                        shareSheet.setArguments(args);
                        shareSheet.show(childFragmentManager, "xu0");
                    }
                }
                break;
            case 2:
                if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000) return;
                ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                fragment.startRecordingFlow();
                break;
            case 3: {
                if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000) return;
                ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                // Pause is accepted only while the fragment is attached and recording, is not
                // already paused and no resume is in progress.
                if (!fragment.isAdded() || !fragment.getRouteViewModel().isRecording || fragment.paused || fragment.resuming) return;
                MapPrefs.put(true, "is_paused");
                fragment.paused = true;
                // A segmentStartedAtMs of 0 means no segment is running, so there is no time to
                // add.
                if (fragment.segmentStartedAtMs > 0L) {
                    long segDelta = SystemClock.elapsedRealtime() - fragment.segmentStartedAtMs;
                    // For example, a segment started at 10,000 ms and paused at 13,500 ms adds
                    // 3,500 ms, and a negative gap is counted as 0.
                    fragment.activeDurationMs += (segDelta >= 0L ? segDelta : 0L);
                    fragment.segmentStartedAtMs = 0L;
                    MapPrefs.put(fragment.activeDurationMs, "active_duration_ms"); // persist accumulated time
                    MapPrefs.put(0L, "segment_started_at_ms"); // no active segment while paused
                }
                fragment.routeBuilt = true;
                fragment.showRecordingLayout(true);
                fragment.updateElapsedText();
                try {
                    // A failure here is only logged, and the paused state set above stays in
                    // place.
                    ResultChecks.startPausedService(fragment.requireContext());
                } catch (Exception e) {
                    Log.e(fragment.getTAG(), "pauseRecording failed", e);
                }
                break;
            }
            case 4: {
                if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000) return;
                ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                // This is the mirror of the pause guard: resume needs a paused recording and
                // rejects taps while a resume is already in progress.
                if (!fragment.isAdded() || !fragment.getRouteViewModel().isRecording || !fragment.paused || fragment.resuming) return;
                boolean gpsEnabled = ((LocationManager) fragment.requireActivity().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
                // With GPS off, resume does not start and the activity's tracker is only
                // refreshed.
                if (!gpsEnabled) {
                    OnStopListener tracker = ((RecordRouteActivity) fragment.requireActivity()).recordingTracker;
                    if (tracker != null) tracker.refresh();
                } else {
                    // Setting resuming and disabling the button makes the guard above reject
                    // further pause and resume taps until resuming is cleared.
                    fragment.resuming = true;
                    fragment.getBinding().btnResumeRecording.setEnabled(false);
                    fragment.showRecordingLayout(false);
                    fragment.updateElapsedText();
                    kotlinx.coroutines.BuildersKt.launch(fragment, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecordingResumeCoroutine(fragment, null, 4));
                }
                break;
            }
            case 5: {
                long elapsed = fragment.getElapsedMillis();
                long endTime = System.currentTimeMillis();
                // The start time is derived backwards from now, so with elapsed 600,000 ms and an
                // end time of 900,000 ms the start is 300,000 ms.
                RouteStats result = new RouteStats(fragment.distanceMeters, elapsed, endTime - elapsed, endTime, fragment.useMiles);
                // Any open stop-details sheet is dismissed before the screen returns to its idle
                // layout.
                Fragment active = fragment.getParentFragmentManager().findFragmentByTag("BottomSheetStopDetails");
                StopDetailsSheet sheet = active instanceof StopDetailsSheet ? (StopDetailsSheet) active : null;
                if (sheet != null) {
                    sheet.dismissAllowingStateLoss();
                }
                fragment.showIdleLayout();
                fragment.resetRecordingState(false);
                fragment.setStopButtonEnabled(true);
                fragment.paused = false;
                fragment.resuming = false;
                fragment.routeBuilt = false;
                // The pause flag is cleared both in memory and in MapPrefs, so a stopped recording
                // does not come back as paused.
                MapPrefs.put(false, "is_paused"); // clear the paused flag on stop
                fragment.unregisterLocationReceiver();
                Context context = fragment.requireContext();
                // The foreground location service is stopped only after the receiver is
                // unregistered and the recording state is reset.
                context.stopService(new Intent(context, ForegroundLocationService.class));
                fragment.getRouteViewModel().isRecording = false;
                OnStopListener tracker = ((RecordRouteActivity) fragment.requireActivity()).recordingTracker;
                if (tracker != null) tracker.refresh();
                // setMyLocationEnabled can throw SecurityException if location permission was
                // revoked, which is caught here so the stop still finishes.
                try {
                    if (fragment.googleMap != null) {
                        fragment.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(fragment.lastLatLng, 15f));
                    }
                    if (fragment.googleMap != null) {
                        fragment.googleMap.setMyLocationEnabled(true);
                    }
                    fragment.startMarkerIcon = null;
                    fragment.routePolyline = null;
                    fragment.startMarkerAdded = false;
                } catch (SecurityException e) {
                    Log.e(fragment.getTAG(), "Location permission revoked during stop", e);
                }
                // A recording with zero or one sample is thrown away: the markers, the stop list
                // and the map are all cleared.
                if (fragment.speedSamples.size() <= 1) {
                    fragment.stopMarkerObjects.clear();
                    fragment.stopMarkers.clear();
                    RecordStateReset.reset();
                    if (fragment.googleMap != null) {
                        fragment.googleMap.clear();
                    }
                } else {
                    // Zero elapsed time or zero distance is stored as null, and the start and end
                    // times are kept before the add-route details sheet opens.
                    fragment.pendingTimestamp = result.durationMillis > 0L ? result.durationMillis : null;
                    fragment.pendingSpeed = result.distanceMeters > 0.0f ? result.distanceMeters : null;
                    fragment.pendingDuration = result.startTime;
                    fragment.pendingSegmentStart = result.endTime;
                    RouteDetailsSheets.show("", EditMode.ADD, fragment.stopDetailsListener,
                            fragment.getParentFragmentManager(), result);
                }
                break;
            }
            case 6: {
                // A pending addStopResetTask blocks adding a stop as well as the debounce.
                if (fragment.addStopResetTask != null || SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000) return;
                ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                LatLng latLng = null;
                if (fragment.lastLatLng.latitude != 0.0 || fragment.lastLatLng.longitude != 0.0) {
                    latLng = fragment.lastLatLng;
                }
                // If there is no live fix, the position of the last recorded sample is used, and
                // if neither exists a toast is shown instead.
                if (latLng == null) {
                    LocationRecord last = (LocationRecord) kotlin.collections.CollectionsKt.lastOrNull(fragment.speedSamples);
                    if (last != null) {
                        latLng = new LatLng(last.getLatitude(), last.getLongitude());
                    }
                }
                if (latLng == null) {
                    android.widget.Toast.makeText(fragment.requireContext(), fragment.getString(R.string.stop_no_location), android.widget.Toast.LENGTH_SHORT).show();
                } else {
                    // The new stop is numbered one past the existing markers, so with 2 markers it
                    // becomes stop 3.
                    int num = fragment.stopMarkers.size() + 1;
                    long ts = System.currentTimeMillis();
                    CollectionUtils.showStopDetails(fragment.getParentFragmentManager(), num, ts, latLng.latitude, latLng.longitude, -1);
                }
                break;
            }
            case 7: {
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                // The confirm dialog carries a RecordFragmentAction with code 3 as its callback.
                RecordFragmentAction action = new RecordFragmentAction(fragment, 3);
                ConfirmDialog dialog = new ConfirmDialog();
                dialog.callback = action;
                dialog.setCancelable(true);
                dialog.show(parentFragmentManager, "pu0");
                break;
            }
            case 8:
                ((RecordRouteActivity) fragment.requireActivity()).navigateToDestination(R.id.routeListFragment);
                break;
            default: {
                FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
                // Any mode outside 0 to 8 opens the map type sheet, with MapTypeChoice (the first
                // commit's RecordFragmentAction code 1) as its callback.
                MapTypeChoice action = new MapTypeChoice(fragment);
                MapTypeSheet mapTypeSheet = new MapTypeSheet();
                mapTypeSheet.setListener(action);
                mapTypeSheet.show(parentFragmentManager, "BottomSheetMapType");
                break;
            }
        }
    }
}
