/*
 * Implements the route DAO over LocationRoute records in two variants fixed at construction. Each
 * method null-checks its arguments, picks a task object for its variant and runs it through
 * DatabaseExecutor.run against the stored database host. Query methods pass the flags true, false
 * and modifying methods pass false, true. Results come back as Object and are cast to a List or
 * narrowed from Number to the return type; getRouteList instead returns a Flow from the host's
 * tracker.
 */
package unnamed;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomRawQuery;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.ralvedor.dao.RoutesDao;
import com.ralvedor.entity.LocationRoute;

import java.util.List;
import java.util.TreeMap;

import kotlinx.coroutines.flow.Flow;

public final class RoutesDaoImpl implements RoutesDao {
    /**
     * Methods branch on 0 versus any other value, while the constructor branches on 1 versus any
     * other value.
     */
    public final int variant;
    public final DatabaseHost database;
    /**
     * Built per variant; no method here reads it directly, but the write tasks receive this.
     */
    public final EntityInsertAdapter<LocationRoute> cache;
    public final ToStringHelper queryHelper;

    public RoutesDaoImpl(DatabaseHost database, int parameter) {
        this.variant = parameter;
        // Parameter 1 gets adapter 4 and helper 1; every other value gets adapter 3 and helper 0.
        switch (parameter) {
            case 1:
                this.database = database;
                this.cache = new RouteEntityAdapter(4);
                this.queryHelper = new ToStringHelper(1);
                return;
            default:
                this.database = database;
                this.cache = new RouteEntityAdapter(3);
                this.queryHelper = new ToStringHelper(0);
        }
    }

    @Override
    public final int checkpoint(SupportSQLiteQuery query) {
        DatabaseHost __db = this.database;
        // Fails fast on a null query before any database work.
        query.getClass();
        switch (this.variant) {
            case 0:
                TreeMap treeMap = RoomSQLiteQuery.queryPool;
                // The support query is turned into a pooled Room query so its SQL and bindings can
                // be copied into a RoomRawQuery; the two variants differ only in the task's mode
                // value.
                RoomSQLiteQuery pooledQuery = ToStringHelper.fromSupportQuery(query);
                String string = pooledQuery.getSql();
                RoomRawQuery callable = new RoomRawQuery(string, new QueryBinder(pooledQuery, 15));
                // Runs with the query flags, and the outcome is narrowed from Number to int.
                Object result = DatabaseExecutor.run((DatabaseHost) __db, true, false, new RawQueryTask(string, callable, 0));
                return ((Number) result).intValue();
            default:
                TreeMap treeMap2 = RoomSQLiteQuery.queryPool;
                RoomSQLiteQuery pooledQuery2 = ToStringHelper.fromSupportQuery(query);
                String string2 = pooledQuery2.getSql();
                RoomRawQuery callable2 = new RoomRawQuery(string2, new QueryBinder(pooledQuery2, 15));
                Object result2 = DatabaseExecutor.run((DatabaseHost) __db, true, false, new RawQueryTask(string2, callable2, 1));
                return ((Number) result2).intValue();
        }
    }

    @Override
    public final void deleteAll() {
        DatabaseHost __db = this.database;
        switch (this.variant) {
            case 0:
                {
                LocationRouteDao task = new LocationRouteDao(0);
                // The run's result is ignored, since this method returns nothing.
                DatabaseExecutor.run((DatabaseHost) __db, false, true, task);
                return;
            }

            default:
                {
                LocationRouteDao task = new LocationRouteDao(11);
                DatabaseExecutor.run((DatabaseHost) __db, false, true, task);
            }
        }
    }

    @Override
    public final int deleteAllRoutes() {
        DatabaseHost __db = this.database;
        switch (this.variant) {
            case 0:
                // Unlike deleteAll, this returns the run's result narrowed to int.
                LocationRouteDao task = new LocationRouteDao(3);
                Object result = DatabaseExecutor.run((DatabaseHost) __db, false, true, task);
                return ((Number) result).intValue();

            default:
                LocationRouteDao task2 = new LocationRouteDao(7);
                Object result2 = DatabaseExecutor.run((DatabaseHost) __db, false, true, task2);
                return ((Number) result2).intValue();
        }
    }

    @Override
    public final int deleteRoute(String string) {
        DatabaseHost __db = this.database;
        // A null id throws before a task is built.
        string.getClass();
        switch (this.variant) {
            case 0:
                // Variant 0 runs RouteIdTask with mode 5, and the other variant with mode 6.
                Object result = DatabaseExecutor.run((DatabaseHost) __db, false, true, new RouteIdTask(string, 5));
                return ((Number) result).intValue();
            default:
                Object result2 = DatabaseExecutor.run((DatabaseHost) __db, false, true, new RouteIdTask(string, 6));
                return ((Number) result2).intValue();
        }
    }

    @Override
    public final Flow getRouteList() {
        DatabaseHost __db = this.database;
        switch (this.variant) {
            case 0:
                RouteQueryMapper routeListMapper = new RouteQueryMapper(27);
                // The flow is created for the LocationRoute table name with a variant-specific
                // query object.
                return __db.getTracker().createFlow(new String[]{"LocationRoute"}, routeListMapper);
            default:
                LocationRouteDao routeListQuery = new LocationRouteDao(10);
                return __db.getTracker().createFlow(new String[]{"LocationRoute"}, routeListQuery);
        }
    }

