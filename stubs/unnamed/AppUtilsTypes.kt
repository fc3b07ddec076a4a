/*
 * Stand-ins for the library callback types that the merged AppUtils implements and that R8 left
 * under names no package serves (the first commit names them, lacks them). Each holds only the
 * methods AppUtils implements:
 * - Consumer: the Mintegral adapter's load listener (onSuccess/onFailed with a message).
 * - Encoder, Decoder: a percent codec's two halves (a string to bytes and back).
 * - WritableBody, DefaultSupplier: DataStore's Serializer (read from and write to the file; the
 *   value used when there is no file).
 * - BinaryEncoder: a marker type AppUtils implements; nothing calls through it.
 * - Sizer: a field sizer of a protobuf writer (the bytes a value takes, after moving the cursor).
 * - StoreHandler: DataStore's CorruptionHandler, handed to the store; nothing calls it here.
 */
package unnamed

import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

interface Consumer {
    fun onSuccess(result: String)
    fun onFailed(result: String)
}

interface Encoder {
    fun percentEncode(value: Any?): ByteArray
}

interface Decoder<T> {
    fun percentDecode(bytes: ByteArray): T
}

interface WritableBody {
    fun readFrom(stream: FileInputStream): Any?

    @Throws(IOException::class)
    fun writeTo(preferences: Any?, sink: OutputStream)
}

interface DefaultSupplier {
    fun getDefaultValue(): Any
}

interface BinaryEncoder

interface Sizer {
    fun sizeOf(target: OutputCursor, index: Int, value: Any?, extra: Int): Int
}

interface StoreHandler
