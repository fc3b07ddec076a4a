package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * The state of following one route, which the follow-route fix handler (SuspendTaskLambda case 1) advances with
 * each fix: the stage, how many fixes in a row were far off the route, the furthest progress so far, the turns
 * to announce (ordered by their distance along the route) and which of them were announced. Changes go to the
 * listener (FollowRouteLocationService): a new stage, and the distance left with the snapped position.
 */
public final class RouteTracker {
    public final NavigationListener listener;
    public final RouteData route;
    public final ArrayList<TurnEvent> announcements;
    public final HashSet<Integer> announcedIndices = new HashSet<>();
    public NavigationState state = NavigationState.HEADING_TO_START;
    public int offRouteCount;
    public double maxProgress;

    public RouteTracker(NavigationListener listener, RouteData route, ArrayList<TurnEvent> announcements) {
        this.listener = listener;
        this.route = route;
        this.announcements = announcements;
    }

    /** Tells the listener only of a change. */
    public void setState(NavigationState newState) {
        if (state == newState) return;
        state = newState;
        listener.onStateChanged(newState);
    }

    public void updateProgress(RouteProgress progress) {
        double remaining = Math.max(0.0d, route.totalLength - progress.distanceAlongRoute);
        listener.onProgress(new GuidanceUpdate(remaining, progress.segmentIndex, progress.position));
    }
}
