/*
 * Bundles many unrelated one-argument functions into a single Function1; the kind fixed at
 * construction chooses which branch invoke runs. The branches filter coroutine context elements,
 * format map entries and linked nodes as text, read an EditText, filter files by name, prune dated
 * preference sets and maintain a counter, build a JSON element descriptor, and read or delete rows
 * in the LocationRecord and LocationRoute tables. Each database branch prepares a statement on the
 * passed connection, steps through the rows, builds entity objects and closes the statement in a
 * finally block. Any throwable from a branch reaches the caller through sneakyThrow as the same
 * object, never wrapped.
 */
package unnamed;

import android.text.Editable;
import android.util.Log;
import android.widget.EditText;

import com.inmobi.media.E6;
import com.inmobi.media.Ej;
import com.inmobi.media.Fh;
import com.inmobi.media.Mj;
import com.inmobi.media.Ml;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.entity.LocationRecord;
import com.ralvedor.entity.LocationRoute;
import com.rayo.routerecorder.R;

import androidx.datastore.core.CorruptionException;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.ThreadContextElement;

import org.json.JSONObject;

public final class RouteQueryMapper implements Function1 {
    /**
     * Set once in the constructor and read by every invoke call. Kinds 0 to 28 have their own
     * branch; any other value, negative ones included, falls to the default route query.
     */
    public final int kind;

    public RouteQueryMapper(int i) {
        this.kind = i;
    }

