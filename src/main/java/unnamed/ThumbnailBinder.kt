/*
 * Written for the build (the first commit calls it and lacks it): shows a saved route's thumbnail on
 * its card (RouteCardBinding, ThumbnailRequest). A stored thumbnail is loaded with Glide, cropped to
 * the view with rounded corners of the given radius, and cached under the route's update time, so a
 * changed route loads its new image; without one, the route icon stands in.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.signature.ObjectKey
import com.rayo.routerecorder.R
import java.io.File

object ThumbnailBinder {
    @JvmStatic
    fun bindThumbnail(imageView: ImageView, file: File, updatedAt: String?, cornerPx: Int) {
        imageView.background = null
        Glide.with(imageView).load(file).signature(ObjectKey(updatedAt ?: file.lastModified()))
            .transform(CenterCrop(), RoundedCorners(maxOf(1, cornerPx))).into(imageView)
    }

    @JvmStatic
    fun applyPlaceholder(imageView: ImageView, cornerPx: Int) {
        Glide.with(imageView).clear(imageView)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        imageView.setImageResource(R.drawable.ic_nav_saved_routes)
    }
}
