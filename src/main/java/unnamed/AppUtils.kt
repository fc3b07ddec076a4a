/*
 * Bundles unrelated helpers behind one class whose integer kind selects behaviour in some
 * overrides. The companion holds shared preconstructed instances and static helpers for file
 * copying, directory creation, an ads flag and store setup. Instance methods percent-encode and
 * percent-decode strings, create KeyFactory or Signature engines, fetch missing route GPX files,
 * and read and write a preferences map as a protobuf message. The only mutable shared state is the
 * companion's multipleAdsEnabled flag, which applyMultipleAdsExtra sets and
 * isMultipleAdsRestricted reads. writeTo turns each map entry into a typed PreferenceValue, and
 * readFrom maps each stored value case back to a typed key.
 */
package unnamed

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.datastore.core.CorruptionException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.ralvedor.entity.LocationRoute
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.InvocationTargetException
import java.nio.ByteBuffer
import java.nio.file.Files
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Executor
import java.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * kind is fixed at construction, and in this class only getInstance reads it: 26 selects
 * KeyFactory and any other value selects Signature.
 */
class AppUtils(val kind: Int): Consumer, Encoder, WritableBody, Decoder<Any?>, DefaultSupplier, EngineWrapper<Any>, SuccessContinuation<Void, Boolean>, ComponentFactory<Any>, BinaryEncoder, Sizer {

    companion object {
        /**
         * applyMultipleAdsExtra is the only code here that sets this flag, and it only ever sets
         * it to true, so once set it stays set for the life of the process.
         */
        @JvmField var multipleAdsEnabled = false
        /**
         * These are shared preconstructed instances for kinds 1–4, 6–8 and 10, which callers can
         * reuse instead of allocating new ones.
         */
        @JvmField val variantOne = AppUtils(1)
        @JvmField val variantTwo = AppUtils(2)
        @JvmField val variantThree = AppUtils(3)
        @JvmField val variantFour = AppUtils(4)
        @JvmField val variantSix = AppUtils(6)
        @JvmField val variantSeven = AppUtils(7)
        @JvmField val variantEight = AppUtils(8)
        /**
         * This sixteen-entry table is indexed by a 4-bit value from 0 to 15; percentEncode uses it
         * to emit the two bytes that follow each 37.
         */
        @JvmField val hexDigits = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70)
        @JvmField val variantTen = AppUtils(10)

