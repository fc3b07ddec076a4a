/*
 * Stand-ins for the DataStore preferences internals that the merged AppUtils (its
 * PreferencesSerializer case) calls under names R8 gave them: the generated protobuf-lite messages
 * of preferences.proto (PreferenceMap, Value, StringSet) with their builders, and Preferences.Key
 * (MutablePreferences is PreferenceStore.java, ByteString nw.java, CodedOutputStream
 * MessageOutput.java, CorruptionException its androidx stand-in). The real classes are in
 * androidx.datastore, but the first commit calls their private members (copyOnWrite, instance,
 * the message setters), which no served jar lets a caller reach. These do the same work on the
 * same wire format: field numbers are those of preferences.proto.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

/** InvalidProtocolBufferException: the bytes are not a valid message. */
class ProtoParseException(message: String) : IOException(message)

/** Preferences.Pair; the serializer makes an empty array of them. */
class PreferencePair

/** Preferences.Key: a preference's name; keys are equal when their names are. */
class PreferenceKey<T>(@JvmField val name: String) {
    override fun equals(other: Any?) = other is PreferenceKey<*> && other.name == name
    override fun hashCode() = name.hashCode()
    override fun toString() = name
}

/** MutablePreferences, which PreferenceStore.java stands for. */
typealias DataHolder = PreferenceStore

/** PreferencesProto.Value.ValueCase's switch map: the serializer's code for each case's ordinal. */
object ValueCaseMappings {
    @JvmField val switchMap = intArrayOf(1, 2, 4, 5, 6, 7, 3, 8, 9)
}

/** ValueCase.forNumber(n).ordinal(): the cases are declared boolean, float, integer, long, string, string_set, double, bytes, not set. */
object EnumOrdinals {
    @JvmStatic
    fun ordinalOf(caseNumber: Int): Int = if (caseNumber in 1..8) caseNumber - 1 else 8
}

object ProtoInternal {
    @JvmField val EMPTY_BYTES = ByteArray(0)
}

/** The `when` that has no branch for a value (NoWhenBranchMatchedException). */
object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

/** ByteString, which nw.java stands for. */
typealias ByteBlock = nw

/** A generated message (MessageLite): its size on the wire and its bytes. */
abstract class ProtoMessage {
    abstract fun encode(out: ProtoWire)
    abstract fun copy(): ProtoMessage

    fun getSerializedSize(schema: Any?): Int = toBytes().size

    fun writeTo(output: ProtoOutput) = output.write(toBytes())

    fun toBytes(): ByteArray = ProtoWire().also { encode(it) }.bytes()
}

/** GeneratedMessageLite.Builder: edits its instance, copying it first if it was built. */
class ProtoBuilder(@JvmField var instance: ProtoMessage) {
    private var built = false

    fun copyOnWrite() {
        if (built) {
            instance = instance.copy()
            built = false
        }
    }

    fun build(): Any {
        built = true
        return instance
    }
}

/** PreferencesProto.PreferenceMap: map<string, Value> preferences = 1. */
class PreferencesProto : ProtoMessage() {
    private val preferences = LinkedHashMap<String, PreferenceValue>()

    fun getPreferencesMap(): Map<String, PreferenceValue> = java.util.Collections.unmodifiableMap(preferences)

    fun getMutablePreferencesMap(): MutableMap<String, PreferenceValue> = preferences

    override fun copy() = PreferencesProto().also { it.preferences.putAll(preferences) }

