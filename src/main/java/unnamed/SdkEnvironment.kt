package unnamed

/**
 * isInstantApp stays null when unset, while isPrivilegedProcess defaults to false.
 */
data class SdkEnvironment(
    @field:JsonField("instant_app")
    var isInstantApp: Boolean? = null,
    @field:JsonField("is_privileged_process")
    var isPrivilegedProcess: Boolean = false,
)
