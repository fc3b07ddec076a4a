/*
 * Stand-ins for library internals that the merged CryptoAndStorageHelper names (R8-merged names the
 * recovered code invented; the libraries behind them are not served in these shapes):
 * - EngineSource, EngineContract: interfaces the merged class implements whose members no case calls.
 * - DataSourceFactory and BasicStreamSource: a data-source factory and the source it makes, holding
 *   the flag it was made with.
 * - StreamEncoder and ByteEncoder: an encoder of bytes that either reports its length or writes its
 *   bytes, from an offset, to a stream.
 * - NoOpCorruptionHandler: DataStore's default corruption handler (it lets the failure through).
 * - BlockRunner and InitTaskCollector: DataStore's init step, which runs a block that gathers the
 *   store's init tasks (here the given list's elements) into a list.
 */
package unnamed

import java.io.OutputStream

interface EngineSource

interface EngineContract

interface DataSourceFactory {
    fun createDataSource(): BasicStreamSource
}

class BasicStreamSource(@JvmField val isNetwork: Boolean)

interface StreamEncoder {
    fun serialize(encoder: ByteEncoder, indent: Int, data: Any?, scope: Int): Int
}

class ByteEncoder(private val bytes: ByteArray) {
    fun getLength(): Int = bytes.size

    fun writeToStream(out: OutputStream, offset: Int) {
        out.write(bytes, offset, bytes.size - offset)
    }
}

class NoOpCorruptionHandler : StoreHandler

fun interface BlockRunner {
    suspend fun runBlock(block: InitTaskCollector)
}

class InitTaskCollector(
    private val source: List<Any?>,
    private val tasks: MutableList<Any?>,
    @Suppress("unused") private val completion: Any?,
) {
    fun collect() {
        tasks.addAll(source)
    }
}
