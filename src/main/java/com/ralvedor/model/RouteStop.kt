/*
 * Holds one recorded stop's coordinates, optional name and note, and creation time, and derives a
 * display label and an ISO-8601 UTC timestamp from them.
 */
package com.ralvedor.model

import android.content.Context
import com.rayo.routerecorder.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

data class RouteStop(
    val id: String = UUID.randomUUID().toString(),
    val latitude: Double,
    val longitude: Double,
    val name: String = "",
    val note: String = "",
    val createdAtMs: Long? = System.currentTimeMillis(),
    val timestamp: String? = null
) {
    fun displayName(context: Context, position: Int): String {
        // A blank or whitespace-only name falls back to the localized default label, formatted
        // with the given position.
        return name.trim().ifEmpty { context.getString(R.string.stop_default_name, position) }
    }

    // Uses the stored timestamp if present, otherwise formats createdAtMs as a UTC ISO-8601 string.
    fun isoTimestamp(): String? {
        // A blank stored timestamp is treated as missing rather than returned.
        timestamp?.takeIf { it.isNotBlank() }?.let { return it }
        // With no stored timestamp and no creation time, the result is null.
        val millis = createdAtMs ?: return null
        // Locale.US keeps the output digits ASCII on any device locale.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // Milliseconds are dropped, so 0 gives "1970-01-01T00:00:00Z".
        return format.format(Date(millis))
    }

    companion object {
        @JvmField
        val FRACTIONAL_SECONDS = Regex("""\.\d+""")

        @JvmField
        val EXPORTED_DEFAULT_NAME = Regex("""Stop \d+""")
    }
}
