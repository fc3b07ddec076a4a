/*
 * Holds a mediation response's adapter class name, response ID, extras Bundle, loaded ad source
 * and ad source list. Equality and hashing cover all five fields, and the string form is JSON.
 * Gson writes the fields under the spaced SerializedName keys. On every call, toString builds a
 * fresh fp1 with a Bundle type adapter registered, so the extras can be written out.
 */
package unnamed

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.annotations.SerializedName
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects

class MediationResponseInfo(
    @field:SerializedName("Mediation Adapter Class Name") private val mediationAdapterClassName: String?,
    @field:SerializedName("Response ID") private val responseId: String?,
    @field:SerializedName("Response Extras") private val responseExtras: Bundle,
    @field:SerializedName("Loaded Ad Source Response Info") private val loadedAdSourceResponseInfo: e6?,
    @field:SerializedName("Ad Source Responses") private val adSourceResponses: List<e6>,
) {
    fun getAdSourceResponses(): List<e6> = adSourceResponses

    fun getMediationAdapterClassName(): String? = mediationAdapterClassName

    fun getResponseId(): String? = responseId

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediationResponseInfo) {
            return false
        }
        if (mediationAdapterClassName != other.mediationAdapterClassName) {
            return false
        }
        if (responseId != other.responseId) {
            return false
        }
        if (responseExtras != other.responseExtras) {
            return false
        }
        if (loadedAdSourceResponseInfo != other.loadedAdSourceResponseInfo) {
            return false
        }
        if (adSourceResponses != other.adSourceResponses) {
            return false
        }
        return true
    }

    /**
     * A null field contributes 0. Each partial sum is multiplied by 31 before the next field is
     * added, in the same order that equals compares them.
     */
    override fun hashCode(): Int {
        val first = (mediationAdapterClassName?.hashCode() ?: 0) * 31
        val second = (first + (responseId?.hashCode() ?: 0)) * 31
        val third = (responseExtras.hashCode() + second) * 31
        val fourth = (third + (loadedAdSourceResponseInfo?.hashCode() ?: 0)) * 31
        return adSourceResponses.hashCode() + fourth
    }

    // Serializes this object to JSON, with support for Bundle values.
    override fun toString(): String {
        val base = m51.d
        val typeAdapters = HashMap<Any?, Any?>()
        val factories = ArrayList<Any?>()
        val hierarchyFactories = ArrayList<Any?>()
        val defaultPolicy = fp1.l
        val firstStyle = fp1.n
        val secondStyle = fp1.o
        val filters = ArrayDeque<Any?>()
        // The Bundle adapter is the only registered factory. With no hierarchy factories, the
        // combined list gets capacity 0 + 1 + 3 = 4.
        factories.add(AndroidBundleTypeAdapterFactory())
        val policy = ni1.e
        Objects.requireNonNull(policy)
        val size = factories.size
        val capacity = hierarchyFactories.size + size + 3
        // The registered factories are reversed and then followed by the reversed hierarchy
        // factories, so later registrations come first. With a single factory, the reversal
        // changes nothing.
        val allFactories = ArrayList<Any?>(capacity)
        allFactories.addAll(factories)
        Collections.reverse(allFactories)
        val reversedHierarchy = ArrayList<Any?>(hierarchyFactories)
        Collections.reverse(reversedHierarchy)
        allFactories.addAll(reversedHierarchy)
        val flag = x44.a
        // The map and the lists are copied before they are passed on, so the new fp1 does not
        // share them with these locals.
        val typeAdaptersCopy = HashMap<Any?, Any?>(typeAdapters)
        val factoriesCopy = ArrayList<Any?>(factories)
        val hierarchyCopy = ArrayList<Any?>(hierarchyFactories)
        val filtersCopy = ArrayList<Any?>(filters)
        return fp1(
            base,
            1,
            typeAdaptersCopy,
            true,
            policy,
            factoriesCopy,
            hierarchyCopy,
            allFactories,
            firstStyle,
            secondStyle,
            filtersCopy,
        ).g(this)
    }
}
