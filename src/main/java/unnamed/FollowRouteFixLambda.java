/*
 * Written for the build: the follow-route fix handler, the piece of the merged SuspendTaskLambda
 * (case 1), written while that class was out of the build; LocationDispatcher now launches the case
 * itself for each fix the follow-route service accepts. It moves the activity's position marker and camera, draws the dashed
 * line to the route start while heading there, and advances the service's RouteTracker (snapping,
 * off-route, arrival, turn announcements).
 */
package unnamed;

import android.animation.ValueAnimator;
import android.location.Location;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.ralvedor.activities.FollowRouteActivity;
import com.ralvedor.service.FollowRouteLocationService;
import com.rayo.routerecorder.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

public final class FollowRouteFixLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Object firstArg;
    public final Object secondArg;

    public FollowRouteFixLambda(Location location, FollowRouteLocationService service, Continuation<? super Unit> continuation) {
        super(2, (Continuation) continuation);
        this.firstArg = location;
        this.secondArg = service;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FollowRouteFixLambda((Location) (this.firstArg), (FollowRouteLocationService) (this.secondArg),
                (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        FollowRouteFixLambda lambda = (FollowRouteFixLambda) (Continuation) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NavigationState arrived = NavigationState.ARRIVED;
        NavigationState active = NavigationState.ACTIVE;
        ResultKt.throwOnFailure(obj);
        FollowRouteActivity followRouteActivity = FollowRouteLocationService.activeActivity;
        if (followRouteActivity != null) {
            Location location = (Location) this.firstArg;
            ArrayList arrayList = followRouteActivity.routePoints;
            // Map drawing needs a ready map and at least two route points.
            if (followRouteActivity.map != null && arrayList.size() >= 2) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                float bearing;
                // The fix's bearing is used only above 0.3 m/s. Otherwise the last
                // bearing is kept, so a nearly stationary fix does not rotate the
                // marker.
                if (location.hasBearing() && location.getSpeed() > 0.3f) {
                    bearing = location.getBearing();
                } else {
                    bearing = followRouteActivity.bearing;
                }
                // On the first fix the marker is placed directly and the camera
                // animates over 700 ms to zoom 18 and tilt 50. Later fixes animate the
                // existing marker instead.
                if (!followRouteActivity.routeActive) {
                    followRouteActivity.routeActive = true;
                    GoogleMap googleMap = followRouteActivity.map;
                    if (googleMap != null) {
                        // Any earlier marker is removed, so at most one playback
                        // marker stays on the map.
                        Marker marker2 = followRouteActivity.positionMarker;
                        if (marker2 != null) {
                            marker2.remove();
                        }
                        MarkerOptions markerOptions = new MarkerOptions().position(latLng);
                        BitmapDescriptor bitmapDescriptor = followRouteActivity.markerIcon;
                        // The marker icon is built once and cached on the activity for
                        // later fixes.
                        if (bitmapDescriptor == null) {
                            bitmapDescriptor = followRouteActivity.createMarkerDescriptor(R.drawable.ic_playback_dot,
                                    R.dimen.play_route_playback_marker_size);
                            followRouteActivity.markerIcon = bitmapDescriptor;
                        }
                        followRouteActivity.positionMarker = googleMap.addMarker(markerOptions.icon(bitmapDescriptor).anchor(0.5f, 0.5f).flat(true).rotation(bearing).zIndex(3.0f));
                        followRouteActivity.lastLocation = latLng;
                        followRouteActivity.bearing = bearing;
                    }
                    GoogleMap googleMap2 = followRouteActivity.map;
                    if (googleMap2 != null) {
                        googleMap2.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(18.0f).bearing(bearing).tilt(50.0f).build()), 700, null);
                    }
                } else {
                    Marker marker = followRouteActivity.positionMarker;
                    if (marker != null) {
                        LatLng previousPosition = followRouteActivity.lastLocation;
                        // With no previous position, the animation starts and ends at
                        // the new point.
                        LatLng latLng2 = previousPosition == null ? latLng : previousPosition;
                        float f = followRouteActivity.bearing;
                        ValueAnimator valueAnimator = followRouteActivity.markerAnimator;
                        // A running animation is cancelled first, so two animators
                        // never move the same marker at once.
                        if (valueAnimator != null) {
                            valueAnimator.cancel();
                        }
                        // The animator runs a linear fraction from 0 to 1 over 1000
                        // ms. The listener interpolates position and bearing from the
                        // previous values to the new ones.
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(1000L);
                        ofFloat.setInterpolator(new LinearInterpolator());
                        ofFloat.addUpdateListener(new MarkerAnimationListener(latLng2, latLng, followRouteActivity, f, bearing, marker));
                        ofFloat.start();
                        followRouteActivity.markerAnimator = ofFloat;
                    }
                }
                // While heading to the start, a dashed line links the current position
                // to the first route point. It is replaced on every fix.
                if (followRouteActivity.guidanceState == NavigationState.HEADING_TO_START) {
                    LocationPointData locationPointData = (LocationPointData) CollectionsKt.firstOrNull((java.util.List) arrayList);
                    if (locationPointData != null) {
                        LatLng latLng3 = new LatLng(locationPointData.latitude, locationPointData.longitude);
                        GoogleMap googleMap3 = followRouteActivity.map;
                        if (googleMap3 != null) {
                            Polyline polyline = followRouteActivity.guidancePolyline;
                            if (polyline != null) {
                                polyline.remove();
                            }
                            followRouteActivity.guidancePolyline = googleMap3.addPolyline(new PolylineOptions().add(latLng, latLng3).width(6.0f).color(followRouteActivity.getColor(R.color.polylineDottedColor)).pattern(java.util.Arrays.asList(new PatternItem[]{new Dash(20.0f), new Gap(12.0f)})));
                        }
                    }
                }
            }
        }
        // The tracker is updated whether or not a follow activity is showing the map.
        RouteTracker routeTracker = ((FollowRouteLocationService) this.secondArg).routeTracker;
        if (routeTracker != null) {
            Location location2 = (Location) this.firstArg;
            NavigationListener progressListener = routeTracker.listener;
            RouteData routeData = routeTracker.route;
            // Once the tracker has arrived, further fixes are ignored.
            if (routeTracker.state != arrived) {
                LatLng latLng4 = new LatLng(location2.getLatitude(), location2.getLongitude());
                LatLng latLng5 = routeData.start;
                List list = routeData.points;
                // There are size segments, one fewer than the points. With fewer than
                // two points the loop never runs, so d stays Double.MAX_VALUE,
                // progress stays 0 and the snapped point stays the route start.
                int size = list.size() - 1;
                int i = 0;
                double d = Double.MAX_VALUE;
                double d2 = 0.0d;
                // Project the position onto every route segment in a local metric frame and keep the closest one
                for (int i2 = 0; i2 < size; i2++) {
                    LocationPointData locationPointData2 = (LocationPointData) list.get(i2);
                    LocationPointData locationPointData3 = (LocationPointData) list.get(i2 + 1);
                    double d3 = locationPointData2.latitude;
                    double d4 = locationPointData2.longitude;
                    // The local frame scales degrees to metres: latitude by a fixed
                    // 111320 per degree, longitude by that times the cosine of the
                    // segment start's latitude. At 60° the cosine is 0.5, so 0.001° of
                    // longitude spans about 55.66 m against 111.32 m for 0.001° of
                    // latitude. The thresholds below (25, 30, 40 m) compare against
                    // these values.
                    double cos = Math.cos(Math.toRadians(d3)) * 111320.0d;
                    double d5 = (locationPointData3.longitude - d4) * cos;
                    double d6 = (locationPointData3.latitude - d3) * 111320.0d;
                    double d7 = (latLng4.longitude - d4) * cos;
                    double d8 = (latLng4.latitude - d3) * 111320.0d;
                    double d9 = (d6 * d6) + (d5 * d5);
                    double clamp;
                    // A segment whose squared length is 1e-9 or less has both ends in
                    // the same place. Its projection is pinned to the start point so
                    // nothing is divided by a near-zero length.
                    if (d9 > 1.0E-9d) {
                        // Clamping t to [0, 1] keeps the foot point on the segment.
                        // For example, t = -0.4 becomes 0 and the position snaps to
                        // the segment start rather than to a point before it.
                        clamp = RangesKt.coerceIn(((d8 * d6) + (d7 * d5)) / d9, 0.0d, 1.0d);
                    } else {
                        clamp = 0.0d;
                    }
                    double projectedX = d5 * clamp;
                    double projectedY = d6 * clamp;
                    double d10 = d7 - projectedX;
                    double d11 = d8 - projectedY;
                    double sqrt = Math.sqrt((d11 * d11) + (d10 * d10));
                    // The comparison is strict, so on equal distances the earliest
                    // segment wins.
                    if (sqrt < d) {
                        double[] dArr = routeData.cumulativeDistances;
                        double segmentEnd = dArr[i2 + 1];
                        double segmentStart = dArr[i2];
                        // Distance along the route is interpolated within the winning
                        // segment. With cumulative distances 100 and 160 and t = 0.5,
                        // it is 130. This requires cumulativeDistances to hold at
                        // least as many entries as points.
                        d2 = ((segmentEnd - segmentStart) * clamp) + segmentStart;
                        // The snapped foot point is converted back to degrees with the
                        // same two scale factors used to build the local frame.
                        latLng5 = new LatLng(projectedY / 111320.0d + d3, projectedX / cos + d4);
                        i = i2;
                        d = sqrt;
                    }
                }
                double d12 = d2;
                double totalLength = routeData.totalLength;
                // The fraction is 0 when the total length is not positive, which
                // avoids a division by zero. Otherwise it is distance over length, for
                // example 130 / 520 = 0.25.
                RouteProgress routeProgress = new RouteProgress(d12, totalLength > 0.0d ? d12 / totalLength : 0.0d, d, i, latLng5);
                // Ordinal 0 is handled by the else branch further down. Ordinals 1 and
                // 2 run the tracking logic, ordinal 3 does nothing, and any other
                // ordinal reports no match and returns null.
                int ordinal = routeTracker.state.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        if (ordinal != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else if (d > 40.0d) {
                        if (++routeTracker.offRouteCount >= 2) {
                            routeTracker.setState(NavigationState.OFF_ROUTE);
                        }
                    } else {
                        // Only a fix within 25 m restores ACTIVE. Between 25 and 40 m
                        // the state is left alone, and the counter is cleared only if
                        // the tracker is already active, so a tracker that is off
                        // route needs a fix within 25 m to recover.
                        if (d <= 25.0d) {
                            routeTracker.offRouteCount = 0;
                            routeTracker.setState(active);
                        } else if (routeTracker.state == active) {
                            routeTracker.offRouteCount = 0;
                        }
                        if (routeTracker.state == active) {
                            // maxProgress never decreases, so snapping back to an
                            // earlier segment does not lower the progress used for
                            // arrival and announcements.
                            routeTracker.maxProgress = Math.max(routeTracker.maxProgress, d12);
                            routeTracker.updateProgress(routeProgress);
                            double d13 = routeData.totalLength;
                            LatLng latLng6 = routeData.end;
                            // Arrival needs more than 90% of the length covered and a
                            // fix within 30 m of the end. On a 1000 m route
                            // maxProgress must exceed 900. Because both must hold, a
                            // route that ends near its own start does not finish at
                            // the outset.
                            if (!(d13 <= 0.0d) && !(routeTracker.maxProgress / d13 <= 0.9d)) {
                                Location location4 = new Location("");
                                location4.setLatitude(latLng6.latitude);
                                location4.setLongitude(latLng6.longitude);
                                if (location2.distanceTo(location4) <= 30.0d) {
                                    routeTracker.setState(arrived);
                                }
                            }
                            if (routeTracker.state != arrived) {
                                float speed = location2.getSpeed();
                                ArrayList arrayList2 = routeTracker.announcements;
                                HashSet hashSet = routeTracker.announcedIndices;
                                ArrayList arrayList3 = new ArrayList<>();
                                // Announced indices more than 300 m ahead of
                                // maxProgress are forgotten, so they can fire again.
                                // They are collected into a separate list first
                                // because removing from the HashSet while iterating it
                                // would throw ConcurrentModificationException.
                                for (Object next : hashSet) {
                                    if (((TurnEvent) arrayList2.get(((Number) next).intValue())).distanceAlongRoute > routeTracker.maxProgress + 300.0d) {
                                        arrayList3.add(next);
                                    }
                                }
                                hashSet.removeAll((Collection) CollectionsKt.toSet(arrayList3));
                                // Only the first index in list order that is not yet
                                // announced and lies more than 5 m ahead of
                                // maxProgress is considered on each fix.
                                Iterator it2 = CollectionsKt.getIndices(arrayList2).iterator();
                                Object candidate;
                                while (true) {
                                    if (!it2.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = it2.next();
                                    int intValue = ((Number) candidate).intValue();
                                    if (!hashSet.contains(intValue) && ((TurnEvent) arrayList2.get(intValue)).distanceAlongRoute > routeTracker.maxProgress + 5.0d) {
                                        break;
                                    }
                                }
                                Integer num = (Integer) candidate;
                                if (num != null) {
                                    int intValue2 = num;
                                    // The lookahead is speed times 8 seconds, clamped to
                                    // 30–200 m. For example, 10 m/s gives 80 m, 2 m/s
                                    // gives 16 m which is raised to 30, and 30 m/s gives
                                    // 240 m which is capped at 200.
                                    double clamp2 = RangesKt.coerceIn(speed * 8.0d, 30.0d, 200.0d);
                                    if (((TurnEvent) arrayList2.get(intValue2)).distanceAlongRoute - routeTracker.maxProgress <= clamp2) {
                                        // The index is added to the set before the listener
                                        // is called, so the same point is not announced
                                        // again on the next fix.
                                        hashSet.add(num);
                                        progressListener.onTurn((TurnEvent) arrayList2.get(intValue2));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // While waiting to start, the tracker becomes active once the fix
                    // is within 30 m of the start or within 40 m of the route line.
                    // Otherwise only the distance to the start is reported. Progress
                    // is seeded from the snapped point, so joining mid-route begins at
                    // that progress.
                    Location location3 = new Location("");
                    location3.setLatitude(routeData.start.latitude);
                    location3.setLongitude(routeData.start.longitude);
                    double distanceTo = location2.distanceTo(location3);
                    if (!(distanceTo <= 30.0d) && !(d <= 40.0d)) {
                        progressListener.onDistanceUpdate(distanceTo);
                    } else {
                        routeTracker.maxProgress = d12;
                        routeTracker.setState(active);
                        routeTracker.updateProgress(routeProgress);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
