/*
 * Holds one snapshot of app, SDK, device and ad settings. Each field carries a JSON key name from
 * its SerializedName annotation, so a Gson serializer writes it under that key. Every constructor
 * value is stored as given, and five more fields are set at construction: platform is fixed and
 * osVersion is read from the device. equals, hashCode and toString all cover the constructor
 * values plus plugin, and leave out internalSdkVersion, decagonVersion, platform and osVersion.
 */
package unnamed

import android.os.Build
import com.google.gson.annotations.SerializedName

class InspectorData(
    @field:SerializedName("appInfo") val appInfo: e72,
    @field:SerializedName("sdkVersion") val sdkVersion: String,
    @field:SerializedName("gesture") val gesture: String,
    @field:SerializedName("isGamRegisteredTestDevice") val isGamRegisteredTestDevice: Boolean,
    @field:SerializedName("isSimulator") val isSimulator: Boolean,
    @field:SerializedName("adapters") val adapterData: w52,
    @field:SerializedName("networkExtras") val networkExtras: String,
    @field:SerializedName("serverData") val serverData: e72,
    @field:SerializedName("cld") val cldData: e72,
    @field:SerializedName("uiStorage") val uiStorage: e72,
    @field:SerializedName("userDisk") val userStorage: e72,
    @field:SerializedName("openAction") val openAction: String,
    @field:SerializedName("adSlots") val adSlotData: e72,
    @field:SerializedName("applicationVolume") val applicationVolume: Float,
    @field:SerializedName("applicationMuted") val applicationMuted: Boolean,
    @field:SerializedName("maxAdContentRating") val maxAdContentRating: String,
    @field:SerializedName("publisherFirstPartyIdEnabled") val publisherFirstPartyIdEnabled: Int,
    @field:SerializedName("privacy") val privacy: e72
) {
    /**
     * Always the empty string here, yet it still takes part in equals, hashCode and toString.
     */
    @field:SerializedName("plugin")
    val plugin: String = ""

    /**
     * Copied from sdkVersion when the object is built, so it always equals sdkVersion; the same
     * holds for decagonVersion below.
     */
    @field:SerializedName("internalSdkVersion")
    val internalSdkVersion: String = sdkVersion

    @field:SerializedName("decagonVersion")
    val decagonVersion: String = sdkVersion

    @field:SerializedName("platform")
    val platform: String = "ANDROID"

    /**
     * Read from Build.VERSION.RELEASE once, at construction, so it holds the OS release of the
     * device that built the object.
     */
    @field:SerializedName("osVersion")
    val osVersion: String = Build.VERSION.RELEASE

    /**
     * Two objects are equal when every constructor value and plugin match; the version copies need
     * no check because they follow sdkVersion, platform is fixed, and osVersion is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InspectorData) return false
        if (appInfo != other.appInfo) return false
        if (sdkVersion != other.sdkVersion) return false
        if (gesture != other.gesture) return false
        if (isGamRegisteredTestDevice != other.isGamRegisteredTestDevice) return false
        if (isSimulator != other.isSimulator) return false
        if (adapterData != other.adapterData) return false
        if (networkExtras != other.networkExtras) return false
        if (serverData != other.serverData) return false
        if (cldData != other.cldData) return false
        if (uiStorage != other.uiStorage) return false
        if (userStorage != other.userStorage) return false
        if (openAction != other.openAction) return false
        if (adSlotData != other.adSlotData) return false
        if (applicationVolume.compareTo(other.applicationVolume) != 0) return false
        if (applicationMuted != other.applicationMuted) return false
        if (maxAdContentRating != other.maxAdContentRating) return false
        if (publisherFirstPartyIdEnabled != other.publisherFirstPartyIdEnabled) return false
        if (privacy != other.privacy) return false
        if (plugin != other.plugin) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, but for the e72 and w52 fields it hashes
        // their b member rather than the field itself. Each step multiplies the running value by
        // 31 and adds the next hash. With a start value h and sdkVersion hash s, the second step
        // gives 31*h + s. Booleans add 1 or 0, and Int overflow wraps.
        var result = appInfo.b.hashCode()
        result = result * 31 + sdkVersion.hashCode()
        result = result * 31 + gesture.hashCode()
        result = result * 31 + (if (isGamRegisteredTestDevice) 1 else 0)
        result = result * 31 + (if (isSimulator) 1 else 0)
        result = result * 31 + adapterData.b.hashCode()
        result = result * 31 + networkExtras.hashCode()
        result = result * 31 + serverData.b.hashCode()
        result = result * 31 + cldData.b.hashCode()
        result = result * 31 + uiStorage.b.hashCode()
        result = result * 31 + userStorage.b.hashCode()
        result = result * 31 + openAction.hashCode()
        result = result * 31 + adSlotData.b.hashCode()
        result = result * 31 + applicationVolume.hashCode()
        result = result * 31 + (if (applicationMuted) 1 else 0)
        result = result * 31 + maxAdContentRating.hashCode()
        result = result * 31 + publisherFirstPartyIdEnabled.hashCode()
        result = result * 31 + privacy.b.hashCode()
        result = result * 31 + plugin.hashCode()
        return result
    }

    /**
     * Lists the same values as equals, each through its own toString, and leaves out the four
     * derived fields.
     */
    override fun toString(): String =
        "InspectorData(appInfo=$appInfo, sdkVersion=$sdkVersion, gesture=$gesture, " +
            "isGamRegisteredTestDevice=$isGamRegisteredTestDevice, isSimulator=$isSimulator, " +
            "adapterData=$adapterData, networkExtras=$networkExtras, serverData=$serverData, " +
            "cldData=$cldData, uiStorage=$uiStorage, userStorage=$userStorage, openAction=$openAction, " +
            "adSlotData=$adSlotData, applicationVolume=$applicationVolume, applicationMuted=$applicationMuted, " +
            "maxAdContentRating=$maxAdContentRating, publisherFirstPartyIdEnabled=$publisherFirstPartyIdEnabled, " +
            "privacy=$privacy, plugin=$plugin)"
}
