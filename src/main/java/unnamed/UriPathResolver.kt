/*
 * Written for the build: the import screen's "handle path" helper (the first commit's
 * TypedHolder(activity, fragment) wraps a UriLoader the build lacks). A picked document is copied
 * into the cache (import/<its display name>) on the IO dispatcher, and the fragment gets the copy's
 * path, or the error, on the main thread through onRequestHandlePathOz.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class UriPathResolver(private val activity: Activity, private val fragment: ImportExportFragment) {
    fun resolvePath(uri: Uri) {
        fragment.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                runCatching {
                    val resolver = activity.contentResolver
                    var name = uri.lastPathSegment?.substringAfterLast('/') ?: "import"
                    resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { c ->
                        if (c.moveToFirst() && !c.isNull(0)) name = c.getString(0)
                    }
                    val dir = File(activity.cacheDir, "import").apply { mkdirs() }
                    val target = File(dir, File(name).name)
                    (resolver.openInputStream(uri) ?: error("cannot open $uri")).use { input ->
                        target.outputStream().use { input.copyTo(it) }
                    }
                    target.path
                }
            }
            result.fold(
                { fragment.onRequestHandlePathOz(ResolvedPath(it), null) },
                { fragment.onRequestHandlePathOz(ResolvedPath(""), it) },
            )
        }
    }
}
