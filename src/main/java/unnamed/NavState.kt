package unnamed

/**
 * Written for the build (the first commit lacks it): the drawer tab the recording screen shows
 * (home 0, saved routes 1, import/export 2, settings 3); RecordRouteActivity sets it as it
 * navigates.
 */
object NavState {
    @JvmField
    var selectedTab: Int = 0
}
