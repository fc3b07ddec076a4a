package unnamed

/**
 * Written for the build (the first commit lacks it): a request to a NavigationHost
 * (RecordRouteActivity reads nothing from it but that it is there).
 */
interface NavigationRequest