    /**
     * Accepts an extra argument but keeps only kind. obj is never stored or read.
     */
    public RouteQueryMapper(Object obj, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Kinds 14, 21 and 25 run only for their side effects and return this Unit. Kind 11
            // returns null instead.
            Unit unit = Unit.INSTANCE;
            switch (this.kind) {
                case 0: {
                    CoroutineContext.Element element = (CoroutineContext.Element) obj;
                    // Passes the element through only when it is a ThreadContextElement; any other
                    // element maps to null.
                    return element instanceof ThreadContextElement ? (ThreadContextElement) element : null;
                }
                case 1: {
                    Map.Entry entry = (Map.Entry) obj;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    StringBuilder builder = new StringBuilder().append(key).append(" : ");
                    // Object arrays are expanded with Arrays.toString because appending one
                    // directly would print its type and identity hash. For example, key "ids" with
                    // {1, 2} gives "ids : [1, 2]". Primitive arrays such as int[] are not
                    // Object[], so they still print in the raw form.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                    }
                    return builder.append(value).toString();
                }
                case 2: {
                    EditText editText = (EditText) obj;
                    EmailAuthFragment.Companion regexPattern = EmailAuthFragment.Companion;
                    Editable editable = editText.getText();
                    // A null Editable and an empty field both give "", so this branch always
                    // returns a non-null String.
                    String text = editable != null ? editable.toString() : null;
                    return text == null ? "" : text;
                }
                case 3:
                    // Kinds 3 to 8 only cast the argument to the type each static helper takes and
                    // return that helper's result. An argument of the wrong type throws
                    // ClassCastException.
                    return E6.a(((Integer) obj).intValue());
                case 4:
                    return Ej.a((JSONObject) obj);
                case 5:
                    return Ej.c((Mj) obj);
                case 6:
                    return Ej.b((Mj) obj);
                case 7:
                    return Ej.a((Mj) obj);
                case 8:
                    return Fh.a((String) obj);
                case 9:
                    // Appends a trailing slash, so "routes" becomes "routes/". A string that
                    // already ends in "/" gets a second one.
                    return ((String) obj).concat("/");
                case 10: {
                    CorruptionException exception = (CorruptionException) obj;
                    // Logs the corruption with the exception attached, then returns the empty
                    // session config instead of rethrowing.
                    Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception);
                    return CryptoAndStorageHelper.Companion.getEMPTY_SESSION_CONFIG();
                }
                case 11: {
                    PreferenceStore preferences = (PreferenceStore) obj;
                    // The counter holds a Long, not a Set, so the loop below skips it. It is
                    // written or removed only once the loop has finished.
                    PreferenceKey counterKey = DailyUsage.COUNTER_KEY;
                    Map snapshot = preferences.asMap();
                    // Entries are read through asMap but removed directly from the entries map,
                    // with checkMutable called before each removal.
                    Map entries = preferences.entries;
                    long count = 0L;
                    for (Map.Entry entry : (Set<Map.Entry>) snapshot.entrySet()) {
                        // Only Set-valued entries take part. Values of any other type are neither
                        // removed nor counted.
                        if (!(entry.getValue() instanceof Set)) {
                            continue;
                        }
                        PreferenceKey key = (PreferenceKey) entry.getKey();
                        Set days = (Set) entry.getValue();
                        String today = DailyUsage.formatDay(System.currentTimeMillis());
                        // Entries without today's date are dropped, the rest keep only today
                        if (!days.contains(today)) {
                            preferences.checkMutable();
                            entries.remove(key);
                            continue;
                        }
                        // Each kept entry is rewritten as an unmodifiable set holding today alone.
                        // The HashSet starts empty and receives only one element, so add returns
                        // true.
                        Object[] elements = {today};
                        HashSet set = new HashSet<>(1);
                        Object element = elements[0];
                        Objects.requireNonNull(element);
                        if (!set.add(element)) {
                            Intrinsics.throwIllegalArgument(Intrinsics.stringPlus("duplicate element: ", element));
                            return null;
                        }
                        preferences.put(key, Collections.unmodifiableSet(set));
                        // Counts the entries that survived, that is, those whose set contained
                        // today.
                        count += 1L;
                    }
                    // Example: with A = {d1, today} and B = {d0}, A becomes {today}, B is removed
                    // and the counter is stored as 1. If no set survives, the counter key itself
                    // is removed rather than stored as 0.
                    if (count == 0L) {
                        preferences.checkMutable();
                        entries.remove(counterKey);
                    } else {
                        preferences.put(counterKey, Long.valueOf(count));
                    }
                    return null;
                }
                case 12: {
                    File file = (File) obj;
                    // Rejects "__MACOSX" in any letter case and "routes" only in exact case. For
                    // example, "__macosx" is rejected but "Routes" passes.
                    return Boolean.valueOf(!StringsKt.equals(file.getName(), "__MACOSX", true) && !Intrinsics.areEqual(file.getName(), "routes"));
                }
                case 13: {
                    File file2 = (File) obj;
                    // Accepts only regular files whose names do not start with "._". Directories
                    // are always rejected; "._track.gpx" is rejected and "track.gpx" passes.
                    return Boolean.valueOf(file2.isFile() && !StringsKt.startsWith(file2.getName(), "._", false));
                }
                case 14: {
                    DescriptorBuilder builder = (DescriptorBuilder) obj;
                    // The result is discarded; the call only throws NullPointerException when
                    // builder is null.
                    builder.getClass();
                    // Adds five elements in this order, each a DeferredDescriptor around
                    // SerializerLambda kinds 21 to 25, one kind per element name.
                    DescriptorBuilder.element(builder, "JsonPrimitive", new DeferredDescriptor(new SerializerLambda(21)));
                    DescriptorBuilder.element(builder, "JsonNull", new DeferredDescriptor(new SerializerLambda(22)));
                    DescriptorBuilder.element(builder, "JsonLiteral", new DeferredDescriptor(new SerializerLambda(23)));
                    DescriptorBuilder.element(builder, "JsonObject", new DeferredDescriptor(new SerializerLambda(24)));
                    DescriptorBuilder.element(builder, "JsonArray", new DeferredDescriptor(new SerializerLambda(25)));
                    return unit;
                }
                case 15: {
                    Map.Entry entry2 = (Map.Entry) obj;
                    String key = (String) entry2.getKey();
                    JsonNode value = (JsonNode) entry2.getValue();
                    StringBuilder sb = new StringBuilder();
                    // Produces key and value separated by a colon, with no spaces. The key is
                    // written through JsonQuoting.appendQuoted and the value through its own
                    // toString.
                    JsonQuoting.appendQuoted(key, sb);
                    sb.append(':');
                    sb.append(value);
                    return sb.toString();
                }
                case 16: {
                    LinkedNode next = ((LinkedMapNode) obj).next;
                    // Returns the next node only while it is a LinkedMapNode. A null next, or any
                    // other LinkedNode subtype, yields null.
                    return next instanceof LinkedMapNode ? (LinkedMapNode) next : null;
                }
                case 17: {
                    LinkedMapNode mapNode = (LinkedMapNode) obj;
                    // For example, key "a" and value 1 give "a=1". String concatenation prints a
                    // null key or value as "null".
                    return mapNode.key + "=" + mapNode.value;
                }
                case 18: {
                    // Sorting by id descending with LIMIT 1 reads only the row with the highest
                    // id.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT speed FROM LocationRecord ORDER BY id DESC LIMIT 1");
                    try {
                        boolean hasRow = statement.step();
                        // Null when the table is empty or the speed column is SQL NULL. Otherwise
                        // the stored double is narrowed to float, so 12.5 becomes 12.5f.
                        Object speed = (!hasRow || statement.isNull(0)) ? null : Float.valueOf((float) statement.getDouble(0));
                        return speed;
                    } finally {
                        // Closing in finally releases the statement whether the read returns or
                        // throws.
                        statement.close();
                    }
                }
                case 19: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM LocationRecord ORDER BY id ASC");
                    try {
                        // Column indexes are looked up once, before any row is stepped.
                        // getColumnIndexOrThrow throws when a name is missing from the result, so
                        // that failure happens before any row is mapped.
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int latitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                        int longitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                        int bearingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bearing");
                        int speedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speed");
                        ArrayList records = new ArrayList();
                        // Each step that returns true yields one row, and the loop stops at the
                        // first false. An empty table gives an empty list, never null.
                        while (statement.step()) {
                            LocationRecord locationRecord = new LocationRecord();
                            locationRecord.setId(statement.getLong(idColumn));
                            locationRecord.setLatitude(statement.getDouble(latitudeColumn));
                            locationRecord.setLongitude(statement.getDouble(longitudeColumn));
                            // Bearing and speed are read as doubles and narrowed to float, keeping
                            // about seven significant digits.
                            locationRecord.setBearing((float) statement.getDouble(bearingColumn));
                            locationRecord.setSpeed((float) statement.getDouble(speedColumn));
                            records.add(locationRecord);
                        }
                        return records;
                    } finally {
                        statement.close();
                    }
                }
                case 20: {
                    // Same mapping as kind 19 but with no ORDER BY, so SQL leaves the row order
                    // unspecified.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM LocationRecord");
                    try {
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int latitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "latitude");
                        int longitudeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "longitude");
                        int bearingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bearing");
                        int speedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "speed");
                        ArrayList records = new ArrayList();
                        while (statement.step()) {
                            LocationRecord locationRecord = new LocationRecord();
                            locationRecord.setId(statement.getLong(idColumn));
                            locationRecord.setLatitude(statement.getDouble(latitudeColumn));
                            locationRecord.setLongitude(statement.getDouble(longitudeColumn));
                            locationRecord.setBearing((float) statement.getDouble(bearingColumn));
                            locationRecord.setSpeed((float) statement.getDouble(speedColumn));
                            records.add(locationRecord);
                        }
                        return records;
                    } finally {
                        statement.close();
                    }
                }
                case 21: {
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM LocationRecord");
                    try {
                        // A single step runs the DELETE. It produces no rows, so its return value
                        // is ignored.
                        statement.step();
                        return unit;
                    } finally {
                        statement.close();
                    }
                }
                case 22:
                    return Ml.a((AdPayload) obj);
                case 23: {
                    SideMenuItem item = (SideMenuItem) obj;
                    // True only for the side menu item whose id equals R.id.syncNow.
                    return Boolean.valueOf(item.id == R.id.syncNow);
                }
                case 24: {
                    SideMenuItem item = (SideMenuItem) obj;
                    return Boolean.valueOf(item.visible);
                }
                case 25: {
                    String message = (String) obj;
                    // The message is appended to a fixed prefix. The log tag is the activity's
                    // full class name.
                    Log.w("com.ralvedor.activities.RecordRouteActivity", "getMe after sync failed: ".concat(message));
                    return unit;
                }
                case 26:
                    ((CallContext) obj).getClass();
                    // After the getClass null check, this branch never returns: it always throws
                    // UnsupportedCallException(0).
                    throw new UnsupportedCallException(0);
                case 27: {
                    // Selects routes not marked deleted, with the largest started_at value first.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM LocationRoute WHERE is_deleted = 0 ORDER BY started_at DESC");
                    try {
                        // Fifteen column indexes are resolved up front. getColumnIndexOrThrow
                        // throws if any of them is missing from the result.
                        int uuidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_route_uuid");
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                        int createdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_device");
                        int distanceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance_meters");
                        int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration_seconds");
                        int endedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ended_at");
                        int filePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_path");
                        int amazonSyncColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_amazon_sync");
                        int deletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                        int syncedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_synced");
                        int downloadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_downloaded");
                        int pathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "route_name");
                        int startedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "started_at");
                        int updatedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at_device");
                        ArrayList routes = new ArrayList();
                        while (statement.step()) {
                            LocationRoute locationRoute = new LocationRoute();
                            // location_route_uuid is read without an isNull check. Every nullable
                            // column after it maps SQL NULL to a null field instead.
                            locationRoute.setLocationRouteUuid(statement.getText(uuidColumn));
                            if (statement.isNull(idColumn)) {
                                locationRoute.setId(null);
                            } else {
                                locationRoute.setId(statement.getText(idColumn));
                            }
                            if (statement.isNull(createdColumn)) {
                                locationRoute.setCreatedAtDevice(null);
                            } else {
                                locationRoute.setCreatedAtDevice(statement.getText(createdColumn));
                            }
                            if (statement.isNull(distanceColumn)) {
                                locationRoute.setDistanceMeters(null);
                            } else {
                                // Distance and duration become boxed Doubles, so a stored NULL
                                // stays distinct from 0.0.
                                locationRoute.setDistanceMeters(Double.valueOf(statement.getDouble(distanceColumn)));
                            }
                            if (statement.isNull(durationColumn)) {
                                locationRoute.setDurationSeconds(null);
                            } else {
                                locationRoute.setDurationSeconds(Double.valueOf(statement.getDouble(durationColumn)));
                            }
                            if (statement.isNull(endedColumn)) {
                                locationRoute.setEndedAt(null);
                            } else {
                                locationRoute.setEndedAt(statement.getText(endedColumn));
                            }
                            if (statement.isNull(filePathColumn)) {
                                locationRoute.setFilePath(null);
                            } else {
                                locationRoute.setFilePath(statement.getText(filePathColumn));
                            }
                            // downloaded starts true and is cleared only for a stored 0. Any
                            // nonzero value, such as 2, reads as true, the same rule as the three
                            // flags above it.
                            boolean downloaded = true;
                            // Each flag is read as a long, narrowed to int and compared with 0, so
                            // any nonzero stored value means true.
                            locationRoute.setAmazonSync(((int) statement.getLong(amazonSyncColumn)) != 0);
                            locationRoute.setDeleted(((int) statement.getLong(deletedColumn)) != 0);
                            locationRoute.setSynced(((int) statement.getLong(syncedColumn)) != 0);
                            if (((int) statement.getLong(downloadedColumn)) == 0) {
                                downloaded = false;
                            }
                            locationRoute.setDownloaded(downloaded);
                            if (statement.isNull(pathColumn)) {
                                locationRoute.setPath(null);
                            } else {
                                locationRoute.setPath(statement.getText(pathColumn));
                            }
                            if (statement.isNull(nameColumn)) {
                                locationRoute.setRouteName(null);
                            } else {
                                locationRoute.setRouteName(statement.getText(nameColumn));
                            }
                            if (statement.isNull(startedColumn)) {
                                locationRoute.setStartedAt(null);
                            } else {
                                locationRoute.setStartedAt(statement.getText(startedColumn));
                            }
                            if (statement.isNull(updatedColumn)) {
                                locationRoute.setUpdatedAtDevice(null);
                            } else {
                                locationRoute.setUpdatedAtDevice(statement.getText(updatedColumn));
                            }
                            // Rows are appended in query order, so the list keeps the started_at
                            // descending order.
                            routes.add(locationRoute);
                        }
                        return routes;
                    } finally {
                        statement.close();
                    }
                }
                case 28: {
                    // Same query, column set and mapping as kind 27.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM LocationRoute WHERE is_deleted = 0 ORDER BY started_at DESC");
                    try {
                        int uuidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_route_uuid");
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                        int createdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_device");
                        int distanceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance_meters");
                        int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration_seconds");
                        int endedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ended_at");
                        int filePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_path");
                        int amazonSyncColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_amazon_sync");
                        int deletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                        int syncedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_synced");
                        int downloadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_downloaded");
                        int pathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "route_name");
                        int startedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "started_at");
                        int updatedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at_device");
                        ArrayList routes = new ArrayList();
                        while (statement.step()) {
                            LocationRoute locationRoute2 = new LocationRoute();
                            locationRoute2.setLocationRouteUuid(statement.getText(uuidColumn));
                            if (statement.isNull(idColumn)) {
                                locationRoute2.setId(null);
                            } else {
                                locationRoute2.setId(statement.getText(idColumn));
                            }
                            if (statement.isNull(createdColumn)) {
                                locationRoute2.setCreatedAtDevice(null);
                            } else {
                                locationRoute2.setCreatedAtDevice(statement.getText(createdColumn));
                            }
                            if (statement.isNull(distanceColumn)) {
                                locationRoute2.setDistanceMeters(null);
                            } else {
                                locationRoute2.setDistanceMeters(Double.valueOf(statement.getDouble(distanceColumn)));
                            }
                            if (statement.isNull(durationColumn)) {
                                locationRoute2.setDurationSeconds(null);
                            } else {
                                locationRoute2.setDurationSeconds(Double.valueOf(statement.getDouble(durationColumn)));
                            }
                            if (statement.isNull(endedColumn)) {
                                locationRoute2.setEndedAt(null);
                            } else {
                                locationRoute2.setEndedAt(statement.getText(endedColumn));
                            }
                            if (statement.isNull(filePathColumn)) {
                                locationRoute2.setFilePath(null);
                            } else {
                                locationRoute2.setFilePath(statement.getText(filePathColumn));
                            }
                            boolean downloaded2 = true;
                            locationRoute2.setAmazonSync(((int) statement.getLong(amazonSyncColumn)) != 0);
                            locationRoute2.setDeleted(((int) statement.getLong(deletedColumn)) != 0);
                            locationRoute2.setSynced(((int) statement.getLong(syncedColumn)) != 0);
                            if (((int) statement.getLong(downloadedColumn)) == 0) {
                                downloaded2 = false;
                            }
                            locationRoute2.setDownloaded(downloaded2);
                            if (statement.isNull(pathColumn)) {
                                locationRoute2.setPath(null);
                            } else {
                                locationRoute2.setPath(statement.getText(pathColumn));
                            }
                            if (statement.isNull(nameColumn)) {
                                locationRoute2.setRouteName(null);
                            } else {
                                locationRoute2.setRouteName(statement.getText(nameColumn));
                            }
                            if (statement.isNull(startedColumn)) {
                                locationRoute2.setStartedAt(null);
                            } else {
                                locationRoute2.setStartedAt(statement.getText(startedColumn));
                            }
                            if (statement.isNull(updatedColumn)) {
                                locationRoute2.setUpdatedAtDevice(null);
                            } else {
                                locationRoute2.setUpdatedAtDevice(statement.getText(updatedColumn));
                            }
                            routes.add(locationRoute2);
                        }
                        return routes;
                    } finally {
                        statement.close();
                    }
                }
                default: {
                    // Default branch: routes with is_amazon_sync = 0 that are not deleted, oldest
                    // started_at first. The mapping matches kind 27.
                    SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM LocationRoute WHERE is_amazon_sync = 0 AND is_deleted = 0 ORDER BY started_at ASC");
                    try {
                        int uuidColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "location_route_uuid");
                        int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "_id");
                        int createdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_device");
                        int distanceColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "distance_meters");
                        int durationColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "duration_seconds");
                        int endedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ended_at");
                        int filePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "file_path");
                        int amazonSyncColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_amazon_sync");
                        int deletedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_deleted");
                        int syncedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_synced");
                        int downloadedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_downloaded");
                        int pathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "path");
                        int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "route_name");
                        int startedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "started_at");
                        int updatedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "updated_at_device");
                        ArrayList routes = new ArrayList();
                        while (statement.step()) {
                            LocationRoute locationRoute3 = new LocationRoute();
                            locationRoute3.setLocationRouteUuid(statement.getText(uuidColumn));
                            if (statement.isNull(idColumn)) {
                                locationRoute3.setId(null);
                            } else {
                                locationRoute3.setId(statement.getText(idColumn));
                            }
                            if (statement.isNull(createdColumn)) {
                                locationRoute3.setCreatedAtDevice(null);
                            } else {
                                locationRoute3.setCreatedAtDevice(statement.getText(createdColumn));
                            }
                            if (statement.isNull(distanceColumn)) {
                                locationRoute3.setDistanceMeters(null);
                            } else {
                                locationRoute3.setDistanceMeters(Double.valueOf(statement.getDouble(distanceColumn)));
                            }
                            if (statement.isNull(durationColumn)) {
                                locationRoute3.setDurationSeconds(null);
                            } else {
                                locationRoute3.setDurationSeconds(Double.valueOf(statement.getDouble(durationColumn)));
                            }
                            if (statement.isNull(endedColumn)) {
                                locationRoute3.setEndedAt(null);
                            } else {
                                locationRoute3.setEndedAt(statement.getText(endedColumn));
                            }
                            if (statement.isNull(filePathColumn)) {
                                locationRoute3.setFilePath(null);
                            } else {
                                locationRoute3.setFilePath(statement.getText(filePathColumn));
                            }
                            boolean downloaded3 = true;
                            locationRoute3.setAmazonSync(((int) statement.getLong(amazonSyncColumn)) != 0);
                            locationRoute3.setDeleted(((int) statement.getLong(deletedColumn)) != 0);
                            locationRoute3.setSynced(((int) statement.getLong(syncedColumn)) != 0);
                            if (((int) statement.getLong(downloadedColumn)) == 0) {
                                downloaded3 = false;
                            }
                            locationRoute3.setDownloaded(downloaded3);
                            if (statement.isNull(pathColumn)) {
                                locationRoute3.setPath(null);
                            } else {
                                locationRoute3.setPath(statement.getText(pathColumn));
                            }
                            if (statement.isNull(nameColumn)) {
                                locationRoute3.setRouteName(null);
                            } else {
                                locationRoute3.setRouteName(statement.getText(nameColumn));
                            }
                            if (statement.isNull(startedColumn)) {
                                locationRoute3.setStartedAt(null);
                            } else {
                                locationRoute3.setStartedAt(statement.getText(startedColumn));
                            }
                            if (statement.isNull(updatedColumn)) {
                                locationRoute3.setUpdatedAtDevice(null);
                            } else {
                                locationRoute3.setUpdatedAtDevice(statement.getText(updatedColumn));
                            }
                            routes.add(locationRoute3);
                        }
                        // An empty result gives an empty list. The finally block below still
                        // closes the statement.
                        return routes;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Catches every Throwable, including a ClassCastException from a wrong argument type,
            // and rethrows that same object unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original object is thrown unchanged. T is
        // inferred as RuntimeException at the call site, and the declared return value is never
        // produced.
        throw (T) thrown;
    }
}
