package unnamed

/**
 * Written for the build (the first commit lacks it): a host told of navigation requests.
 * RecordRouteActivity implements it: any request makes it check premium again.
 */
interface NavigationHost {
    fun onNavigate(request: NavigationRequest)
}
