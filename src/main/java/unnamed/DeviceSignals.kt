/*
 * Gson data model that groups the device signal sections under the JSON keys named in the
 * annotations. Each nested section defaults to an empty instance, while the build name and the
 * remaining partition space default to null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * memorySignals, buildName and the remaining space are var, so they can be filled in after
 * construction.
 */
data class DeviceSignals(

    @SerializedName("battery") val batterySignals: BatterySignals = BatterySignals(),

    @SerializedName("browser") val browserSignals: BrowserSignals = BrowserSignals(),

    @SerializedName("android_mem_info") var memorySignals: MemorySignals = MemorySignals(),

    @SerializedName("device_tier") val deviceTierSignals: DeviceTierSignals = DeviceTierSignals(),

    @SerializedName("network") val networkSignals: NetworkSignals = NetworkSignals(),

    @SerializedName("play_store") val playStoreSignals: PlayStoreSignals = PlayStoreSignals(),

    @SerializedName("build") var buildName: String? = null,

    @SerializedName("remaining_data_partition_space") var remainingDataPartitionSpaceKilobytes: Long? = null
)
