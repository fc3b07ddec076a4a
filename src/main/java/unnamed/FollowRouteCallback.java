/*
 * Written for the build: the map type chosen in the map-type sheet on FollowRouteActivity (kind 1)
 * goes on the map at once.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.ralvedor.activities.FollowRouteActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowRouteCallback implements Function1<Integer, Unit> {
    public final FollowRouteActivity activity;
    public final int kind;

    public FollowRouteCallback(FollowRouteActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer mapType) {
        GoogleMap map = activity.map;
        if (map != null) map.setMapType(mapType);
        return Unit.INSTANCE;
    }
}