    @Override
    public final List getRoutes() {
        DatabaseHost __db = this.database;
        switch (this.variant) {
            case 0:
                RouteQueryMapper routesMapper = new RouteQueryMapper(28);
                // The list query runs once and its result is cast to List; variant 0 uses a
                // RouteQueryMapper and the other variant a LocationRouteDao.
                return (List) DatabaseExecutor.run(__db, true, false, routesMapper);
            default:
                LocationRouteDao routesQuery = new LocationRouteDao(6);
                return (List) DatabaseExecutor.run(__db, true, false, routesQuery);
        }
    }

    @Override
    public final int getRoutesCount() {
        DatabaseHost __db = this.database;
        switch (this.variant) {
            case 0:
                LocationRouteDao routeCountQuery = new LocationRouteDao(4);
                // The count comes back as a Number and is narrowed to int.
                Object result = DatabaseExecutor.run(__db, true, false, routeCountQuery);
                return ((Number) result).intValue();
            default:
                LocationRouteDao routeCountQuery2 = new LocationRouteDao(8);
                Object result2 = DatabaseExecutor.run(__db, true, false, routeCountQuery2);
                return ((Number) result2).intValue();
        }
    }

    @Override
    public final List getRoutesPendingGpxDownload() {
        DatabaseHost __db = this.database;
        switch (this.variant) {
            case 0:
                LocationRouteDao pendingDownloadQuery = new LocationRouteDao(1);
                return (List) DatabaseExecutor.run(__db, true, false, pendingDownloadQuery);
            default:
                LocationRouteDao pendingDownloadQuery2 = new LocationRouteDao(9);
                return (List) DatabaseExecutor.run(__db, true, false, pendingDownloadQuery2);
        }
    }

    @Override
    public final List getRoutesPendingGpxUpload() {
        DatabaseHost __db = this.database;
        switch (this.variant) {
            case 0:
                RouteQueryMapper pendingUploadMapper = new RouteQueryMapper(29);
                // Variant 0 reads pending uploads with a RouteQueryMapper, while pending downloads
                // and unsynced routes use LocationRouteDao in both variants.
                return (List) DatabaseExecutor.run(__db, true, false, pendingUploadMapper);
            default:
                LocationRouteDao pendingUploadQuery = new LocationRouteDao(5);
                return (List) DatabaseExecutor.run(__db, true, false, pendingUploadQuery);
        }
    }

    @Override
    public final List getUnsyncedRoutes() {
        DatabaseHost __db = this.database;
        switch (this.variant) {
            case 0:
                LocationRouteDao unsyncedRoutesQuery = new LocationRouteDao(2);
                return (List) DatabaseExecutor.run(__db, true, false, unsyncedRoutesQuery);
            default:
                LocationRouteDao unsyncedRoutesQuery2 = new LocationRouteDao(12);
                return (List) DatabaseExecutor.run(__db, true, false, unsyncedRoutesQuery2);
        }
    }

    @Override
    public final long insert(LocationRoute aLocationRoute) {
        DatabaseHost __db = this.database;
        aLocationRoute.getClass();
        switch (this.variant) {
            case 0:
                // Variant 0 writes with RouteWriteTask in mode 1 and the other variant with
                // RouteSaveTask in mode 0; update uses the opposite modes of the same task
                // classes, and both receive this along with the route.
                RouteWriteTask writeTask = new RouteWriteTask(this, aLocationRoute, 1);
                Object result = DatabaseExecutor.run((DatabaseHost) __db, false, true, writeTask);
                // The insert result is kept as a long, while update narrows its result to int.
                return ((Number) result).longValue();
            default:
                RouteSaveTask saveTask = new RouteSaveTask(this, aLocationRoute, 0);
                Object result2 = DatabaseExecutor.run((DatabaseHost) __db, false, true, saveTask);
                return ((Number) result2).longValue();
        }
    }

    @Override
    public final int softDeleteRoute(String string, String string2) {
        DatabaseHost __db = this.database;
        // Both ids are null-checked before the run.
        string.getClass();
        string2.getClass();
        switch (this.variant) {
            case 0:
                // SoftDeleteTask receives the arguments in reverse order, second parameter first.
                Object result = DatabaseExecutor.run((DatabaseHost) __db, false, true, new SoftDeleteTask(string2, string, 0));
                return ((Number) result).intValue();
            default:
                Object result2 = DatabaseExecutor.run((DatabaseHost) __db, false, true, new SoftDeleteTask(string2, string, 1));
                return ((Number) result2).intValue();
        }
    }

    @Override
    public final int update(LocationRoute aLocationRoute) {
        DatabaseHost __db = this.database;
        // A null route throws before any task is created.
        aLocationRoute.getClass();
        switch (this.variant) {
            case 0:
                RouteWriteTask writeTask = new RouteWriteTask(this, aLocationRoute, 0);
                Object result = DatabaseExecutor.run((DatabaseHost) __db, false, true, writeTask);
                return ((Number) result).intValue();
            default:
                RouteSaveTask saveTask = new RouteSaveTask(this, aLocationRoute, 1);
                Object result2 = DatabaseExecutor.run((DatabaseHost) __db, false, true, saveTask);
                return ((Number) result2).intValue();
        }
    }
}
