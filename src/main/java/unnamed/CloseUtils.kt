/*
 * Written for the build: where route thumbnails are kept, as the callers name it
 * (CloseUtils.getThumbFile; RouteThumbnailManager's RouteUtils.getThumbFile/getThumbsDir, which
 * RouteUtils does not define): <files>/thumbs/<route uuid>.png. reset is LogoutTask's
 * CacheFiles.reset (LogoutCoroutine: RouteUtils.purgeObsoleteCacheDirs, also undefined): after the
 * thumbnails, the files the app left in its cache directory (share images, import copies, export
 * manifests) go too.
 */
package unnamed

import android.content.Context
import java.io.File

object CloseUtils {
    @JvmStatic
    fun getThumbsDir(context: Context): File = File(context.filesDir, "thumbs").apply { if (!exists()) mkdirs() }

    @JvmStatic
    fun getThumbFile(context: Context, routeUuid: String): File = File(getThumbsDir(context), "$routeUuid.png")

    @JvmStatic
    fun reset(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
