package com.ralvedor.entity

/**
 * Written for the build, from its callers (the Drive restore's merge, RouteViewModel): one row of the
 * older version's LocationPoint table, a point of the route whose uuid is routeUID. The current app keeps
 * a route's points in its GPX file; unnamed.LocationPointGpxBackfill moves rows of this table there.
 */
class LocationPoint(
    var routeUID: String,
    var latitude: Double,
    var longitude: Double,
)
