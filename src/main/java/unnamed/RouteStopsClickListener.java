/*
 * One click listener class serving two controls of a RouteStopManager, chosen by action. Action 0
 * opens the route-stops bottom sheet, or enters pick mode when there are no stops yet; any other
 * value exits pick mode. The sheet receives parallel arrays built from manager.stops in list order
 * (display names, creation times and trimmed notes) plus the route name and whether stops can be
 * added. A timestamp shared through ClickDebouncer throttles rapid repeat clicks.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralvedor.entity.LocationRoute;
import com.ralvedor.model.RouteStop;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class RouteStopsClickListener implements android.view.View.OnClickListener {
    /**
     * 0 opens the sheet or starts picking; every other value exits pick mode.
     */
    public final int action;
    public final RouteStopManager owner;

    public RouteStopsClickListener(RouteStopManager routeStopManager, int i) { this.action = i; this.owner = routeStopManager; }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int action = this.action;
        RouteStopManager manager = this.owner;
        switch (action) {
            case 0:
                // Ignore clicks that follow the previous one within a second
                if (SystemClock.elapsedRealtime() - ClickDebouncer.lastClickTime < 1000L) {
                    return;
                }
                // The time is recorded before either branch, so entering pick mode also counts
                // toward the one-second throttle.
                ClickDebouncer.lastClickTime = SystemClock.elapsedRealtime();
                if (manager.stops.isEmpty()) {
                    manager.enterPickMode();
                    return;
                }
                FragmentActivity activity = manager.activity;
                if (manager.stops.isEmpty()) {
                    return;
                }
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                // The provider's result is cast to LocationRoute; a null route name is replaced
                // with an empty string below.
                LocationRoute locationRoute = (LocationRoute) manager.routeProvider.invoke();
                String routeName = locationRoute.getRouteName();
                if (routeName == null) {
                    routeName = "";
                }
                Iterable iterable = (Iterable) manager.stops;
                ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                int index = 0;
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        // Stop numbers are one-based: the first stop is passed 1 to displayName.
                        int number = index + 1;
                        // index only increments, so it turns negative only after int overflow,
                        // which leads to throwIndexOverflow after the loop.
                        if (index < 0) {
                            break;
                        }
                        names.add(((RouteStop) next).displayName(activity, number));
                        index = number;
                    } else {
                        // All three lists walk the same stops in the same order, so position i in
                        // names, times and notes describes the same stop.
                        Iterable iterable2 = (Iterable) manager.stops;
                        ArrayList createdTimes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            createdTimes.add(((RouteStop) it2.next()).getCreatedAtMs());
                        }
                        Iterable iterable3 = (Iterable) manager.stops;
                        ArrayList notes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable3, 10));
                        Iterator it3 = iterable3.iterator();
                        while (it3.hasNext()) {
                            notes.add(StringsKt.trim(((RouteStop) it3.next()).getNote()).toString());
                        }
                        boolean canAdd = manager.editable;
                        // The sheet is created only when no fragment with the
                        // "BottomSheetRouteStops" tag exists yet, so repeated taps don't stack
                        // copies.
                        if (!supportFragmentManager.isStateSaved() && supportFragmentManager.findFragmentByTag("BottomSheetRouteStops") == null) {
                            RouteStopsSheet routeStopsSheet = new RouteStopsSheet();
                            Pair namePair = new Pair("route_name", routeName);
                            Pair canAddPair = new Pair("can_add", Boolean.valueOf(canAdd));
                            Pair namesPair = new Pair("names", names.toArray(new String[0]));
                            // Stops without a creation time are passed as -1
                            ArrayList times = new ArrayList(CollectionsKt.collectionSizeOrDefault(createdTimes, 10));
                            // e.g. creation times [1200, null] become [1200, -1].
                            for (Long createdAt : (ArrayList<Long>) createdTimes) {
                                times.add(Long.valueOf(createdAt != null ? createdAt.longValue() : -1L));
                            }
                            Pair[] pairs = new Pair[5];
                            pairs[0] = namePair;
                            pairs[1] = canAddPair;
                            pairs[2] = namesPair;
                            // times is turned into a primitive long array for the bundle.
                            pairs[3] = new Pair("times", CollectionsKt.toLongArray(times));
                            pairs[4] = new Pair("notes", notes.toArray(new String[0]));
                            routeStopsSheet.setArguments(BundleKt.bundleOf(pairs));
                            routeStopsSheet.show(supportFragmentManager, "BottomSheetRouteStops");
                            return;
                        }
                        return;
                    }
                }
                CollectionsKt.throwIndexOverflow();
                throw null;
            default:
                // Any action other than 0 leaves pick mode.
                manager.exitPickMode();
                return;
        }
    }
}
