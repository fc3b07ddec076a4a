/*
 * Written for the build (the first commit names it and lacks it): a card's wait for its route's
 * thumbnail (RouteCardBinding queues it in RouteThumbnailManager.pendingLoads; the manager calls it
 * with the route and the file when the image is made, SuspendTask case 1 with a file already there).
 * On the main thread, and only while the card still shows that route, the shimmer stops and the
 * image, or the placeholder when none was made, is shown.
 */
package unnamed

import android.widget.ImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.ralvedor.entity.LocationRoute
import com.rayo.routerecorder.R
import android.content.Context
import java.io.File

class ThumbnailRequest(
    val imageView: ImageView,
    val routeUuid: String,
    val route: LocationRoute,
    val cornerPx: Int,
    val context: Context,
    val kind: Int,
) : (String, File?) -> Unit {
    override fun invoke(uuid: String, file: File?) = invoke(file)

    operator fun invoke(file: File?) {
        imageView.post {
            if (imageView.getTag(R.id.tag_route_thumbnail_uuid) != routeUuid) return@post
            (imageView.parent as? ShimmerFrameLayout)?.hideShimmer()
            if (file != null && file.exists() && file.length() > 0) {
                ThumbnailBinder.bindThumbnail(imageView, file, route.updatedAtDevice, cornerPx)
            } else {
                imageView.background = null
                ThumbnailBinder.applyPlaceholder(imageView, cornerPx)
            }
        }
    }
}
