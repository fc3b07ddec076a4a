/*
 * Holds adapter and SDK version strings read by Gson from adapter_version and sdk_version, and
 * either may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AdapterVersionData(
    @field:SerializedName("adapter_version")
    val adapterVersion: String?,
    @field:SerializedName("sdk_version")
    val sdkVersion: String?
)
