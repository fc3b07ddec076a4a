/*
 * Stores recorded routes as GPX files in the app's private routes directory and reads them back.
 * writeRouteGpx writes the stops as waypoints and the points as a single track segment into
 * <uuid>.gpx. resolveRouteFile finds a route's file by UUID, then by saved path, then by file
 * name, and readRoutePoints and hasTrackPoints read whatever it returns. insertStops works on GPX
 * text instead of files, adding waypoint markup before the first route or track element. Every
 * file location comes from getRoutesDir, and failures are logged and returned as false, null or an
 * empty list rather than thrown.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import com.ralvedor.entity.LocationRoute;
import com.ralvedor.model.RouteStop;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class GpxFiles {

    /**
     * Matches optional spaces or tabs followed by an opening rte or trk tag. The \b rejects longer
     * names such as trkseg or trkpt, so insertStops inserts before the whole element and never
     * inside it.
     */
    public static final Regex routeTagPattern = new Regex("[ \\t]*<(?:rte|trk)\\b");
    public static final Regex plainPattern = new Regex("[ \\t]*<wpt\\b[\\s\\S]*?</wpt>[ \\t]*\\r?\\n?");

    /**
     * Returns a failed result and creates no file when points is empty; an empty stops list just
     * writes the track alone. A file with the same UUID name is overwritten. On success the result
     * holds the absolute path and the file name, which serves as the document id.
     */
    public static GpxWriteResult writeRouteGpx(Context ctx, LocationRoute route, List points, List stops) {
        if (points.isEmpty()) return new GpxWriteResult(false, null, null);

        File dir = getRoutesDir(ctx);
        // This is the same name resolveRouteFile tries first, so a route written here is found by
        // its UUID alone.
        String docId = route.getLocationRouteUuid().concat(".gpx");
        File file = new File(dir, docId);

        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file), 8 * 1024);

            try {
                XmlSerializer serializer = Xml.newSerializer();

                serializer.setOutput(out, "UTF-8");
                // Passing TRUE makes the XML declaration say standalone="yes".
                serializer.startDocument("UTF-8", Boolean.TRUE);

                serializer.startTag("", "gpx");
                serializer.attribute("", "version", "1.1");
                serializer.attribute("", "creator", "Example Mapping Co.");
                serializer.attribute("", "xmlns", "http://www.topografix.com/GPX/1/1");
                serializer.attribute("", "xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
                serializer.attribute(
                        "",
                        "xsi:schemaLocation",
                        "http://www.topografix.com/GPX/1/1 http://www.topografix.com/GPX/1/1/gpx.xsd"
                );

                // Waypoints go before the track because the GPX schema orders wpt ahead of rte and
                // trk; insertStops keeps the same order.
                for (RouteStop stop : (List<RouteStop>) stops) {
                    serializer.startTag("", "wpt");
                    serializer.attribute("", "lat", String.valueOf(stop.getLatitude()));
                    serializer.attribute("", "lon", String.valueOf(stop.getLongitude()));
                    String time = stop.isoTimestamp();
                    if (time != null) {
                        serializer.startTag("", "time");
                        serializer.text(time);
                        serializer.endTag("", "time");
                    }
                    // Blank names and notes are left out. The others are trimmed, and the
                    // serializer escapes them.
                    if (!StringsKt.isBlank(stop.getName())) {
                        serializer.startTag("", "name");
                        serializer.text(StringsKt.trim(stop.getName()).toString());
                        serializer.endTag("", "name");
                    }
                    if (!StringsKt.isBlank(stop.getNote())) {
                        serializer.startTag("", "desc");
                        serializer.text(StringsKt.trim(stop.getNote()).toString());
                        serializer.endTag("", "desc");
                    }
                    serializer.endTag("", "wpt");
                }

                serializer.startTag("", "trk");
                String routeName = route.getRouteName();
                // Unlike stop names, the route name is written exactly as given, without trimming.
                if (routeName != null && !StringsKt.isBlank(routeName)) {
                    serializer.startTag("", "name");
                    serializer.text(route.getRouteName());
                    serializer.endTag("", "name");
                }
                serializer.startTag("", "trkseg");

                // Each track point gets only lat and lon, with no elevation or time, so readPoints
                // returns exactly what was written.
                for (LocationPointData point : (List<LocationPointData>) points) {
                    serializer.startTag("", "trkpt");
                    serializer.attribute("", "lat", String.valueOf(point.latitude));
                    serializer.attribute("", "lon", String.valueOf(point.longitude));
                    serializer.endTag("", "trkpt");
                }

                serializer.endTag("", "trkseg");
                serializer.endTag("", "trk");

                serializer.endTag("", "gpx");
                serializer.endDocument();

            } catch (Throwable e) {
                // Closes the stream while keeping the original throwable, then rethrows it. The
                // outer handler catches only Exception, so an Error such as OutOfMemoryError
                // leaves the method.
                CloseableKt.closeFinally(out, e);
                throw e;
            }

            // Closing flushes the 8 KiB buffer, so the file is complete only after this succeeds.
            // A failure here is also reported as a failed result.
            out.close();
            Log.d("xo3", "GPX written: " + file.getAbsolutePath());

            return new GpxWriteResult(true, file.getAbsolutePath(), docId);

        } catch (Exception e) {
            Log.e("xo3", "GPX write failed", e);
            // Removes the partial file so that resolveRouteFile does not pick up a truncated route.
            // A file that could not be opened was not truncated, so it stays.
            if (!(e instanceof FileNotFoundException) && file.exists()) file.delete();
            return new GpxWriteResult(false, null, null);
        }
    }

    /**
     * Returns the shared empty list when no file can be resolved, so callers never get null.
     */
    public static List readRoutePoints(Context context, LocationRoute route) {
        File file = resolveRouteFile(context, route);
        if (file == null) {
            return kotlin.collections.CollectionsKt.emptyList();
        }
        return readPoints(file);
    }


    /**
     * Returns the track points in document order. If the file has no usable trkpt, it returns the
     * wpt coordinates instead, and if there are neither, or reading fails, it returns an empty
     * immutable list. Example: a file with two wpt followed by three trkpt returns only the three
     * track points.
     */
    public static List readPoints(File file) {
        if (!(file).exists()) {
            return kotlin.collections.CollectionsKt.emptyList();
        }

        try {
            List<LocationPointData> trackPoints = new ArrayList<LocationPointData>();
            // Collects waypoints only while no track point has been found yet.
            List<LocationPointData> fallback = new ArrayList<>();
            InputStream in = new BufferedInputStream(new FileInputStream(file), 8_192);

            try {
                XmlPullParser parser = Xml.newPullParser();
                // A null encoding makes the parser detect the encoding from the XML declaration.
                parser.setInput(in, null);

                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        String tag = parser.getName();

                        if (Intrinsics.areEqual(tag, "trkpt")) {
                            // Any waypoints gathered before the first track point are dropped,
                            // because track points take priority.
                            if (!fallback.isEmpty()) {
                                fallback.clear();
                            }
                            LocationPointData point = parseLatLon(parser);
                            if (point != null) {
                                trackPoints.add(point);
                            }
                        } else if (Intrinsics.areEqual(tag, "wpt") && trackPoints.isEmpty()) {
                            LocationPointData point = parseLatLon(parser);
                            if (point != null) {
                                fallback.add(point);
                            }
                        }
                    }
                    // Tags are matched by name at any depth, so rtept elements inside routes are
                    // never read.
                    eventType = parser.next();
                }

            } catch (Throwable e) {
                CloseableKt.closeFinally(in, e);
                throw e;
            }

            in.close();

            if (!trackPoints.isEmpty()) {
                return trackPoints;
            }
            if (!fallback.isEmpty()) {
                // the file has no <trkpt>, so its waypoints are used instead
                return fallback;
            }

        } catch (OutOfMemoryError e) {
            Log.e("xo3", "GPX read OOM: " + file.getAbsolutePath(), e);
        } catch (Exception e) {
            Log.e("xo3", "GPX read failed: " + file.getAbsolutePath(), e);
        }

        return kotlin.collections.CollectionsKt.emptyList();
    }

    /**
     * Reads lat and lon from the current start tag. Returns null when either attribute is missing
     * or is not a number, so the caller skips that element.
     */
    public static LocationPointData parseLatLon(XmlPullParser parser) {
        String latStr = parser.getAttributeValue(null, "lat");
        String lonStr = parser.getAttributeValue(null, "lon");

        if (latStr == null || lonStr == null) {
            return null;
        }

        Double lat = StringsKt.toDoubleOrNull(latStr);
        Double lon = StringsKt.toDoubleOrNull(lonStr);

        if (lat == null || lon == null) {
            return null;
        }

        return new LocationPointData(lat, lon);
    }

    public static boolean isLocalPath(String path) {
        if (StringsKt.isBlank(path)) return false;
        return (!StringsKt.startsWith(path, "http://", true)) &&
                (!StringsKt.startsWith(path, "https://", true)) &&
                (!StringsKt.startsWith(path, "route-recorder/", false)) &&
                (StringsKt.startsWith(path, "/", false) || StringsKt.contains(path, File.separatorChar, false));
    }

    /**
     * Finds the route's GPX file: by UUID in the routes directory, then by its saved local path,
     * then by its file path relative to the routes directory.
     */
    public static File resolveRouteFile(Context context, LocationRoute route) {
        // The UUID name is tried first, so a file from writeRouteGpx wins over any stored path.
        File routesDir = getRoutesDir(context);
        File fromUuid = new File(routesDir, route.getLocationRouteUuid().concat(".gpx"));
        if (fromUuid.exists()) {
            return fromUuid;
        }

        String savedPath = route.getPath();

        if (savedPath != null && isLocalPath(savedPath)) {
            File fromPath = new File(savedPath);
            if (fromPath.exists()) {
                return fromPath;
            }
        }

        String filePath = route.getFilePath();

        // Accepts a local path or a bare name with no slash, excluding anything that starts with
        // http. Either way, the value is resolved inside the routes directory.
        if (filePath != null
                && (isLocalPath(filePath) || !StringsKt.contains(filePath, "/", false))
                && !StringsKt.startsWith(filePath, "http", true)
        ) {
            File byDocId = new File(getRoutesDir(context), filePath);
            if (byDocId.exists()) {
                return byDocId;
            }
        }

        // Null means no candidate exists on disk.
        return null;
    }

    /**
     * Reports whether the route's GPX file contains a line with a {@code <trkpt>} element.
     */
    public static boolean hasTrackPoints(Context ctx, LocationRoute route) {
        // Searches the raw text line by line rather than parsing XML, so "<trkpt" anywhere in a
        // line counts. Scanning stops at the first hit.
        File file = resolveRouteFile(ctx, route);
        if (file == null) {
            return false;
        }
        try {
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(new FileInputStream(file), kotlin.text.Charsets.UTF_8),
                    8192
            );
            boolean found;
            try {
                kotlin.sequences.Sequence lines = kotlin.io.TextStreamsKt.lineSequence(reader);
                Iterator iterator = lines.iterator();
                found = false;
                while (iterator.hasNext()) {
                    if (StringsKt.contains((String) iterator.next(), "<trkpt", false)) {
                        found = true;
                        break;
                    }
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(reader, e);
                throw e;
            }
            // The reader is closed both here and on the failure path.
            reader.close();
            return found;
        } catch (Exception e) {
            Log.e("xo3", "canStoreStops failed: " + file.getAbsolutePath(), e);
            return false;
        }
    }

    /**
     * Copies a GPX file into the routes directory as &lt;docId&gt;.gpx.
     */
    public static boolean copyGpxToRoutes(Context ctx, File source, String docId) {
        // A missing or zero-length source is rejected before any destination file is created.
        // docId gets .gpx appended, and an existing file with that name is overwritten.
        if (!source.exists() || source.length() <= 0L) {
            return false;
        }

        File destination = new File(getRoutesDir(ctx), docId.concat(".gpx"));
        try {
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(source), 8192);
            try {
                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destination), 8192);
                try {
                    // The streams are nested so that out closes before in, on success and on
                    // failure alike.
                    kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
                } catch (Throwable e) {
                    CloseableKt.closeFinally(out, e);
                    throw e;
                }
                out.close();
            } catch (Throwable e) {
                CloseableKt.closeFinally(in, e);
                throw e;
            }
            in.close();
            // Counts the copy as done only if the destination exists and is non-empty.
            return destination.exists() && destination.length() > 0L;
        } catch (Exception e) {
            Log.e("xo3", "GPX copy failed: " + source.getAbsolutePath() + " -> " + destination.getAbsolutePath(), e);
            // Removes the partial copy so that a truncated file is not left under that name.
            if (destination.exists()) destination.delete();
            return false;
        }
    }

    /**
     * Writes the stops as GPX &lt;wpt&gt; elements and inserts them before the first route or track
     * element, or before &lt;/gpx&gt; when there is none.
     */
    public static String insertStops(String gpx, ArrayList stops) {

        // Waypoints already in the text are removed first, so the stops replace them and even an
        // empty stop list returns the text without its old waypoints.
        gpx = plainPattern.replace(gpx, "");
        if (stops.isEmpty()) return gpx;

        StringBuilder builder = new StringBuilder();
        Iterator iterator = stops.iterator();

        while (iterator.hasNext()) {
            RouteStop stop = (RouteStop) iterator.next();

            // Builds one tab-indented, newline-terminated line per stop. Values are escaped by
            // hand here because no serializer is involved.
            builder.append("\t<wpt lat=\"")
                    .append(stop.getLatitude())
                    .append("\" lon=\"")
                    .append(stop.getLongitude())
                    .append("\">");

            String time = stop.isoTimestamp();
            if (time != null) {
                builder.append("<time>").append(escapeXml(time)).append("</time>");
            }
            String name = null;
            // Names and notes are trimmed and left out when nothing remains, the same result as
            // the blank checks in writeRouteGpx.
            String trimmedName = StringsKt.trim(stop.getName()).toString();
            if (trimmedName.length() > 0) {
                name = trimmedName;
            }
            if (name != null) {
                builder.append("<name>").append(escapeXml(name)).append("</name>");
            }
            String desc = null;
            String trimmedNote = StringsKt.trim(stop.getNote()).toString();
            if (trimmedNote.length() > 0) {
                desc = trimmedNote;
            }
            if (desc != null) {
                builder.append("<desc>").append(escapeXml(desc)).append("</desc>");
            }
            builder.append("</wpt>\n");
        }

        String wptXml = builder.toString();
        // Insertion starts at the match, including its leading whitespace. Example: for "<gpx>\n
        // <trk>" the match starts at index 6, so the wpt lines go between the newline and the
        // indented <trk>.
        kotlin.text.MatchResult match = routeTagPattern.find(gpx, 0);
        kotlin.ranges.IntRange group;
        int insertAt;

        if (match != null && (group = match.getRange()) != null) {
            insertAt = group.getFirst();
        } else {
            // no <rte> or <trk> element: insert before the closing </gpx> tag
            int idx = gpx.lastIndexOf("</gpx>");
            // With neither a route or track element nor a closing root tag, the stops are dropped
            // and the text without its old waypoints is returned.
            if (idx < 0) return gpx;
            insertAt = idx;
        }

        return new StringBuilder(gpx).insert(insertAt, wptXml).toString();
    }

    /**
     * Replaces the five predefined XML entity characters, so the result fits both element text and
     * double-quoted attributes. Example: Tom & "Jo" becomes Tom &amp; &quot;Jo&quot;.
     */
    public static String escapeXml(String value) {
        final StringBuilder out = new StringBuilder(value.length());
        for (char ch : value.toCharArray()) {
            switch (ch) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default: out.append(ch);
            }
        }
        return out.toString();
    }

    /**
     * All methods here get the routes directory from this method, which creates it under the
     * internal files directory when it is absent.
     */
    public static File getRoutesDir(Context ctx) {
        File dir = new File(ctx.getFilesDir(), "routes");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
