/*
 * Holds one ad adapter's latency result: name, latency in milliseconds, an optional error, a
 * credentials Bundle and four ad source identifiers, each mapped to a JSON key by JsonName. equals
 * and hashCode cover all eight fields in the same order. toString builds a fresh JsonConverter
 * with an extra Bundle-aware factory and returns the record serialized with it.
 */
package unnamed

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects

class AdapterLatencyRecord(
    @JsonName("Adapter")
    val adapterName: String,
    @JsonName("Latency")
    val latencyMillis: Long,
    @JsonName("Error")
    val error: AdapterError?,
    @JsonName("Credentials")
    val credentials: Bundle,
    @JsonName("Ad Source Name")
    val adSourceName: String,
    @JsonName("Ad Source ID")
    val adSourceId: String,
    @JsonName("Ad Source Instance Name")
    val adSourceInstanceName: String,
    @JsonName("Ad Source Instance ID")
    val adSourceInstanceId: String,
) {


    /**
     * The fields are combined in declaration order with the factor 31, and a null error
     * contributes 0. Because Bundle does not override equals or hashCode, two records are only
     * equal when they share the same credentials instance.
     */
    override fun hashCode(): Int {
        var result = adapterName.hashCode()
        result = 31 * result + latencyMillis.hashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + credentials.hashCode()
        result = 31 * result + adSourceName.hashCode()
        result = 31 * result + adSourceId.hashCode()
        result = 31 * result + adSourceInstanceName.hashCode()
        result = 31 * result + adSourceInstanceId.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdapterLatencyRecord) return false
        if (this.adapterName != other.adapterName) return false
        if (this.latencyMillis != other.latencyMillis) return false
        if (this.error != other.error) return false
        if (this.credentials != other.credentials) return false
        if (this.adSourceName != other.adSourceName) return false
        if (this.adSourceId != other.adSourceId) return false
        if (this.adSourceInstanceName != other.adSourceInstanceName) return false
        return this.adSourceInstanceId == other.adSourceInstanceId
    }

    // Serializes this record with a converter that also handles Bundle values.
    override fun toString(): String {
        val excluder = JsonExcluder.standard
        val instanceCreators = HashMap<Any, Any>()
        val factories = ArrayList<Any>()
        val hierarchyFactories = ArrayList<Any>()
        val defaultPolicy = JsonConverter.defaultPolicy
        val dateStyle = JsonConverter.defaultDateStyle
        val timeStyle = JsonConverter.defaultTimeStyle
        val reflectionFilters = ArrayDeque<Any>()
        // This factory is the only one registered, and it lets the credentials Bundle be
        // converted.
        factories.add(AndroidBundleTypeAdapterFactory())
        val policy = JsonPolicy.standard
        Objects.requireNonNull(policy)
        val size = factories.size
        // Three slots are reserved beyond the two lists: with one factory and no hierarchy
        // factories the capacity is 0 + 1 + 3 = 4.
        val capacity = hierarchyFactories.size + size + 3
        val allFactories = ArrayList<Any>(capacity)
        allFactories.addAll(factories)
        // Reversing puts the last-added factory first; with the single factory here the order is
        // unchanged.
        Collections.reverse(allFactories)
        val reversedHierarchy = ArrayList<Any>(hierarchyFactories)
        Collections.reverse(reversedHierarchy)
        allFactories.addAll(reversedHierarchy)
        val typesSupported = TypeSupport.enabled
        // A new converter is built on every call, and it gets copies of the maps and lists, so
        // nothing built here is shared between calls.
        return JsonConverter(
            excluder,
            1,
            HashMap(instanceCreators),
            true,
            policy,
            ArrayList(factories),
            ArrayList(hierarchyFactories),
            allFactories,
            dateStyle,
            timeStyle,
            ArrayList(reflectionFilters),
        ).serialize(this)
    }
}
