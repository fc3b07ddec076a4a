// Stand-in for the KML library com.kmlparser (KmlParser), which no registry serves. It writes KML
// 2.2 documents with their styles, and reads the features back: Document and Folder, Placemark
// with its name, style URL, TimeStamp or TimeSpan, and Point, LineString or MultiGeometry
// geometry (styles are skipped when reading). It uses the XML pull parser and serializer that
// Android has (org.xmlpull). A file that is not well-formed XML, whose root is not <kml>, or whose
// coordinates are not numbers throws XmlPullParserException or NumberFormatException.
package com.kmlparser

import android.util.Xml
import com.kmlparser.model.Coordinate
import com.kmlparser.model.Coordinates
import com.kmlparser.model.Document
import com.kmlparser.model.Feature
import com.kmlparser.model.Geometry
import com.kmlparser.model.Kml
import com.kmlparser.model.LineString
import com.kmlparser.model.Placemark
import com.kmlparser.model.Point
import com.kmlparser.model.Style
import com.kmlparser.model.StyleMap
import com.kmlparser.model.StyleSelector
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

/**
 * Reading is a recursive walk over the pull parser. forEachChild hands each child start tag of the
 * current element to a reader and returns at the matching end tag, and skip passes over anything
 * unknown. Namespace prefixes are dropped from tag names. parse keeps only the first feature found
 * under kml, and a Folder is read as a Document, so it is written back as a Document. A Point
 * keeps only its first coordinate, and MultiGeometry children are flattened into the Placemark's
 * single list. Writing wraps that list in MultiGeometry again when it holds more than one
 * geometry.
 */
class KmlParser {

    fun parse(file: File): Kml = FileInputStream(file).buffered().use { parse(it) }

    fun parse(input: InputStream): Kml {
        val parser = Xml.newPullParser()
        parser.setInput(input, null)
        parser.nextTag()
        if (localName(parser) != "kml") throw XmlPullParserException("not a KML document", parser, null)
        val kml = Kml()
        forEachChild(parser) { tag ->
            val feature = readFeature(parser, tag)
            if (feature != null && kml.feature == null) kml.feature = feature
        }
        return kml
    }

