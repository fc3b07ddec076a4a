/*
 * Collects static helpers around one main job: reading and writing recorded routes as GeoJSON.
 * readFeatureCollection drives a streaming JsonReader through readGeometry, readCoordinates,
 * readPointList and readPoint, keeps the longest line as the route and Point features as stops,
 * and drops consecutive duplicate points. toGeoJson writes the same shape back out, and
 * exportGeoJson stages that text in a cache file before copying it into a MediaStore entry. Other
 * helpers store app locale tags in an XML file guarded by appLocalesLock, resolve Material theme
 * overlays, easing and spring attributes, map JVM class names to Kotlin names, and assemble the
 * WorkManager database and schedulers. Subclasses supply the abstract hooks that
 * createFontFromFile, insertObject and insertAndGetId build on.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.Configuration;
import androidx.work.Logger;
import androidx.work.impl.CleanupCallback;
import androidx.work.impl.Migration_11_12;
import androidx.work.impl.Migration_12_13;
import androidx.work.impl.Migration_15_16;
import androidx.work.impl.Migration_16_17;
import androidx.work.impl.Migration_1_2;
import androidx.work.impl.Migration_3_4;
import androidx.work.impl.Migration_4_5;
import androidx.work.impl.Migration_6_7;
import androidx.work.impl.Migration_7_8;
import androidx.work.impl.Migration_8_9;
import androidx.work.impl.Processor;
import androidx.work.impl.RescheduleMigration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkLauncherImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkMigration9To10;
import androidx.work.impl.background.greedy.GreedyScheduler;
import androidx.work.impl.background.systemjob.SystemJobScheduler;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.PackageManagerHelper;
import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.background.systemjob.SystemJobService;

import com.google.android.material.resources.MaterialAttributes;
import com.ralvedor.RouteRecordApp;
import com.ralvedor.entity.LocationRoute;
import com.ralvedor.helpers.ExportResult;
import com.ralvedor.model.RouteStop;
import com.rayo.routerecorder.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Abstract only because of the instance hooks further down; every static helper can be called
 * without a subclass.
 */
public abstract class RouteUtils {

    /**
     * Log.isLoggable checks the tag's configured level, which defaults to INFO, so these debug
     * lines stay silent unless that level is lowered for LOG_TAG.
     */
    public static void logDebug(String msg) {
        if (Log.isLoggable(LOG_TAG, Log.DEBUG)) Log.d(LOG_TAG, msg);
    }

    /**
     * Formats as "label: value", e.g. logFloat("speed", 2.5f) logs "speed: 2.5", and is dropped
     * under the same DEBUG gate.
     */
    public static void logFloat(String label, float value) {
        logDebug(label + ": " + value);
    }

    /**
     * Formats as "label: (x, y)", e.g. logPoint("tap", 1.5f, 2f) gives "tap: (1.5, 2.0)".
     */
    public static void logPoint(String label, float x, float y) {
        logDebug(label + ": (" + x + ", " + y + ")");
    }

    /**
     * Same gate as logDebug, but at INFO, which passes under the default level.
     */
    public static void logInfo(String msg) {
        if (Log.isLoggable(LOG_TAG, Log.INFO)) Log.i(LOG_TAG, msg);
    }

    /**
     * Not gated: errors are always written, whatever the tag's level.
     */
    public static void logError(String msg) {
        Log.e(LOG_TAG, msg);
    }

    /**
     * Alternates characters, taking from first before second, e.g. ("ace", "bd") gives "abcde".
     * first must be as long as second or exactly one longer; any other length pair goes to
     * Logger2.fail, and null comes back if that call returns.
     */
    public static String interleave(String first, String second) {
        if (first.length() - second.length() < 0 || first.length() - second.length() > 1) {
            Intrinsics.throwIllegalArgument("Invalid input received");
            return null;
        }
        // The exact output length, so the builder never has to grow.
        int maxlength = first.length() + second.length();
        StringBuilder stringBuilder = new StringBuilder(maxlength);
        for (int i = 0; i < first.length(); ++i) {
            stringBuilder.append(first.charAt(i));
            // When first is one longer, second has no character at the last index, and this guard
            // skips it.
            if (second.length() > i) stringBuilder.append(second.charAt(i));
        }
        return stringBuilder.toString();
    }


