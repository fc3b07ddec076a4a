// Stand-in for the GPX library com.gpxparser: a GPX <trkseg>, its points in document order.
package com.gpxparser.model

class TrackSegment {
    var trackPointList: List<TrackPoint> = ArrayList()
}
