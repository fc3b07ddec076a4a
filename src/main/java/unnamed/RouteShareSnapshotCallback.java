/*
 * Runs when the map snapshot for sharing a route arrives. It first puts the map overlays and
 * camera back. If the activity is still alive and a bitmap arrived, it builds five display strings
 * (name, saved time, distance, duration, speed). It then launches a coroutine in the activity's
 * lifecycle scope, passing the bitmap and a RouteShareInfo. A finishing activity has its bitmap
 * recycled, and a null bitmap closes the loading dialog and shows a failure toast. Any missing
 * value falls back to the stat placeholder string.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.ralvedor.activities.ShowRouteActivity;
import com.ralvedor.entity.LocationRoute;
import com.rayo.routerecorder.R;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Fields are untyped because the merged class's callbacks read them as different types;
 * onSnapshotReady reads them as the map, camera, activity and point list. (Its other callback, an
 * ads SDK's, is not part of the app and is left out.)
 */
public final class RouteShareSnapshotCallback implements GoogleMap.SnapshotReadyCallback {
    public final Object map;
    public final Object cameraPosition;
    public final Object activity;
    public final Object locations;
    /**
     * Passed as-is to restoreMapOverlays.
     */
    public final boolean recenter;

    public RouteShareSnapshotCallback(Object map, Object cameraPosition, Object activity, Object locations, boolean recenter) {
        this.map = map;
        this.cameraPosition = cameraPosition;
        this.activity = activity;
        this.locations = locations;
        this.recenter = recenter;
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        GoogleMap map = (GoogleMap) this.map;
        CameraPosition cameraPosition = (CameraPosition) this.cameraPosition;
        ShowRouteActivity activity = (ShowRouteActivity) this.activity;
        List locations = (List) this.locations;

        // Restoring comes first, so the map gets its normal look back whether or not the share
        // goes on.
        ShowRouteActivity.restoreMapOverlays(activity, map, this.recenter);

        try {
            // A failed camera restore is logged and swallowed, so the share still goes on.
            map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {
            Log.e("com.ralvedor.activities.ShowRouteActivity", "Failed to restore camera after share snapshot", e);
        }

        // The bitmap is recycled here to free its pixels, since no task will use it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            if (bitmap != null) {
                bitmap.recycle();
            }
            return;
        }

        // A null bitmap means the snapshot failed; the dialog is closed here along with the toast.
        if (bitmap == null) {
            Dialog dialog = activity.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            Toast.makeText(activity, R.string.share_route_image_failed, Toast.LENGTH_SHORT).show();
            return;
        }

        String placeholder = activity.getString(R.string.stat_placeholder);
        placeholder.getClass();
        LocationRoute route = activity.route;
        if (route == null) {
            // This call always throws, so the throw null after it is never reached; the same guard
            // repeats before each read of route.
            Intrinsics.throwUninitializedPropertyAccessException("route");
            throw null;
        }
        String routeName = route.getRouteName();
        String displayName = placeholder;
        // A null or blank name falls back to the placeholder; "   " becomes the placeholder, while
        // "Morning run" is kept.
        if (routeName != null) {
            if (StringsKt.isBlank(routeName)) {
                routeName = null;
            }
            if (routeName != null) {
                displayName = routeName;
            }
        }

        route = activity.route;
        if (route == null) {
            Intrinsics.throwUninitializedPropertyAccessException("route");
            throw null;
        }

