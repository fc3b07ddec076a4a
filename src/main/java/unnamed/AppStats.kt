/*
 * Holds four per-session request counters, which Gson writes under the short JSON keys in the
 * SerializedName annotations. The class has value semantics: equals and hashCode both use the
 * sequence number, the prior request count, the prior in-session count and the session time, so
 * instances with the same four values are interchangeable.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class AppStats(
    priorRequestCount: Int,
    timeInSessionMilliseconds: Long,
    priorRequestInSessionCount: Int,
    sequenceNumber: String,
) {
    @JvmField
    @field:SerializedName("seq_num")
    val sequenceNumber: String = sequenceNumber

    @JvmField
    @field:SerializedName("preqs")
    val priorRequestCount: Int = priorRequestCount

    @JvmField
    @field:SerializedName("preqs_in_session")
    val priorRequestInSessionCount: Int = priorRequestInSessionCount

    @JvmField
    @field:SerializedName("time_in_session")
    val timeInSessionMilliseconds: Long = timeInSessionMilliseconds

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppStats) {
            return false
        }
        if (sequenceNumber != other.sequenceNumber) {
            return false
        }
        if (priorRequestCount != other.priorRequestCount) {
            return false
        }
        if (priorRequestInSessionCount != other.priorRequestInSessionCount) {
            return false
        }
        return timeInSessionMilliseconds == other.timeInSessionMilliseconds
    }

    /**
     * Folds the fields in the same order that equals compares them. It starts from the sequence
     * number's hash times 31 and adds the session time's hash last.
     */
    override fun hashCode(): Int {
        val seed = sequenceNumber.hashCode() * 31
        val withCount = er5.a(priorRequestCount, seed)
        val withSessionCount = er5.a(priorRequestInSessionCount, withCount)
        return timeInSessionMilliseconds.hashCode() + withSessionCount
    }

    /**
     * The label prefixes go into dz4.o as separate arguments. The in-session count, the session
     * time and the closing parenthesis are appended afterwards.
     */
    override fun toString(): String =
        dz4.o(
            priorRequestCount,
            "AppStats(sequenceNumber=",
            sequenceNumber,
            ", priorRequestCount=",
            ", priorRequestInSessionCount=",
        ).append(priorRequestInSessionCount).append(", timeInSessionMilliseconds=")
            .append(timeInSessionMilliseconds).append(")").toString()
}
