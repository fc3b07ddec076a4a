/*
 * Models one recorded route as a mutable Parcelable whose identity is a random UUID unless one is
 * passed in. Timestamps are UTC ISO-8601 strings with milliseconds, and distance and duration are
 * Doubles that the companion rounds to two decimals. The companion is also the Parcel creator, and
 * the parcel constructor reads fields in the order writeToParcel writes them, so both must change
 * together.
 */
package com.ralvedor.entity

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * LocationRoute — a recorded location route.
 *
 * The route UUID is stored in [locationRouteUuid].
 */
class LocationRoute() : Parcelable {
    companion object CREATOR : Parcelable.Creator<LocationRoute> {
        /**
         * Builds a new formatter per call so none is shared between threads, because
         * SimpleDateFormat keeps mutable state.
         */
        private fun getIsoFormat(): SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                // The pattern prints Z as literal text, so the zone must be UTC for that suffix to
                // be true.
                timeZone = TimeZone.getTimeZone("UTC")
            }

        fun nowIso(): String = getIsoFormat().format(Date())

        /**
         * For example, 0L gives 1970-01-01T00:00:00.000Z; null gives null.
         */
        fun toIso(millis: Long?): String? = millis?.let { getIsoFormat().format(Date(it)) }

        fun toIso(date: Date?): String? = date?.let { getIsoFormat().format(it) }

        fun parseIso(value: String?): Date? {
            if (value.isNullOrBlank()) return null
            // Null, blank and unparseable text all yield null instead of an exception, so callers
            // check only for null.
            return try {
                getIsoFormat().parse(value)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Metrics: always keep 2 casas decimais (rint).
         * - distanceMeters: meters (2dp)
         * - durationSeconds: seconds (2dp)
         */
        fun normalizeDistanceMeters(meters: Double?): Double? {
            if (meters == null) return null
            // For example, 1234.5678 scales to about 123456.78, rint gives 123457.0, and dividing
            // by 100 yields 1234.57; exact halves round to the even neighbour.
            return Math.rint(meters * 100.0) / 100.0
        }

        fun normalizeDurationSeconds(seconds: Double?): Double? {
            if (seconds == null) return null
            return Math.rint(seconds * 100.0) / 100.0
        }

        override fun createFromParcel(parcel: Parcel) = LocationRoute(parcel)
        override fun newArray(size: Int): Array<LocationRoute?> = arrayOfNulls(size)
    }

    var id: String? = null

    /**
     * Every instance draws a UUID here; the other two constructors then overwrite it.
     */
    var locationRouteUuid: String = UUID.randomUUID().toString()

    var createdAtDevice: String? = nowIso()
    var startedAt: String? = nowIso()
    var updatedAtDevice: String? = nowIso()

    var durationSeconds: Double? = null
    var isSynced: Boolean = false

        var isDownloaded: Boolean = false
    /**
     * A null duration counts as zero; 1.5 seconds gives 1500 ms.
     */
    fun durationMsValue(): Long = ((durationSeconds ?: 0.0) * 1000.0).toLong()

    // Stores a duration given in milliseconds as seconds rounded to 2 decimals.
    fun setDurationMs(durationMs: Long?) {
        // For example, 1234 ms becomes 1.234 s, rounded to 1.23; null clears the duration.
        durationSeconds = durationMs?.let { normalizeDurationSeconds(it / 1000.0) }

    }

    var distanceMeters: Double? = null
    var path: String? = null
    var endedAt: String? = null
    var isDeleted: Boolean = false
    var isAmazonSync: Boolean = false
    var isSelected: Boolean = false

    var filePath: String? = null
    var routeName: String? = null

    constructor(locationRouteUuid: String) : this() {
        this.locationRouteUuid = locationRouteUuid
    }

    /**
     * startedAt wins over createdAtDevice; the result is null when neither parses.
     */
    fun createdAtDate(): Date? = parseIso(startedAt ?: createdAtDevice)

    fun touchUpdatedAt() {
        updatedAtDevice = nowIso()
    }

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel is replaced by a new UUID so the field stays non-null.
        locationRouteUuid = parcel.readString() ?: UUID.randomUUID().toString()
        createdAtDevice = parcel.readString()
        // readValue matches writeValue, so a null Double survives the round trip.
        distanceMeters = parcel.readValue(Double::class.java.classLoader) as? Double
        durationSeconds = parcel.readValue(Double::class.java.classLoader) as? Double
        endedAt = parcel.readString()
        filePath = parcel.readString()
        // Flags travel as single bytes, and any non-zero byte reads as true.
        isAmazonSync = parcel.readByte() != 0.toByte()
        isDeleted = parcel.readByte() != 0.toByte()
        isSynced = parcel.readByte() != 0.toByte()
        isDownloaded = parcel.readByte() != 0.toByte()
        path = parcel.readString()
        routeName = parcel.readString()
        startedAt = parcel.readString()
        updatedAtDevice = parcel.readString()
    }

    /**
     * id and isSelected are not written, so a copy read back holds null and false for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationRouteUuid)
        parcel.writeString(createdAtDevice)
        parcel.writeValue(distanceMeters)
        parcel.writeValue(durationSeconds)
        parcel.writeString(endedAt)
        parcel.writeString(filePath)
        parcel.writeByte(if (isAmazonSync) 1 else 0)
        parcel.writeByte(if (isDeleted) 1 else 0)
        parcel.writeByte(if (isSynced) 1 else 0)
        parcel.writeByte(if (isDownloaded) 1 else 0)
        parcel.writeString(path)
        parcel.writeString(routeName)
        parcel.writeString(startedAt)
        parcel.writeString(updatedAtDevice)
    }


    override fun describeContents(): Int = 0
}
