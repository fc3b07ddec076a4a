package unnamed

/**
 * Either version may be absent, so both fields are nullable.
 */
data class AdapterVersionData(
    @field:bx3("adapter_version")
    val adapterVersion: String?,
    @field:bx3("sdk_version")
    val sdkVersion: String?
)
