// Stand-in for the GPX library com.gpxparser: a GPX <trk> with its name and segments.
package com.gpxparser.model

class Track {
    var name: String? = null
    val trackSegmentList: MutableList<TrackSegment> = ArrayList()

    /** Makes [segment] the track's only segment. */
    fun setTrackSegment(segment: TrackSegment) {
        trackSegmentList.clear()
        trackSegmentList.add(segment)
    }
}
