/*
 * Handles map events for the screen that edits stops along a recorded route. Route events that
 * arrive before the route has loaded are queued in pendingResults; once it has loaded they are
 * handled at once. In stop-picking mode, a map tap is snapped onto the route line. A tap too far
 * from the line shows a hint and ends there. A closer tap estimates a timestamp for the new stop
 * from the times of known points along the route, finds its position among the existing stops by
 * distance along the route, redraws the markers with the new stop inserted, and opens the
 * stop-details sheet.
 */
package unnamed;

import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.ralvedor.activities.ShowRouteActivity;
import com.ralvedor.entity.LocationRoute;
import com.ralvedor.model.RouteStop;
import com.rayo.routerecorder.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Comparator;
import java.util.UUID;

import android.util.Pair;
import androidx.fragment.app.FragmentResultListener;
import kotlin.collections.CollectionsKt;

public final class RouteMapClickListener implements FragmentResultListener, GoogleMap.OnMapClickListener {
    public final RouteStopManager state;

    public RouteMapClickListener(RouteStopManager state) {
        this.state = state;
    }

    @Override
    public void onFragmentResult(String event, Bundle bundle) {
        // Dereferences the argument so a null fails here with a NullPointerException; the same
        // pattern is used on later values.
        event.getClass();
        RouteStopManager state = this.state;

        if (state.routeLoaded) {
            state.handleResult(bundle, event);
            return;
        }
        // Queued pairs keep their arrival order.
        state.pendingResults.add(new kotlin.Pair(event, bundle));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        latLng.getClass();
        RouteStopManager state = this.state;

        if (state.pickingStop) {
            ActivityRouteBinding binding = state.binding;
            ShowRouteActivity activity = state.activity;
            GoogleMap map = state.map;
            if (map != null) {
                RouteMapper2 routeMapper2 = state.routeLine;
                // Taps are ignored while saving or while a stop-details sheet is already shown, so
                // one tap cannot open a second sheet.
                if (routeMapper2 != null && !state.saving
                        && activity.getSupportFragmentManager().findFragmentByTag("BottomSheetStopDetails") == null) {
                    // Projects from index 0, meaning the whole route is searched. routeDistance is
                    // the distance along the route to the snapped point.
                    RouteProjection result = routeMapper2.project(latLng, 0);
                    double clickRouteDistance = result.routeDistance;
                    LatLng snapped = result.snapped;
                    Point clickScreen = map.getProjection().toScreenLocation(latLng);
                    clickScreen.getClass();
                    Point snappedScreen = map.getProjection().toScreenLocation(snapped);
                    snappedScreen.getClass();
                    // Compares the on-screen pixel distance between the tap and the snapped point
                    // with 44 dp scaled by display density; density 3 gives a 132-pixel limit.
                    if (Math.hypot(snappedScreen.x - clickScreen.x, snappedScreen.y - clickScreen.y) > activity.getResources().getDisplayMetrics().density * 44.0f) {
                        Handler handler = state.handler;
                        Runnable scheduledTask = state.hideCardRunnable;
                        // Removing the pending task before posting it again restarts the 2000 ms
                        // delay, so repeated far taps keep the hint up.
                        handler.removeCallbacks(scheduledTask);
                        PlacementBannerBinding actFingerBinding = binding.stopPlacementBanner;
                        TextView materialTextView = (TextView) actFingerBinding.hintText;
                        materialTextView.setText(R.string.hint_tap_closer_to_route);
                        materialTextView.setTextColor(activity.getColor(R.color.stop_delete_red));
                        // The haptic constant depends on the API level: a newer value on API 30
                        // and above, an older one below.
                        binding.root.performHapticFeedback(Build.VERSION.SDK_INT >= 0x1E ? 17 : 0);
                        handler.postDelayed(scheduledTask, 0x7D0L);
                        return;
                    }
                    binding.root.performHapticFeedback(Build.VERSION.SDK_INT >= 0x1E ? 16 : 1);
                    LocationRoute route = (LocationRoute) state.routeProvider.invoke();
                    LocationRoute.CREATOR creator = LocationRoute.CREATOR;
                    Date d = creator.parseIso(route.getStartedAt());
                    Long routeStartMs = d != null ? d.getTime() : null;
                    Date d2 = creator.parseIso(route.getEndedAt());
                    Long routeEndMs = d2 != null ? d2.getTime() : null;
                    // With no end time, the end becomes start plus duration. A non-positive
                    // duration leaves the end null, which skips the timestamp estimate.
                    if (routeEndMs == null && routeStartMs != null) {
                        long time = routeStartMs.longValue();
                        long durationMs = route.durationMsValue();
                        if (durationMs <= 0L) {
                            routeEndMs = null;
                        } else {
                            routeEndMs = durationMs + time;
                        }
                    }
                    List list = state.stops;
                    list.getClass();
                    Long placedTimestampMs = null;
                    // The estimate needs an end strictly after the start; otherwise
                    // placedTimestampMs stays null and the stop is created without a time.
                    if (routeStartMs != null && routeEndMs != null && routeEndMs.longValue() > routeStartMs.longValue()) {
                        // Anchors are (distance along route, time) pairs. The route start sits at
                        // distance 0, each stop created strictly inside the route's time span sits
                        // at its projected distance, and the route end sits at the total route
                        // length.
                        Pair[] pairArr = new Pair[1];
                        Pair pair = new Pair(0.0, routeStartMs);
                        pairArr[0] = pair;
                        ArrayList arrayList = CollectionsKt.arrayListOf(pairArr);
                        for (Object s : list) {
                            RouteStop routeStop = (RouteStop) s;
                            Long createdMs = routeStop.getCreatedAtMs();
                            if (createdMs != null) {
                                long lValue = createdMs;
                                if (lValue > routeStartMs.longValue() && lValue < routeEndMs.longValue()) {
                                    Double distance = routeMapper2.project(new LatLng(routeStop.getLatitude(), routeStop.getLongitude()), 0).routeDistance;
                                    Pair p2 = new Pair(distance, createdMs);
                                    arrayList.add(p2);
                                }
                            }
                        }
                        Double totalLength = routeMapper2.totalLength;
                        Pair p3 = new Pair(totalLength, routeEndMs);
                        arrayList.add(p3);
                        // Keep the points sorted by distance whose timestamps do not go backwards.
                        List<Pair<Double, Long>> pairs = new ArrayList();
                        // After sorting, any point earlier in time than the last kept one is
                        // dropped: times 0, 50, 40, 90 keep 0, 50 and 90.
                        for (Pair pair1 : (List<Pair>) CollectionsKt.sortedWith(arrayList, Comparator.comparingDouble(p -> ((Number) ((Pair) p).first).doubleValue()))) {
                            Pair<Double, Long> lastPair = (Pair) CollectionsKt.lastOrNull(pairs);
                            if (lastPair != null && ((Number) pair1.second).longValue() < ((Number) lastPair.second).longValue()) {
                                continue;
                            }
                            pairs.add(pair1);
                        }
                        if (pairs.size() >= 2) {
                            Pair<Double, Long> firstPair = (Pair) ((List) pairs).get(0);
                            Pair<Double, Long> pair2 = (Pair) CollectionsKt.last(pairs);
                            // A tap before the first anchor or past the last takes that anchor's
                            // time instead of extrapolating.
                            if (clickRouteDistance <= ((Number) firstPair.first).doubleValue()) {
                                placedTimestampMs = (Long) firstPair.second;
                            } else if (clickRouteDistance >= ((Number) pair2.first).doubleValue()) {
                                placedTimestampMs = (Long) pair2.second;
                            } else {
                                // index becomes the first anchor at or beyond the tap distance.
                                // Because the tap lies strictly between the first and last
                                // anchors, it is at least 1 here.
                                int index = -1;
                                Iterator it2 = ((Iterable) pairs).iterator();
                                int i = 0;
                                while (true) {
                                    if (!it2.hasNext()) {
                                       break;
                                    }
                                    if (((Number) ((Pair) it2.next()).first).doubleValue() >= clickRouteDistance) {
                                        index = i;
                                        break;
                                    }
                                    i++;
                                }
                                if (index > 0) {
                                    // Interpolate the time between the two neighbouring points.
                                    Pair<Double, Long> a2 = (Pair) ((List) pairs).get(index - 1);
                                    Pair<Double, Long> b2 = (Pair) ((List) pairs).get(index);
                                    double distSpan = ((Number) b2.first).doubleValue() - ((Number) a2.first).doubleValue();
                                    // With anchors (100, 1000) and (300, 5000), a tap at 150 gives
                                    // a fraction of 0.25 and a time of 2000. Two anchors at the
                                    // same distance give a fraction of 0, which takes the earlier
                                    // time.
                                    double fraction = distSpan > 0.0 ? (clickRouteDistance - ((Number) a2.first).doubleValue()) / distSpan : 0.0;
                                    Long timeA = (Long) a2.second;
                                    placedTimestampMs = ((Number) timeA).longValue() + (long) ((((Number) b2.second).longValue() - ((Number) timeA).longValue()) * fraction);
                                }
                            }
                        }
                    }
                    list = state.stops;
                    list.getClass();
                    // insertIndex counts the stops, from the start of the list, whose route
                    // distance is at most the tap distance; the loop stops at the first stop
                    // beyond it.
                    int insertIndex = 0;
                    int startIndex = 0;
                    for (Object s : list) {
                        int i2 = insertIndex + 1;
                        RouteStop routeStop = (RouteStop) s;
                        LatLng latLng2 = new LatLng(routeStop.getLatitude(), routeStop.getLongitude());
                        // Each stop is projected from the furthest route index matched so far, so
                        // later stops are not matched to earlier parts of the route. If that match
                        // is more than 100 off the route, a search from the start is also tried
                        // and used when it lies closer.
                        RouteProjection bestProjection = routeMapper2.project(latLng2, startIndex);
                        double offRouteDistance2 = bestProjection.offRouteDistance;
                        if (offRouteDistance2 > 100.0) {
                            RouteProjection fullProjection = routeMapper2.project(latLng2, 0);
                            if (fullProjection.offRouteDistance < offRouteDistance2) {
                                bestProjection = fullProjection;
                            }
                        }
                        if (bestProjection.routeDistance > clickRouteDistance) {
                            break;
                        }
                        startIndex = Math.max(startIndex, bestProjection.routeIndex);
                        insertIndex = i2;
                    }
                    // The new stop is placed at the snapped point, not at the raw tap, and its
                    // timestamp may be null.
                    RouteStop newStop = new RouteStop(UUID.randomUUID().toString(), snapped.latitude, snapped.longitude, "", "", placedTimestampMs, null);
                    ArrayList arrayList2 = new ArrayList((Collection) state.stops);
                    int insertIndex2 = insertIndex;
                    // Clamping keeps add from throwing IndexOutOfBoundsException when the list is
                    // shorter than the count.
                    if (insertIndex2 > arrayList2.size()) {
                        insertIndex2 = arrayList2.size();
                    }
                    arrayList2.add(insertIndex2, newStop);
                    state.drawMarkers(arrayList2);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    supportFragmentManager.getClass();
                    // The sheet receives a 1-based stop number (insertIndex + 1) as well as the
                    // 0-based insert position.
                    CollectionUtils.showStopDetails(supportFragmentManager, insertIndex + 1, placedTimestampMs, newStop.getLatitude(), newStop.getLongitude(), insertIndex);
                    return;
                }
            }
        }
    }
}
