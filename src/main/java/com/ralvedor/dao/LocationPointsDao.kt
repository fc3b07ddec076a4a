package com.ralvedor.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import com.ralvedor.entity.LocationPoint
import unnamed.LocationPointGpxBackfill

/**
 * Written for the build, from its callers (DriveActivity and SyncDatabase merge the routes of a restored
 * TempAppDatabase into AppDatabase): the older version's LocationPoint table (latLngId, routeUID, latitude,
 * longitude) in a database file. The current schema no longer has it; points written here wait there until
 * unnamed.LocationPointGpxBackfill converts them into the route's GPX file.
 */
class LocationPointsDao(private val database: RoomDatabase) {
    private val db get() = database.openHelper.writableDatabase

    /** The route's points in stored order; none when the file has no LocationPoint table. */
    fun getAllLocationPoint(routeUID: String): List<LocationPoint> {
        if (!LocationPointGpxBackfill.tableExists(db, "LocationPoint")) return emptyList()
        val points = ArrayList<LocationPoint>()
        db.query("SELECT latitude, longitude FROM LocationPoint WHERE routeUID = ? ORDER BY latLngId ASC", arrayOf(routeUID))
            .use { while (it.moveToNext()) points.add(LocationPoint(routeUID, it.getDouble(0), it.getDouble(1))) }
        return points
    }

    fun insert(points: List<LocationPoint>) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `LocationPoint` (`latLngId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`routeUID` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)"
        )
        for (point in points) {
            val values = ContentValues()
            values.put("routeUID", point.routeUID)
            values.put("latitude", point.latitude)
            values.put("longitude", point.longitude)
            db.insert("LocationPoint", SQLiteDatabase.CONFLICT_NONE, values)
        }
    }

    fun deleteAllLocationPoints() {
        if (LocationPointGpxBackfill.tableExists(db, "LocationPoint")) db.execSQL("DELETE FROM LocationPoint")
    }
}
