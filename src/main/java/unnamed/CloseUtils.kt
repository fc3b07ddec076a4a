/*
 * Written for the build: where route thumbnails are kept, as the callers name it
 * (CloseUtils.getThumbFile; RouteThumbnailManager's RouteUtils.getThumbFile/getThumbsDir, which
 * RouteUtils does not define): <files>/thumbs/<route uuid>.png.
 */
package unnamed

import android.content.Context
import java.io.File

object CloseUtils {
    @JvmStatic
    fun getThumbsDir(context: Context): File = File(context.filesDir, "thumbs").apply { if (!exists()) mkdirs() }

    @JvmStatic
    fun getThumbFile(context: Context, routeUuid: String): File = File(getThumbsDir(context), "$routeUuid.png")
}