    override fun encode(out: ProtoWire) {
        for ((key, value) in preferences) {
            val entry = ProtoWire()
            entry.string(1, key)
            entry.message(2, value.toBytes())
            out.message(1, entry.bytes())
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoBuilder(PreferencesProto())

        @JvmStatic
        fun parseFrom(stream: InputStream): PreferencesProto {
            val proto = PreferencesProto()
            val reader = ProtoReader(stream.readBytes())
            while (reader.more()) {
                val tag = reader.tag()
                if (tag == (1 shl 3 or 2)) {
                    val entry = ProtoReader(reader.lengthDelimited())
                    var key = ""
                    var value = PreferenceValue()
                    while (entry.more()) {
                        val entryTag = entry.tag()
                        when (entryTag) {
                            (1 shl 3 or 2) -> key = String(entry.lengthDelimited(), Charsets.UTF_8)
                            (2 shl 3 or 2) -> value = PreferenceValue.parse(entry.lengthDelimited())
                            else -> entry.skip(entryTag)
                        }
                    }
                    proto.preferences[key] = value
                } else {
                    reader.skip(tag)
                }
            }
            return proto
        }
    }
}

/** PreferencesProto.Value: a oneof whose case number is the field number (0 when unset). */
class PreferenceValue : ProtoMessage() {
    private var case = 0
    private var value: Any? = null

    fun getValueCaseNumber(): Int = case
    fun getBoolean(): Boolean = if (case == 1) value as Boolean else false
    fun getFloat(): Float = if (case == 2) value as Float else 0f
    fun getInteger(): Int = if (case == 3) value as Int else 0
    fun getLong(): Long = if (case == 4) value as Long else 0L
    fun getString(): String = if (case == 5) value as String else ""
    fun getStringSet(): PreferenceSet = if (case == 6) value as PreferenceSet else PreferenceSet()
    fun getDouble(): Double = if (case == 7) value as Double else 0.0
    fun getBytes(): ByteBlock = if (case == 8) value as ByteBlock else ByteBlock.copyFrom(0, 0, ProtoInternal.EMPTY_BYTES)

    private fun put(fieldCase: Int, fieldValue: Any) {
        case = fieldCase
        value = fieldValue
    }

    fun setBoolean(v: Boolean) = put(1, v)
    fun setFloat(v: Float) = put(2, v)
    fun setInteger(v: Int) = put(3, v)
    fun setLong(v: Long) = put(4, v)
    fun setString(v: String) = put(5, v)
    fun setStringSet(v: PreferenceSet) = put(6, v)
    fun setDouble(v: Double) = put(7, v)
    fun setBytes(v: ByteBlock) = put(8, v)

    override fun copy() = PreferenceValue().also { it.case = case; it.value = value }

    override fun encode(out: ProtoWire) {
        when (case) {
            1 -> out.varint(1, if (value as Boolean) 1 else 0)
            2 -> out.fixed32(2, java.lang.Float.floatToRawIntBits(value as Float))
            3 -> out.varint(3, (value as Int).toLong())
            4 -> out.varint(4, value as Long)
            5 -> out.string(5, value as String)
            6 -> out.message(6, (value as PreferenceSet).toBytes())
            7 -> out.fixed64(7, java.lang.Double.doubleToRawLongBits(value as Double))
            8 -> out.message(8, ByteArray((value as ByteBlock).size()).also { (value as ByteBlock).copyInto(it.size, it) })
        }
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoBuilder(PreferenceValue())

        fun parse(bytes: ByteArray): PreferenceValue {
            val v = PreferenceValue()
            val reader = ProtoReader(bytes)
            while (reader.more()) {
                val tag = reader.tag()
                when (tag) {
                    (1 shl 3) -> v.setBoolean(reader.varint() != 0L)
                    (2 shl 3 or 5) -> v.setFloat(java.lang.Float.intBitsToFloat(reader.fixed32()))
                    (3 shl 3) -> v.setInteger(reader.varint().toInt())
                    (4 shl 3) -> v.setLong(reader.varint())
                    (5 shl 3 or 2) -> v.setString(String(reader.lengthDelimited(), Charsets.UTF_8))
                    (6 shl 3 or 2) -> v.setStringSet(PreferenceSet.parse(reader.lengthDelimited()))
                    (7 shl 3 or 1) -> v.setDouble(java.lang.Double.longBitsToDouble(reader.fixed64()))
                    (8 shl 3 or 2) -> reader.lengthDelimited().let { v.setBytes(ByteBlock.copyFrom(0, it.size, it)) }
                    else -> reader.skip(tag)
                }
            }
            return v
        }
    }
}

/** PreferencesProto.StringSet: repeated string strings = 1. */
class PreferenceSet : ProtoMessage() {
    private val strings = ArrayList<String>()

