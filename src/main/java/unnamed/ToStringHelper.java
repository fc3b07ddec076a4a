package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ralvedor.entity.LocationRoute;

/**
 * A class R8 merged from several. Here: the LocationRoute update adapter of the routes DAO (kinds 0 and 1,
 * AppDatabase's and TempDatabase's), and Room's RoomSQLiteQuery.copyFrom.
 */
public final class ToStringHelper extends EntityDeleteOrUpdateAdapter<LocationRoute> {
    public final int kind;

    public ToStringHelper(int kind) {
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "UPDATE OR ABORT `LocationRoute` SET `location_route_uuid` = ?,`_id` = ?,`created_at_device` = ?,"
                + "`distance_meters` = ?,`duration_seconds` = ?,`ended_at` = ?,`file_path` = ?,`is_amazon_sync` = ?,"
                + "`is_deleted` = ?,`is_synced` = ?,`is_downloaded` = ?,`path` = ?,`route_name` = ?,`started_at` = ?,"
                + "`updated_at_device` = ? WHERE `location_route_uuid` = ?";
    }

    @Override
    protected void bind(SQLiteStatement statement, LocationRoute route) {
        RouteEntityAdapter.bindRoute(statement, route);
        statement.bindText(16, route.getLocationRouteUuid());
    }

    /** A pooled copy of a support query, its arguments included. */
    public static RoomSQLiteQuery fromSupportQuery(SupportSQLiteQuery query) {
        return RoomSQLiteQuery.copyFrom(query);
    }
}
