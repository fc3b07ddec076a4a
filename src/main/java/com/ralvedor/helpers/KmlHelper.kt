/*
 * Builds a KML document for a recorded route and writes it to a .kml file in the device's
 * Documents directory. exportKML assembles a line placemark through all points, plus start and end
 * marker placemarks. Each placemark points by a "#id" URL at a style map. getStyleMap,
 * getMarkerStyle and getLineStyle produce those maps and the styles they reference, using matching
 * ids. Writing the file is the only step wrapped in try, and the outcome comes back as an
 * ExportResult with a success flag and a message.
 */
package com.ralvedor.helpers

import android.os.Build
import android.os.Environment
import android.util.Log
import com.kmlparser.KmlParser
import com.kmlparser.model.BalloonStyle
import com.kmlparser.model.Coordinate
import com.kmlparser.model.Coordinates
import com.kmlparser.model.Document
import com.kmlparser.model.HotSpot
import com.kmlparser.model.Icon
import com.kmlparser.model.IconStyle
import com.kmlparser.model.Kml
import com.kmlparser.model.LabelStyle
import com.kmlparser.model.LineString
import com.kmlparser.model.LineStyle
import com.kmlparser.model.Pair
import com.kmlparser.model.Placemark
import com.kmlparser.model.Point
import com.kmlparser.model.Style
import com.kmlparser.model.StyleMap
import com.kmlparser.model.StyleSelector
import unnamed.LocationPointData as LocationPoint
import com.ralvedor.entity.LocationRoute as Route
import java.io.File

object KmlHelper {

    private val TAG: String = this.javaClass.simpleName