    fun write(kml: Kml, file: File) {
        FileOutputStream(file).buffered().use { out ->
            val s = Xml.newSerializer()
            s.setOutput(out, "UTF-8")
            s.startDocument("UTF-8", null)
            s.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true)
            s.setPrefix("", NS)
            s.startTag(NS, "kml")
            kml.feature?.let { writeFeature(s, it) }
            s.endTag(NS, "kml")
            s.endDocument()
        }
    }

    // ---- reading

    /** Reads a Document, Folder or Placemark; any other element is skipped and gives null. */
    private fun readFeature(parser: XmlPullParser, tag: String): Feature? = when (tag) {
        "Document", "Folder" -> {
            val document = Document()
            val features = ArrayList<Feature>()
            forEachChild(parser) { t ->
                if (t == "name") document.name = parser.nextText().trim()
                else readFeature(parser, t)?.let { features.add(it) }
            }
            document.featureList = features
            document
        }
        "Placemark" -> readPlacemark(parser)
        else -> { skip(parser); null }
    }

    private fun readPlacemark(parser: XmlPullParser): Placemark {
        val placemark = Placemark()
        val geometries = ArrayList<Geometry>()
        forEachChild(parser) { tag ->
            when (tag) {
                "name" -> placemark.name = parser.nextText().trim()
                "styleUrl" -> placemark.styleUrl = parser.nextText().trim()
                "TimeStamp" -> forEachChild(parser) { t -> if (t == "when") placemark.timeStamp = parser.nextText().trim() else skip(parser) }
                "TimeSpan" -> forEachChild(parser) { t ->
                    when (t) {
                        "begin" -> placemark.timeSpanBegin = parser.nextText().trim()
                        "end" -> placemark.timeSpanEnd = parser.nextText().trim()
                        else -> skip(parser)
                    }
                }
                else -> readGeometry(parser, tag, geometries)
            }
        }
        placemark.geometryList = geometries
        return placemark
    }

    private fun readGeometry(parser: XmlPullParser, tag: String, into: MutableList<Geometry>) {
        when (tag) {
            "Point" -> {
                val point = Point()
                forEachChild(parser) { t ->
                    if (t == "coordinates") point.coordinates = Coordinates(parser.nextText()).list.firstOrNull() else skip(parser)
                }
                into.add(point)
            }
            "LineString" -> {
                val line = LineString()
                forEachChild(parser) { t ->
                    when (t) {
                        "coordinates" -> line.coordinates = Coordinates(parser.nextText())
                        "tessellate" -> line.tessellate = parser.nextText().trim().toInt()
                        else -> skip(parser)
                    }
                }
                into.add(line)
            }
            "MultiGeometry" -> forEachChild(parser) { t -> readGeometry(parser, t, into) }
            else -> skip(parser)
        }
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

    // ---- writing

    private fun writeFeature(s: XmlSerializer, feature: Feature) {
        when (feature) {
            is Document -> {
                s.startTag(NS, "Document")
                feature.name?.let { text(s, "name", it) }
                for (selector in feature.styleSelector) writeStyleSelector(s, selector)
                for (child in feature.featureList) writeFeature(s, child)
                s.endTag(NS, "Document")
            }
            is Placemark -> {
                s.startTag(NS, "Placemark")
                feature.name?.let { text(s, "name", it) }
                feature.styleUrl?.let { text(s, "styleUrl", it) }
                feature.timeStamp?.let { s.startTag(NS, "TimeStamp"); text(s, "when", it); s.endTag(NS, "TimeStamp") }
                if (feature.timeSpanBegin != null || feature.timeSpanEnd != null) {
                    s.startTag(NS, "TimeSpan")
                    feature.timeSpanBegin?.let { text(s, "begin", it) }
                    feature.timeSpanEnd?.let { text(s, "end", it) }
                    s.endTag(NS, "TimeSpan")
                }
                if (feature.geometryList.size > 1) s.startTag(NS, "MultiGeometry")
                for (geometry in feature.geometryList) writeGeometry(s, geometry)
                if (feature.geometryList.size > 1) s.endTag(NS, "MultiGeometry")
                s.endTag(NS, "Placemark")
            }
        }
    }

    private fun writeGeometry(s: XmlSerializer, geometry: Geometry) {
        when (geometry) {
            is Point -> {
                s.startTag(NS, "Point")
                geometry.coordinates?.let { text(s, "coordinates", it.toString()) }
                s.endTag(NS, "Point")
            }
            is LineString -> {
                s.startTag(NS, "LineString")
                text(s, "tessellate", geometry.tessellate.toString())
                geometry.coordinates?.let { c -> text(s, "coordinates", c.list.joinToString(" ")) }
                s.endTag(NS, "LineString")
            }
        }
    }

    private fun writeStyleSelector(s: XmlSerializer, selector: StyleSelector<*>) {
        when (selector) {
            is Style -> {
                s.startTag(NS, "Style")
                if (selector.id.isNotEmpty()) s.attribute(null, "id", selector.id)
                selector.iconStyle?.let { icon ->
                    s.startTag(NS, "IconStyle")
                    icon.color?.let { text(s, "color", it) }
                    text(s, "scale", icon.scale.toString())
                    icon.icon?.let { i -> s.startTag(NS, "Icon"); i.href?.let { text(s, "href", it) }; s.endTag(NS, "Icon") }
                    icon.hotSpot?.let { h ->
                        s.startTag(NS, "hotSpot")
                        s.attribute(null, "x", h.x.toString())
                        s.attribute(null, "y", h.y.toString())
                        h.xunits?.let { s.attribute(null, "xunits", it) }
                        h.yunits?.let { s.attribute(null, "yunits", it) }
                        s.endTag(NS, "hotSpot")
                    }
                    s.endTag(NS, "IconStyle")
                }
                selector.labelStyle?.let { l -> s.startTag(NS, "LabelStyle"); text(s, "scale", l.scale.toString()); s.endTag(NS, "LabelStyle") }
                selector.lineStyle?.let { l ->
                    s.startTag(NS, "LineStyle")
                    l.color?.let { text(s, "color", it) }
                    text(s, "width", l.width.toString())
                    s.endTag(NS, "LineStyle")
                }
                selector.balloonStyle?.let { b ->
                    s.startTag(NS, "BalloonStyle")
                    b.text?.let { t ->
                        s.startTag(NS, "text")
                        // Text given as "<![CDATA[...]]>" goes out as a CDATA section, not escaped.
                        if (t.startsWith("<![CDATA[") && t.endsWith("]]>")) s.cdsect(t.substring(9, t.length - 3)) else s.text(t)
                        s.endTag(NS, "text")
                    }
                    s.endTag(NS, "BalloonStyle")
                }
                s.endTag(NS, "Style")
            }
            is StyleMap -> {
                s.startTag(NS, "StyleMap")
                if (selector.id.isNotEmpty()) s.attribute(null, "id", selector.id)
                for (pair in selector.pairList) {
                    s.startTag(NS, "Pair")
                    pair.key?.let { text(s, "key", it) }
                    pair.styleUrl?.let { text(s, "styleUrl", it) }
                    s.endTag(NS, "Pair")
                }
                s.endTag(NS, "StyleMap")
            }
        }
    }

    private fun text(s: XmlSerializer, tag: String, value: String) {
        s.startTag(NS, tag).text(value).endTag(NS, tag)
    }

    private companion object {
        const val NS = "http://www.opengis.net/kml/2.2"
    }
}
