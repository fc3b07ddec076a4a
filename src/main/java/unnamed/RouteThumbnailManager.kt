/*
 * Makes PNG thumbnails for routes in the background and hands each result to the callbacks waiting
 * on that route's uuid. enqueueThumbnail skips a uuid that is already pending and launches the
 * work on a shared scope. The work is loadThumbnail then deliverThumbnail, with the uuid cleared
 * at the end. loadThumbnail reuses a thumbnail that is no older than the route file. Otherwise it
 * loads the points on IO and renders under a mutex, checking freshness again first. The new PNG is
 * written through a temporary file.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.ralvedor.entity.LocationRoute
import java.io.File
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object RouteThumbnailManager {
    /**
     * SupervisorJob keeps one failed thumbnail job from cancelling the others in the scope.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.Default))

    /**
     * A single lock for all routes, so only one thumbnail is rendered and written at a time.
     */
    val mutex = Mutex()

    @JvmField val pendingRouteUuids = Collections.synchronizedSet(HashSet<String>())

    /**
     * Lists of callbacks keyed by route uuid. CopyOnWriteArrayList lets delivery iterate while
     * other threads add to a list.
     */
    @JvmField val pendingLoads = ConcurrentHashMap<String, CopyOnWriteArrayList<(String, File?) -> Unit>>()

    fun enqueueThumbnail(context: Context, route: LocationRoute) {

        val applicationContext = context.applicationContext
        val routeUuid = route.locationRouteUuid

        // add returns false when this uuid already has a running job, so a second request does not
        // launch duplicate work.
        if (!pendingRouteUuids.add(routeUuid)) {
            return
        }

        scope.launch {
            try {
                val thumbFile = loadThumbnail(applicationContext, route)
                deliverThumbnail(routeUuid, thumbFile)
            } finally {
                // Runs after success, failure or cancellation, so a later request for the same
                // route can start a new job.
                pendingRouteUuids.remove(routeUuid)
            }
        }

    }

    suspend fun loadThumbnail(context: Context, route: LocationRoute): File? {

        val appContext = context.applicationContext
        val routeUuid = route.locationRouteUuid

        try {
            val thumbFile = CloseUtils.getThumbFile(appContext, routeUuid)
            val kmlFile = GpxFiles.resolveRouteFile(appContext, route)

            // Checking before loading points skips the IO entirely when the thumbnail is already
            // current.
            if (isFresh(thumbFile, kmlFile)) {

                return thumbFile
            }

            val points = withContext(Dispatchers.IO) {
                LocationRouteSyncManager.loadRoutePoints(appContext, route)
            }

            // A route with no points gets no thumbnail and no file.
            if (points.isEmpty()) {

                return null
            }
            mutex.withLock {
                // Checked again under the lock, because another coroutine may have written this
                // file while this one was waiting.
                if (isFresh(thumbFile, kmlFile)) {

                    return thumbFile
                } else {
                    val density = appContext.resources.displayMetrics.density
                    // Example: density 2.0 gives 2 × 75 × 2 = 300 px. Density 3.0 gives 450, which
                    // coerceIn caps at 400.
                    val rawSize = (density * 75f * 2f).roundToInt()
                    val sizePx = rawSize.coerceIn(1, 400)

                    val bitmap = withContext(Dispatchers.Default) {
                        RouteThumbnailRenderer.render(appContext, routeUuid, points, sizePx)
                    }

                    if (bitmap == null) {

                        return null
                    }

                    writeBitmapAtomically(appContext, thumbFile, bitmap)
                    bitmap.recycle()

                    // writeBitmapAtomically logs its errors instead of throwing them, so success
                    // is judged by a non-empty file on disk.
                    if (thumbFile.exists() && thumbFile.length() > 0) {

                        return thumbFile

                    } else {

                        return null

                    }
                }
            }

        } catch (e: Exception) {
            // Any exception in lookup, loading, rendering or writing is logged and turned into a
            // null result.
            Log.e("gp3", "generate failed for $routeUuid", e)
            return null
        }
    }

    fun isFresh(thumb: File, kml: File?): Boolean {
        // A missing or empty thumbnail is never fresh. With no route file, any non-empty thumbnail
        // counts as fresh. Equal modification times also count as fresh.
        if (!thumb.exists() || thumb.length() <= 0) return false
        if (kml == null) return true
        return thumb.lastModified() >= kml.lastModified()
    }

    // Hands the result to the callbacks waiting for this route, on the main thread.
    suspend fun deliverThumbnail(routeUuid: String, thumbFile: File?) {
        // Removing the list before invoking it means each registered list of callbacks runs at
        // most once.
        val callbacks = pendingLoads.remove(routeUuid)
        if (callbacks != null && !callbacks.isEmpty()) {
            withContext(Dispatchers.Main.immediate) {
                for (callback in callbacks) {
                    callback(routeUuid, thumbFile)
                }
            }
        }
    }

    fun writeBitmapAtomically(context: Context, dest: File, bitmap: Bitmap) {
        val parentDir = CloseUtils.getThumbsDir(context)
        val baseName = dest.name.substringBeforeLast(".")
        // Example: a destination named abc.png gives the temporary file abc.png.tmp, placed in the
        // thumbs directory rather than in dest's own parent.
        val tmpName = "$baseName.png.tmp"
        val tmpFile = File(parentDir, tmpName)

        try {
            tmpFile.outputStream().use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }

            // The existing file is deleted first, because File.renameTo may fail when the target
            // already exists.
            if (dest.exists()) {
                dest.delete()
            }

            // If the rename fails, the bytes are copied over the destination and the temporary
            // file is removed.
            if (!tmpFile.renameTo(dest)) {
                tmpFile.copyTo(dest, overwrite = true)
                tmpFile.delete()
            }

        } catch (e: Exception) {
            Log.e("gp3", "writeAtomically failed for ${dest.name}", e)
            // Removes a partly written temporary file so it is not left in the thumbs directory.
            if (tmpFile.exists()) tmpFile.delete()
        }
    }
}