    /**
     * locationPoints must not be empty, because first() and last() below throw
     * NoSuchElementException on an empty list. Only the write step is inside the try block.
     */
    fun exportKML(route: Route, locationPoints: List<LocationPoint>): ExportResult {
        val parser = KmlParser()
        val kml = Kml()
        val document = Document()
        document.name = route.routeName

        //Styles
        val normalMarkerStyle = getMarkerStyle("normal")
        val highlightMarkerStyle = getMarkerStyle("highlight")
        // The map ids "icon" and "line" must match the prefixes that getMarkerStyle and
        // getLineStyle use. For example, getStyleMap("icon") points to "#icon-normal" and
        // "#icon-highlight", which are the ids of the two marker styles above.
        val markerStyleMap = getStyleMap("icon")
        val lineNormal = getLineStyle("normal")
        val lineHighlight = getLineStyle("highlight")
        val lineStyleMap = getStyleMap("line")

        //Style list
        val styleList: List<StyleSelector<*>> = listOf(normalMarkerStyle, highlightMarkerStyle, markerStyleMap, lineNormal, lineHighlight, lineStyleMap)

        //Style List set
        document.styleSelector = styleList

        // create the placemark for line
        val lineFeature = Placemark()
        lineFeature.name = "Route Point"
        // Resolves to "#line", the line style map, which switches between the width-5 and
        // width-7.5 line styles.
        lineFeature.styleUrl = getStyleUrlId(lineStyleMap.id)

        //create line string and add the coordinates list
        val line = LineString()
        // A tessellate value of 1 asks viewers to let the line follow the ground surface.
        line.tessellate = 1
        val coordinatesGroup = Coordinates("")
        val coordinatesList: ArrayList<Coordinate> = ArrayList()


        for (geometry in locationPoints) {
            // KML orders coordinates longitude first, then latitude, then altitude; altitude is
            // fixed at 0.0 here.
            coordinatesList.add(Coordinate(geometry.longitude, geometry.latitude, 0.0))
        }
        coordinatesGroup.list.addAll(coordinatesList)

        line.coordinates = coordinatesGroup

        lineFeature.geometryList = listOf(line)

        val startPlacemark = Placemark()
        startPlacemark.name = "Start Point"
        startPlacemark.styleUrl = getStyleUrlId(markerStyleMap.id)

        val startPoint = Point()
        // The start and end markers share the "#icon" style map; with a single point, both land on
        // the same coordinate.
        startPoint.coordinates = Coordinate(locationPoints.first().longitude, locationPoints.first().latitude, 0.0)

        startPlacemark.geometryList = listOf(startPoint)


        val endPlacemark = Placemark()
        endPlacemark.name = "End Point"
        endPlacemark.styleUrl = getStyleUrlId(markerStyleMap.id)

        val endPoint = Point()
        endPoint.coordinates = Coordinate(locationPoints.last().longitude, locationPoints.last().latitude, 0.0)
        endPlacemark.geometryList = listOf(endPoint)

        //set the feature list for the document
        document.featureList = listOf(lineFeature, startPlacemark, endPlacemark)

        //set the document in kml object
        kml.feature = document


        // if the TO directory doesn't exist, create it
        Log.d(TAG, "write started")
        // From KitKat on, the public Documents directory is used; older versions build a folder of
        // the same name under the external storage root.
        var f = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "")
        } else {
            File(Environment.getExternalStorageDirectory(), "/Documents")
        }

        if (!f.exists()) {
            f.mkdirs()
        }

        // A route named "Morning walk" becomes "Morning walk.kml"; path separators in the name become "_".
        f = File(f, (route.routeName + ".kml").replace('/', '_').replace('\\', '_'))

        try {
            // Any exception from writing is printed, logged and reported as a failed ExportResult
            // instead of propagating to the caller.
            parser.write(kml, f)
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, e.message.toString())
            return ExportResult(false, "KML export error")
        }
        Log.d(TAG, "write done")
        return ExportResult(true, "KML exported successfully")
    }

    private fun getStyleUrlId(idName: String): String {
        // Prefixes "#" so the id becomes a reference to a style in the same document, e.g. "line"
        // gives "#line".
        return "#$idName"
    }

    /**
     * Returns a StyleMap whose id is the given prefix, with two pairs pointing at "#<id>-normal"
     * and "#<id>-highlight". The styles those URLs name must be built separately with exactly
     * those ids.
     */
    private fun getStyleMap(id: String): StyleSelector<*> {

        val normalPair = Pair()
        normalPair.key = "normal"
        normalPair.styleUrl = getStyleUrlId(id + "-" + normalPair.key)

        val highlightPair = Pair()
        highlightPair.key = "highlight"
        highlightPair.styleUrl = getStyleUrlId(id + "-" + highlightPair.key)

        val styleMap = StyleMap()
        styleMap.id = id
        styleMap.pairList = listOf(normalPair, highlightPair)

        return styleMap
    }

    /**
     * Both marker variants share the icon, color and hot spot; only the label scale differs. The
     * id becomes "icon-normal" or "icon-highlight".
     */
    private fun getMarkerStyle(key: String): StyleSelector<*> {
        val iconStyle = IconStyle()
        iconStyle.color = "ff3644db"
        val icon = Icon()
        icon.href = "http://www.gstatic.com/mapspro/images/stock/503-wht-blank_maps.png"
        iconStyle.icon = icon
        iconStyle.scale = 1.toFloat()
        val hotSpot = HotSpot()
        hotSpot.x = 32.toDouble()
        hotSpot.xunits = "pixels"

        hotSpot.y = 64.toDouble()
        hotSpot.yunits = "insetPixels"

        iconStyle.hotSpot = hotSpot

        val labelStyle = LabelStyle()
        // Scale 0 hides the name label in the normal state, and the highlight state shows it at
        // full size; any key other than "normal" gets scale 1.
        labelStyle.scale = if (key == "normal") 0.toFloat() else 1.toFloat()

        val balloonStyle = BalloonStyle()
        // $[name] is KML entity replacement, so the balloon shows the placemark's own name as a
        // heading.
        balloonStyle.text = "<![CDATA[<h3>$[name]</h3>]]>"


        val style = Style()
        style.id = "icon-$key"
        style.iconStyle = iconStyle
        style.labelStyle = labelStyle
        style.balloonStyle = balloonStyle

        return style
    }

    private fun getLineStyle(key: String): StyleSelector<*> {
        val lineStyle = LineStyle()
        lineStyle.color = "ffff6712"
        // The highlighted line is drawn 7.5 wide instead of 5; any key other than "normal" counts
        // as highlight.
        lineStyle.width = if (key == "normal") 5f else 7.5f

        val balloonStyle = BalloonStyle()
        balloonStyle.text = "<![CDATA[<h3>$[name]</h3>]]>"

        val style = Style()
        style.id = "line-$key"
        style.lineStyle = lineStyle
        style.balloonStyle = balloonStyle

        return style
    }
}