    /**
     * GeoJSON positions are [longitude, latitude, ...]. Only the first two numbers are kept and
     * extras such as altitude are skipped, e.g. [13.4, 52.5, 34] becomes LocationPointData(52.5, 13.4),
     * with latitude first. A non-array value is consumed and yields null, so the caller's reader
     * stays aligned.
     */
    public static LocationPointData readPoint(JsonReader reader) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            reader.skipValue();
            return null;
        }
        reader.beginArray();
        // NaN marks a missing number, so a short array like [13.4] leaves lat at NaN and the check
        // after endArray returns null.
        double lon = Double.NaN;
        double lat = Double.NaN;
        int idx = 0;
        while (reader.hasNext()) {
            switch (idx++) {
                case 0:
                    lon = reader.nextDouble();
                    break;
                case 1:
                    lat = reader.nextDouble();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // endArray runs before the NaN check, so the reader is past this position even when null
        // is returned.
        reader.endArray();
        if (Double.isNaN(lon) || Double.isNaN(lat)) return null;
        return new LocationPointData(lat, lon);
    }

    /**
     * The coordinates' shape depends on type, which must already have been read from the same
     * object. If "coordinates" comes before "type", type is still null and the value is parsed as
     * a plain list of positions. A MultiLineString is reduced to its single longest part, and a
     * Point is wrapped in a one-element list.
     */
    public static List readCoordinates(JsonReader reader, String type) throws IOException {
        if (Intrinsics.areEqual(type, "MultiLineString")) {
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
                return null;
            }
            reader.beginArray();
            List longest = null;
            while (reader.hasNext()) {
                List line = readPointList(reader);
                // Strict greater-than, so of two parts with equal point counts the earlier one is
                // kept; parts rejected by readPointList (fewer than two valid points) are ignored.
                if (line != null && (longest == null || line.size() > longest.size())) {
                    longest = line;
                }
            }
            reader.endArray();
            return longest;
        }
        if (Intrinsics.areEqual(type, "Point")) {
            LocationPointData point = readPoint(reader);
            // A Point bypasses readPointList's two-point minimum; callers tell one-element lists
            // apart by the geometry type, not by size.
            return point != null ? CollectionsKt.listOf(point) : null;
        }
        return readPointList(reader);
    }

    /**
     * Returns null for a JSON null, a non-object, or an object whose coordinates were missing or
     * unusable; in every case the whole value is consumed.
     */
    public static GeoJsonGeometry readGeometry(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }
        reader.beginObject();
        String type = null;
        List coordinates = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Key order matters: "type" is only known to readCoordinates if it comes first in the
            // object.
            if (Intrinsics.areEqual(name, "type")) {
                type = reader.nextString();
            } else
                if (Intrinsics.areEqual(name, "coordinates")) {
                    coordinates = readCoordinates(reader, type);
                } else {
                    reader.skipValue();
                }
        }
        reader.endObject();
        // type can be null here when the object had no "type" key; the geometry is still built as
        // long as the coordinates parsed.
        return coordinates != null ? new GeoJsonGeometry(type, coordinates) : null;
    }

    /**
     * Positions that fail readPoint are dropped silently, e.g. [[1,2],[3],[5,6]] keeps two points.
     * Fewer than two surviving points returns null, because a line needs at least two.
     */
    public static ArrayList readPointList(JsonReader reader) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            reader.skipValue();
            return null;
        }
        reader.beginArray();
        ArrayList points = new ArrayList();
        while (reader.hasNext()) {
            LocationPointData point = readPoint(reader);
            if (point != null) points.add(point);
        }
        reader.endArray();
        return points.size() >= 2 ? points : null;
    }

    /**
     * Any JSON object yields a non-null result, even {} with every field null; only a JSON null or
     * a non-object yields null.
     */
    public static GeoJsonProperties readFeatureProperties(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }
        reader.beginObject();
        String name = null;
        Double distance = null;
        Double duration = null;
        String startedAt = null;
        String endedAt = null;
        String note = null;
        String timestamp = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            // Unknown, and absent, keys are skipped so unexpected properties never stop the parse.
            if (key == null) {
                reader.skipValue();
                continue;
            }
            // text values are trimmed; blank ones count as missing
            switch (key) {
                case "name": {
                    String value = readStringOrNumber(reader);
                    name = value != null ? StringsKt.trim(value).toString() : null;
                    if (name != null && name.length() == 0) name = null;
                    break;
                }
                case "startedAt": {
                    String value = readStringOrNumber(reader);
                    startedAt = value != null ? StringsKt.trim(value).toString() : null;
                    if (startedAt != null && startedAt.length() == 0) startedAt = null;
                    break;
                }
                case "endedAt": {
                    String value = readStringOrNumber(reader);
                    endedAt = value != null ? StringsKt.trim(value).toString() : null;
                    if (endedAt != null && endedAt.length() == 0) endedAt = null;
                    break;
                }
                case "note": {
                    String value = readStringOrNumber(reader);
                    note = value != null ? StringsKt.trim(value).toString() : null;
                    if (note != null && note.length() == 0) note = null;
                    break;
                }
                // "description" fills note only while note is still unset. Keys are handled in
                // file order and "note" assigns unconditionally, so {"description":"a","note":"b"}
                // and {"note":"b","description":"a"} both end with "b".
                case "description":
                    if (note == null) {
                        String value = readStringOrNumber(reader);
                        note = value != null ? StringsKt.trim(value).toString() : null;
                        if (note != null && note.length() == 0) note = null;
                    }
                    else reader.skipValue();
                    break;
                case "timestamp": {
                    String value = readStringOrNumber(reader);
                    timestamp = value != null ? StringsKt.trim(value).toString() : null;
                    if (timestamp != null && timestamp.length() == 0) timestamp = null;
                    break;
                }
                // Same fallback as description: "time" is used only if no non-blank "timestamp"
                // was read earlier, and a later "timestamp" replaces it.
                case "time":
                    if (timestamp == null) {
                        String value = readStringOrNumber(reader);
                        timestamp = value != null ? StringsKt.trim(value).toString() : null;
                        if (timestamp != null && timestamp.length() == 0) timestamp = null;
                    }
                    else reader.skipValue();
                    break;
                // readNumber accepts both 1234.5 and "1234.5"; any other token leaves the field
                // null.
                case "distanceMeters":
                    distance = readNumber(reader);
                    break;
                case "durationSeconds":
                    duration = readNumber(reader);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new GeoJsonProperties(name, distance, duration, startedAt, endedAt, note, timestamp);
    }

    /**
     * JsonReader.nextString also consumes a NUMBER token and returns its literal text, so 42
     * becomes "42". Booleans, nulls, arrays and objects are skipped and yield null.
     */
    public static String readStringOrNumber(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
            reader.skipValue();
            return null;
        }
        return reader.nextString();
    }

    public static Double readNumber(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NUMBER) {
            double v = reader.nextDouble();
            return Double.isNaN(v) ? null : v;
        }
        if (token == JsonToken.STRING) {
            return StringsKt.toDoubleOrNull(reader.nextString());
        }
        reader.skipValue();
        return null;
    }

    /**
     * Upper bounds are inclusive: 1000 m gives 18, 1000.1 m gives 17, 15000 m gives 15 and 20000 m
     * gives 14. A negative distance lands in the first branch, and NaN fails every comparison and
     * gets 14.
     */
    public static float zoomForDistance(double meters) {
        if (meters <= 1000.0) {
            return 18.0F;
        }
        if (meters <= 3000.0) {
            return 17.0F;
        }
        if (meters <= 7000.0) {
            return 16.0F;
        }
        if (meters <= 15000.0) {
            return 15.0F;
        }
        return 14.0F;
    }

    /**
     * Accepts a FeatureCollection, a single Feature, or a bare geometry object. A top-level array
     * parses only its first element, recursively, and skips the rest. Any other top-level token
     * returns null without being consumed. The result is null unless a line with at least two
     * distinct consecutive points survives.
     */
    public static ParsedRoute readFeatureCollection(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            reader.beginArray();
            ParsedRoute result = null;
            if (reader.hasNext()) {
                result = readFeatureCollection(reader);
            }
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return result;
        }
        if (reader.peek() != JsonToken.BEGIN_OBJECT) return null;
        reader.beginObject();
        // These locals serve the single-Feature and bare-geometry forms; a FeatureCollection uses
        // featureCollection instead.
        String type = null;
        GeoJsonProperties props = null;
        List coords = null;
        ParsedFeatures featureCollection = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name == null) {
                reader.skipValue();
                continue;
            }
            switch (name) {
                case "type":
                    type = reader.nextString();
                    break;
                case "properties":
                    props = readFeatureProperties(reader);
                    break;
                // A bare geometry puts "coordinates" directly on this object; as in readGeometry,
                // "type" must come first for it to be read correctly.
                case "coordinates":
                    coords = readCoordinates(reader, type);
                    break;
                case "features":
                    // A non-array "features" value resets featureCollection, discarding anything
                    // an earlier "features" key produced.
                    if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                        reader.skipValue();
                        featureCollection = null;
                        break;
                    }
                    reader.beginArray();
                    List pointFeatures = new ArrayList();
                    GeoJsonFeature bestLine = null;
                    while (reader.hasNext()) {
                        GeoJsonFeature feature;
                        // Non-object array entries are skipped so one bad entry does not abort the
                        // collection.
                        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                            reader.skipValue();
                            feature = null;
                        } else {
                        reader.beginObject();
                        GeoJsonGeometry geometry = null;
                        GeoJsonProperties fp = null;
                        while (reader.hasNext()) {
                            String k = reader.nextName();
                            if (Intrinsics.areEqual(k,
                                "geometry")) geometry = readGeometry(reader);
                                else if (Intrinsics.areEqual(k,
                                "properties")) fp = readFeatureProperties(reader);
                                else reader.skipValue();
                            }
                        reader.endObject();
                        if (geometry != null) {
                            List pts = geometry.coordinates;
                            boolean isPoint = Intrinsics.areEqual(geometry
                            .type, "Point");
                            // Lines need two points; readCoordinates already enforces that for
                            // lines, so this mainly keeps Points, whose lists hold one element.
                            if (isPoint || pts.size() >= 2) {
                                feature = new GeoJsonFeature(pts, fp, isPoint);
                            } else {
                                feature = null;
                            }
                        } else {
                            feature = null;
                        }
                        }
                        if (feature != null) {
                            // Every Point feature becomes a stop, in file order, carrying only
                            // name, note and timestamp from its properties.
                            if (feature.isPoint) {
                                List pts = feature.points;
                                LocationPointData pt = (LocationPointData) CollectionsKt.first(pts);
                                pointFeatures.add(RouteStopFactory.create(pt.latitude,
                                pt.longitude,
                                feature.properties != null ? feature.properties.name : null,
                                feature.properties != null ? feature.properties.note : null,
                                feature.properties != null ? feature.properties.timestamp : null
                                ));
                            } else {
                                // Only the longest line is kept as the route; with equal counts
                                // the first one wins, and other lines are discarded.
                                if (feature.points.size() >= 2) {
                                    if (bestLine == null || feature.points.size() >
                                    bestLine.points.size()) {
                                        bestLine = feature;
                                    }
                                }
                            }
                        }
                    }
                    reader.endArray();
                    // A collection with stops but no line yields null here, and since coords is
                    // then usually null too, the whole parse returns null.
                    featureCollection = bestLine != null ? new ParsedFeatures(bestLine, pointFeatures) :
                    null;
                    break;
                // A Feature's "geometry" and a direct "coordinates" key write the same coords
                // variable; whichever comes later in the object wins.
                case "geometry":
                    GeoJsonGeometry geo = readGeometry(reader);
                    coords = geo != null ? geo.coordinates : null;
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // A feature collection takes priority over any coordinates on the outer object. In that
        // case the route's properties come from the chosen line feature, and the outer
        // "properties" object is ignored.
        GeoJsonFeature resolved = featureCollection != null ? featureCollection.route : (coords != null &&
        coords.size() >= 2 ? new GeoJsonFeature(coords, props, false) : null);
        if (resolved == null) return null;
        List raw = resolved.points;
        // Works on a copy so the parsed feature's own list is never changed.
        List clean = new ArrayList(raw);
        if (clean.size() >= 2) {
            // drop points that repeat the previous one
            ArrayList deduplicated = new ArrayList(clean.size());
            LocationPointData previous = null;
            for (Object item : clean) {
                LocationPointData point = (LocationPointData) item;
                // Only consecutive exact duplicates are removed, e.g. A, A, B, A becomes A, B, A;
                // a point equal to one further back is kept.
                if (previous != null && previous.latitude == point.latitude && previous.longitude == point.longitude) {
                    continue;
                }
                deduplicated.add(point);
                previous = point;
            }
            clean = deduplicated;
        }
        // Deduplication can shrink the route below two points, e.g. a line of two identical
        // positions, which is then rejected.
        if (clean.size() < 2) return null;
        List stops = featureCollection != null ? featureCollection.stops : null;
        // stops is CollectionsKt.emptyList() instead of null when the input had no feature collection;
        // name, distance, duration and times may each be null.
        return new ParsedRoute(
            clean,
            resolved.properties != null ? resolved.properties.name : null,
            resolved.properties != null ? resolved.properties.distanceMeters : null,
            resolved.properties != null ? resolved.properties.durationSeconds : null,
            resolved.properties != null ? resolved.properties.startedAt : null,
            resolved.properties != null ? resolved.properties.endedAt : null,
            stops == null ? CollectionsKt.emptyList() : stops
        );
    }

    /**
     * Writes the tags as the application_locales attribute of a single locales element. An empty
     * value deletes the record instead of writing an empty attribute. value must not be null,
     * since equals is called on it. Locking on appLocalesLock keeps this write and readAppLocales
     * from interleaving within the process.
     */
    public static void storeAppLocales(Context context, String value) {
        synchronized (RouteUtils.appLocalesLock) {
            if (value.equals("")) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                return;
            }
            String fileName = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";
            FileOutputStream fos;
            try {
                // Mode 0 is Context.MODE_PRIVATE, which replaces any earlier content of the file.
                fos = context.openFileOutput(fileName, 0);
            } catch (FileNotFoundException e) {
                Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file " + fileName + " for writing ");
                return;
            }
            // Declared as standalone UTF-8; readAppLocales parses it back with the same encoding.
            XmlSerializer serializer = Xml.newSerializer();
            try {
                serializer.setOutput(fos, null);
                serializer.startDocument("UTF-8", true);
                serializer.startTag(null, "locales");
                serializer.attribute(null, "application_locales", value);
                serializer.endTag(null, "locales");
                serializer.endDocument();
            } catch (Exception e) {
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e);
            } finally {
                if (fos != null) {
                    try { fos.close(); } catch (IOException ignored) {}
                }
            }
        }
    }

    /**
     * Returns "" when no record file exists. Otherwise it scans events until the first element
     * named locales and returns its application_locales attribute. Parse errors are logged and
     * leave the result at "".
     */
    public static String readAppLocales(Context context) {
        String storedValue = "";
        synchronized (RouteUtils.appLocalesLock) {
            String filename = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file";
            FileInputStream fis;
            try {
                fis = context.openFileInput(filename);
            } catch (FileNotFoundException e) {
                return storedValue;
            }
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(fis, "UTF-8");
                // Depth is taken before the first event, so an END_TAG back at that depth ends the
                // scan.
                int outerDepth = parser.getDepth();
                while (true) {
                    int type = parser.next();
                    if (type == XmlPullParser.END_DOCUMENT)
                        break;
                    if (type == XmlPullParser.END_TAG) {
                        if (parser.getDepth() <= outerDepth)
                            break;
                    }
                    // End tags and text are skipped so getName is only compared on start tags.
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) continue;
                    if (parser.getName().equals("locales")) {
                        storedValue = parser.getAttributeValue(null, "application_locales");
                        break;
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :" + filename);
            } finally {
                if (fis != null) {
                    try { fis.close(); } catch (IOException ignored) {}
                }
            }
            // An empty result deletes the file, so an unreadable record is cleared and later reads
            // return "" through the FileNotFoundException path.
            if (storedValue.isEmpty()) context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return storedValue;
    }

    /**
     * Shared monitor for storeAppLocales and readAppLocales; any other code touching the same file
     * must lock it too.
     */
    public static final Object appLocalesLock = new Object();

    /**
     * Unresolvable attributes return defaultValue. Type 3 is TypedValue.TYPE_STRING:
     * "cubic-bezier(...)" and "path(...)" strings become PathInterpolator instances. Any other
     * string, such as the file path a resolved interpolator resource carries, is loaded through
     * its resourceId. Non-string values go to Logger2.fail, and null is returned if that call
     * returns.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int easingAttributeId, TimeInterpolator defaultValue) {
        TypedValue easingValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(easingAttributeId, easingValue, true)) return defaultValue;
        if (easingValue.type == 3) {
            String easingString = String.valueOf(easingValue.string);
            if (matchesFunction(easingString, "cubic-bezier") || matchesFunction(easingString, "path")) {
                if (matchesFunction(easingString, "cubic-bezier")) {
                    // "cubic-bezier(" is 13 characters, so this strips it and the closing
                    // parenthesis: "cubic-bezier(0.2, 0, 0, 1)" becomes "0.2, 0, 0, 1", which
                    // splits into four parts.
                    easingString = easingString.substring(13, easingString.length() - 1);
                    String[] pointStrings = easingString.split(",");
                    if (pointStrings.length == 4) {
                        // Float.parseFloat ignores the spaces left around each part after the
                        // split; a non-numeric part throws NumberFormatException out of this
                        // method.
                        float x1 = parseControlPoint(pointStrings, 0);
                        float y1 = parseControlPoint(pointStrings, 1);
                        float x2 = parseControlPoint(pointStrings, 2);
                        float y2 = parseControlPoint(pointStrings, 3);
                        return new PathInterpolator(x1, y1, x2, y2);
                    } else {
                        // Three or five control points are rejected here, and null is returned
                        // after the report call.
                        Intrinsics.throwIllegalArgument("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + pointStrings.length);
                        return null;
                    }
                } else if (matchesFunction(easingString, "path")) {
                    easingString = easingString.substring(5, easingString.length() - 1);
                    Path path = new Path();
                    PathParser.PathDataNode[] commands = PathParser.createNodesFromPathData(easingString);
                    // Path data that PathParser cannot apply is reported as an IllegalArgumentException
                    // that names it.
                    try {
                        PathParser.PathDataNode.nodesToPath(commands, path);
                    } catch (RuntimeException e) {
                        throw new IllegalArgumentException("Error in parsing " + easingString, e);
                    }
                    return new PathInterpolator(path);
                } else {
                    Intrinsics.throwIllegalArgument("Invalid motion easing type: ".concat(easingString));
                    return null;
                }
            } else {
                return AnimationUtils.loadInterpolator(context, easingValue.resourceId);
            }
        } else {
            Intrinsics.throwIllegalArgument("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
            return null;
        }
    }

    /**
     * Both the "name(" prefix and the ")" suffix are required, so "cubic-bezier (0,0,1,1)" with a
     * space fails and is treated as a resource.
     */
    public static boolean matchesFunction(String easingString, String easingFunction) {
        return easingString.startsWith(easingFunction + "(") && easingString.endsWith(")");
    }

    /**
     * Values outside [0, 1] are reported through the call below, then replaced with 0 so a curve
     * can still be built, e.g. 1.2 becomes 0.
     */
    public static float parseControlPoint(String[] controlPoints, int index) {
        float value = Float.parseFloat(controlPoints[index]);
        if (value < 0 || value > 1) {
            com.facebook.shimmer.b.a("Motion easing control point value must be between 0 and 1; instead got: ", value);
            value = 0;
        }
        return value;
    }

    /**
     * Reads the spring from the style referenced by motionSpringFastSpatial, falling back to
     * Motion_Material3_Spring_Standard_Fast_Spatial when the theme lacks it. In the obtained
     * array, index 1 holds stiffness and index 0 holds the damping ratio.
     */
    public static SpringForce loadMaterialSpring(Context context) {
        TypedValue springValue = MaterialAttributes.resolve(context, R.attr.motionSpringFastSpatial);
        int[] springAttrs = R.styleable.MaterialSpring;
        TypedArray array;
        if (springValue == null) {
            array = context.obtainStyledAttributes(null, springAttrs, 0, R.style.Motion_Material3_Spring_Standard_Fast_Spatial);
        } else {
            array = context.obtainStyledAttributes(springValue.resourceId, springAttrs);
        }
        SpringForce spring = new SpringForce();
        try {
            // Float.MIN_VALUE is the default passed in, so getting it back means the attribute is
            // missing from the style.
            float stiffness = array.getFloat(1, Float.MIN_VALUE);
            if (stiffness == Float.MIN_VALUE) {
                throw new IllegalArgumentException("A MaterialSpring style must have stiffness value.");
            }
            float dampingRatio = array.getFloat(0, Float.MIN_VALUE);
            if (dampingRatio == Float.MIN_VALUE) {
                throw new IllegalArgumentException("A MaterialSpring style must have a damping value.");
            }

            // Checked before the square root, which would produce NaN for a negative stiffness.
            if (stiffness <= 0) {
                throw new IllegalArgumentException("Spring stiffness constant must be positive.");
            }
            // e.g. stiffness 1400 gives a natural frequency of about 37.42.
            spring.setStiffness(stiffness);

            // Zero damping is allowed; only negative ratios are rejected.
            if (dampingRatio < 0) {
                throw new IllegalArgumentException("Damping ratio must be non-negative");
            }
            spring.setDampingRatio(dampingRatio);
        } finally {
            // Recycled in finally so the TypedArray is returned even when one of the checks above
            // throws.
            array.recycle();
        }
        return spring;
    }

    /**
     * Maps a JVM class name, or a primitive name, to the matching Kotlin simple name, e.g. "int"
     * and "java.lang.Integer" both give "Int", and "java.lang.Object" gives "Any". Every
     * kotlin.jvm.internal.*CompanionObject name gives "Companion", and names not listed give null.
     */
    public static String kotlinSimpleName(String className) {
        switch (className) {
            case "kotlin.jvm.internal.DoubleCompanionObject":
                return "Companion";
            case "java.lang.Integer":
                return "Int";
            case "java.lang.Cloneable":
                return "Cloneable";
            case "java.lang.annotation.Annotation":
                return "Annotation";
            case "java.lang.Comparable":
                return "Comparable";
            case "java.util.Map":
                return "Map";
            case "java.util.Set":
                return "Set";
            case "double":
                return "Double";
            case "kotlin.jvm.internal.ByteCompanionObject":
                return "Companion";
            case "java.lang.CharSequence":
                return "CharSequence";
            case "java.util.Collection":
                return "Collection";
            case "java.lang.Float":
                return "Float";
            case "java.lang.Short":
                return "Short";
            case "kotlin.jvm.internal.CharCompanionObject":
                return "Companion";
            case "kotlin.jvm.internal.LongCompanionObject":
                return "Companion";
            case "java.util.Map$Entry":
                return "Entry";
            case "int":
                return "Int";
            case "byte":
                return "Byte";
            case "char":
                return "Char";
            case "long":
                return "Long";
            case "boolean":
                return "Boolean";
            case "java.util.List":
                return "List";
            case "kotlin.jvm.internal.ShortCompanionObject":
                return "Companion";
            case "float":
                return "Float";
            case "short":
                return "Short";
            case "java.lang.Character":
                return "Char";
            case "kotlin.jvm.internal.EnumCompanionObject":
                return "Companion";
            case "java.lang.Boolean":
                return "Boolean";
            case "java.lang.Byte":
                return "Byte";
            case "java.lang.Enum":
                return "Enum";
            case "java.lang.Long":
                return "Long";
            case "kotlin.jvm.internal.FloatCompanionObject":
                return "Companion";
            case "java.util.Iterator":
                return "Iterator";
            case "java.util.ListIterator":
                return "ListIterator";
            case "kotlin.jvm.internal.StringCompanionObject":
                return "Companion";
            case "java.lang.Double":
                return "Double";
            case "java.lang.Number":
                return "Number";
            case "java.lang.Object":
                return "Any";
            case "java.lang.String":
                return "String";
            case "java.lang.Iterable":
                return "Iterable";
            case "kotlin.jvm.internal.BooleanCompanionObject":
                return "Companion";
            case "java.lang.Throwable":
                return "Throwable";
            case "kotlin.jvm.internal.IntCompanionObject":
                return "Companion";
            case "kotlin.jvm.functions.Function0":
                return "Function0";
            case "kotlin.jvm.functions.Function1":
                return "Function1";
            case "kotlin.jvm.functions.Function2":
                return "Function2";
            case "kotlin.jvm.functions.Function3":
                return "Function3";
            case "kotlin.jvm.functions.Function4":
                return "Function4";
            case "kotlin.jvm.functions.Function5":
                return "Function5";
            case "kotlin.jvm.functions.Function6":
                return "Function6";
            case "kotlin.jvm.functions.Function7":
                return "Function7";
            case "kotlin.jvm.functions.Function8":
                return "Function8";
            case "kotlin.jvm.functions.Function9":
                return "Function9";
            case "kotlin.jvm.functions.Function10":
                return "Function10";
            case "kotlin.jvm.functions.Function11":
                return "Function11";
            case "kotlin.jvm.functions.Function12":
                return "Function12";
            case "kotlin.jvm.functions.Function13":
                return "Function13";
            case "kotlin.jvm.functions.Function14":
                return "Function14";
            case "kotlin.jvm.functions.Function15":
                return "Function15";
            case "kotlin.jvm.functions.Function16":
                return "Function16";
            case "kotlin.jvm.functions.Function17":
                return "Function17";
            case "kotlin.jvm.functions.Function18":
                return "Function18";
            case "kotlin.jvm.functions.Function19":
                return "Function19";
            case "kotlin.jvm.functions.Function20":
                return "Function20";
            case "kotlin.jvm.functions.Function21":
                return "Function21";
            case "kotlin.jvm.functions.Function22":
                return "Function22";
            default:
                return null;
        }
    }

    /**
     * Same keys as kotlinSimpleName, but returns package-qualified names such as
     * "kotlin.collections.Map.Entry" for "java.util.Map$Entry". Add or remove a key in both tables
     * together, or a class will have a simple name and no qualified name, or the reverse.
     */
    public static String kotlinQualifiedName(String className) {
        switch (className) {
            case "kotlin.jvm.internal.DoubleCompanionObject":
                return "kotlin.Double.Companion";
            case "java.lang.Integer":
                return "kotlin.Int";
            case "java.lang.Cloneable":
                return "kotlin.Cloneable";
            case "java.lang.annotation.Annotation":
                return "kotlin.Annotation";
            case "java.lang.Comparable":
                return "kotlin.Comparable";
            case "java.util.Map":
                return "kotlin.collections.Map";
            case "java.util.Set":
                return "kotlin.collections.Set";
            case "double":
                return "kotlin.Double";
            case "kotlin.jvm.internal.ByteCompanionObject":
                return "kotlin.Byte.Companion";
            case "java.lang.CharSequence":
                return "kotlin.CharSequence";
            case "java.util.Collection":
                return "kotlin.collections.Collection";
            case "java.lang.Float":
                return "kotlin.Float";
            case "java.lang.Short":
                return "kotlin.Short";
            case "kotlin.jvm.internal.CharCompanionObject":
                return "kotlin.Char.Companion";
            case "kotlin.jvm.internal.LongCompanionObject":
                return "kotlin.Long.Companion";
            case "java.util.Map$Entry":
                return "kotlin.collections.Map.Entry";
            case "int":
                return "kotlin.Int";
            case "byte":
                return "kotlin.Byte";
            case "char":
                return "kotlin.Char";
            case "long":
                return "kotlin.Long";
            case "boolean":
                return "kotlin.Boolean";
            case "java.util.List":
                return "kotlin.collections.List";
            case "kotlin.jvm.internal.ShortCompanionObject":
                return "kotlin.Short.Companion";
            case "float":
                return "kotlin.Float";
            case "short":
                return "kotlin.Short";
            case "java.lang.Character":
                return "kotlin.Char";
            case "kotlin.jvm.internal.EnumCompanionObject":
                return "kotlin.Enum.Companion";
            case "java.lang.Boolean":
                return "kotlin.Boolean";
            case "java.lang.Byte":
                return "kotlin.Byte";
            case "java.lang.Enum":
                return "kotlin.Enum";
            case "java.lang.Long":
                return "kotlin.Long";
            case "kotlin.jvm.internal.FloatCompanionObject":
                return "kotlin.Float.Companion";
            case "java.util.Iterator":
                return "kotlin.collections.Iterator";
            case "java.util.ListIterator":
                return "kotlin.collections.ListIterator";
            case "kotlin.jvm.internal.StringCompanionObject":
                return "kotlin.String.Companion";
            case "java.lang.Double":
                return "kotlin.Double";
            case "java.lang.Number":
                return "kotlin.Number";
            case "java.lang.Object":
                return "kotlin.Any";
            case "java.lang.String":
                return "kotlin.String";
            case "java.lang.Iterable":
                return "kotlin.collections.Iterable";
            case "kotlin.jvm.internal.BooleanCompanionObject":
                return "kotlin.Boolean.Companion";
            case "java.lang.Throwable":
                return "kotlin.Throwable";
            case "kotlin.jvm.internal.IntCompanionObject":
                return "kotlin.Int.Companion";
            case "kotlin.jvm.functions.Function0":
                return "kotlin.Function0";
            case "kotlin.jvm.functions.Function1":
                return "kotlin.Function1";
            case "kotlin.jvm.functions.Function2":
                return "kotlin.Function2";
            case "kotlin.jvm.functions.Function3":
                return "kotlin.Function3";
            case "kotlin.jvm.functions.Function4":
                return "kotlin.Function4";
            case "kotlin.jvm.functions.Function5":
                return "kotlin.Function5";
            case "kotlin.jvm.functions.Function6":
                return "kotlin.Function6";
            case "kotlin.jvm.functions.Function7":
                return "kotlin.Function7";
            case "kotlin.jvm.functions.Function8":
                return "kotlin.Function8";
            case "kotlin.jvm.functions.Function9":
                return "kotlin.Function9";
            case "kotlin.jvm.functions.Function10":
                return "kotlin.Function10";
            case "kotlin.jvm.functions.Function11":
                return "kotlin.Function11";
            case "kotlin.jvm.functions.Function12":
                return "kotlin.Function12";
            case "kotlin.jvm.functions.Function13":
                return "kotlin.Function13";
            case "kotlin.jvm.functions.Function14":
                return "kotlin.Function14";
            case "kotlin.jvm.functions.Function15":
                return "kotlin.Function15";
            case "kotlin.jvm.functions.Function16":
                return "kotlin.Function16";
            case "kotlin.jvm.functions.Function17":
                return "kotlin.Function17";
            case "kotlin.jvm.functions.Function18":
                return "kotlin.Function18";
            case "kotlin.jvm.functions.Function19":
                return "kotlin.Function19";
            case "kotlin.jvm.functions.Function20":
                return "kotlin.Function20";
            case "kotlin.jvm.functions.Function21":
                return "kotlin.Function21";
            case "kotlin.jvm.functions.Function22":
                return "kotlin.Function22";
            default:
                return null;
        }
    }

    /**
     * volatile makes a write from one thread visible to readers on other threads without any lock.
     */
    public static volatile boolean loggingEnabled = true;

    public static final int STATE_NONE = 0;

    /**
     * Tag checked by logDebug and logInfo; Log.isLoggable throws for tags over 23 characters on
     * older platform versions, so a new value should stay within that length.
     */
    private static final String LOG_TAG = "FIAM.Display";

    public static final IndexedTask workExecutorConfig = new IndexedTask(9);

    /**
     * Order matters: wrapWithThemeOverlays reads index 0 as android:theme and index 1 as the app
     * theme attribute.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};

    /**
     * One entry, read at index 0 to find the overlay style.
     */
    public static final int[] themeOverlayAttrs = {R.attr.materialThemeOverlay};

    public static final IndexedHandler motionSpecs = new IndexedHandler(8);

    /**
     * Same as wrapWithThemeOverlays with no extra overlay attributes.
     */
    public static Context wrapContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return wrapWithThemeOverlays(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    /**
     * Returns the original context when no materialThemeOverlay is set, or when that same overlay
     * is already the outermost wrapper. Otherwise it builds a ContextThemeWrapper and applies the
     * overlay, then each extra overlay in array order, then the view's own theme last.
     */
    public static Context wrapWithThemeOverlays(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int[] overlayAttributeResIds) {
        int materialThemeOverlayId = 0;
        // The overlay id can come from the layout attributes, the defStyleAttr style or
        // defStyleRes, in the usual obtainStyledAttributes precedence.
        TypedArray themeAttributes = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
        materialThemeOverlayId = themeAttributes.getResourceId(0, 0);
        themeAttributes.recycle();

        boolean wrapContext = materialThemeOverlayId != 0;
        // Only the outermost context is compared; an identical overlay deeper in a wrapper chain
        // does not prevent another wrap.
        boolean skipThemeWrappingDueToExistingOverlay = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == materialThemeOverlayId;

        // Skip wrapping for contexts that have already been wrapped with the same overlay.
        wrapContext &= !skipThemeWrappingDueToExistingOverlay;

        if (!wrapContext) {
            return context;
        }

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, materialThemeOverlayId);

        // Entries stay 0 for attributes that are not set, and the loop below skips those zeros.
        int[] extraOverlayResources = new int[overlayAttributeResIds.length];

        boolean hasExtraOverlayResources = overlayAttributeResIds.length > 0;
        if (hasExtraOverlayResources) {
            TypedArray extraOverlayAttributes = context.obtainStyledAttributes(attrs, overlayAttributeResIds, defStyleAttr, defStyleRes);
            for (int i = 0; i < overlayAttributeResIds.length; i++) {
                extraOverlayResources[i] = extraOverlayAttributes.getResourceId(i, 0);
            }
            extraOverlayAttributes.recycle();
        }

        for (int overlayResId : extraOverlayResources) {
            if (overlayResId != 0) {
                // force=true lets each later overlay replace values set by earlier ones.
                contextThemeWrapper.getTheme().applyStyle(overlayResId, true);
            }
        }

        // Read without the default style arguments, so only a theme set on the view itself counts
        // here.
        TypedArray themeAttributes2 = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = themeAttributes2.getResourceId(0, 0);
        int appThemeId = themeAttributes2.getResourceId(1, 0);
        themeAttributes2.recycle();

        // android:theme wins over the app theme attribute when both are set.
        int themeId = androidThemeId != 0 ? androidThemeId : appThemeId;

        if (themeId != 0) {
            // Applied last, so the view's explicit theme overrides the values the overlays set.
            contextThemeWrapper.getTheme().applyStyle(themeId, true);
        }
        return contextThemeWrapper;
    }

    /**
     * Plain mutable statics: any assignment changes the value for every later reader in the
     * process.
     */
    public static long shortTimeoutMillis = 3000L;

    public static long longTimeoutMillis = 30000L;

    public static int maxRetries = 3;

    /**
     * Maps a format name to an int code. "app_open_ad" is matched case-insensitively and gives 6,
     * the same code as "APP_OPEN". The other names must match exactly in upper case, so "banner"
     * is not found. Unknown names go to Logger2.fail, and 0 is returned if that call returns.
     */
    public static int parseAdFormat(String name) {
        if (name.toLowerCase(Locale.ROOT).equals("app_open_ad")) {
            return 6;
        }

        if (name != null) {
            if (name.equals("UNKNOWN")) {
                return 1;
            }
            if (name.equals("BANNER")) {
                return 2;
            }
            if (name.equals("INTERSTITIAL")) {
                return 3;
            }
            if (name.equals("NATIVE")) {
                return 4;
            }
            if (name.equals("REWARDED")) {
                return 5;
            }
            if (name.equals("APP_OPEN")) {
                return 6;
            }
            if (name.equals("REWARDED_INTERSTITIAL")) {
                return 7;
            }
            if (name.equals("SWIPEABLE_INTERSTITIAL")) {
                return 8;
            }
            Intrinsics.throwIllegalArgument("No enum constant ads_mobile_sdk.u8." + name);
        }
        else {
            Intrinsics.throwJavaNpe("Name is null");
        }
        return 0;
    }

    /**
     * Delegates to HashUtils.combine with 31 as the multiplier, so equal strings and seeds always
     * give equal results.
     */
    public static int hashWithSeed(String value, int seed) {
        return HashUtils.combine(seed, 31, value);
    }

    /**
     * Codes 0 to 8 map to fixed names, e.g. 4 gives "AWAITING_READ". Any other code goes to
     * Logger2.fail with an "Unknown state " message, and null is returned if that call returns.
     */
    public static String stateName(int state) {
        switch (state) {
            case 0:
                return "NOT_STARTED";
            case 1:
                return "STARTED";
            case 2:
                return "REDIRECT_RECEIVED";
            case 3:
                return "AWAITING_FOLLOW_REDIRECT";
            case 4:
                return "AWAITING_READ";
            case 5:
                return "READING";
            case 6:
                return "ERROR";
            case 7:
                return "COMPLETE";
            case 8:
                return "CANCELLED";
        }
        Intrinsics.throwIllegalArgument("Unknown state " + state);
        return null;
    }

    public RouteUtils() {
        new ConcurrentHashMap<>();
    }

    public RouteUtils(int i) {
    }

    /**
     * Valid only after RouteRecordApp.instance has been set; earlier calls go to
     * Errors.illegalState.
     */
    public static RouteRecordApp getApp() {
        RouteRecordApp app = RouteRecordApp.instance;
        if (app != null) {
            return app;
        }
        Intrinsics.throwIllegalState("RouteRecordApp not initialized");
        return null;
    }

    /**
     * Copies the font resource into a temporary file and builds the Typeface from that path. The
     * temporary file is deleted in finally on every path, including success. A missing temporary
     * file, a failed copy or a RuntimeException gives null.
     */
    public Typeface createFontFromFile(Context context, Resources resources, int resId, String language, int weight) {
        Typeface typeface;
        File tmpFile = TypefaceCompatUtil.getTempFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (TypefaceCompatUtil.copyToFile(tmpFile, resources, resId)) {
                typeface = Typeface.createFromFile(tmpFile.getPath());
            } else {
                typeface = null;
            }
            return typeface;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }

    public abstract void onRegister(ChannelHandle client);

    public abstract void dispatch(long id, ChannelRequest request, ChannelListener listener);

    public abstract void complete(long id, ChannelReply reply);

    public abstract long longValue();

    /**
     * Returns a failure result without touching storage when points is empty. Otherwise it writes
     * the GeoJSON text to a cache file, copies it into a MediaStore entry, and deletes the cache
     * file on every path. Any exception is logged and turned into the generic "GeoJSON export
     * error" result.
     */
    public static ExportResult exportGeoJson(Context context, LocationRoute route, List<LocationPointData> points, List<RouteStop> stops) {
        if (points.isEmpty()) {
            return new ExportResult(false, "Selected route not contain any location", null);
        }
        try {
            Context appContext = context.getApplicationContext();
            JSONObject geoJson = toGeoJson(route, points, stops);
            String routeName = route.getRouteName();
            String sanitizedRouteName = null;
            if (routeName != null) {
                // Replaces / \ : * ? " < > | with underscores, e.g. "Home/Work: 1" becomes
                // "Home_Work_ 1". A null route name skips this, and string concatenation then
                // writes the literal text null into the file name.
                Pattern pattern = Pattern.compile("[/\\\\:*?\"<>|]");
                sanitizedRouteName = pattern.matcher(routeName).replaceAll("_");
            }
            // The millisecond suffix keeps exports of the same route from colliding, e.g.
            // "Morning_1700000000000.geojson".
            String fileName = sanitizedRouteName + "_" + System.currentTimeMillis() + ".geojson";
            File file = new File(appContext.getCacheDir(), fileName);
            // Indent of 2 makes the exported file human-readable; readFeatureCollection does not
            // depend on the formatting.
            String geoJsonContent = geoJson.toString(2);
            FilesKt.writeText(file, geoJsonContent, Charsets.UTF_8);
            // An empty or missing file means the write failed, so nothing is handed to MediaStore.
            if (!(file.exists() && file.length() > 0L)) {
                file.delete();
                return new ExportResult(false, "GeoJSON export error", null);
            }
            // Retries with plain application/json when the geo+json type gets no entry back; two
            // null results end the export.
            ExportTarget mediaStoreResult = SdkUtils.createDocumentExportFile(appContext, fileName, "application/geo+json");
            if (mediaStoreResult == null) {
                Log.w("lw", "MediaStore rejected application/geo+json; retrying with application/json");
                mediaStoreResult = SdkUtils.createDocumentExportFile(appContext, fileName, "application/json");
            }
            if (mediaStoreResult == null) {
                file.delete();
                return new ExportResult(false, "GeoJSON export error", null);
            }
            // The inner blocks close the output and then the input on both paths. The catch below
            // finishes the MediaStore entry and deletes the cache file, then rethrows to the outer
            // handler, which converts the error into a failure result.
            try {
                FileInputStream fileIn = new FileInputStream(file);
                BufferedInputStream input = new BufferedInputStream(fileIn, 8192);
                try {
                    OutputStream target = mediaStoreResult.output;
                    BufferedOutputStream out = target instanceof BufferedOutputStream ? (BufferedOutputStream) target : new BufferedOutputStream(target, 8192);
                    try {
                        ByteStreamsKt.copyTo(input, out, 8192);
                    } catch (Throwable throwable) {
                        CloseableKt.closeFinally(out, throwable);
                        throw throwable;
                    }
                    out.close();
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(input, throwable);
                    throw throwable;
                }
                input.close();
            } catch (Exception e) {
                mediaStoreResult.commit();
                file.delete();
                throw e;
            }
            // finish is called only after both streams are closed, so the entry is completed with
            // all bytes written.
            mediaStoreResult.commit();
            file.delete();
            Log.d("lw", "GeoJSON exported: " + fileName);
            // The success result carries the localized message and the exported file name.
            return new ExportResult(true, Objects.requireNonNull(appContext.getString(R.string.geojson_exported_successfully)), fileName);
        } catch (Exception e) {
            Log.e("lw", "exportGeoJson failed", e);
            return new ExportResult(false, "GeoJSON export error", null);
        }
    }

    /**
     * A GPX read failure is logged and replaced with an empty point list, so exportGeoJson then
     * returns its "no location" failure instead of throwing.
     */
    public static ExportResult exportGeoJsonForRoute(Context context, LocationRoute route, List<RouteStop> stops) {
        List points;
        try {
            Context appContext = context.getApplicationContext();
            points = RouteFileUtils.readRoutePoints(appContext, route);
        } catch (Exception e) {
            Log.e("lw", "exportGeoJsonForRoute: failed to read GPX", e);
            points = CollectionsKt.emptyList();
        }
        return exportGeoJson(context, route, points, stops);
    }

    /**
     * Builds a FeatureCollection whose first feature is the route LineString, followed by one
     * Point feature per stop in list order. Coordinates are written as [longitude, latitude], the
     * order readPoint expects, so readFeatureCollection can read the output back.
     */
    public static JSONObject toGeoJson(LocationRoute route, List<LocationPointData> points, List<RouteStop> stops) {
        try {
            JSONArray coordinates = new JSONArray();
            for (LocationPointData point : points) {
                JSONArray coord = new JSONArray();
                coord.put(point.longitude);
                coord.put(point.latitude);
                coordinates.put(coord);
            }
            JSONObject routeProps = new JSONObject();
            String routeName = route.getRouteName();
            // name is always written, as "" when absent; on re-import readFeatureProperties turns
            // a blank name back into null.
            routeProps.put("name", routeName != null ? routeName : "");
            // Distance, duration and the two times are omitted when null, which the reader treats
            // as missing.
            Number distance = route.getDistanceMeters();
            if (distance != null) {
                routeProps.put("distanceMeters", distance.doubleValue());
            }
            Number duration = route.getDurationSeconds();
            if (duration != null) {
                routeProps.put("durationSeconds", duration.doubleValue());
            }
            String startedAt = route.getStartedAt();
            if (startedAt != null) {
                routeProps.put("startedAt", startedAt);
            }
            String endedAt = route.getEndedAt();
            if (endedAt != null) {
                routeProps.put("endedAt", endedAt);
            }
            JSONObject routeGeometry = new JSONObject();
            routeGeometry.put("type", "LineString");
            routeGeometry.put("coordinates", coordinates);
            JSONObject routeFeature = new JSONObject();
            routeFeature.put("type", "Feature");
            routeFeature.put("properties", routeProps);
            routeFeature.put("geometry", routeGeometry);
            JSONArray routeFeatures = new JSONArray().put(routeFeature);
            int index = 0;
            for (RouteStop stop : stops) {
                // order is 1-based; the negative-index check only fires if the counter overflowed
                // past Integer.MAX_VALUE stops.
                int order = index + 1;
                String note = null;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                JSONObject stopProps = new JSONObject();
                stopProps.put("kind", "stop");
                stopProps.put("order", order);
                String stopName = StringsKt.trim(stop.getName()).toString();
                // A blank stop name is replaced with one built from the "Stop " prefix and the
                // stop's order, so every exported stop has a name.
                if (stopName.length() == 0) {
                    stopName = "Stop " + order;
                }
                stopProps.put("name", stopName);
                // A blank note is left out entirely instead of being written as "".
                String trimmedNote = StringsKt.trim(stop.getNote()).toString();
                if (trimmedNote.length() > 0) {
                    note = trimmedNote;
                }
                if (note != null) {
                    stopProps.put("note", note);
                }

                // Written under "timestamp", the key the reader checks before its "time" fallback.
                String ts = stop.isoTimestamp();
                if (ts != null) {
                    stopProps.put("timestamp", ts);
                }

                JSONObject stopGeometry = new JSONObject();
                stopGeometry.put("type", "Point");
                JSONArray stopCoord = new JSONArray();
                stopCoord.put(stop.getLongitude());
                stopCoord.put(stop.getLatitude());
                stopGeometry.put("coordinates", stopCoord);

                JSONObject stopFeature = new JSONObject();
                stopFeature.put("type", "Feature");
                stopFeature.put("properties", stopProps);
                stopFeature.put("geometry", stopGeometry);
                routeFeatures.put(stopFeature);
                index = order;
            }

            JSONObject geoJson = new JSONObject();
            geoJson.put("type", "FeatureCollection");
            geoJson.put("features", routeFeatures);
            return geoJson;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the JSONException unchanged without declaring it; the throw
            // keyword is only there so the method has no normal exit after the call.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the WorkManager runtime. The database runs queries on the task executor's serial
     * queue and registers its migrations in order. Trackers, the processor and both schedulers
     * share one TaskExecutor, and SystemJobService is enabled before the schedulers are returned.
     */
    public static final WorkManagerImpl createWorkDatabase(Context context, Configuration configuration) {
        ExecutorService executor = (ExecutorService) configuration.getExecutor();
        WorkManagerTaskExecutor taskExecutor = new WorkManagerTaskExecutor(executor);
        Context appContext = context.getApplicationContext();
        SerialExecutorImpl queryExecutor = taskExecutor.getSerialTaskExecutor();
        boolean useTestConfiguration = context.getResources().getBoolean(R.bool.workmanager_test_configuration);
        ConstraintTracker legacyTracker = null;
        RoomDatabase.Builder builder;
        // The test-configuration boolean resource selects a database built with a null name and
        // main-thread queries allowed; otherwise the named database "androidx.work.workdb" is
        // used.
        if (useTestConfiguration) {
            builder = Room.inMemoryDatabaseBuilder(appContext, WorkDatabase.class);
            builder.allowMainThreadQueries();
        } else {
            builder = Room.databaseBuilder(appContext, WorkDatabase.class, "androidx.work.workdb");
            builder.openHelperFactory(config -> new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(appContext)
                    .name(config.name).callback(config.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build()));
        }
        builder.setQueryExecutor(queryExecutor);
        CleanupCallback callback = new CleanupCallback(configuration.getClock());
        builder.addCallback(callback);
        // Migrations are added in version order; the ReschedulingMigration entries cover the
        // version steps passed to them, such as 2 to 3 and 21 to 22.
        builder.addMigrations(Migration_1_2.INSTANCE);
        builder.addMigrations(new RescheduleMigration(appContext, 2, 3));
        builder.addMigrations(Migration_3_4.INSTANCE);
        builder.addMigrations(Migration_4_5.INSTANCE);
        builder.addMigrations(new RescheduleMigration(appContext, 5, 6));
        builder.addMigrations(Migration_6_7.INSTANCE);
        builder.addMigrations(Migration_7_8.INSTANCE);
        builder.addMigrations(Migration_8_9.INSTANCE);
        builder.addMigrations(new WorkMigration9To10(appContext));
        builder.addMigrations(new RescheduleMigration(appContext, 10, 11));
        builder.addMigrations(Migration_11_12.INSTANCE);
        builder.addMigrations(Migration_12_13.INSTANCE);
        builder.addMigrations(Migration_15_16.INSTANCE);
        builder.addMigrations(Migration_16_17.INSTANCE);
        builder.addMigrations(new RescheduleMigration(appContext, 21, 22));

        // With destructive fallback and dropping all tables on fallback, an upgrade with no
        // migration path wipes stored work instead of failing to open.
        builder.fallbackToDestructiveMigration(true);
        WorkDatabase workDatabase = (WorkDatabase) builder.build();
        Context trackerContext = context.getApplicationContext();
        BatteryChargingTracker firstTracker = new BatteryChargingTracker(Objects.requireNonNull(trackerContext.getApplicationContext()), taskExecutor);
        BatteryNotLowTracker secondTracker = new BatteryNotLowTracker(Objects.requireNonNull(trackerContext.getApplicationContext()), taskExecutor);
        // The legacy network tracker is created only below API 28; on newer versions legacyTracker
        // stays null in the TrackerSet.
        if (Build.VERSION.SDK_INT < 28) {
            Context legacyContext = trackerContext.getApplicationContext();
            legacyTracker = NetworkStateTrackerKt.NetworkStateTracker(legacyContext, taskExecutor);
        }
        StorageNotLowTracker thirdTracker = new StorageNotLowTracker(Objects.requireNonNull(trackerContext.getApplicationContext()), taskExecutor);
        Trackers trackers = new Trackers(trackerContext, taskExecutor, firstTracker, secondTracker, legacyTracker, thirdTracker);
        Processor processor = new Processor(context.getApplicationContext(), configuration, taskExecutor, workDatabase);
        SystemJobScheduler systemScheduler = new SystemJobScheduler(context, workDatabase, configuration);
        // The job service component is enabled here so that jobs scheduled by SystemScheduler can
        // be delivered.
        PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
        Logger.get().debug("WM-Schedulers", "Created SystemJobScheduler and enabled SystemJobService");
        // The system scheduler comes first and the greedy scheduler second; both share the same
        // processor and task executor.
        List schedulers = CollectionsKt.listOf(new Scheduler[]{systemScheduler, new GreedyScheduler(context, configuration, trackers, processor, new WorkLauncherImpl(processor, taskExecutor), taskExecutor)});
        return new WorkManagerImpl(context.getApplicationContext(), configuration, taskExecutor, workDatabase, schedulers, processor, trackers);
    }

    /**
     * The default throws, so only subclasses that support this path should override and call it.
     */
    public Typeface createFontWithFallback(Context context, List fonts, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFontFromFiles(Context context, FontsContractCompat.FontInfo[] fonts, int style);

    /**
     * Bit 1 of style (Typeface.BOLD) targets weight 700, otherwise 400; bit 2 (Typeface.ITALIC)
     * targets italic. The score is twice the weight gap, plus 1 for an italic mismatch, and the
     * lowest score wins, with ties keeping the earlier font. For a bold upright target, 700 italic
     * scores 1 and beats 650 upright at 100. An empty array returns null.
     */
    public static FontsContractCompat.FontInfo selectBestFontMatch(FontsContractCompat.FontInfo[] fonts, int style) {
        FontsContractCompat.FontInfo bestFont = null;
        int bestScore = Integer.MAX_VALUE;
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        for (FontsContractCompat.FontInfo font : fonts) {
            int score = (Math.abs(font.getWeight() - targetWeight) * 2) + (font.isItalic() == targetItalic ? 0 : 1);
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }
        return bestFont;
    }

    public abstract Typeface createFontFromInfo(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry familyInfo, Resources resources, int style);

    /**
     * Binds value's fields to a statement prepared from getTableName.
     */
    public abstract void bindObject(SQLiteStatement statement, Object value);

    /**
     * The returned string goes straight to database.prepare, so it must be the complete SQL
     * statement, not just a table name.
     */
    public abstract String getTableName();

    /**
     * A null value is ignored. The statement is closed on both paths: with the thrown error on
     * failure, and with null after a successful step.
     */
    public void insertObject(SQLiteConnection database, Object value) {
        if (value == null) return;
        SQLiteStatement statement = database.prepare(getTableName());
        try {
            bindObject(statement, value);
            statement.step();
        } catch (Throwable th) {
            AutoCloseableKt.closeFinally(statement, th);
            throw th;
        }

        AutoCloseableKt.closeFinally(statement, null);
    }

    /**
     * Returns the rowid of the row just inserted, read with last_insert_rowid on the same
     * connection right after the step. Returns -1 for a null value or when the connection reports
     * no changes.
     */
    public long insertAndGetId(SQLiteConnection database, Object value) {
        if (value != null) {
            SQLiteStatement statement = database.prepare(getTableName());
            try {
                bindObject(statement, value);
                statement.step();
            } catch (Throwable th) {
                AutoCloseableKt.closeFinally(statement, th);
                throw th;
            }

            AutoCloseableKt.closeFinally(statement, null);
            // The changes check matters because last_insert_rowid would otherwise return the id
            // from an earlier insert on this connection.
            if (SQLiteConnectionUtil.getTotalChangedRows(database) != 0) {
                SQLiteStatement rowIdStmt = database.prepare("SELECT last_insert_rowid()");
                long rowId;
                try {
                    rowIdStmt.step();
                    rowId = rowIdStmt.getLong(0);
                } catch (Throwable th) {
                    AutoCloseableKt.closeFinally(rowIdStmt, th);
                    throw th;
                }
                AutoCloseableKt.closeFinally(rowIdStmt, null);
                return rowId;
            }
        }
        return -1;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased at run time, so this cast never fails and the original
        // Throwable propagates as is; callers infer T as an unchecked type, so nothing needs to be
        // declared.
        throw (T) thrown;
    }
}
