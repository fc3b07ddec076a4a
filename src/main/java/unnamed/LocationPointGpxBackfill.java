package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralvedor.entity.LocationRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Backfill from the legacy LocationPoint table to per-route GPX files.
 *
 * Descriptions (one field per line):
 *   - `convertPending`
 *       - Entry point. Converts any `LocationPoint` rows to GPX, then drops the `LocationPoint`
 *         table once it is empty. A no-op when the table is gone.
 *   - `convertAllRoutes`
 *       - Converts every route listed in `LocationRoute`; per-route failures are logged and do
 *         not stop the other routes.
 *   - `convertRoute` + `distanceOfPoints` (via `MiscUtils`)
 *       - Per-route conversion: writes GPX, keeps the stored `distance_meters` or computes it when
 *         it is null, sets `is_downloaded = 1`, then deletes the route's rows. On GPX-write failure
 *         the points are retained for the next run. A route without points is only marked
 *         `is_downloaded = 1` when its GPX file can be resolved.
 *   - `countPoints` / `tableExists`
 *       - Raw-SQL helpers for the remaining point count and for checking that a table exists.
 */
public abstract class LocationPointGpxBackfill {

    private static final String TAG = "LocationPointGpxBackfill";

    /**
     * Public so other code can share it. convertPending2 holds it for the whole run, so two runs
     * never convert or delete the same route's rows at the same time.
     */
    public static final ReentrantLock lock = new ReentrantLock();


    /**
     * Any exception is logged and swallowed. The true/false result of convertPending2 is dropped.
     */
    public static void convertPending(Context context, RoomDatabase room) {
        try {
            convertPending2(room.getOpenHelper().getWritableDatabase(), context.getApplicationContext());
        } catch (Exception e) {
            Log.e(TAG, "convertPending(room) failed", e);
        }
    }

    // Runs the backfill on an open database while holding the lock; true once LocationPoint is gone.
    public static boolean convertPending2(SupportSQLiteDatabase db, Context context) {
        lock.lock();
        try {
            // Returns true when there is no legacy table, since there is nothing left to convert.
            if (!tableExists(db, "LocationPoint")) return true;
            convertAllRoutes(db, context.getApplicationContext());
            // Checked again so that countPoints never queries a table that no longer exists.
            if (!tableExists(db, "LocationPoint")) return true;

            long remaining = countPoints(db);
            // The table is dropped only when it is empty. Rows kept after a failed GPX write
            // survive until a later run converts them.
            if (remaining <= 0L) {
                db.execSQL("DROP TABLE IF EXISTS `LocationPoint`");
                Log.d(TAG, "LocationPoint dropped after GPX backfill");
                return true;
            }
            Log.w(TAG, "LocationPoint still has " + remaining + " rows; will retry later");
            return false;
        } catch (Exception e) {
            Log.e(TAG, "convertPending failed", e);
            return false;
        } finally {
            lock.unlock();
        }
    }

    public static void convertAllRoutes(SupportSQLiteDatabase db, Context context) {
        // Without LocationRoute nothing is converted. Any LocationPoint rows stay, so
        // convertPending2 returns false.
        if (!tableExists(db, "LocationRoute")) return;

        // All routes are collected first, so the cursor is closed before convertRoute updates
        // LocationRoute and deletes points.
        List<RouteRecord> routes = new ArrayList<>();
        try (Cursor routesCursor = db.query(
                "SELECT location_route_uuid, route_name, path, file_path, distance_meters FROM LocationRoute")) {
            int idxUuid = routesCursor.getColumnIndex("location_route_uuid");
            int idxName = routesCursor.getColumnIndex("route_name");
            int idxPath = routesCursor.getColumnIndex("path");
            int idxFilePath = routesCursor.getColumnIndex("file_path");
            int idxDistance = routesCursor.getColumnIndex("distance_meters");
            while (routesCursor.moveToNext()) {
                // If the uuid column is missing, every row is skipped.
                if (idxUuid < 0) continue;
                String uuid = routesCursor.getString(idxUuid);
                // Null and empty uuids are both skipped. Points with such a routeUID are never
                // deleted here, so the table is kept.
                if (uuid == null) uuid = "";
                if (uuid.length() == 0) continue;
                routes.add(new RouteRecord(
                        uuid,
                        idxName >= 0 ? routesCursor.getString(idxName) : null,
                        idxPath >= 0 ? routesCursor.getString(idxPath) : null,
                        idxFilePath >= 0 ? routesCursor.getString(idxFilePath) : null,
                        (idxDistance >= 0 && !routesCursor.isNull(idxDistance))
                                ? routesCursor.getDouble(idxDistance) : null
                ));
            }
        }

        for (RouteRecord r : routes) {
            // A failure is logged per route and the loop goes on. That route's points stay for the
            // next run.
            try {
                convertRoute(db, context, r.uuid, r.name, r.path, r.filePath, r.distanceMeters);
            } catch (Exception e) {
                Log.e(TAG, "convert failed for " + r.uuid, e);
            }
        }
    }

