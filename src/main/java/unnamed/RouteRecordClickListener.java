/*
 * Routes clicks on the route recording screen to one of nine actions, chosen by the action code
 * given at construction. Each action reads and changes state on the shared fragment. Codes 0 to 3
 * (share location, start, pause, resume) are debounced through the static last-click time in
 * GpxFiles, so a tap within one second of any earlier tap on those four is dropped, across every
 * listener instance. Pause, resume and stop (code 4) keep the fragment's isPaused,
 * pendingStateFlag and timing fields in step, and stop resets them before handing the recorded
 * stats to the route editor.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.service.ForegroundLocationService;
import com.ralvedor.service.LiveLocationShareService;
import com.rayo.routerecorder.R;

public final class RouteRecordClickListener
  implements View.OnClickListener {

  public final RecordRouteFragment fragment;
  /**
   * Selects the branch in onClick: 0 share, 1 start, 2 pause, 3 resume, 4 stop, 5 settings, 6
   * route list, 7 map type, and any other value recenters the map.
   */
  public final int action;

  public RouteRecordClickListener(RecordRouteFragment recordRouteFragment, int action) {
    this.action = action;
    this.fragment = recordRouteFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0: {
        RecordRouteFragment recordRouteFragment = this.fragment;
        // The window uses elapsedRealtime, which wall-clock changes do not affect; for example,
        // taps at 5000 and 5700 ms drop the second tap, while a tap at 6000 ms is accepted.
        if (SystemClock.elapsedRealtime() - GpxFiles.lastClickTime < 1000) return;
        GpxFiles.lastClickTime = SystemClock.elapsedRealtime();
        // While a share is already running, the existing session, link and settings are shown
        // again instead of a new share being started.
        if (LiveLocationShareService.isSharing) {
          recordRouteFragment.showShareDialog(LiveLocationShareService.shareSession, LiveLocationShareService.shareLink, LiveLocationShareService.shareSettings);
          return;
        }
        Location location2 = recordRouteFragment.lastLocation;
        // Accuracy falls back to 0 when no location fix has been received yet.
        float f2 = location2 == null ? 0.0f : location2.getAccuracy();
        androidx.fragment.app.FragmentManager fragmentManager = recordRouteFragment.getChildFragmentManager();
        double latitude = recordRouteFragment.lastLatLng.latitude;
        double longitude = recordRouteFragment.lastLatLng.longitude;
        // Showing a dialog after state is saved would make the commit throw, and an existing lu0
        // dialog means one is already on screen, so both cases return without showing another.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag("lu0") != null) return;
        ShareLiveLocationDialog shareLiveLocationDialog = new ShareLiveLocationDialog(recordRouteFragment);
        Bundle bundle = new Bundle();
        bundle.putDouble("arg_latitude", latitude);
        bundle.putDouble("arg_longitude", longitude);
        bundle.putFloat("arg_accuracy", f2);
        shareLiveLocationDialog.setArguments(bundle);
        shareLiveLocationDialog.show(fragmentManager, "lu0");
        return;
      }
      case 1: {
        RecordRouteFragment recordRouteFragment = this.fragment;
        if (SystemClock.elapsedRealtime() - GpxFiles.lastClickTime < 1000) return;
        GpxFiles.lastClickTime = SystemClock.elapsedRealtime();
        recordRouteFragment.checkBatteryAndStart();
        return;
      }
      case 2: {
        RecordRouteFragment recordRouteFragment = this.fragment;
        if (SystemClock.elapsedRealtime() - GpxFiles.lastClickTime < 1000) return;
        GpxFiles.lastClickTime = SystemClock.elapsedRealtime();
        // Pausing is only allowed while recording, not already paused and with no resume in
        // progress.
        if (!recordRouteFragment.isAdded() || !recordRouteFragment.getRouteViewModel().isRecording || (recordRouteFragment.isPaused) || recordRouteFragment.pendingStateFlag) return;
        AnalyticsLogger.putValue(Boolean.TRUE, "is_paused");
        recordRouteFragment.isPaused = true;
        // Adds the running segment to the active total. For example, a segment started at 10000 ms
        // and paused at 25000 ms turns a total of 60000 into 75000. A negative gap is clamped to
        // 0, and the start is zeroed to mark that no segment is running.
        if (recordRouteFragment.segmentStartedAtMs > 0) {
          long startTime = recordRouteFragment.activeDurationMs;
          long uptime = SystemClock.elapsedRealtime();
          long uptime2 = recordRouteFragment.segmentStartedAtMs;
          long endTime = uptime - uptime2;
          if (endTime < 0L) {
            endTime = 0L;
          }
          startTime += endTime;
          recordRouteFragment.activeDurationMs = startTime;
          recordRouteFragment.segmentStartedAtMs = 0L;
          AnalyticsLogger.putValue(recordRouteFragment.activeDurationMs, "active_duration_ms");
          AnalyticsLogger.putValue(0L, "segment_started_at_ms");
        }
        recordRouteFragment.skipNextSegmentPoint = true;
        recordRouteFragment.showRecordingState(true);
        recordRouteFragment.updateElapsedTimeLabel();
        try {
          boolean serviceRunning = ForegroundLocationService.isRunning;
          Context context = recordRouteFragment.requireContext();
          // If sending the pause command fails, the error is logged and swallowed, and the
          // fragment stays marked as paused.
          AppUtils2.sendPauseCommand(context);
          return;
        }
        catch (Exception exception) {
          Log.e(recordRouteFragment.getLogTag(), "pauseRecording failed", exception);
        }
        return;
      }
      case 3: {
        RecordRouteFragment recordRouteFragment = this.fragment;
        if (SystemClock.elapsedRealtime() - GpxFiles.lastClickTime < 1000) return;
        GpxFiles.lastClickTime = SystemClock.elapsedRealtime();
        // Mirrors the pause checks: the fragment must be recording and paused, with no resume
        // already pending.
        if (!recordRouteFragment.isAdded() || !recordRouteFragment.getRouteViewModel().isRecording || !recordRouteFragment.isPaused || recordRouteFragment.pendingStateFlag) return;
        Object systemService = recordRouteFragment.getActivity2().getSystemService("location");
        // With the GPS provider off, resume stops here and the activity's GPS prompt is shown if
        // there is one, so no paused state changes.
        if (!((LocationManager) systemService).isProviderEnabled("gps")) {
          GpsPrompt gpsPrompt = ((RecordRouteActivity) recordRouteFragment.getActivity2()).gpsPrompt;
          if (gpsPrompt != null) {
            gpsPrompt.show();
          }
          return;
        }
        // pendingStateFlag and the disabled resume button stop further pause and resume clicks
        // from acting while the resume coroutine launched below runs.
        recordRouteFragment.pendingStateFlag = true;
        ((RouteRecorderBinding) recordRouteFragment.getBinding()).btnResumeRecording.setEnabled(false);
        recordRouteFragment.showRecordingState(false);
        recordRouteFragment.updateElapsedTimeLabel();
        AdHistory.launch(recordRouteFragment, null, null, new RecordingResumeCoroutine(recordRouteFragment, null, 4), 3);
        return;
      }
      case 4: {
        RecordRouteFragment recordRouteFragment = this.fragment;
        // The stats are built first, from the distance and timing the fragment holds before the
        // reset calls that follow.
        long startMillis = recordRouteFragment.getElapsedMs();
        long endTime = System.currentTimeMillis();
        RouteStats routeStats = new RouteStats(recordRouteFragment.distanceMeters, startMillis, endTime - startMillis, endTime, recordRouteFragment.useImperialUnits);
        recordRouteFragment.showEmptyState();
        recordRouteFragment.resetRecordingState(false);
        recordRouteFragment.setControlsEnabled(true);
        recordRouteFragment.isPaused = false;
        recordRouteFragment.pendingStateFlag = false;
        recordRouteFragment.skipNextSegmentPoint = false;
        AnalyticsLogger.putValue(Boolean.FALSE, "is_paused");
        recordRouteFragment.unregisterServiceReceiver();
        boolean serviceRunning = ForegroundLocationService.isRunning;
        Context context = recordRouteFragment.requireContext();
        // Stops the foreground location service and clears isRecording, so pause and resume clicks
        // are rejected from then on.
        context.stopService(new Intent(context, ForegroundLocationService.class));
        recordRouteFragment.getRouteViewModel().isRecording = false;
        GpsPrompt gpsPrompt = ((RecordRouteActivity) recordRouteFragment.getActivity2()).gpsPrompt;
        if (gpsPrompt != null) {
          gpsPrompt.show();
        }
        // setMyLocationEnabled throws SecurityException without location permission. The exception
        // is printed and the stop goes on, but the three field assignments after it are then
        // skipped.
        try {
          if (recordRouteFragment.map != null) {
            LatLng latLng = recordRouteFragment.lastLatLng;
            int n = RouteRecordApp.counter;
            recordRouteFragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
          }
          GoogleMap map = recordRouteFragment.map;
          if (map != null) {
            map.setMyLocationEnabled(true);
          }
          recordRouteFragment.startMarkerIcon = null;
          recordRouteFragment.routePolyline = null;
          recordRouteFragment.startMarkerAdded = false;
        }
        catch (SecurityException exception) {
          exception.printStackTrace();
        }
        // With one record or none there is no route to keep, so only the map is cleared. Otherwise
        // the stats are stored in pending fields and the route editor opens in ADD mode.
        if (recordRouteFragment.routeRecords.size() <= 1) {
          if (recordRouteFragment.map == null) return;
          recordRouteFragment.map.clear();
          return;
        }
        long l = routeStats.startMillis;
        // Non-positive start and distance values become null, so a distance of 0 is kept as no
        // value rather than 0.
        recordRouteFragment.pendingLong = l <= 0 ? null : Long.valueOf(l);
        float f = routeStats.distanceMeters;
        recordRouteFragment.pendingFloat = f > 0.0f ? Float.valueOf(f) : null;
        recordRouteFragment.pendingElapsedMillis = routeStats.elapsedMillis;
        recordRouteFragment.pendingEndMillis = routeStats.endMillis;
        String resultKey = "";
        EditMode mode = EditMode.ADD;
        RouteFragmentListener routeFragmentListener = recordRouteFragment.routeFragmentListener;
        androidx.fragment.app.FragmentManager fragmentManager = recordRouteFragment.getParentFragmentManager();
        FragmentNavigator.openRouteEditor(resultKey, mode, routeFragmentListener, fragmentManager, routeStats);
        return;
      }
      case 5: {
        RecordRouteFragment recordRouteFragment = this.fragment;
        androidx.fragment.app.FragmentManager fragmentManager = recordRouteFragment.getParentFragmentManager();
        RecordingSettingsDialog recordingSettingsDialog = new RecordingSettingsDialog();
        recordingSettingsDialog.viewModelFactory = new RouteRecordCallback(recordRouteFragment, 3);
        recordingSettingsDialog.setCancelable(true);
        recordingSettingsDialog.show(fragmentManager, "du0");
        return;
      }
      case 6: {
        ((RecordRouteActivity) this.fragment.getActivity2()).navigateTo(R.id.routeListFragment);
        return;
      }
      case 7: {
        RecordRouteFragment recordRouteFragment = this.fragment;
        androidx.fragment.app.FragmentManager fragmentManager = recordRouteFragment.getParentFragmentManager();
        MapTypeBottomSheet mapTypeBottomSheet = new MapTypeBottomSheet();
        mapTypeBottomSheet.onMapTypeSelected = new RouteRecordCallback(recordRouteFragment, 1);
        mapTypeBottomSheet.show(fragmentManager, "BottomSheetMapType");
        return;
      }
      // Recenters on the last position at zoom 15, but does nothing when that position is exactly
      // 0,0 or the map is null.
      default: {
        RecordRouteFragment recordRouteFragment = this.fragment;
        LatLng latLng2 = recordRouteFragment.lastLatLng;
        if (latLng2.latitude == 0.0 && latLng2.longitude == 0.0) return;
        if (recordRouteFragment.map == null) return;
        int n = RouteRecordApp.counter;
        recordRouteFragment.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng2, 15.0f));
        return;
      }
    }
  }
}
