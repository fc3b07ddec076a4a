/*
 * Reads and writes recorded routes as GPX and GeoJSON files in the app's private routes directory.
 * It also holds unrelated static helpers for logging, Kotlin type names, motion easing, springs,
 * font choice, lock-free counters and WorkManager setup. Route files are found by route UUID
 * through routesDir and findRouteFile, read by a pull parser into LocationPointData lists, and
 * written back as GPX through GpxParser or exported as a GeoJSON FeatureCollection via a temp file
 * in the cache directory. GeoJSON import streams a JsonReader through parseGeoJsonRoute, which
 * picks the longest usable line. Abstract members leave SQL text, statement binding and font
 * creation to subclasses; the insert helpers call getSql, then bindEntity, then step, on one
 * connection.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.Typeface;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.PathParser;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import androidx.work.Clock;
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
import androidx.dynamicanimation.animation.SpringForce;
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

import com.gpxparser.GpxParser;
import com.gpxparser.model.Gpx;
import com.gpxparser.model.Track;
import com.gpxparser.model.TrackPoint;
import com.gpxparser.model.TrackSegment;
import com.google.android.material.resources.MaterialAttributes;
import com.ralvedor.entity.LocationRoute;
import com.ralvedor.helpers.ExportResult;
import com.rayo.routerecorder.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

import org.xmlpull.v1.XmlPullParser;

/**
 Route file helpers for reading and writing GPX/GeoJSON, together with
 assorted logging, parsing, font and database helpers.
 */
public abstract class RouteFileUtils {
    public static final int DEFAULT_STATE = 0;

    public static final int LOG_LEVEL_DEFAULT = 0;

    /**
     * Mutable shared settings: every caller reads and writes the same static values, so a change
     * made anywhere applies everywhere afterwards.
     */
    public static long readTimeoutMillis = 3000L;
    public static long writeTimeoutMillis = 30000L;
    public static int retryCount = 3;
    /**
     * Declared volatile so a write on one thread is seen by reads on other threads without a lock;
     * nothing here makes compound read-then-write updates to it atomic.
     */
    public static volatile boolean enabled = true;

    /**
     * Attribute id lists for obtaining a TypedArray; the index used to read each attribute back
     * from that array equals its position in the list, so reordering entries changes which value
     * each index returns.
     */
    public static final int[] vectorDrawableAttrs = {
            android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width,
            android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
            android.R.attr.viewportWidth, android.R.attr.viewportHeight
    };

    public static final int[] groupAttrs = {
            android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX,
            android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY
    };

    public static final int[] pathAttrs = {
            android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
            android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
            android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
            android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
            android.R.attr.fillAlpha, android.R.attr.fillType
    };

    public static final int[] clipPathAttrs = {
            android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType
    };

    public static final int[] drawableAttrs = {android.R.attr.drawable};

    public static final int[] animatedVectorAttrs = {
            android.R.attr.name, android.R.attr.animation
    };

    /**
     * Single shared monitor object; code that synchronizes on it is serialized across every thread
     * using this class.
     */
    public static final Object lock = new Object();
    public static final InstancePool mainPool = new InstancePool(8);
    public static final SecondaryPool auxPool = new SecondaryPool(7);

    public RouteFileUtils() {
        new ConcurrentHashMap<>();
    }

    public RouteFileUtils(int unused) {}

    /**
     * Debug output under the FIAM.Display tag is emitted only when that tag is loggable at level
     * 3, which is Log.DEBUG, so messages are built by callers but dropped unless the tag's level
     * allows debug.
     */
    public static void logDebug(String message) {
        if (Log.isLoggable("FIAM.Display", 3)) {
            Log.d("FIAM.Display", message);
        }
    }

    /**
     * Formats as label, colon and value; for example logFloat("scale", 1.5f) sends "scale: 1.5"
     * through the debug gate.
     */
    public static void logFloat(String label, float value) {
        logDebug(label + ": " + value);
    }

    /**
     * Example: logPoint("tap", 3f, 4f) produces "tap: (3.0, 4.0)", since float concatenation
     * always prints a decimal part.
     */
    public static void logPoint(String label, float x, float y) {
        logDebug(label + ": (" + x + ", " + y + ")");
    }

    /**
     * Unlike the debug and info helpers, errors are written with no isLoggable check.
     */
    public static void logError(String message) {
        Log.e("FIAM.Display", message);
    }

    /**
     * Gated at level 4, which is Log.INFO, under the same tag as the other helpers.
     */
    public static void logInfo(String message) {
        if (Log.isLoggable("FIAM.Display", 4)) {
            Log.i("FIAM.Display", message);
        }
    }

    /**
     * Merges two strings character by character, starting with a; a must be the same length as b
     * or exactly one longer. Example: a = "ace", b = "bd" gives "abcde"; a = "ab", b = "ab" gives
     * "aabb".
     */
    public static String interleave(String a, String b) {
        // A length difference outside 0..1 throws IllegalArgumentException through the Kotlin
        // intrinsic, so the return after it is never reached.
        if (a.length() - b.length() < 0 || a.length() - b.length() > 1) {
            Intrinsics.throwIllegalArgument("Invalid input received");
            return null;
        }
        StringBuilder result = new StringBuilder(a.length() + b.length());
        for (int i = 0; i < a.length(); i++) {
            result.append(a.charAt(i));
            // The bound check covers the final step when a has the extra trailing character and b
            // has run out.
            if (b.length() > i) result.append(b.charAt(i));
        }

        return result.toString();
    }

