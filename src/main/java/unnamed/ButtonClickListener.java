/*
 * Written for the build: the buttons of PlayRouteActivity. 0 back; 1 my location (the camera goes
 * to the device's last location and stops following the marker); 2 switches the speed between 1x
 * and 2x; 3 play and pause; 4 follows the marker again; 5 stops the replay and shows the whole
 * route. (ShowRouteActivity's ButtonClickListener is RouteScreenClickListener.)
 */
package unnamed;

import android.location.Location;
import android.view.View;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ralvedor.activities.PlayRouteActivity;

import java.util.Locale;

/**
 * One listener class serves every button of the replay screen: each button gets its own instance,
 * and kind alone selects which branch of onClick runs.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final PlayRouteActivity activity;
    public final int kind;

    public ButtonClickListener(PlayRouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PlayRouteActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                try {
                    // getLastLocation throws SecurityException without location permission, which
                    // the catch below swallows; the success listener can get a null location when
                    // none is known, and the map is null until it is ready, so either case leaves
                    // the camera where it is.
                    LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(location -> {
                        GoogleMap map = activity.googleMap;
                        if (location == null || map == null) return;
                        // Follow is switched off and the navigate button redrawn to match before
                        // the camera moves to the device position at zoom 15.
                        activity.cameraFollowEnabled = false;
                        activity.updateNavigateButton(false);
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(((Location) location).getLatitude(), ((Location) location).getLongitude()), 15.0f));
                    });
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                return;
            case 2: {
                // Any speed other than 1 becomes 1, so the value stays 1 or 2; the int cast then
                // makes the label "1x" or "2x".
                activity.playbackSpeed = activity.playbackSpeed == 1.0f ? 2.0f : 1.0f;
                activity.binding.btnSpeedMultiplier.setText(String.format(Locale.getDefault(), "%dx", (int) activity.playbackSpeed));
                // A running replay goes on from where it is at the new speed.
                if (activity.progressAnimator != null && activity.progressAnimator.isRunning()) {
                    // The animator is cancelled and started again from the same progress, e.g.
                    // 0.4, so it picks up the new playbackSpeed without jumping back to the start.
                    activity.cancelAnimation();
                    activity.animateTo(activity.playbackProgress);
                }
                return;
            }
            case 3: {
                // With fewer than two points there is no path to replay, so the tap does nothing.
                if (!activity.isRouteLoaded || activity.routePoints.size() < 2) return;
                // The paused check sits inside the running branch because the code expects a
                // paused animator to count as running, so repeated taps alternate between pause
                // and resume.
                if (activity.progressAnimator != null && activity.progressAnimator.isRunning()) {
                    if (activity.progressAnimator.isPaused()) {
                        activity.updatesPaused = false;
                        activity.progressAnimator.resume();
                        activity.updatePlayIcon(true);
                    } else {
                        activity.updatesPaused = true;
                        activity.progressAnimator.pause();
                        activity.updatePlayIcon(false);
                    }
                } else if (!activity.hasStarted || activity.playbackProgress >= 0.999f) {
                    activity.cancelPendingTask();
                    activity.hasStarted = true;
                    activity.startPlayback();
                } else {
                    // Otherwise the animator has stopped partway, e.g. at 0.6, and a new one runs
                    // on from 0.6.
                    activity.animateTo(activity.playbackProgress);
                    activity.updatePlayIcon(true);
                }
                return;
            }
            case 4:
                activity.cameraFollowEnabled = true;
                activity.updateNavigateButton(true);
                // Without a marker position there is nothing to follow yet; otherwise the view
                // jumps back to the marker at the current progress.
                if (activity.playbackPosition != null) activity.updatePlayback(activity.playbackProgress, true, false);
                return;
            default:
                // Kind 5 and any other unlisted kind land here; the same two-point guard applies
                // before the replay is reset.
                if (!activity.isRouteLoaded || activity.routePoints.size() < 2) return;
                activity.cancelPendingTask();
                activity.hasStarted = true;
                activity.resetPlayback(false);
        }
    }
}
