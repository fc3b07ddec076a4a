package unnamed;

/**
 * What following a route reports: FollowRouteLocationService receives it from the guidance and hands each event
 * on to FollowRouteActivity, which implements it too.
 */
public interface NavigationListener {
    void onTurn(TurnEvent event);

    void onProgress(GuidanceUpdate update);

    void onDistanceUpdate(double remainingMeters);

    void onStateChanged(NavigationState state);
}
