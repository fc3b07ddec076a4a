/*
 * Hands each location in a result to the consumers registered in LocationBus.requests. The
 * consumer list is copied while holding LocationBus.lock and delivery runs after the lock is
 * released, so registrations that change during delivery take effect from the next result. Each
 * consumer's startId chooses how its service is treated. With 0 a follow-route service throttles
 * the location and processes it in a coroutine. With 1 a foreground service filters it by pause
 * state, speed and accuracy. Any other value posts it to a live-share service's main handler.
 */
package unnamed;

import android.app.Service;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.ralvedor.service.FollowRouteLocationService;
import com.ralvedor.service.ForegroundLocationService;
import com.ralvedor.service.LiveLocationShareService;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Fans out each received location to every registered location service. */
public final class LocationDispatcher extends LocationCallback {

    @Override
    public final void onLocationResult(LocationResult result) {
        ArrayList consumers;
        // Copying under the lock lets the delivery loops below run without holding it.
        synchronized (LocationBus.lock) {
            Collection requests = LocationBus.requests.values();
            // The list is presized to the number of requests.
            consumers = new ArrayList(CollectionsKt.collectionSizeOrDefault(requests, 10));
            for (LocationRequestEntry it : (Collection<LocationRequestEntry>) requests) {
                consumers.add(it.consumer);
            }
        }
        // Locations form the outer loop, so every consumer gets one location before any consumer
        // gets the next.
        for (Location location : result.getLocations()) {
            for (ServiceStartRequest it2 : (ArrayList<ServiceStartRequest>) consumers) {
                // startId acts here as the kind selector and decides which service cast below is
                // valid.
                int kind = it2.startId;
                Service service = it2.service;
                switch (kind) {
                    case 0:
                        FollowRouteLocationService followService = (FollowRouteLocationService) service;
                        FollowRouteLocationService current = FollowRouteLocationService.instance;
                        // A location the throttle rejects is skipped; an accepted one is processed
                        // in a coroutine launched in the service's scope.
                        if (!followService.locationThrottle.accept(location)) break;
                        BuildersKt.launch(followService.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendTaskLambda(location, followService, null, 1));
                        break;
                    case 1:
                        ForegroundLocationService foregroundService = (ForegroundLocationService) service;
                        boolean active = foregroundService.locationActive;
                        // When no is_paused preference is stored, paused stays false.
                        Boolean paused = Boolean.FALSE;
                        Object storedPaused = PrefsStore.get(MapPrefs.prefs, "is_paused");
                        if (storedPaused != null) {
                            paused = (Boolean) storedPaused;
                        }
                        // Skipped locations leave lastLocation unchanged.
                        if (paused || !foregroundService.locationRequest.accept(location)) break;
                        Location lastLocation = foregroundService.lastLocation;
                        if (lastLocation != null) {
                            // Speed is metres over seconds between fixes. For example, 600 m in 10
                            // s is 60 m/s, which is above 55, so the fix is logged and dropped. A
                            // zero or negative time gap skips the speed check and accepts the fix.
                            float deltaTimeSec = (location.getTime() - lastLocation.getTime()) / 1000.0f;
                            if (!(deltaTimeSec <= 0.0f)) {
                                float calculatedSpeed = lastLocation.distanceTo(location) / deltaTimeSec;
                                if (!(calculatedSpeed <= 55.0f)) {
                                    StringBuilder message = new StringBuilder();
                                    message.append("Rejected GPS jump: ");
                                    message.append(location.getLatitude());
                                    message.append(", ");
                                    message.append(location.getLongitude());
                                    Log.d("ForegroundLocationService", message.toString());
                                    break;
                                }
                            }
                        }
                        // Only fixes that pass the checks become the reference for the next speed
                        // check, so after a rejected jump the next fix is compared with the older
                        // point.
                        foregroundService.lastLocation = location;
                        StringBuilder message2 = new StringBuilder();
                        message2.append("onLocationReceived: lat=");
                        double lat = location.getLatitude();
                        message2.append(lat);
                        message2.append(", lng=");
                        double lng = location.getLongitude();
                        message2.append(lng);
                        message2.append(", accuracy=");
                        float accuracy = location.getAccuracy();
                        message2.append(accuracy);
                        message2.append("m");
                        Log.d("ForegroundLocationService", message2.toString());
                        float reportedAccuracy = location.getAccuracy();
                        // Only fixes accurate to 20 m or better reach the router; coarser fixes
                        // still update lastLocation and are logged.
                        if (reportedAccuracy <= 20.0f) {
                            foregroundService.router.offer(location);
                        }
                        break;
                    default:
                        LiveLocationShareService shareService = (LiveLocationShareService) service;
                        // The post defers the work to the handler's thread instead of running it
                        // inside this callback.
                        LiveLocationShareService.mainHandler.post(new SwitchRunnable(6, shareService, location));
                        break;
                }
            }
        }
    }
}
