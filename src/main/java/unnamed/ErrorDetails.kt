/*
 * Carries an error's code, message and domain, hands them out through the AbstractErrorInfo
 * accessors, and treats two instances as equal only when all three match. The SerializedName
 * annotations set the JSON keys Code, Message and Domain that toString writes.
 */
package unnamed

import com.google.gson.FormattingStyle
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.util.Objects

class ErrorDetails(
    @field:SerializedName("Code") private val code: Int,
    @field:SerializedName("Message") private val message: String,
    @field:SerializedName("Domain") private val domain: String
) : AbstractErrorInfo() {

    /**
     * The override's return type is nullable, but this one always returns the non-null code.
     */
    override fun errorCode(): Int? = code

    override fun errorDomain(): String = domain

    override fun errorMessage(): String = message

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorDetails) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (domain != other.domain) return false
        return true
    }

    override fun hashCode(): Int {
        // Computes (code*31 + message hash)*31 + domain hash, over the same three fields that
        // equals checks.
        var result = code.hashCode()
        result = result * 31 + message.hashCode()
        result = result * 31 + domain.hashCode()
        return result
    }

    // Renders this error as JSON through a default Gson (its field names from the annotations).
    override fun toString(): String {
        val formattingStyle = FormattingStyle.COMPACT
        // Fails at once with a NullPointerException if the style is null.
        Objects.requireNonNull(formattingStyle)
        return GsonBuilder().setFormattingStyle(formattingStyle).create().toJson(this)
    }
}
