// Stand-in for the KML library com.kmlparser, which no registry serves: the KML 2.2 document model
// that KmlParser reads and writes (features, geometries, coordinates and styles).
package com.kmlparser.model

class Kml {
    var feature: Feature? = null
}

abstract class Feature {
    var name: String? = null
}

/** A <Document>; a <Folder> is read as one too. */
class Document : Feature() {
    var styleSelector: List<StyleSelector<*>> = emptyList()
    var featureList: List<Feature> = emptyList()
}

class Placemark : Feature() {
    var styleUrl: String? = null
    /** <TimeStamp><when> */
    var timeStamp: String? = null
    /** <TimeSpan><begin> and <end> */
    var timeSpanBegin: String? = null
    var timeSpanEnd: String? = null
    /** The geometries; a <MultiGeometry> gives its members in order. */
    var geometryList: List<Geometry> = emptyList()
}

abstract class Geometry

class Point : Geometry() {
    var coordinates: Coordinate? = null
}

class LineString : Geometry() {
    var tessellate: Int = 0
    var coordinates: Coordinates? = null
}

/** One KML tuple "longitude,latitude[,altitude]". */
class Coordinate(val longitude: Double, val latitude: Double, val altitude: Double) {
    override fun toString(): String = "$longitude,$latitude,$altitude"

    companion object {
        /** Reads one tuple; a tuple without two numbers throws NumberFormatException. */
        fun parse(tuple: String): Coordinate {
            val parts = tuple.split(',')
            if (parts.size < 2) throw NumberFormatException("bad KML coordinate: $tuple")
            return Coordinate(parts[0].trim().toDouble(), parts[1].trim().toDouble(), parts.getOrNull(2)?.trim()?.toDouble() ?: 0.0)
        }
    }
}

/** The text of <coordinates>: tuples separated by white space, read from [text] on construction. */
class Coordinates(text: String) {
    val list: MutableList<Coordinate> = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.mapTo(ArrayList()) { Coordinate.parse(it) }
}

abstract class StyleSelector<T : StyleSelector<T>> {
    /** The id other features point to with "#id"; empty when the selector has none. */
    var id: String = ""
}

class Style : StyleSelector<Style>() {
    var iconStyle: IconStyle? = null
    var labelStyle: LabelStyle? = null
    var lineStyle: LineStyle? = null
    var balloonStyle: BalloonStyle? = null
}

class StyleMap : StyleSelector<StyleMap>() {
    var pairList: List<Pair> = emptyList()
}

class Pair {
    var key: String? = null
    var styleUrl: String? = null
}

class IconStyle {
    var color: String? = null
    var scale: Float = 1f
    var icon: Icon? = null
    var hotSpot: HotSpot? = null
}

class Icon {
    var href: String? = null
}

class HotSpot {
    var x: Double = 0.0
    var y: Double = 0.0
    var xunits: String? = null
    var yunits: String? = null
}

class LabelStyle {
    var scale: Float = 1f
}

class LineStyle {
    var color: String? = null
    var width: Float = 1f
}

class BalloonStyle {
    var text: String? = null
}
