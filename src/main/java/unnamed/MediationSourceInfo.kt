/*
 * Holds the result record for one mediation ad source: the adapter, its latency, an optional
 * error, a credentials Bundle, and the ad source and instance names and IDs. The SerializedName
 * keys fix the JSON field names. equals and hashCode both cover all eight properties in the same
 * order. toString builds a serializer configuration that includes a Bundle-aware adapter factory,
 * then serializes the object itself.
 */
package unnamed

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.annotations.SerializedName
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects

/**
 * The JSON keys keep their spaces and capitals exactly as written, for example "Ad Source Instance
 * ID".
 */
class MediationSourceInfo(
    @field:SerializedName("Adapter")
    val adapter: String,
    @field:SerializedName("Latency")
    val latency: Long,
    @field:SerializedName("Error")
    val error: ErrorDetails?,
    @field:SerializedName("Credentials")
    val credentials: Bundle,
    @field:SerializedName("Ad Source Name")
    val adSourceName: String,
    @field:SerializedName("Ad Source ID")
    val adSourceId: String,
    @field:SerializedName("Ad Source Instance Name") val adSourceInstanceName: String,
    @field:SerializedName("Ad Source Instance ID") val adSourceInstanceId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediationSourceInfo) return false
        if (adapter != other.adapter) return false
        if (latency != other.latency) return false
        if (error != other.error) return false
        if (credentials != other.credentials) return false
        if (adSourceName != other.adSourceName) return false
        if (adSourceId != other.adSourceId) return false
        if (adSourceInstanceName != other.adSourceInstanceName) return false
        if (adSourceInstanceId != other.adSourceInstanceId) return false
        return true
    }

    /**
     * Folds the same eight properties that equals compares, so equal objects hash equally;
     * changing the order changes every hash.
     */
    override fun hashCode(): Int {
        var result = adapter.hashCode() * 31
        result = PreferencesStore.combineHash(result, 31, latency)
        // A null error adds 0 before the multiply by 31.
        result = (result + (error?.hashCode() ?: 0)) * 31
        result = (credentials.hashCode() + result) * 31
        result = StringHashing.combine(adSourceName, result)
        result = StringHashing.combine(adSourceId, result)
        result = StringHashing.combine(adSourceInstanceName, result)
        return adSourceInstanceId.hashCode() + result
    }

    // Serializes this object to JSON, with support for Bundle values
    override fun toString(): String {
        // The serializer starts with default exclusions, an empty type-adapter map and an empty
        // filter deque; only the factory lists get content.
        val exclusions = FieldExclusions.DEFAULT
        val typeAdapters = HashMap<Any, Any>()
        val factories = ArrayList<Any>()
        val hierarchyFactories = ArrayList<Any>()
        val dateStyle = ApiErrorLog.DEFAULT_DATE_STYLE
        val timeStyle = ApiErrorLog.DEFAULT_TIME_STYLE
        val filters = ArrayDeque<Any>()
        // Without this factory the credentials Bundle would have no matching adapter during
        // serialization.
        factories.add(AndroidBundleTypeAdapterFactory())
        val numberConversion = NumberConversion.DEFAULT
        // Throws NullPointerException if the default number conversion is null, before any list is
        // built.
        Objects.requireNonNull(numberConversion)
        val size = factories.size
        // With one factory and no hierarchy factories, the capacity is 0 + 1 + 3 = 4.
        val capacity = hierarchyFactories.size + size + 3
        val allFactories = ArrayList<Any>(capacity)
        allFactories.addAll(factories)
        // Both lists are reversed before being joined; with a single factory and an empty
        // hierarchy list, allFactories is just [bundle factory].
        Collections.reverse(allFactories)
        val reversedHierarchy = ArrayList<Any>(hierarchyFactories)
        Collections.reverse(reversedHierarchy)
        allFactories.addAll(reversedHierarchy)
        // Copies of the local collections are passed, so the serializer holds its own lists and
        // map.
        return ApiErrorLog(
            exclusions,
            1,
            HashMap(typeAdapters),
            true,
            numberConversion,
            ArrayList(factories),
            ArrayList(hierarchyFactories),
            allFactories,
            dateStyle,
            timeStyle,
            ArrayList(filters)
        ).toJson(this)
    }
}