        Date createdAtDate = route.createdAtDate();
        String savedOn = placeholder;
        if (createdAtDate != null) {
            // The date and the 12-hour time are formatted in the device locale and filled into the
            // saved_on_date_at_time string.
            String dateStr = (new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())).format(createdAtDate);
            String timeStr = (new SimpleDateFormat("h:mm a", Locale.getDefault())).format(createdAtDate);
            savedOn = activity.getString(R.string.saved_on_date_at_time, dateStr, timeStr);
        }
        savedOn.getClass();

        // Only an exact "Miles" selects miles; a missing preference becomes "" and, like any other
        // value, selects kilometres.
        Object distanceUnit = MapPrefs.get("", "distance_unit");
        if (distanceUnit == null) {
            distanceUnit = "";
        }
        boolean useMiles = distanceUnit.equals("Miles");
        route = activity.route;
        if (route == null) {
            Intrinsics.throwUninitializedPropertyAccessException("route");
            throw null;
        }

        // Prefer the stored distance, fall back to the distance along the recorded points
        Double distanceMeters = route.getDistanceMeters();
        Float distance;
        // The stored distance is used only when it is positive; otherwise the distance is summed
        // from the points, and a non-positive sum becomes null.
        if (distanceMeters != null && (!(distanceMeters > 0.0) ? null : distanceMeters) != null) {
            distance = (float) ((double) distanceMeters);
        } else {
            distance = MiscUtils.distanceOfPoints(locations);
            if (!(distance > 0.0f)) {
                distance = null;
            }
        }

        String distanceText;
        if (distance != null && distance > 0.0f) {
            float distanceValue = distance;

            int unitRes;
            if (useMiles) {
                unitRes = R.string.distance_unit_mile;
            } else {
                unitRes = R.string.distance_unit_km;
            }

            String unitLabel = activity.getString(unitRes);
            unitLabel.getClass();

            float clamped;
            if (distanceValue >= 0.0f) {
                clamped = distanceValue;
            } else {
                clamped = 0.0f;
            }

            float divisor;
            if (useMiles) {
                // Metres per mile. For example, 5000 m gives "3.11" miles or "5.00" km, followed
                // by the unit label.
                divisor = 1609.34f;
            } else {
                divisor = 1000.0f;
            }

            float converted = clamped / divisor;
            // Locale.ENGLISH keeps the decimal point a dot whatever the device locale is.
            String amount = String.format(Locale.ENGLISH, "%.2f", Arrays.copyOf(new Object[]{converted}, 1));
            distanceText = String.format(Locale.ENGLISH, "%s %s", Arrays.copyOf(new Object[]{amount, unitLabel}, 2));
        } else {
            distanceText = placeholder;
        }

        route = activity.route;
        if (route == null) {
            Intrinsics.throwUninitializedPropertyAccessException("route");
            throw null;
        }

        long durationMs = route.durationMsValue();
        String durationText;
        if (durationMs > 0L) {
            // For example, 3725000 ms is 3725 s, which gives 1 hour, 2 minutes and 5 seconds,
            // formatted as "01:02:05"; 100 hours or more prints three hour digits.
            long totalSeconds = durationMs / 1000L;
            if (totalSeconds < 0L) {
                totalSeconds = 0L;
            }

            long hours = totalSeconds / 3600L;
            long minutes = totalSeconds % 3600L / 60L;
            long seconds = totalSeconds % 60L;
            durationText = String.format(Locale.ENGLISH, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
        } else {
            durationText = placeholder;
        }

        String speedText = placeholder;
        // Speed needs both a positive distance in metres and a positive duration; otherwise it
        // stays the placeholder.
        if (distance != null && distance > 0.0f && durationMs > 0L) {
            float speed = MiscUtils.computePace(durationMs, distance);
            String speedUnit;
            if (useMiles) {
                speedUnit = activity.getString(R.string.speed_unit_mph);
            } else {
                speedUnit = activity.getString(R.string.speed_unit_kmh);
            }

            speedUnit.getClass();
            String speedValue = MiscUtils.formatSpeed(speed, useMiles);
            speedText = String.format(Locale.ENGLISH, "%s %s", Arrays.copyOf(new Object[]{speedValue, speedUnit}, 2));
        }

        RouteShareInfo shareInfo = new RouteShareInfo(displayName, savedOn, distanceText, durationText, speedText);
        // The lifecycle scope cancels the task when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RouteTaskCoroutine(activity, bitmap, shareInfo, null, 14));
    }

}
