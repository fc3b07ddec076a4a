/*
 * The JSON serializer of the SessionConfig stand-in (what the serialization plugin generates for
 * Firebase Sessions' SessionConfigs): its five nullable settings as fields of one object.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Reads and writes SessionConfig's five nullable settings as indices 0 to 4 of one structure, in
 * descriptor order; every setting is written even when null, and a setting missing on reading
 * stays null. An unknown index fails here with IllegalStateException from error(), where
 * plugin-generated serializers throw UnknownFieldException.
 */
object SessionConfigSerializer : KSerializer<SessionConfig> {
    private val booleans = Boolean.serializer().nullable
    private val doubles = Double.serializer().nullable
    private val ints = Int.serializer().nullable
    private val longs = Long.serializer().nullable

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("SessionConfigs") {
        element("sessionsEnabled", booleans.descriptor, isOptional = true)
        element("sessionSamplingRate", doubles.descriptor, isOptional = true)
        element("sessionTimeoutSeconds", ints.descriptor, isOptional = true)
        element("cacheDurationSeconds", ints.descriptor, isOptional = true)
        element("cacheUpdatedTimeSeconds", longs.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SessionConfig) = encoder.encodeStructure(descriptor) {
        encodeNullableSerializableElement(descriptor, 0, booleans, value.sessionsEnabled)
        encodeNullableSerializableElement(descriptor, 1, doubles, value.sessionSamplingRate)
        encodeNullableSerializableElement(descriptor, 2, ints, value.sessionTimeoutSeconds)
        encodeNullableSerializableElement(descriptor, 3, ints, value.cacheDurationSeconds)
        encodeNullableSerializableElement(descriptor, 4, longs, value.cacheUpdatedTimeSeconds)
    }

    override fun deserialize(decoder: Decoder): SessionConfig = decoder.decodeStructure(descriptor) {
        var enabled: Boolean? = null
        var rate: Double? = null
        var timeout: Int? = null
        var duration: Int? = null
        var updated: Long? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> enabled = decodeNullableSerializableElement(descriptor, 0, booleans)
                1 -> rate = decodeNullableSerializableElement(descriptor, 1, doubles)
                2 -> timeout = decodeNullableSerializableElement(descriptor, 2, ints)
                3 -> duration = decodeNullableSerializableElement(descriptor, 3, ints)
                4 -> updated = decodeNullableSerializableElement(descriptor, 4, longs)
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        SessionConfig(enabled, rate, timeout, duration, updated)
    }
}
