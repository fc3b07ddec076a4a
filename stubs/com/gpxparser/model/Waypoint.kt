// Stand-in for the GPX library com.gpxparser: a GPX <wpt>, the same point type as a track point.
package com.gpxparser.model

class Waypoint : TrackPoint()
