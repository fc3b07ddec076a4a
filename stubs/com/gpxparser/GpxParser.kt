// Stand-in for the GPX library com.gpxparser (GpxParser), which no registry serves. It reads and
// writes GPX 1.1 (waypoints, tracks, segments, points with elevation and time) with the XML pull
// parser and serializer that Android has (org.xmlpull). A file that is not well-formed XML, or
// whose root is not <gpx>, throws XmlPullParserException.
package com.gpxparser

import android.util.Xml
import com.gpxparser.model.Gpx
import com.gpxparser.model.Track
import com.gpxparser.model.TrackPoint
import com.gpxparser.model.TrackSegment
import com.gpxparser.model.Waypoint
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

class GpxParser {

    fun parse(file: File): Gpx = FileInputStream(file).buffered().use { parse(it) }

    fun parse(input: InputStream): Gpx {
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        parser.nextTag()
        if (localName(parser) != "gpx") throw XmlPullParserException("not a GPX document", parser, null)
        val gpx = Gpx()
        gpx.version = parser.getAttributeValue(null, "version")
        gpx.creator = parser.getAttributeValue(null, "creator")
        forEachChild(parser) { tag ->
            when (tag) {
                "wpt" -> gpx.waypointList.add(readPoint(parser, Waypoint()))
                "trk" -> gpx.trackList.add(readTrack(parser))
                else -> skip(parser)
            }
        }
        return gpx
    }

    fun write(gpx: Gpx, file: File) {
        FileOutputStream(file).buffered().use { out ->
            val s = Xml.newSerializer()
            s.setOutput(out, "UTF-8")
            s.startDocument("UTF-8", true)
            s.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)
            s.setPrefix("", NS)
            s.startTag(NS, "gpx")
            s.attribute(null, "version", gpx.version ?: "1.1")
            gpx.creator?.let { s.attribute(null, "creator", it) }
            for (w in gpx.waypointList) writePoint(s, "wpt", w)
            for (track in gpx.trackList) {
                s.startTag(NS, "trk")
                track.name?.let { text(s, "name", it) }
                for (segment in track.trackSegmentList) {
                    s.startTag(NS, "trkseg")
                    for (p in segment.trackPointList) writePoint(s, "trkpt", p)
                    s.endTag(NS, "trkseg")
                }
                s.endTag(NS, "trk")
            }
            s.endTag(NS, "gpx")
            s.endDocument()
        }
    }

    private fun readTrack(parser: XmlPullParser): Track {
        val track = Track()
        forEachChild(parser) { tag ->
            when (tag) {
                "name" -> track.name = parser.nextText().trim()
                "trkseg" -> {
                    val points = ArrayList<TrackPoint>()
                    forEachChild(parser) { t -> if (t == "trkpt") points.add(readPoint(parser, TrackPoint())) else skip(parser) }
                    track.trackSegmentList.add(TrackSegment().apply { trackPointList = points })
                }
                else -> skip(parser)
            }
        }
        return track
    }

    private fun <T : TrackPoint> readPoint(parser: XmlPullParser, point: T): T {
        point.latitude = parser.getAttributeValue(null, "lat")
        point.longitude = parser.getAttributeValue(null, "lon")
        forEachChild(parser) { tag ->
            when (tag) {
                "ele" -> point.elevation = parser.nextText().trim()
                "time" -> point.time = parser.nextText().trim()
                "name" -> point.name = parser.nextText().trim()
                "desc" -> point.desc = parser.nextText().trim()
                else -> skip(parser)
            }
        }
        return point
    }

    private fun writePoint(s: org.xmlpull.v1.XmlSerializer, tag: String, p: TrackPoint) {
        s.startTag(NS, tag)
        p.latitude?.let { s.attribute(null, "lat", it) }
        p.longitude?.let { s.attribute(null, "lon", it) }
        p.elevation?.let { text(s, "ele", it) }
        p.time?.let { text(s, "time", it) }
        p.name?.let { text(s, "name", it) }
        p.desc?.let { text(s, "desc", it) }
        s.endTag(NS, tag)
    }

    private fun text(s: org.xmlpull.v1.XmlSerializer, tag: String, value: String) {
        s.startTag(NS, tag).text(value).endTag(NS, tag)
    }

    /** Calls [block] with the local name of each child element of the current start tag. */
    private inline fun forEachChild(parser: XmlPullParser, block: (String) -> Unit) {
        val depth = parser.depth
        while (true) {
            val event = parser.next()
            if (event == XmlPullParser.END_DOCUMENT) throw XmlPullParserException("unexpected end of document", parser, null)
            if (event == XmlPullParser.END_TAG && parser.depth == depth) return
            if (event == XmlPullParser.START_TAG) block(localName(parser))
        }
    }

    private fun skip(parser: XmlPullParser) {
        var level = 1
        while (level > 0) {
            when (parser.next()) {
                XmlPullParser.START_TAG -> level++
                XmlPullParser.END_TAG -> level--
                XmlPullParser.END_DOCUMENT -> throw XmlPullParserException("unexpected end of document", parser, null)
            }
        }
    }

    private fun localName(parser: XmlPullParser): String = parser.name.substringAfter(':')

    private companion object {
        const val NS = "http://www.topografix.com/GPX/1/1"
    }
}
