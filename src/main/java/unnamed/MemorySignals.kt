/*
 * Gson model for runtime memory figures and the WebView count; each field is nullable and defaults
 * to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class MemorySignals(
    @SerializedName("runtime_free") var runtimeFreeMemory: Long? = null,
    @SerializedName("runtime_max") var runtimeMaxMemory: Long? = null,
    @SerializedName("runtime_total") var runtimeTotalMemory: Long? = null,
    @SerializedName("web_view_count") var webviewCount: Int? = null
)
