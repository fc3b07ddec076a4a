/*
 * Shares one fused location subscription among any number of keyed requests. addRequest and
 * removeRequest update the requests map under lock and call restartWithMergedRequest, which
 * registers a single high-accuracy request using the smallest interval and smallest distance among
 * all entries, delivered on a dedicated HandlerThread. All state is static; removing the last
 * entry unregisters, stops the thread and clears the cached client and values.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.HandlerThread;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;

public abstract class LocationBus {

    /**
     * Guards the static fields below; both public entry points hold it for their whole update.
     */
    public static final Object lock = new Object();

    /**
     * Insertion-ordered map from caller key to its interval, distance and communicator; a repeated
     * key replaces the earlier entry.
     */
    public static final LinkedHashMap<String, LocationRequestEntry> requests = new LinkedHashMap<>();

    public static Context appContext;

    public static FusedLocationProviderClient fusedLocationClient;

    public static LocationDispatcher locationCallback;

    public static HandlerThread locationThread;

    /**
     * Interval and distance last registered successfully; null when nothing is registered, which
     * forces the next restart to register.
     */
    public static Long lastIntervalMillis;

    public static Float lastDistanceMeters;

    public static void addRequest(Context context, String key, long intervalMillis, float distanceMeters, ServiceStartRequest communicator) {
        synchronized (lock) {
            // Keeps the application context rather than the passed one, overwritten on each call.
            appContext = context.getApplicationContext();
            requests.put(key, new LocationRequestEntry(intervalMillis, distanceMeters, communicator));

            restartWithMergedRequest();
        }
    }

    public static void removeRequest(String key) {
        synchronized (lock) {
            // An unknown key changes nothing and triggers no restart.
            if (requests.remove(key) != null) {
                if (requests.isEmpty()) {
                    // Unregisters before quitting the thread; quitSafely lets messages already
                    // queued finish before the looper stops.
                    if (fusedLocationClient != null && locationCallback != null) {
                        fusedLocationClient.removeLocationUpdates(locationCallback);
                    }
                    if (locationThread != null) {
                        locationThread.quitSafely();
                    }

                    // Clearing these makes the next addRequest create a new client and thread and
                    // register from scratch.
                    locationThread = null;
                    fusedLocationClient = null;
                    locationCallback = null;
                    lastIntervalMillis = null;
                    lastDistanceMeters = null;
                } else {
                    restartWithMergedRequest();
                }
            }
        }
    }

    /**
     * Takes no lock itself; the two callers in this class call it while holding lock. Returns
     * without change if no context has been set yet or the map is empty.
     */
    public static void restartWithMergedRequest() {
        Context ctx = appContext;
        if (ctx == null || requests.isEmpty()) return;

        // Either fine or coarse permission is enough; with neither it logs and leaves any current
        // registration as it is.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.w("LocationBus", "restartWithMergedRequestLocked: location permission not granted");
            return;
        }

        // Smallest interval of all registered requests
        Iterator<LocationRequestEntry> intervalIterator = requests.values().iterator();
        if (!intervalIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        // Example: entries of 5000 ms with 20 m and 1000 ms with 50 m merge to 1000 ms and 20 m,
        // so every requester gets updates at least as often and as finely as it asked.
        long mergedIntervalMillis = intervalIterator.next().intervalMillis;
        while (intervalIterator.hasNext()) {
            long intervalMillis = intervalIterator.next().intervalMillis;
            if (mergedIntervalMillis > intervalMillis) {
                mergedIntervalMillis = intervalMillis;
            }
        }

        // Smallest distance of all registered requests
        Iterator<LocationRequestEntry> distanceIterator = requests.values().iterator();
        if (!distanceIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float mergedDistanceMeters = distanceIterator.next().distanceMeters;
        while (distanceIterator.hasNext()) {
            mergedDistanceMeters = Math.min(mergedDistanceMeters, distanceIterator.next().distanceMeters);
        }

        // Skips re-registering when a callback exists and both merged values equal the last
        // registered ones.
        if (locationCallback != null) {
            if (lastIntervalMillis != null && lastIntervalMillis == mergedIntervalMillis) {
                if (lastDistanceMeters != null && lastDistanceMeters == mergedDistanceMeters) {
                    return;
                }
            }
        }

        if (fusedLocationClient == null) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(ctx);
        }

        if (locationThread == null) {
            locationThread = new HandlerThread("LocationBusThread");
            locationThread.start();
        }

        // Removes the old registration before making a new callback, so only one registration from
        // this class is active at a time.
        if (locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        LocationRequest req = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, mergedIntervalMillis)
                .setMinUpdateDistanceMeters(mergedDistanceMeters)
                .build();

        locationCallback = new LocationDispatcher();

        try {

            // Updates arrive on locationThread's looper, not on the caller's thread.
            fusedLocationClient.requestLocationUpdates(req, locationCallback, locationThread.getLooper());

            // Recorded only after the request call returns; on SecurityException the last values
            // stay as they were.
            lastIntervalMillis = mergedIntervalMillis;
            lastDistanceMeters = mergedDistanceMeters;
        } catch (SecurityException e) {
            Log.e("LocationBus", "restartWithMergedRequestLocked: SecurityException - " + e.getMessage(), e);
        }
    }
}
