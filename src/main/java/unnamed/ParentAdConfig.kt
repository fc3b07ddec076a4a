/*
 * Describes a parent ad's configuration: its initial ad unit and ad source name, tracking URL
 * lists for click, impression, manual, fill and video start, reward and complete events, two
 * flags, recursive request parameters, and an optional signal-collection config. SerializedName
 * maps each property to a snake_case JSON key. rewards is the only mutable property and sits
 * outside the constructor. equals and hashCode cover all fourteen properties. For DataMap and
 * AdapterList, hashCode reads their inner data and items, while equals uses their own equality.
 * toString prints labels that differ from some property names.
 */
package unnamed

import android.os.Bundle
import com.google.gson.annotations.SerializedName

class ParentAdConfig(
    @field:SerializedName("initial_ad_unit_id") val initialAdUnitId: String,
    @field:SerializedName("ad_source_name") val adSourceName: String,
    @field:SerializedName("click_urls") val clickUrls: List<String>,
    @field:SerializedName("imp_urls") val impressionUrls: List<String>,
    @field:SerializedName("manual_tracking_urls") val manualTrackingUrls: List<String>,
    @field:SerializedName("fill_urls") val fillUrls: List<String>,
    @field:SerializedName("video_start_urls") val videoStartUrls: List<String>,
    @field:SerializedName("video_reward_urls") val videoRewardUrls: List<String>,
    @field:SerializedName("video_complete_urls") val videoCompleteUrls: List<String>,
    @field:SerializedName("is_closable_area_disabled")
    val closableAreaDisabled: Boolean,
    @field:SerializedName("recursive_request_parameters")
    val recursiveRequestParameters: DataMap,
    @field:SerializedName("is_analytics_logging_enabled")
    val analyticsLoggingEnabled: Boolean,
    @field:SerializedName("recursive_signal_collection")
    val recursiveSignalCollection: AdapterList?,
) {
    /**
     * rewards defaults to an empty list but may be set to null. equals treats null and empty as
     * different. In hashCode, null contributes 0, while an empty list contributes 1, since an
     * empty List hashes to 1.
     */
    @field:SerializedName("rewards")
    var rewards: List<Bundle>? = emptyList()

    /**
     * Each property is compared with its own equals, so the URL lists must match element by
     * element and in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentAdConfig) return false
        if (initialAdUnitId != other.initialAdUnitId) return false
        if (adSourceName != other.adSourceName) return false
        if (clickUrls != other.clickUrls) return false
        if (impressionUrls != other.impressionUrls) return false
        if (manualTrackingUrls != other.manualTrackingUrls) return false
        if (fillUrls != other.fillUrls) return false
        if (videoStartUrls != other.videoStartUrls) return false
        if (videoRewardUrls != other.videoRewardUrls) return false
        if (videoCompleteUrls != other.videoCompleteUrls) return false
        if (closableAreaDisabled != other.closableAreaDisabled) return false
        if (recursiveRequestParameters != other.recursiveRequestParameters) return false
        if (analyticsLoggingEnabled != other.analyticsLoggingEnabled) return false
        if (rewards != other.rewards) return false
        if (recursiveSignalCollection != other.recursiveSignalCollection) return false
        return true
    }

    /**
     * Each step adds one property's hash to the running result and multiplies by 31. This mirrors
     * the property order that equals checks.
     */
    override fun hashCode(): Int {
        var result = initialAdUnitId.hashCode() * 31
        result = StringHashing.combine(adSourceName, result)
        result = ListHashing.combine(result, clickUrls)
        result = ListHashing.combine(result, impressionUrls)
        result = ListHashing.combine(result, manualTrackingUrls)
        result = ListHashing.combine(result, fillUrls)
        result = ListHashing.combine(result, videoStartUrls)
        result = ListHashing.combine(result, videoRewardUrls)
        result = ListHashing.combine(result, videoCompleteUrls)
        // A Boolean adds 1 for true and 0 for false. For example, with result 10 and the flag
        // true, this gives (10 + 1) * 31 = 341.
        result = (result + if (closableAreaDisabled) 1 else 0) * 31
        // Only the data inside the request parameters is hashed, not the DataMap object itself.
        result = (recursiveRequestParameters.data.hashCode() + result) * 31
        result = (result + if (analyticsLoggingEnabled) 1 else 0) * 31
        result = (result + (rewards?.hashCode() ?: 0)) * 31
        // The last term is added without a multiply. If recursiveSignalCollection or its items is
        // null, the term is 0.
        return result + (recursiveSignalCollection?.items?.hashCode() ?: 0)
    }

    /**
     * The labels innerAdUnitId, videoRewardsUrls, rewardsBundles and
     * recursiveSignalCollectionConfig do not match the property names. Lists print in List form,
     * such as [a, b].
     */
    override fun toString(): String {
        return PreferencesStore.startBuilder(
            "ParentAdConfig(innerAdUnitId=", initialAdUnitId, ", adSourceName=", adSourceName, ", clickUrls="
        ).append(clickUrls)
            .append(", impressionUrls=").append(impressionUrls).append(", manualTrackingUrls=")
            .append(manualTrackingUrls).append(", fillUrls=").append(fillUrls)
            .append(", videoStartUrls=").append(videoStartUrls).append(", videoRewardsUrls=").append(videoRewardUrls)
            .append(", videoCompleteUrls=").append(videoCompleteUrls)
            .append(", isClosableAreaDisabled=").append(closableAreaDisabled)
            .append(", recursiveRequestParameters=").append(recursiveRequestParameters)
            .append(", isAnalyticsLoggingEnabled=").append(analyticsLoggingEnabled)
            .append(", rewardsBundles=").append(rewards)
            .append(", recursiveSignalCollectionConfig=").append(recursiveSignalCollection)
            .append(")").toString()
    }
}
