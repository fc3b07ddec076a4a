/*
 * Gson maps the instant_app and is_privileged_process JSON keys onto these fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SdkEnvironment(
    @field:SerializedName("instant_app")
    var isInstantApp: Boolean? = null,
    @field:SerializedName("is_privileged_process")
    var isPrivilegedProcess: Boolean = false,
)