    /**
     * Dispatches on the geometry type read so far: a MultiLineString is an array of lines, and any
     * other type, including null, is read as a single line of positions. Returns null when no line
     * has two or more valid points.
     */
    public static ArrayList readCoordinates(JsonReader reader, String type) throws IOException {
        if (Intrinsics.areEqual(type, "MultiLineString")) {
            // A multi-line geometry keeps only its longest line.
            ArrayList longest = null;
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
            } else {
                reader.beginArray();
                while (reader.hasNext()) {
                    ArrayList points = readLineCoordinates(reader);
                    if (points != null) {
                        // Strictly greater, so among equally long lines the first one read is
                        // kept.
                        if (longest == null || points.size() > longest.size()) longest = points;
                    }
                }
                reader.endArray();
            }
            return longest;
        } else {
            return readLineCoordinates(reader);
        }
    }

    /**
     * Reads a GeoJSON geometry object and returns its point list, or null for a JSON null, a
     * non-object value, or an object whose coordinates were missing or unusable. The reader is
     * left just past the value in every case, so callers can continue with the next key.
     */
    public static ArrayList readGeometry(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            reader.skipValue();
            return null;
        }
        String geometryType = null;
        ArrayList coordinates = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (Intrinsics.areEqual(name, "type")) {
                geometryType = reader.nextString();
            } else if (Intrinsics.areEqual(name, "coordinates")) {
                // The type is only known if the type key came earlier in this object; when
                // coordinates appear first, geometryType is still null and readCoordinates treats
                // them as a single line.
                coordinates = readCoordinates(reader, geometryType);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return coordinates;
    }

    /**
     * Builds a point from the lat and lon attributes of the current GPX start tag, looked up with
     * no namespace. Either attribute missing or not parseable as a double gives null, so callers
     * skip that point instead of failing the whole file.
     */
    public static LocationPointData parseGpxPoint(XmlPullParser parser) {
        String latStr = parser.getAttributeValue(null, "lat");
        Double lat;
        if (latStr == null || (lat = StringsKt.toDoubleOrNull(latStr)) == null) return null;
        double latitude = lat.doubleValue();
        String lonStr = parser.getAttributeValue(null, "lon");
        Double lon;
        if (lonStr == null || (lon = StringsKt.toDoubleOrNull(lonStr)) == null) return null;
        double longitude = lon.doubleValue();
        return new LocationPointData(latitude, longitude);
    }

    /**
     * Reads one line: an array of positions, each itself an array. Non-array entries are skipped,
     * as are positions lacking a longitude or latitude. Example: [[10,50],5,[11,51,300]] gives two
     * points, latitude 50 longitude 10 and latitude 51 longitude 11; the bare 5 and the altitude
     * 300 are skipped. A non-array value gives null.
     */
    public static ArrayList readLineCoordinates(JsonReader reader) throws IOException {
        if (reader.peek() != JsonToken.BEGIN_ARRAY) {
            reader.skipValue();
            return null;
        }
        reader.beginArray();
        ArrayList points = new ArrayList();
        while (reader.hasNext()) {
            LocationPointData point = null;
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
            } else {
                // GeoJSON positions are [longitude, latitude, ...]
                reader.beginArray();
                // NaN marks a coordinate not yet seen, so a position with fewer than two numbers
                // is dropped below.
                double lon = Double.NaN;
                double lat = Double.NaN;
                int index = 0;
                while (reader.hasNext()) {
                    // Index 0 is longitude and index 1 latitude; anything after, such as altitude,
                    // is consumed and ignored.
                    int i = index++;
                    if (i == 0) {
                        lon = reader.nextDouble();
                    } else if (i != 1) {
                        reader.skipValue();
                    } else {
                        lat = reader.nextDouble();
                    }
                }
                reader.endArray();
                if (!Double.isNaN(lon) && !Double.isNaN(lat)) point = new LocationPointData(lat, lon);
            }
            if (point != null) points.add(point);
        }
        reader.endArray();
        // A line needs at least two points; one or zero gives null rather than a short list.
        return points.size() >= 2 ? points : null;
    }

    /**
     * Reads a feature's properties into RouteProperties, keeping only name, distanceMeters,
     * durationSeconds, startedAt and endedAt. A JSON null or non-object gives null, and unknown
     * keys are skipped. Text values are trimmed and blank ones become null, so "" and "  " both
     * read as absent, while numbers are accepted as text or numeric tokens.
     */
    public static RouteProperties readFeatureProperties(JsonReader reader) throws IOException {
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
        Double distanceMeters = null;
        Double durationSeconds = null;
        String startedAt = null;
        String endedAt = null;
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key != null) {
                // Recognized keys consume their value and continue; every other key, and a null
                // name, falls through to the skipValue below, which keeps the reader aligned.
                switch (key) {
                    case "startedAt": {
                        String raw = readStringValue(reader);
                        startedAt = raw != null ? StringsKt.trim(raw).toString() : null;
                        if (startedAt != null && startedAt.length() == 0) startedAt = null;
                        continue;
                    }
                    case "endedAt": {
                        String raw = readStringValue(reader);
                        endedAt = raw != null ? StringsKt.trim(raw).toString() : null;
                        if (endedAt != null && endedAt.length() == 0) endedAt = null;
                        continue;
                    }
                    case "distanceMeters":
                        distanceMeters = readNumber(reader);
                        continue;
                    case "durationSeconds":
                        durationSeconds = readNumber(reader);
                        continue;
                    case "name": {
                        String raw = readStringValue(reader);
                        name = raw != null ? StringsKt.trim(raw).toString() : null;
                        if (name != null && name.length() == 0) name = null;
                        continue;
                    }
                    default:
                        break;
                }
            }
            reader.skipValue();
        }
        reader.endObject();
        return new RouteProperties(name, distanceMeters, durationSeconds, startedAt, endedAt);
    }

    /**
     * Chooses a map zoom level from a route length in meters, closer for shorter routes. Each
     * bound is inclusive: 1000 m gives 18, 2500 m gives 17, 7000 m gives 16, 20000 m gives 14.
     * Zero and negative lengths fall into the first band.
     */
    public static float zoomForDistance(double meters) {
        if (meters <= 1000.0) {
            return 18.0f;
        } else if (meters <= 3000.0) {
            return 17.0f;
        } else if (meters <= 7000.0) {
            return 16.0f;
        } else if (meters <= 15000.0) {
            return 15.0f;
        } else return 14.0f;
    }

    /**
     * Lock-free decrement of an outstanding request count by n items just produced. Long.MAX_VALUE
     * means unbounded and is left untouched. If n exceeds the count, the shortfall is reported
     * through CollectionUtils.reportError and the count clamps to 0: requested 5, n 7 gives -2,
     * reported, stored as 0. A failed compareAndSet means another thread changed the count, so the
     * loop rereads and retries.
     */
    public static void checkProduced(AtomicLong requested, long n) {
        while (true) {
            long current = requested.get();
            if (current == Long.MAX_VALUE) break;
            long updated = current - n;
            if (updated < 0L) {
                CollectionUtils.reportError(new IllegalStateException("More produced than requested: " + updated));
                updated = 0L;
            }
            if (requested.compareAndSet(current, updated)) break;
        }
    }

    /**
     * Reads a number leniently: a numeric token is returned unless NaN, a string token is parsed
     * and gives null when it is not a number, and any other token such as null, boolean or object
     * is skipped and gives null. Example: 12.5 and "12.5" both give 12.5; "abc" gives null.
     */
    public static Double readNumber(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token == JsonToken.NUMBER) {
            double value = reader.nextDouble();
            if (Double.isNaN(value)) return null;
            return value;
        }
        if (token == JsonToken.STRING) {
            String text = reader.nextString();
            return StringsKt.toDoubleOrNull(text);
        }
        reader.skipValue();
        return null;
    }

    /**
     * Returns string tokens as they are and number tokens as their literal text, so 42 becomes
     * "42"; any other value is skipped and gives null.
     */
    public static String readStringValue(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        if (token != JsonToken.STRING && token != JsonToken.NUMBER) {
            reader.skipValue();
            return null;
        }
        return reader.nextString();
    }

    /**
     * Entry point for GeoJSON import. Accepts a bare geometry, a Feature or a FeatureCollection,
     * picks the feature with the most points, removes consecutive duplicate points and returns
     * them with that feature's properties. Returns null when fewer than two distinct points
     * remain.
     */
    public static ParsedRoute parseGeoJsonRoute(JsonReader reader) throws IOException {
        // A top-level array is treated as a list of documents: only the first element is parsed,
        // by recursion, and the rest are skipped so the array is fully consumed.
        if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            ParsedRoute result = null;
            reader.beginArray();
            if (reader.hasNext()) result = parseGeoJsonRoute(reader);
            while (reader.hasNext()) reader.skipValue();
            reader.endArray();
            return result;
        }

        // Any other top-level token returns null without consuming it.
        if (reader.peek() != JsonToken.BEGIN_OBJECT) return null;
        // The object's own type, needed by readCoordinates to tell MultiLineString from a single
        // line; it is only known if the type key precedes coordinates.
        String geoJsonType = null;

        // Top-level geometry and properties, used only as a fallback when no entry in a features
        // array qualifies.
        ArrayList geometry = null;
        RouteProperties properties = null;

        RouteFeature selectedFeature = null;

        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            if (key == null) {
                reader.skipValue();
                continue;
            }
            switch (key) {
                case "type":
                    geoJsonType = reader.nextString();
                    break;
                // Bare geometry document: coordinates at the top level, dispatched on the type
                // read so far.
                case "coordinates":
                    geometry = readCoordinates(reader, geoJsonType);
                    break;
                case "geometry":
                    geometry = readGeometry(reader);
                    break;
                // Properties of a Feature document; inside a FeatureCollection, each feature's
                // properties are read in the loop below instead.
                case "properties":
                    properties = readFeatureProperties(reader);
                    break;
                case "features":
                    // Reset so a repeated features key replaces an earlier selection instead of
                    // competing with it.
                    selectedFeature = null;
                    if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                        reader.skipValue();
                        break;
                    }
                    reader.beginArray();
                    // Keep the feature with the most points.
                    while (reader.hasNext()) {
                        RouteFeature candidate = null;
                        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                            reader.skipValue();
                        } else {
                            reader.beginObject();
                            ArrayList featureGeometry = null;
                            RouteProperties featureProperties = null;
                            while (reader.hasNext()) {
                                String featureKey = reader.nextName();
                                if (Intrinsics.areEqual(featureKey, "geometry"))
                                    featureGeometry = readGeometry(reader);
                                else if (Intrinsics.areEqual(featureKey, "properties"))
                                    featureProperties = readFeatureProperties(reader);
                                else reader.skipValue();
                            }
                            reader.endObject();
                            // Features without a geometry of at least two points never compete.
                            if (featureGeometry != null && featureGeometry.size() >= 2)
                                candidate = new RouteFeature(featureGeometry, featureProperties);
                        }
                        if (candidate != null) {
                            ArrayList candidatePoints = candidate.points;
                            // Compares point counts before de-duplication, and only a strictly
                            // larger count replaces, so ties keep the earlier feature.
                            if (selectedFeature == null || candidatePoints.size() > selectedFeature.points.size())
                                selectedFeature = candidate;
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();

        // With no qualifying feature, a bare geometry or a Feature's own geometry and properties
        // are used; with no geometry either, the input holds no route.
        if (selectedFeature == null) {
            RouteFeature fallbackFeature = (geometry != null) ? new RouteFeature(geometry, properties) : null;
            if (fallbackFeature == null) return null;
            selectedFeature = fallbackFeature;
        }

        // Drop consecutive duplicate points.
        ArrayList selectedPoints = selectedFeature.points;
        // Works on a copy, so the feature's own list is not changed.
        ArrayList sanitizedPoints = new ArrayList(selectedPoints);
        if (sanitizedPoints.size() >= 2) {
            ArrayList deduplicated = new ArrayList(sanitizedPoints.size());
            LocationPointData previous = null;
            Iterator iterator = sanitizedPoints.iterator();
            while (iterator.hasNext()) {
                LocationPointData current = (LocationPointData) iterator.next();
                // Only exact repeats of the immediately preceding kept point are dropped; a point
                // revisited later stays. Example: A, A, B, A gives A, B, A.
                if (!(previous != null && previous.latitude == current.latitude && previous.longitude == current.longitude)) {
                    deduplicated.add(current);
                    previous = current;
                }
            }
            sanitizedPoints = deduplicated;
        }

        // De-duplication can shrink a valid line below two points, as with a line of two identical
        // points, so the minimum is checked again.
        if (sanitizedPoints.size() < 2) return null;
        RouteProperties selectedProperties = selectedFeature.properties;

        return new ParsedRoute(
                sanitizedPoints,
                selectedProperties != null ? selectedProperties.name : null,
                selectedProperties != null ? selectedProperties.distanceMeters : null,
                selectedProperties != null ? selectedProperties.durationSeconds : null,
                selectedProperties != null ? selectedProperties.startedAt : null,
                selectedProperties != null ? selectedProperties.endedAt : null
        );
    }

    /**
     * Resolves the GPX file for a route, trying in order: <uuid>.gpx in the routes directory, then
     * the route's path if it is a local absolute path that exists, then its file path taken under
     * the routes directory. Returns null when none exists.
     */
    public static File findRouteFile(Context context, LocationRoute route) {
        File fileByUUID = new File(routesDir(context), route.getLocationRouteUuid() + ".gpx");
        if (fileByUUID.exists()) return fileByUUID;
        String absolutePath = route.getPath();
        if (absolutePath != null && isLocalPath(absolutePath)) {
            File absoluteFile = new File(absolutePath);
            if (absoluteFile.exists()) return absoluteFile;
        }
        String relativePath = route.getFilePath();
        if (relativePath == null) return null;

        // A file path containing a slash is accepted only if it is a local absolute path, so
        // "sub/a.gpx" gives null, while "a.gpx" is looked up as routes/a.gpx.
        if (!isLocalPath(relativePath) && StringsKt.contains(relativePath, "/", false)) return null;

        // Checked case-insensitively, so any name beginning with http in any case is refused,
        // including a plain file name such as "httpdata.gpx".
        if (StringsKt.startsWith(relativePath, "http", true)) return null;
        File resolvedFile = new File(routesDir(context),relativePath);
        return resolvedFile.exists() ? resolvedFile : null;
    }

    /**
     * Empty list, not null, when no file is found; otherwise the track or waypoints as read by
     * readGpxFile.
     */
    public static List readRoutePoints(Context context, LocationRoute route) {
        File file = findRouteFile(context, route);
        if (file == null) return CollectionsKt.emptyList();
        return readGpxFile(file);
    }

    /**
     * Resolves a motion easing theme attribute to an interpolator. An unresolved attribute gives
     * the fallback. A string of the form cubic-bezier(x1,y1,x2,y2) or path(data) is parsed into a
     * PathInterpolator; any other string is loaded as an interpolator resource by its resource id;
     * a non-string value throws IllegalArgumentException.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator fallback) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return fallback;
        }
        if (value.type == TypedValue.TYPE_STRING) {
            String text = String.valueOf(value.string);
            if (!isFunctionCall(text, "cubic-bezier") && !isFunctionCall(text, "path")) {
                return AnimationUtils.loadInterpolator(context, value.resourceId);
            }
            if (isFunctionCall(text, "cubic-bezier")) {
                // strip "cubic-bezier(" and the closing ")"
                String[] parts = text.substring(13, text.length() - 1).split(",");
                // Example: "cubic-bezier(0.2, 0, 0, 1)" splits into four parts; Float.parseFloat
                // tolerates the space after each comma. Three or five parts throw
                // IllegalArgumentException.
                if (parts.length == 4) {
                    float x1 = parseControlPoint(parts, 0);
                    float y1 = parseControlPoint(parts, 1);
                    float x2 = parseControlPoint(parts, 2);
                    float y2 = parseControlPoint(parts, 3);
                    return new PathInterpolator(x1, y1, x2, y2);
                }
                Intrinsics.throwIllegalArgument(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + parts.length);
                return null;
            }
            if (isFunctionCall(text, "path")) {
                // Drops the five characters of "path(" and the closing parenthesis, leaving
                // SVG-style path data.
                String pathData = text.substring(5, text.length() - 1);
                Path path = new Path();
                PathParser.PathDataNode[] nodes = PathParser.createNodesFromPathData(pathData);
                // Errors while turning nodes into a Path are rethrown as IllegalArgumentException
                // carrying the path data.
                try {
                    PathParser.PathDataNode.nodesToPath(nodes, path);
                } catch (RuntimeException e) {
                    throw new IllegalArgumentException("Error in parsing ".concat(pathData), e);
                }
                return new PathInterpolator(path);
            }
            Intrinsics.throwIllegalArgument("Invalid motion easing type: ".concat(text));
            return null;
        }
        Intrinsics.throwIllegalArgument("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        return null;
    }

    /**
     * Builds a SpringForce from the theme's fast spatial spring style, or from the
     * Motion_Material3_Spring_Standard_Fast_Spatial style when the theme attribute is absent.
     * Stiffness and damping must both be present, stiffness above 0 and damping at least 0,
     * otherwise IllegalArgumentException is thrown.
     */
    public static SpringForce loadFastSpatialSpring(Context context) {
        TypedValue value = MaterialAttributes.resolve(context, R.attr.motionSpringFastSpatial);
        int[] springAttrs = R.styleable.MaterialSpring;
        TypedArray array;
        if (value == null) {
            array = context.obtainStyledAttributes(null, springAttrs, 0, R.style.Motion_Material3_Spring_Standard_Fast_Spatial);
        } else {
            array = context.obtainStyledAttributes(value.resourceId, springAttrs);
        }
        SpringForce spring = new SpringForce();
        try {
            // Float.MIN_VALUE is the sentinel for an attribute missing from the style; index 1 is
            // stiffness and index 0 damping, following the MaterialSpring styleable order.
            float stiffness = array.getFloat(1, Float.MIN_VALUE);
            if (stiffness == Float.MIN_VALUE) {
                throw new IllegalArgumentException("A MaterialSpring style must have stiffness value.");
            }
            float damping = array.getFloat(0, Float.MIN_VALUE);
            if (damping == Float.MIN_VALUE) {
                throw new IllegalArgumentException("A MaterialSpring style must have a damping value.");
            }
            if (stiffness <= 0.0F) {
                throw new IllegalArgumentException("Spring stiffness constant must be positive.");
            }
            spring.setStiffness(stiffness);
            if (damping < 0.0F) {
                throw new IllegalArgumentException("Damping ratio must be non-negative");
            }
            spring.setDampingRatio(damping);
        } finally {
            array.recycle();
        }
        return spring;
    }

    /**
     * Maps a JVM class name, primitive or boxed, to its Kotlin simple name: "int" and
     * "java.lang.Integer" both give "Int", "java.lang.Object" gives "Any", and every primitive
     * companion object gives "Companion". Names not listed, including arrays and user classes,
     * give null.
     */
    public static String kotlinSimpleName(String className) {
        switch (className) {
            case "kotlin.jvm.internal.DoubleCompanionObject":
            case "kotlin.jvm.internal.ByteCompanionObject":
            case "kotlin.jvm.internal.CharCompanionObject":
            case "kotlin.jvm.internal.LongCompanionObject":
            case "kotlin.jvm.internal.ShortCompanionObject":
            case "kotlin.jvm.internal.EnumCompanionObject":
            case "kotlin.jvm.internal.FloatCompanionObject":
            case "kotlin.jvm.internal.StringCompanionObject":
            case "kotlin.jvm.internal.BooleanCompanionObject":
            case "kotlin.jvm.internal.IntCompanionObject":
                return "Companion";
            case "java.lang.Integer":
            case "int":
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
            case "java.lang.Double":
                return "Double";
            case "java.lang.CharSequence":
                return "CharSequence";
            case "java.util.Collection":
                return "Collection";
            case "java.lang.Float":
            case "float":
                return "Float";
            case "java.lang.Short":
            case "short":
                return "Short";
            case "java.util.Map$Entry":
                return "Entry";
            case "byte":
            case "java.lang.Byte":
                return "Byte";
            case "char":
            case "java.lang.Character":
                return "Char";
            case "long":
            case "java.lang.Long":
                return "Long";
            case "boolean":
            case "java.lang.Boolean":
                return "Boolean";
            case "java.util.List":
                return "List";
            case "java.lang.Enum":
                return "Enum";
            case "java.util.Iterator":
                return "Iterator";
            case "java.util.ListIterator":
                return "ListIterator";
            case "java.lang.Number":
                return "Number";
            case "java.lang.Object":
                return "Any";
            case "java.lang.String":
                return "String";
            case "java.lang.Iterable":
                return "Iterable";
            case "java.lang.Throwable":
                return "Throwable";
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
     * Turns a request state from 0 to 8 into its name; 4 gives "AWAITING_READ", and any other
     * value throws IllegalArgumentException.
     */
    public static String requestStateName(int state) {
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
            default:
                Intrinsics.throwIllegalArgument("Unknown state " + state);
                return null;
        }
    }

    /**
     * Writes the points as a single-track, single-segment GPX 1.1 file named <uuid>.gpx in the
     * routes directory, replacing any earlier file of that name, which is the first place
     * findRouteFile looks. An empty list writes nothing. Any exception is logged and returned as a
     * failed result with null path and name.
     */
    public static GpxWriteResult writeGpxFile(
            Context context,
            LocationRoute route,
            List points) {

        if (points.isEmpty()) return new GpxWriteResult(false, null, null);

        String fileName = route.getLocationRouteUuid() + ".gpx";
        File gpxFile = new File(routesDir(context), fileName);

        try {
            ArrayList trackPoints = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(points, 10)
            );

            Iterator<LocationPointData> iterator = points.iterator();
            while (iterator.hasNext()) {
                LocationPointData location = iterator.next();
                TrackPoint trackPoint = new TrackPoint();
                // Coordinates are stored as decimal strings from String.valueOf, so 51.5 becomes
                // "51.5"; no time or elevation is written.
                trackPoint.setLatitude(String.valueOf(location.latitude));
                trackPoint.setLongitude(String.valueOf(location.longitude));
                trackPoints.add(trackPoint);
            }

            ArrayList finalTrackPoints = new ArrayList(trackPoints);

            Gpx gpx = new Gpx();
            gpx.setVersion("1.1");
            gpx.setCreator("Sample Mapping Co");

            Track track = new Track();
            // The track name comes from the route as is and may be null.
            track.setName(route.getRouteName());

            TrackSegment segment = new TrackSegment();
            segment.setTrackPointList(finalTrackPoints);

            track.setTrackSegment(segment);
            gpx.setTrack(track);

            new GpxParser().write(gpx, gpxFile);
            Log.d("cv", "GPX written: " + gpxFile.getAbsolutePath());
            return new GpxWriteResult(true, gpxFile.getAbsolutePath(), fileName);
        } catch (Exception e) {
            Log.e("cv", "GPX write failed", e);
            return new GpxWriteResult(false, null, null);
        }
    }

    /**
     * Maps a format name to its numeric code. "app_open_ad" in any letter case gives 6, checked
     * first with Locale.ROOT lowercasing so the result does not depend on the device locale. The
     * other names must match exactly in upper case: "BANNER" gives 2, "APP_OPEN" gives 6, and
     * "banner" throws IllegalArgumentException.
     */
    public static int parseAdFormat(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        boolean isAppOpenAd = lower.equals("app_open_ad");
        int appOpen = 6;
        if (isAppOpenAd) {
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
                return appOpen;
            }
            if (name.equals("REWARDED_INTERSTITIAL")) {
                return 7;
            }
            if (name.equals("SWIPEABLE_INTERSTITIAL")) {
                return 8;
            }
            Intrinsics.throwIllegalArgument("No enum constant ads_mobile_sdk.u8.".concat(name));
        } else {
            Intrinsics.throwJavaNpe("Name is null");
        }
        return 0;
    }

    /**
     * Copies an existing, non-empty GPX file to <uuid>.gpx in the routes directory, where
     * findRouteFile finds it by UUID. Success means the destination exists and is non-empty
     * afterwards. On any exception the failure is logged, a partly written destination is deleted
     * and false is returned.
     */
    public static boolean copyGpxToRoutes(Context context, File sourceFile, String routeUuid) {
        if (!sourceFile.exists() || sourceFile.length() <= 0L) return false;
        File dest = new File(routesDir(context), routeUuid + ".gpx");
        try {
            BufferedInputStream input = new BufferedInputStream(
                    new FileInputStream(sourceFile),
                    8 * 1024);
            try {
                BufferedOutputStream output = new BufferedOutputStream(
                        new FileOutputStream(dest),
                        8 * 1024);
                // On a copy error the output is closed with closeFinally, which attaches any close
                // failure to the original error as suppressed, and the original is rethrown to the
                // outer handler, which does the same for the input.
                try {
                    ByteStreamsKt.copyTo(input, output, 8192);
                } catch (Throwable copyError) {
                    try {
                        throw copyError;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(output, copyError);
                        throw rethrown;
                    }
                }
                output.close();
            } catch (Throwable streamError) {
                try {
                    throw streamError;
                } catch (Throwable rethrown) {
                    CloseableKt.closeFinally(input, streamError);
                    throw rethrown;
                }
            }
            input.close();
            return dest.exists() && dest.length() > 0L;
        } catch (Exception e) {
            Log.e("cv",
                    "GPX copy failed: " + sourceFile.getAbsolutePath() + " -> " + dest.getAbsolutePath(), e
            );

            if (dest.exists()) dest.delete();
            return false;
        }
    }

    /**
     * Reads the points of a GPX file with a pull parser. Track points are preferred; waypoints are
     * returned only when the file has no valid track points. A missing file, a parse or I/O error,
     * or an OutOfMemoryError ends in an empty list, logged in the error cases.
     */
    public static List readGpxFile(File file) {
        if (!file.exists()) return CollectionsKt.emptyList();

        try {
            ArrayList routePoints = new ArrayList();
            ArrayList waypoints = new ArrayList();

            BufferedInputStream inputStream = new BufferedInputStream(
                    new FileInputStream(file),
                    8 * 1024
            );

            try {
                XmlPullParser parser = Xml.newPullParser();
                // A null encoding makes the parser detect it from the XML declaration or byte
                // order mark.
                parser.setInput(inputStream, null);

                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType != XmlPullParser.START_TAG) {
                        continue;
                    }

                    // Track points win over waypoints; waypoints are only a fallback.
                    String tag = parser.getName();
                    // The first track point discards any waypoints collected so far, and the
                    // routePoints.isEmpty check stops collecting waypoints after that. Example:
                    // three wpt followed by two trkpt returns just the two track points.
                    if (Intrinsics.areEqual(tag, "trkpt")) {
                        if (!waypoints.isEmpty()) {
                            waypoints.clear();
                        }
                        // Points with a missing or non-numeric lat or lon are skipped instead of
                        // failing the read.
                        LocationPointData trackPoint = parseGpxPoint(parser);
                        if (trackPoint != null) {
                            routePoints.add(trackPoint);
                        }
                    } else if (Intrinsics.areEqual(tag, "wpt") && routePoints.isEmpty()) {
                        LocationPointData waypoint = parseGpxPoint(parser);
                        if (waypoint != null) {
                            waypoints.add(waypoint);
                        }
                    }
                }
            } catch (Throwable parseError) {
                try {
                    throw parseError;
                } catch (Throwable streamError) {
                    CloseableKt.closeFinally(inputStream, parseError);
                    throw streamError;
                }
            }

            inputStream.close();
            if (!routePoints.isEmpty()) return routePoints;

            if (!waypoints.isEmpty()) return waypoints;
        } catch (OutOfMemoryError e) {
            Log.e("cv", "GPX read OOM: " + file.getAbsolutePath(), e);
        } catch (Exception e) {
            Log.e("cv", "GPX read failed: " + file.getAbsolutePath(), e);
        }

        return CollectionsKt.emptyList();
    }

    /**
     * Returns <filesDir>/routes in app-private storage, creating it on demand, so each reader and
     * writer here uses the same location.
     */
    public static File routesDir(Context context) {
        File dir = new File(context.getFilesDir(), "routes");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * Builds a WorkManagerImpl by hand: task executor from the configuration's executor, a Room
     * WorkDatabase, constraint trackers, a Processor and two schedulers. The configuration's
     * executor must be an ExecutorService, or the cast throws ClassCastException.
     */
    public static final WorkManagerImpl createWorkManager(Context context, Configuration config) {
        ExecutorService executor = (ExecutorService) config.getExecutor();
        WorkManagerTaskExecutor taskExecutor = new WorkManagerTaskExecutor(executor);
        Context applicationContext = context.getApplicationContext();
        SerialExecutorImpl serialExecutor = taskExecutor.getSerialTaskExecutor();
        Clock clock = config.getClock();
        boolean useTestConfiguration = context.getResources().getBoolean(R.bool.workmanager_test_configuration);
        ConstraintTracker legacyTracker = null;
        RoomDatabase.Builder builder;
        // The workmanager_test_configuration boolean resource selects an in-memory database that
        // permits main-thread queries; otherwise an on-disk database named androidx.work.workdb is
        // opened in the no-backup directory, with recovery allowed to lose data.
        if (useTestConfiguration) {
            builder = Room.inMemoryDatabaseBuilder(applicationContext, WorkDatabase.class);
            builder.allowMainThreadQueries();
        } else {
            builder = Room.databaseBuilder(applicationContext, WorkDatabase.class, "androidx.work.workdb");
            builder.openHelperFactory(configuration -> new FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(applicationContext)
                    .name(configuration.name).callback(configuration.callback).noBackupDirectory(true).allowDataLossOnRecovery(true).build()));
        }
        // Room queries run on the serial task executor, so database work is ordered.
        builder.setQueryExecutor(serialExecutor);
        CleanupCallback callback = new CleanupCallback(clock);
        builder.addCallback(callback);
        // Migrations are registered per version step; the RescheduleMigration steps also take the
        // application context.
        builder.addMigrations(Migration_1_2.INSTANCE);
        builder.addMigrations(new RescheduleMigration(applicationContext, 2, 3));
        builder.addMigrations(Migration_3_4.INSTANCE);
        builder.addMigrations(Migration_4_5.INSTANCE);
        builder.addMigrations(new RescheduleMigration(applicationContext, 5, 6));
        builder.addMigrations(Migration_6_7.INSTANCE);
        builder.addMigrations(Migration_7_8.INSTANCE);
        builder.addMigrations(Migration_8_9.INSTANCE);
        builder.addMigrations(new WorkMigration9To10(applicationContext));
        builder.addMigrations(new RescheduleMigration(applicationContext, 10, 11));
        builder.addMigrations(Migration_11_12.INSTANCE);
        builder.addMigrations(Migration_12_13.INSTANCE);
        builder.addMigrations(Migration_15_16.INSTANCE);
        builder.addMigrations(Migration_16_17.INSTANCE);
        builder.addMigrations(new RescheduleMigration(applicationContext, 21, 22));
        // An upgrade not covered by a registered migration path recreates the database, dropping
        // its tables, instead of failing to open.
        builder.fallbackToDestructiveMigration(true);
        WorkDatabase database = (WorkDatabase) builder.build();
        Context appContext = context.getApplicationContext();
        BatteryChargingTracker primaryTracker = new BatteryChargingTracker(Objects.requireNonNull(appContext.getApplicationContext()), taskExecutor);
        BatteryNotLowTracker secondaryTracker = new BatteryNotLowTracker(Objects.requireNonNull(appContext.getApplicationContext()), taskExecutor);
        // The network state tracker is created only below API 28; on newer versions null is passed
        // to Trackers.
        if (Build.VERSION.SDK_INT < 28) {
            Context trackerContext = appContext.getApplicationContext();
            legacyTracker = NetworkStateTrackerKt.NetworkStateTracker(trackerContext, taskExecutor);
        }
        StorageNotLowTracker tertiaryTracker = new StorageNotLowTracker(Objects.requireNonNull(appContext.getApplicationContext()), taskExecutor);
        Trackers trackers = new Trackers(appContext, taskExecutor, primaryTracker, secondaryTracker, legacyTracker, tertiaryTracker);
        Processor processor = new Processor(context.getApplicationContext(), config, taskExecutor, database);
        SystemJobScheduler jobScheduler = new SystemJobScheduler(context, database, config);
        // SystemJobService is enabled before the scheduler list is built, so work scheduled
        // through SystemJobScheduler has an enabled service to run in.
        PackageManagerHelper.setComponentEnabled(context, SystemJobService.class, true);
        Logger.get().debug("WM-Schedulers", "Created SystemJobScheduler and enabled SystemJobService");
        // Scheduler order: the system job scheduler first, then the greedy scheduler, which shares
        // the Processor and task executor with the WorkManagerImpl built below.
        List schedulers = CollectionsKt.listOf(new Scheduler[]{jobScheduler,
                new GreedyScheduler(context, config, trackers, processor, new WorkLauncherImpl(processor, taskExecutor), taskExecutor)});
        return new WorkManagerImpl(context.getApplicationContext(), config, taskExecutor, database, schedulers, processor, trackers);
    }

    /**
     * Loads the route's stored points through the application context and exports them as GeoJSON.
     * A read exception is logged and the export goes on with an empty list, which exportGeoJson
     * reports as a failed result rather than throwing.
     */
    public static ExportResult exportGeoJsonForRoute(
            Context context,
            LocationRoute route) {

        List        points = CollectionsKt.emptyList();
        try {
            Context appContext = context.getApplicationContext();
            points = readRoutePoints(appContext, route);
        } catch (Exception e) {
            Log.e("cv", "exportGeoJsonForRoute: failed to read GPX", e);
        }

        return exportGeoJson(context, route, points);
    }

    /**
     * Chooses the font closest to a Typeface style: bit 1 asks for bold, weight 700, else 400; bit
     * 2 asks for italic. Score is twice the weight gap plus 1 for a slant mismatch; the lowest
     * wins and ties keep the earlier font. Example: bold upright against 600 upright (score 200)
     * and 700 italic (score 1) picks the 700 italic. An empty array gives null.
     */
    public static FontsContractCompat.FontInfo selectClosestFontVariant(FontsContractCompat.FontInfo[] fonts, int style) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean italic = (style & 2) != 0;
        FontsContractCompat.FontInfo best = null;
        int bestScore = Integer.MAX_VALUE;
        for (FontsContractCompat.FontInfo candidate : fonts) {
            // weight distance counts double, a slant mismatch counts one
            int score = Math.abs(candidate.getWeight() - targetWeight) * 2 + (candidate.isItalic() == italic ? 0 : 1);
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }

    /**
     * Parses one cubic-bezier control point, which must lie in 0..1 inclusive, so "0.4" gives 0.4.
     * An out-of-range value is passed with a message to b.a, and 0 is returned if that call
     * returns. Non-numeric text throws NumberFormatException.
     */
    public static float parseControlPoint(String[] parts, int index) {
        float value = Float.parseFloat(parts[index]);
        if (!(value < 0.0F) && !(value > 1.0F)) {
            return value;
        }
        com.facebook.shimmer.b.a("Motion easing control point value must be between 0 and 1; instead got: ", value);
        return 0.0F;
    }

    /**
     * True when text reads function(...) with that exact name: isFunctionCall("path(M0 0)",
     * "path") is true, while "paths(M0)" is false because the opening parenthesis must follow the
     * name directly.
     */
    public static boolean isFunctionCall(String text, String function) {
        return text.startsWith(function.concat("(")) && text.endsWith(")");
    }

    /**
     * A path is local only if it is non-blank, not an http or https URL in any letter case, does
     * not start with route-recorder/, and begins with a slash or the platform separator. Examples:
     * "/sdcard/a.gpx" is local; "a.gpx" and "route-recorder/a.gpx" are not.
     */
    public static boolean isLocalPath(String path) {
        return !StringsKt.isBlank(path) && !StringsKt.startsWith(path, "http://", true)
                && !StringsKt.startsWith(path, "https://", true)
                && !StringsKt.startsWith(path, "route-recorder/", false)
                && (StringsKt.startsWith(path, "/", false) || StringsKt.startsWith(path, File.separatorChar, false));
    }

    /**
     * Throws IllegalStateException on every call at this level, whatever the arguments.
     */
    public Typeface createFromFontInfoWithFallback(
            Context context,
            List fonts,
            int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    /**
     * Copies a font resource into a temporary file and loads a Typeface from it. Returns null when
     * no temp file is available, the copy fails or loading throws a RuntimeException. The temp
     * file is deleted in finally on every path, after the Typeface has been created from it.
     */
    public Typeface createFromResourceFile(
            Context context,
            Resources resources,
            int id,
            String path,
            int style) {
        File tempFile = TypefaceCompatUtil.getTempFile(context);
        if (tempFile == null) return null;
        try {
            if (TypefaceCompatUtil.copyToFile(
                    tempFile, resources, id)) return Typeface.createFromFile(tempFile.getPath());
            return null;
        } catch (RuntimeException e) {
            return null;
        } finally {
            tempFile.delete();
        }
    }

    /**
     * Runs the subclass's insert SQL for one item on the given connection and returns the new row
     * id. A null item gives -1 without touching the database, as does a statement that changed no
     * rows. Otherwise last_insert_rowid() is read on the same connection, since SQLite keeps that
     * value per connection.
     */
    public long insertAndGetId(
            SQLiteConnection receiver,
            Object item) {

        boolean itemIsNull = (item == null);
        if (itemIsNull) return -1L;

        SQLiteStatement stmt = receiver.prepare(getSql());
        try {
            // bindEntity must bind every placeholder of getSql before step executes the statement.
            bindEntity(stmt, item);
            stmt.step();
        } catch (Throwable th) {
            // The statement is closed on both paths: here with the original error attached as the
            // cause, below with no cause after a normal step.
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(stmt, th);
            }
        }
        AutoCloseableKt.closeFinally(stmt, null);

        // A zero change count is taken to mean nothing was inserted, so no row id is read.
        boolean inserted = SQLiteConnectionUtil.getTotalChangedRows(receiver) != 0;
        if (!inserted) return -1L;

        SQLiteStatement rowStmt = receiver.prepare(
                "SELECT last_insert_rowid()");
        long rowId;
        try {
            rowStmt.step();
            rowId = rowStmt.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(rowStmt, th);
            }
        }
        AutoCloseableKt.closeFinally(rowStmt, null);
        return rowId;
    }

    /**
     * Same prepare, bind, step and close sequence as insertAndGetId, without reading a row id; a
     * null item is ignored.
     */
    public void insertOne(
            SQLiteConnection receiver,
            Object item) {

        if (item == null) return;

        SQLiteStatement stmt = receiver.prepare(getSql());
        try {
            bindEntity(stmt, item);
            stmt.step();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(stmt, th);
            }
        }
        AutoCloseableKt.closeFinally(stmt, null);
    }

    /**
     * Lock-free add that saturates at Long.MAX_VALUE and returns the value before the add.
     * MAX_VALUE is treated as unbounded and returned with no write. Example: 5 plus 3 stores 8 and
     * returns 5; Long.MAX_VALUE - 1 plus 10 stores MAX_VALUE. A failed compareAndSet rereads and
     * retries.
     */
    public static long addCapped(AtomicLong current, long increment) {
        while (true) {
            long currentValue = current.get();
            if (currentValue == Long.MAX_VALUE) return Long.MAX_VALUE;
            long updated = saturatedAdd(currentValue, increment);

            if (current.compareAndSet(currentValue, updated)) return currentValue;

        }
    }

    /**
     * Overflow shows as a negative sum, which becomes Long.MAX_VALUE; this relies on both
     * arguments being non-negative, since any negative result maps to MAX_VALUE.
     */
    public static long saturatedAdd(long a, long b) {
        long result = a + b;
        return result < 0L ? Long.MAX_VALUE : result;
    }

    /**
     * Builds a FeatureCollection holding one Feature with a LineString of the points as
     * [longitude, latitude] pairs in list order. The name is always present, written as an empty
     * string when the route has none; distance, duration and start and end times are written only
     * when set. parseGeoJsonRoute reads this shape back, trimming the empty name to null.
     */
    public static JSONObject buildGeoJson(LocationRoute route, List points) throws JSONException {
        JSONArray coordinates = new JSONArray();
        Iterator iterator = points.iterator();
        while (iterator.hasNext()) {
            LocationPointData point = (LocationPointData) iterator.next();
            JSONArray coordinate = new JSONArray();
            coordinate.put(point.longitude);
            coordinate.put(point.latitude);
            coordinates.put(coordinate);
        }

        JSONObject properties = new JSONObject();
        String name = route.getRouteName();
        properties.put("name", name != null ? name : "");

        Number distance = route.getDistanceMeters();
        if (distance != null) properties.put("distanceMeters", distance.doubleValue());

        Number duration = route.getDurationSeconds();
        if (duration != null) properties.put("durationSeconds", duration.doubleValue());

        String startedAt = route.getStartedAt();
        if (startedAt != null) properties.put("startedAt", startedAt);

        String endedAt = route.getEndedAt();
        if (endedAt != null) properties.put("endedAt", endedAt);

        JSONObject geometry = new JSONObject();
        geometry.put("type", "LineString");
        geometry.put("coordinates", coordinates);

        JSONObject feature = new JSONObject();
        feature.put("type", "Feature");
        feature.put("properties", properties);
        feature.put("geometry", geometry);

        JSONObject featureCollection = new JSONObject();
        featureCollection.put("type", "FeatureCollection");

        JSONArray features = new JSONArray();
        features.put(feature);
        featureCollection.put("features", features);

        return featureCollection;
    }

    /**
     * Creates a dynamic proxy implementing only the given type, defined in this class's class
     * loader, with every call sent to the handler. A null handler gives null. The type must be an
     * interface, as Proxy requires, or newProxyInstance throws IllegalArgumentException.
     */
    public static Object newProxy(final Class type, final InvocationHandler invocationHandler) {
        if (invocationHandler == null) return null;

        return type.cast(Proxy.newProxyInstance(RouteFileUtils.class.getClassLoader(), new Class[]{type}, invocationHandler));
    }

    /**
     * Same mapping as kotlinSimpleName but to fully qualified Kotlin names: "java.util.Map$Entry"
     * gives "kotlin.collections.Map.Entry" and "kotlin.jvm.internal.IntCompanionObject" gives
     * "kotlin.Int.Companion"; unlisted names give null.
     */
    public static String kotlinQualifiedName(String className) {
        switch (className) {
            case "kotlin.jvm.internal.DoubleCompanionObject":
                return "kotlin.Double.Companion";
            case "java.lang.Integer":
            case "int":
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
            case "java.lang.Double":
                return "kotlin.Double";
            case "kotlin.jvm.internal.ByteCompanionObject":
                return "kotlin.Byte.Companion";
            case "java.lang.CharSequence":
                return "kotlin.CharSequence";
            case "java.util.Collection":
                return "kotlin.collections.Collection";
            case "java.lang.Float":
            case "float":
                return "kotlin.Float";
            case "java.lang.Short":
            case "short":
                return "kotlin.Short";
            case "kotlin.jvm.internal.CharCompanionObject":
                return "kotlin.Char.Companion";
            case "kotlin.jvm.internal.LongCompanionObject":
                return "kotlin.Long.Companion";
            case "java.util.Map$Entry":
                return "kotlin.collections.Map.Entry";
            case "byte":
            case "java.lang.Byte":
                return "kotlin.Byte";
            case "char":
            case "java.lang.Character":
                return "kotlin.Char";
            case "long":
            case "java.lang.Long":
                return "kotlin.Long";
            case "boolean":
            case "java.lang.Boolean":
                return "kotlin.Boolean";
            case "java.util.List":
                return "kotlin.collections.List";
            case "kotlin.jvm.internal.ShortCompanionObject":
                return "kotlin.Short.Companion";
            case "kotlin.jvm.internal.EnumCompanionObject":
                return "kotlin.Enum.Companion";
            case "java.lang.Enum":
                return "kotlin.Enum";
            case "kotlin.jvm.internal.FloatCompanionObject":
                return "kotlin.Float.Companion";
            case "java.util.Iterator":
                return "kotlin.collections.Iterator";
            case "java.util.ListIterator":
                return "kotlin.collections.ListIterator";
            case "kotlin.jvm.internal.StringCompanionObject":
                return "kotlin.String.Companion";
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
     * Exports points as GeoJSON in two stages: the JSON is written to a temp file in the cache
     * directory, then copied into an export target from SdkUtils, which is committed before the
     * temp file is deleted. Every failure ends in an unsuccessful ExportResult instead of an
     * exception; success carries the localized success message and the file name.
     */
    public static ExportResult exportGeoJson(
            Context context,
            LocationRoute route,
            List points) {

        // Checked before any file is created, so an empty route leaves nothing in the cache
        // directory.
        if (points.isEmpty()) return new ExportResult(false, "Selected route not contain any location", null);

        try {
            String sanitizedName;
            Context appContext = context.getApplicationContext();
            JSONObject geoJson = buildGeoJson(route, points);
            String baseName = route.getRouteName();
            if (baseName != null) {
                // Characters / \ : * ? " < > | each become an underscore. Example: "Run 5/6"
                // becomes "Run 5_6", giving a file name of "Run 5_6_<millis>.geojson".
                Pattern pattern = Pattern.compile("[/\\\\:*?\"<>|]");
                sanitizedName = pattern.matcher(baseName).replaceAll("_");
            } else {
                sanitizedName = null;
            }
            // The millisecond timestamp gives each export of the same route its own name unless
            // two exports fall in one millisecond.
            String fileName = sanitizedName + "_" + System.currentTimeMillis() + ".geojson";
            File tempFile = new File(appContext.getCacheDir(), fileName);
            // Pretty-printed with an indent of two spaces, then encoded as UTF-8.
            String jsonString = geoJson.toString(2);
            Charset charset = Charsets.UTF_8;
            FileOutputStream fos = new FileOutputStream(tempFile);
            try {
                fos.write(jsonString.getBytes(charset));
            } catch (Throwable writeError) {
                try {
                    throw writeError;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fos, writeError);
                    throw th;
                }
            }
            fos.close();
            // A missing or empty temp file is treated as a failed write and removed before
            // returning.
            if (!tempFile.exists() || tempFile.length() <= 0L) {
                tempFile.delete();
                return new ExportResult(false, "GeoJSON export error", null);
            }

            // The target is requested with the GeoJSON media type first and, if that yields null,
            // once more as plain JSON; a second null fails the export.
            ExportTarget mediaStore = SdkUtils.createDocumentExportFile(
                    appContext, fileName, "application/geo+json");
            if (mediaStore == null) {
                Log.w("cv", "MediaStore rejected application/geo+json; retrying with application/json");
                mediaStore = SdkUtils.createDocumentExportFile(
                        appContext, fileName, "application/json");
            }
            if (mediaStore == null) {
                tempFile.delete();
                return new ExportResult(false, "GeoJSON export error", null);
            }

            try {
                BufferedInputStream fis = new BufferedInputStream(
                        new FileInputStream(tempFile),
                        8 * 1024);
                try {
                    // An output stream that is already buffered is used as is rather than wrapped
                    // a second time.
                    BufferedOutputStream os = (mediaStore.output instanceof BufferedOutputStream)
                            ? (BufferedOutputStream) mediaStore.output
                            : new BufferedOutputStream(mediaStore.output, 8 * 1024);
                    try {
                        ByteStreamsKt.copyTo(fis, os, 8192);
                    } catch (Throwable copyError) {
                        try {
                            throw copyError;
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(os, copyError);
                            throw th;
                        }
                    }
                    os.close();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(fis, th);
                        throw th2;
                    }
                }
                fis.close();
            } catch (Exception copyFailure) {
                // finish the export target and drop the temp file before reporting
                mediaStore.commit();
                tempFile.delete();
                // The copy failure is rethrown to the outer catch, which logs it and returns a
                // failed result.
                throw copyFailure;
            }
            // On success the target is committed and the temp file removed before the success
            // message is built.
            mediaStore.commit();
            tempFile.delete();

            Log.d("cv", "GeoJSON exported: " + fileName);
            String msg = appContext.getString(R.string.geojson_exported_successfully);

            return new ExportResult(true, msg, fileName);
        } catch (Exception e) {
            Log.e("cv", "exportGeoJson failed", e);
            return new ExportResult(false, "GeoJSON export error", null);
        }
    }

    /**
     * Delegates to HashUtils.combine with the seed, a multiplier of 31 and the value, in that
     * argument order.
     */
    public static int combineHash(String value, int seed) {
        return HashUtils.combine(seed, 31, value);
    }

    public abstract void notifyListener(long jobKey, JobListener listener);

    /**
     * Binds one item's values onto the statement prepared from getSql; insertAndGetId and
     * insertOne call it right after prepare and before step.
     */
    public abstract void bindEntity(SQLiteStatement statement, Object item);

    public abstract Typeface createFromFontFamilyEntry(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry entry, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style);

    /**
     * SQL text prepared by insertAndGetId and insertOne; its placeholders must match what
     * bindEntity binds.
     */
    public abstract String getSql();

    public abstract long getTimestamp();

    public abstract void onEvent(JobEvent event);

    public abstract void dispatchUpdate(long timestamp, JobState state, JobCallback callback);

}
