/*
 * Downloads a route's GPX file over HTTP into the routes directory, naming it after the route
 * UUID, and reports whether a non-empty file is now in place. It skips routes with no UUID or a
 * non-HTTP path and reuses an existing non-empty file unless forced. Data is written to a .gpx.tmp
 * file that replaces the target only after a complete, non-empty download. All calls take their
 * client from one shared holder.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.ralvedor.entity.LocationRoute;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RouteGpxDownloader {

    public static final Lazy httpClient = LazyKt.lazy(OkHttpClient::new);

    public static boolean downloadRouteGpx(Context context, LocationRoute route, boolean force) {
        String uuid = route.getLocationRouteUuid();
        // A blank UUID is treated as missing, because the UUID names the output file.
        if (uuid != null && StringsKt.isBlank(uuid)) {
            uuid = null;
        }
        if (uuid == null) {
            return false;
        }
        Context appCtx = context.getApplicationContext();
        File routesDir = GpxFiles.getRoutesDir(appCtx);
        String gpxName = uuid + ".gpx";
        File file = new File(routesDir, gpxName);
        // Without force, an existing non-empty file counts as success and no request is made,
        // while an empty leftover file is downloaded again.
        if (!force && file.exists() && file.length() > 0L) {
            return true;
        }
        String filePath = route.getFilePath();
        String filePathTrimmed;
        if (filePath != null) {
            filePathTrimmed = StringsKt.trim(filePath).toString();
        } else {
            filePathTrimmed = null;
        }
        // A null path becomes empty, so the scheme check below rejects it with a warning instead
        // of throwing.
        if (filePathTrimmed == null) {
            filePathTrimmed = "";
        }
        if (!StringsKt.startsWith(filePathTrimmed, "http://", true)
                && !StringsKt.startsWith(filePathTrimmed, "https://", true)) {
            Log.w("RouteGpxDownloader", "Skip download for " + uuid + ": invalid file_path=" + filePathTrimmed);
            return false;
        }

        try {
            Request.Builder builder = new Request.Builder();
            builder.url(filePathTrimmed);
            // With no-cache, any cache on the way must revalidate, so the response reflects the
            // current server file.
            builder.header("Cache-Control", "no-cache");
            builder.method("GET", null);
            Request request = builder.build();
            OkHttpClient client = (OkHttpClient) httpClient.getValue();
            Response response = client.newCall(request).execute();

            boolean downloaded = false;
            try {
                // An unsuccessful response is only logged; downloaded stays false and the response
                // is still closed below.
                if (!response.isSuccessful()) {
                    Log.e("RouteGpxDownloader", "Download failed for " + uuid + ": HTTP " + response.code());
                } else {
                    ResponseBody body = response.body();
                    // Writing to a temp file first means a failed transfer never touches an
                    // existing target file.
                    File tmpFile = new File(file.getParentFile(), uuid + ".gpx.tmp");
                    InputStream input = body.byteStream();
                    try {
                        FileOutputStream out = new FileOutputStream(tmpFile);
                        try {
                            ByteStreamsKt.copyTo(input, out, 8192);
                            out.flush();
                        } catch (Throwable t) {
                            // The stream is closed with the original throwable passed along and
                            // then the error is rethrown, so the outer catch logs it and deletes
                            // the temp file.
                            CloseableKt.closeFinally(out, t);
                            throw t;
                        }
                        out.close();
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(input, t);
                        throw t;
                    }
                    input.close();

                    // A zero-length body is discarded rather than saved, and the method returns
                    // false.
                    if (tmpFile.length() <= 0L) {
                        tmpFile.delete();
                        Log.e("RouteGpxDownloader", "Download failed for " + uuid + ": empty file");
                    } else {
                        // The target is deleted first because File.renameTo may fail when the
                        // destination already exists.
                        if (file.exists()) {
                            file.delete();
                        }
                        // fall back to copying when the temp file cannot be moved
                        if (!tmpFile.renameTo(file)) {
                            FilesKt.copyTo(tmpFile, file, false, 8192);
                            tmpFile.delete();
                        }
                        Log.d("RouteGpxDownloader",
                                "Downloaded GPX for " + uuid + " \u2192 " + file.getAbsolutePath());
                        downloaded = true;
                    }
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(response, t);
                throw t;
            }
            // Reached on every non-throwing path, so the response is closed whether or not the
            // body was saved.
            response.close();
            return downloaded;
        } catch (Exception ex) {
            // Any exception, including a network failure, is logged and the leftover temp file is
            // removed, after which the method returns false.
            Log.e("RouteGpxDownloader", "Download failed for " + uuid, ex);
            try {
                new File(file.getParentFile(), uuid + ".gpx.tmp").delete();
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
