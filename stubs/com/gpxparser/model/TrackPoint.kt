// Stand-in for the GPX library com.gpxparser: a GPX wptType point (<trkpt>); the values are kept
// as the text of the file (time as ISO 8601, e.g. "2024-05-01T08:00:00Z").
package com.gpxparser.model

open class TrackPoint {
    var latitude: String? = null
    var longitude: String? = null
    var elevation: String? = null
    var time: String? = null
    var name: String? = null
    var desc: String? = null
}
