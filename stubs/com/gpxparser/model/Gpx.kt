// Stand-in for the GPX library com.gpxparser, which no registry serves: the GPX 1.1 document model
// (gpx root with its waypoints and tracks) that GpxParser reads and writes.
package com.gpxparser.model

class Gpx {
    var version: String? = null
    var creator: String? = null
    val waypointList: MutableList<Waypoint> = ArrayList()
    val trackList: MutableList<Track> = ArrayList()

    /** Makes [track] the document's only track. */
    fun setTrack(track: Track) {
        trackList.clear()
        trackList.add(track)
    }
}