    public static void convertRoute(SupportSQLiteDatabase db, Context context, String routeUuid, String routeName,
                              String path, String filePath, Double distanceMeters) {
        String[] args = {routeUuid};
        List<LocationPointData> points = new ArrayList<>();
        // Ordering by latLngId keeps the GPX track in stored point order.
        try (Cursor rowCursor = db.query(
                "SELECT latitude, longitude FROM LocationPoint WHERE routeUID = ? ORDER BY latLngId ASC",
                args)) {
            while (rowCursor.moveToNext()) {
                points.add(new LocationPointData(rowCursor.getDouble(0), rowCursor.getDouble(1)));
            }
        }
        if (points.isEmpty()) {
            // No coordinates for this route: mark it downloaded only when its GPX file can be resolved
            // from the stored path / file path.
            LocationRoute route = new LocationRoute(routeUuid);
            route.setPath(path);
            route.setFilePath(filePath);
            if (GpxFiles.resolveRouteFile(context, route) != null) {
                ContentValues values = new ContentValues();
                values.put("is_downloaded", 1);
                // Only is_downloaded changes here. No distance is computed for a route without
                // points.
                db.update("LocationRoute", SQLiteDatabase.CONFLICT_REPLACE, values, "location_route_uuid = ?", args);
            }
            return;
        }

        LocationRoute route = new LocationRoute(routeUuid);
        route.setRouteName(routeName);
        // Writes the route's points to its GPX file
        if (!GpxFiles.writeRouteGpx(context, route, points, new ArrayList<>()).getSuccess()) {
            Log.w(TAG, "GPX write failed for " + routeUuid + "; points retained for retry");
            return;
        }

        // Compute distance only when the stored value is missing.
        double distance = distanceMeters != null ? distanceMeters : MiscUtils.distanceOfPoints(points);
        ContentValues updateValues = new ContentValues();
        updateValues.put("is_downloaded", 1);
        updateValues.put("distance_meters", distance);
        updateValues.put("updated_at_device", LocationRoute.CREATOR.nowIso());
        db.update("LocationRoute", SQLiteDatabase.CONFLICT_REPLACE, updateValues, "location_route_uuid = ?", args);

        // Runs only after a successful GPX write and route update, so the coordinates are never
        // lost before they are in a file.
        db.execSQL("DELETE FROM LocationPoint WHERE routeUID = ?", args);
        Log.d(TAG, "Converted route " + routeUuid + " to GPX");

        // Enqueue async thumbnail generation
        try {
            // A thumbnail failure is only logged. The conversion is not undone.
            RouteThumbnailManager.INSTANCE.enqueueThumbnail(context, route);
        } catch (Exception e) {
            Log.e(TAG, "thumbnail enqueue failed for " + routeUuid, e);
        }
    }

    public static long countPoints(SupportSQLiteDatabase db) {
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM `LocationPoint`")) {
            // Yields 0 when the query returns no row.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        }
    }

    public static boolean tableExists(SupportSQLiteDatabase db, String tableName) {
        try (Cursor cursor = db.query(
                "SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{tableName})) {
            // True when any sqlite_master row names the table.
            return cursor.moveToFirst();
        }
    }
}