    fun getStringsList(): List<String> = java.util.Collections.unmodifiableList(strings)

    fun addAllStrings(values: Iterable<*>) {
        for (value in values) strings.add(value as String)
    }

    override fun copy() = PreferenceSet().also { it.strings.addAll(strings) }

    override fun encode(out: ProtoWire) {
        for (s in strings) out.string(1, s)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = ProtoBuilder(PreferenceSet())

        fun parse(bytes: ByteArray): PreferenceSet {
            val set = PreferenceSet()
            val reader = ProtoReader(bytes)
            while (reader.more()) {
                val tag = reader.tag()
                if (tag == (1 shl 3 or 2)) set.strings.add(String(reader.lengthDelimited(), Charsets.UTF_8)) else reader.skip(tag)
            }
            return set
        }
    }
}

/** CodedOutputStream, which MessageOutput.java stands for. */
typealias ProtoOutput = MessageOutput

/** Writes protobuf fields. */
class ProtoWire {
    private val out = ByteArrayOutputStream()

    fun bytes(): ByteArray = out.toByteArray()

    private fun raw(v: Long) {
        var x = v
        while (x and 0x7FL.inv() != 0L) {
            out.write(((x and 0x7F) or 0x80).toInt())
            x = x ushr 7
        }
        out.write(x.toInt())
    }

    fun varint(field: Int, v: Long) { raw((field shl 3).toLong()); raw(v) }

    fun fixed32(field: Int, v: Int) {
        raw((field shl 3 or 5).toLong())
        for (i in 0 until 4) out.write(v ushr (8 * i) and 0xFF)
    }

    fun fixed64(field: Int, v: Long) {
        raw((field shl 3 or 1).toLong())
        for (i in 0 until 8) out.write((v ushr (8 * i) and 0xFF).toInt())
    }

    fun message(field: Int, bytes: ByteArray) {
        raw((field shl 3 or 2).toLong())
        raw(bytes.size.toLong())
        out.write(bytes)
    }

    fun string(field: Int, s: String) = message(field, s.toByteArray(Charsets.UTF_8))
}

/** Reads protobuf fields; malformed input is a ProtoParseException. */
class ProtoReader(private val data: ByteArray) {
    private var pos = 0

    fun more() = pos < data.size

    private fun byte(): Int {
        if (pos >= data.size) throw ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.")
        return data[pos++].toInt() and 0xFF
    }

    fun varint(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            val b = byte()
            result = result or ((b and 0x7F).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw ProtoParseException("CodedInputStream encountered a malformed varint.")
    }

    fun tag(): Int = varint().toInt().also { if (it ushr 3 == 0) throw ProtoParseException("Protocol message contained an invalid tag (zero).") }

    fun fixed32(): Int {
        var v = 0
        for (i in 0 until 4) v = v or (byte() shl (8 * i))
        return v
    }

    fun fixed64(): Long {
        var v = 0L
        for (i in 0 until 8) v = v or (byte().toLong() shl (8 * i))
        return v
    }

    fun lengthDelimited(): ByteArray {
        val length = varint().toInt()
        if (length < 0 || length > data.size - pos) throw ProtoParseException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.")
        return data.copyOfRange(pos, pos + length).also { pos += length }
    }

    fun skip(tag: Int) {
        when (tag and 7) {
            0 -> varint()
            1 -> fixed64()
            2 -> lengthDelimited()
            5 -> fixed32()
            else -> throw ProtoParseException("Protocol message tag had invalid wire type.")
        }
    }
}
