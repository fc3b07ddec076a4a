/*
 * Written for the build: a row of the map-type sheet (MapTypeSheet), which the first commit names
 * but lacks. Row 0 to 3 (roadmap, satellite, hybrid, terrain) stands for the map type 1, 2, 4 or 3;
 * the tapped row is highlighted alone and the type chosen.
 */
package unnamed

import android.view.View
import com.rayo.routerecorder.R

class MapTypeClickListener(private val sheet: MapTypeSheet, private val root: View, private val row: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val frames = intArrayOf(R.id.flRoadmap, R.id.flSatellite, R.id.flHybrid, R.id.flTerrain)
        frames.forEachIndexed { index, id -> sheet.setItemSelected(root, id, index == row) }
        sheet.selectMapType(intArrayOf(1, 2, 4, 3)[row])
    }
}