        @JvmStatic
        fun copyFile(source: String, destination: String) {
            // Both streams are closed by use, even if the copy throws. An existing destination is
            // overwritten because FileOutputStream is opened without append.
            FileInputStream(File(source)).use { input ->
                FileOutputStream(destination).use { output ->
                    input.copyTo(output)
                }
            }
        }
        /**
         * All three return paths build the same CallChain except for the middle DependencyHolder
         * argument. If the native library loads, a SharedStub bound to scope is used; if loading
         * throws UnsatisfiedLinkError or SecurityException, UnsatisfiedStub.instance is used, so
         * creation does not fail when the library is absent.
         */
        @JvmStatic
        fun createSharedCounterStore(body: WritableBody, handler: StoreHandler, scope: CoroutineScope, provider: () -> Any?): CallChain {
                val flag = emptyList<Any?>()
                try {
                System.loadLibrary("datastore_shared_counter")
            } catch (e: UnsatisfiedLinkError) {
                return CallChain(DependencyHolder(body, UnsatisfiedStub.instance, provider), CollectionUtil.listOf(MigrationInitTask(flag, null, 7)), handler, scope)
            } catch (e: SecurityException) {
                return CallChain(DependencyHolder(body, UnsatisfiedStub.instance, provider), CollectionUtil.listOf(MigrationInitTask(flag, null, 7)), handler, scope)
            }
            return CallChain(DependencyHolder(body, SharedStub(scope, 3), provider), CollectionUtil.listOf(MigrationInitTask(flag, null, 7)), handler, scope)
        }
        @JvmStatic
        fun sizeForCode(i: Int): Int {
            // Each listed code maps to a fixed value. For example, 14 gives 3062500, and both 6
            // and 18 give 768000. Unlisted codes such as 0–4, 13, 19, 21–29 or anything above 30
            // call Checks.invalidArgument, and 0 is returned only if that call returns normally.
            return when (i) {
                5 -> 80000
                6 -> 768000
                7 -> 192000
                8 -> 2250000
                9 -> 40000
                10 -> 100000
                11 -> 16000
                12 -> 7000
                14 -> 3062500
                15 -> 8000
                16 -> 256000
                17 -> 336000
                18 -> 768000
                20 -> 63750
                30 -> 2250000
                else -> {
                    Checks.invalidArgument()
                    0
                }
            }
        }
        @JvmStatic
        fun ensureParentDirectory(file: File) {
            // A file with no parent, such as a bare relative name, needs no directory, so nothing
            // is done for it.
            val parentDir = file.getParentFile()
            if (parentDir != null) {
                // The only non-directory removed is a plain file named firebaseSessions sitting
                // where the directory should be. Any other non-directory is left in place and
                // makes the creation step below fail.
                if (parentDir.exists() && !parentDir.isDirectory() && parentDir.getName() == "firebaseSessions") {
                    if (!parentDir.delete()) {
                        FileErrors.report("Failed to delete conflicting file: $parentDir")
                        return
                    }
                }
                if (!parentDir.isDirectory()) {
                    // Below API 26, java.nio.file is unavailable, so mkdirs is used, and failures
                    // are only passed to FileErrors.report before returning. On API 26 and later,
                    // failures throw an IOException that names the path.
                    if (Build.VERSION.SDK_INT < 26) {
                        // mkdirs returns false when the directory already exists. The second
                        // isDirectory check stops a concurrent creation between the two calls from
                        // being reported as a failure.
                        if (!parentDir.mkdirs() && !parentDir.isDirectory()) {
                            FileErrors.report("Failed to create directory: $parentDir")
                            return 
                        }
                    } else {
                        try {
                            // createDirectories succeeds if the directory already exists. It fails
                            // if the path, or one of its ancestors, is a non-directory.
                            Files.createDirectories(parentDir.toPath())
                        } catch (e: Exception) {
                            throw IOException("Failed to create directory: $parentDir", e)
                        }
                    }
                }
            }
        }
        @JvmStatic
        fun applyMultipleAdsExtra(bundle: Bundle) {
            // Only the exact string "true" enables the flag. A missing key or any other value
            // leaves the flag unchanged and never clears it.
            if (bundle.containsKey("enable_multiple_ads_per_unit") && bundle.getString("enable_multiple_ads_per_unit") == "true") {
                multipleAdsEnabled = true
            }
        }
        @JvmStatic
        fun isMultipleAdsRestricted(): Boolean {
            var defaultValue: Boolean
            try {
                // The adapter setting is read through reflection. If the class or either method is
                // missing, access is denied, the invoked method throws, or a null instance causes
                // a NullPointerException, the setting is treated as false.
                val method = Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings").getDeclaredMethod("getInstance")
                method.setAccessible(true)
                // Passing null works because getInstance is invoked as a static method.
                val adapterSettings = method.invoke(null)
                val method2 = adapterSettings.javaClass.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                method2.setAccessible(true)
                defaultValue = method2.invoke(adapterSettings, "adapter:mintegral_android_restrict_multiple_ads", false) as Boolean
            } catch (e: ClassNotFoundException) {
                defaultValue = false
            } catch (e2: NoSuchMethodException) {
                defaultValue = false
            } catch (e3: IllegalAccessException) {
                defaultValue = false
            } catch (e4: InvocationTargetException) {
                defaultValue = false
            } catch (e5: NullPointerException) {
                defaultValue = false
            }
            // The result is true when either source is true. For example, a false setting with
            // multipleAdsEnabled true gives true, and both false gives false.
            if (!defaultValue && !multipleAdsEnabled) {
                return false
            }
            return true
        }
    };

    // Percent-encodes every byte outside printable ASCII, and '%' itself
    override fun percentEncode(value: Any?): ByteArray {
        // The cast means a non-String value throws ClassCastException. The text is encoded as
        // UTF-8 before scanning.
        val bytes = (value as String).toByteArray(Charsets.UTF_8)
        // The scan finds the first byte that needs escaping. Bytes are signed, so every byte of a
        // multi-byte UTF-8 sequence is negative and stops the scan, as do 126 and 127.
        var i = 0
        while (true) {
            if (i >= bytes.size) {
                break
            }
            val b = bytes[i]
            if (b < 32 || b >= 126) {
                break
            } else if (b.toInt() == 37) {
                break
            } else {
                i++
            }
        }
        // When nothing needs escaping, the UTF-8 array itself is returned without any further
        // copy.
        if (i >= bytes.size) {
            return bytes
        }
        // The array is sized for the worst case, where every byte from i onward becomes three
        // bytes. For example, "aé" is 0x61, 0xC3, 0xA9: i stops at 1, capacity is 2*3+1 = 7, and
        // both escaped bytes fill three slots each, so length ends at 7.
        val encoded = ByteArray((bytes.size - i) * 3 + i)
        if (i != 0) {
            System.arraycopy(bytes, 0, encoded, 0, i)
        }
        var length = i
        for (index in i until bytes.size) {
            val current = bytes[index]
            // This uses the same test as the scan, so the unescaped prefix and the loop agree on
            // which bytes to escape.
            if (current < 32 || current >= 126 || current.toInt() == 37) {
                val highIndex = length + 1
                encoded[length] = 37
                length += 2
                val digits = hexDigits
                // shr acts on the sign-extended Int, and the mask drops the sign bits. So 0xC3
                // (-61 as a Byte) gives index 12 for the high digit and 3 for the low digit.
                encoded[highIndex] = digits[((current.toInt() shr 4) and 15)]
                encoded[length] = digits[(current.toInt() and 15)]
            } else {
                encoded[length] = current
            }
            length++
        }
        // Trimming to length is always in range, because the array was sized as if every remaining
        // byte were escaped.
        return encoded.copyOf(length)
    }

    // Reverses percentEncode; a '%' not followed by two hex digits is kept as is
    override fun percentDecode(bytes: ByteArray): Any {
        // The scan stops at the first byte outside 32..125, or at a 37 with at least two bytes
        // after it. If neither occurs, every byte is ASCII, so decoding as ISO-8859-1 gives the
        // same text as UTF-8.
        var i = 0
        while (true) {
            if (i >= bytes.size) {
                break
            }
            val b = bytes[i]
            if (b < 32 || b >= 126) {
                break
            } else if (b.toInt() == 37 && i + 2 < bytes.size) {
                break
            } else {
                i++
            }
        }
        if (i >= bytes.size) {
            return String(bytes, Charsets.ISO_8859_1)
        }

        // Output never exceeds input length, since each escape shrinks three bytes to one.
        val buffer = ByteBuffer.allocate(bytes.size)
        var index = 0
        while (index < bytes.size) {
            // A 37 in either of the last two positions has too few bytes after it, so it is copied
            // literally.
            if (bytes[index].toInt() != 37 || index + 2 >= bytes.size) {
                buffer.put(bytes[index])
                index++
            } else {
                try {
                    // parseInt reads the two following bytes in base 16. If it rejects them, the
                    // 37 is kept and decoding resumes at the next byte, so "%zz" stays "%zz".
                    buffer.put(java.lang.Integer.parseInt(String(bytes, index + 1, 2, Charsets.US_ASCII), 16).toByte())
                    index += 3
                } catch (e: NumberFormatException) {
                    buffer.put(bytes[index])
                    index++
                }
            }
        }
        // Only the filled part of the buffer is decoded as UTF-8, so escaped multi-byte sequences
        // become single characters. Malformed sequences become replacement characters.
        return String(buffer.array(), 0, buffer.position(), Charsets.UTF_8)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            26 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
        }
    }

    suspend fun runWithActivity(activity: Activity): Any? {
        // CaseSuspendLambda runs on the IO dispatcher to completion and its result is discarded.
        // Only after that does migrateRoutes run, also on IO, and its result is returned.
        withContext(Dispatchers.IO, CaseSuspendLambda(activity, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        return withContext(Dispatchers.IO) { migrateRoutes(activity) }
    }

    suspend fun downloadMissingRoutes(context: Context, store: RouteStore, uuids: ArrayList<String>) {
        // An empty request returns before the DAO is queried.
        if (uuids.isEmpty()) {
            return
        }
        // The HashSet gives constant-time membership checks for each stored route and ignores
        // duplicate UUIDs.
        val wanted = uuids.toHashSet()
        val routes = store.dao.getRoutes()
        val candidates = ArrayList<LocationRoute>()
        for (route in routes) {
            // A route qualifies only if it was requested, is not deleted, is not marked
            // downloaded, has no local file according to GpxFiles.resolveRouteFile, and has a
            // non-blank filePath.
            if (wanted.contains(route.locationRouteUuid) && !route.isDeleted && !route.isDownloaded && GpxFiles.resolveRouteFile(context, route) == null) {
                val path = route.filePath
                if (path != null && !path.isBlank()) {
                    candidates.add(route)
                }
            }
        }
        for (route in candidates) {
            // Each download is isolated, so an exception is logged and the loop continues. A false
            // result leaves the route unchanged and is not logged.
            try {
                if (RouteGpxDownloader.downloadRouteGpx(context, route, false)) {
                    // The route is marked and persisted only after a successful download, so a
                    // later call filters it out.
                    route.isDownloaded = true
                    store.update(route)
                    Log.d(RouteLogTags.TAG, "Downloaded GPX after import for ${route.locationRouteUuid}")
                }
            } catch (e: Exception) {
                Log.w(RouteLogTags.TAG, "Post-import GPX download failed for ${route.locationRouteUuid}", e)
            }
        }
    }

    override fun getDefaultValue(): Any {
        // Each call returns a new DataHolder built with true, the same flag readFrom uses for its
        // final result.
        return DataHolder(true)
    }

    fun mapCode(i: Int): Int {
        // 7 maps to 6, and every other input, including 6, maps to 3.
        return if (i == 7) 6 else 3
    }

    override fun then(result: Void?): Task<Boolean> {
        // The void result is ignored, and the returned task is already complete with TRUE.
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    fun getPathFromColumn(resolver: ContentResolver, uri: Uri, column: String, selection: String?, selectionArgs: Array<String>?): String {
        var path = ""
        val projection = arrayOf(column)
        try {
            // Only the first row is read, and use closes the cursor. A null cursor or an empty
            // result leaves path as "".
            resolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow(column))
                }
            }
            return path
        } catch (e: Exception) {
            // An exception whose message mentions the missing column is logged and yields the
            // current path. Other exceptions with a message are rethrown, while an exception with
            // a null message is also logged and swallowed.
            e.message?.let { message ->
                if (!message.contains("column '$column' does not exist", false))
                    throw e
            }
            AppLog.logError(this, "Error on gePathFromColumn: $column - ${e.message}")
            return path
        }
    }

    override fun sizeOf(target: OutputCursor, index: Int, value: Any?, extra: Int): Int {
        // The only effect is advancing target by index; the returned size is always 0.
        target.advance(index)
        return 0
    }

    override fun create(container: ComponentContainer): Any {
        // The Executor registered under the Background qualifier is fetched from the container and
        // wrapped by CollectionUtil.fromExecutor.
        val executor = container.get(Qualified(Background::class.java, Executor::class.java))
        return CollectionUtil.fromExecutor(executor as Executor)
    }

    override fun readFrom(stream: FileInputStream): Any? {
        // A parse failure is rethrown as CorruptionException, the exception DataStore treats as
        // corrupted stored data.
        val proto = try {
            PreferencesProto.parseFrom(stream)
        } catch (e: ProtoParseException) {
            throw CorruptionException("Unable to parse preferences proto.", e)
        }
        val pairs = arrayOfNulls<PreferencePair>(0)
        // holder is the working map filled entry by entry. The returned value is a separate
        // DataHolder built from a copy of holder's map.
        val holder = DataHolder(false)
        val pairsCopy = pairs.copyOf(0)

        holder.ensureMutable()
        if (pairsCopy.size > 0) throw NullPointerException()

        val map = proto.getPreferencesMap()
        for ((key, value) in map) {
            val valueCase = value.getValueCaseNumber()
            // Value case 0 goes straight to -1. Other cases go through switchMap to choose the
            // typed key; for example, branch 6 stores getString under a PreferenceKey<String>.
            when (if (valueCase == 0) -1 else ValueCaseMappings.switchMap[EnumOrdinals.ordinalOf(valueCase)]) {
                -1 -> throw CorruptionException("Value case is null.", null)

                1 -> holder.set(PreferenceKey<Boolean>(key), value.getBoolean())
                2 -> holder.set(PreferenceKey<Float>(key), value.getFloat())
                3 -> holder.set(PreferenceKey<Double>(key), value.getDouble())
                4 -> holder.set(PreferenceKey<Int>(key), value.getInteger())
                5 -> holder.set(PreferenceKey<Long>(key), value.getLong())
                6 -> holder.set(PreferenceKey<String>(key), value.getString())
                // toSet keeps the order of the proto's string list.
                7 -> holder.set(PreferenceKey<Set<String>>(key), value.getStringSet().getStringsList().toSet())
                8 -> {
                    val block = value.getBytes()
                    val size = block.size()
                    // Empty blocks reuse ProtoInternal.EMPTY_BYTES. Otherwise, a new array of the
                    // block's size is filled by copyInto.
                    val bArr = if (size == 0) ProtoInternal.EMPTY_BYTES else ByteArray(size).also { block.copyInto(size, it) }
                    holder.set(PreferenceKey<ByteArray>(key), bArr)
                }

                // Both this case and value case 0 are reported as corruption rather than being
                // skipped.
                9 -> throw CorruptionException("Value not set.", null)

                else -> {
                    // Any other switchMap result ends here, and null is returned only if
                    // Unreachable.fail returns.
                    Unreachable.fail()
                    return null
                }
            }
        }
        // The LinkedHashMap keeps the order in which entries were added from the proto map.
        val snapshot = holder.asMap()
        val copy = LinkedHashMap(snapshot)
        return DataHolder(copy, true)
    }

    /**
     * Type checks run in the order Boolean, Float, Double, Int, Long, String, Set, ByteArray, and
     * the first match builds the PreferenceValue stored under the key's name.
     */
    @Throws(IOException::class)
    override fun writeTo(preferences: Any?, sink: OutputStream) {
        val map = (preferences as DataHolder).asMap()
        val builder = PreferencesProto.newBuilder()
        for ((key, value) in map) {
            val name = key.name
            val preferenceValue: PreferenceValue
            if (value is Boolean) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PreferenceValue).setBoolean(value)
                preferenceValue = valueBuilder.build() as PreferenceValue
            } else if (value is Float) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PreferenceValue).setFloat((value as Number).toFloat())
                preferenceValue = valueBuilder.build() as PreferenceValue
            } else if (value is Double) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PreferenceValue).setDouble((value as Number).toDouble())
                preferenceValue = valueBuilder.build() as PreferenceValue
            } else if (value is Int) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PreferenceValue).setInteger((value as Number).toInt())
                preferenceValue = valueBuilder.build() as PreferenceValue
            } else if (value is Long) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PreferenceValue).setLong((value as Number).toLong())
                preferenceValue = valueBuilder.build() as PreferenceValue
            } else if (value is String) {
                val valueBuilder = PreferenceValue.newBuilder()
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PreferenceValue).setString(value)
                preferenceValue = valueBuilder.build() as PreferenceValue
            } else if (value is Set<*>) {
                val valueBuilder = PreferenceValue.newBuilder()
                val setBuilder = PreferenceSet.newBuilder()
                setBuilder.copyOnWrite()
                (setBuilder.instance as PreferenceSet).addAllStrings(value as Iterable<*>)
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PreferenceValue).setStringSet(setBuilder.build() as PreferenceSet)
                preferenceValue = valueBuilder.build() as PreferenceValue
            } else if (value is ByteArray) {
                val valueBuilder = PreferenceValue.newBuilder()
                val block = ByteBlock.copyFrom(0, value.size, value)
                valueBuilder.copyOnWrite()
                (valueBuilder.instance as PreferenceValue).setBytes(block)
                preferenceValue = valueBuilder.build() as PreferenceValue
            } else {
                ErrorLogger.raise("PreferencesSerializer does not support type: " + value.javaClass.name)
                return
            }
            // put replaces any value already stored under the same name.
            builder.copyOnWrite()
            (builder.instance as PreferencesProto).getMutablePreferencesMap().put(name, preferenceValue)

        }
        val message: ProtoMessage = builder.build() as PreferencesProto
        val serializedSize = message.getSerializedSize(null)
        val logger: Logger = ProtoOutput.logger
        // The buffer matches the message size, capped at 4096 bytes. For example, a 300-byte
        // message gets a 300-byte buffer and a 10000-byte message gets 4096.
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val output = ProtoOutput(sink, bufferSize)
        message.writeTo(output)
        // Bytes still held in the output buffer are pushed out here; sink is not closed by this
        // method.
        if (output.bufferedBytes > 0) {
            output.flushBuffer()
        }
    }

    /**
     * Both callbacks ignore their argument and do nothing.
     */
    override fun onSuccess(result: String) {
    
    }

    override fun onFailed(result: String) {
    
    }

}
