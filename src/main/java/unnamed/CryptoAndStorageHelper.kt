/*
 * Collects unrelated helpers in one class whose integer type code picks the behaviour of the
 * shared interface methods. getInstance returns a KeyAgreement for code 0x19 and a MessageDigest
 * for any other code. serialize returns the encoder length for 0x11 and otherwise writes to an
 * OutputStream. Session settings are stored as JSON: getDefaultValue supplies an all-null
 * SessionConfig, writeTo encodes one as UTF-8, and readFrom decodes it, turning any parse failure
 * into a CorruptionException. The other methods copy content URIs to files, open the Room database
 * once, keep a shared table of cipher suites keyed by name, and run collected suspend tasks.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.net.Uri
import androidx.datastore.core.CorruptionException
import androidx.room.Room
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.ralvedor.database.AppDatabase
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.Provider
import java.util.Arrays
import java.util.concurrent.Executor
import javax.crypto.KeyAgreement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json

/**
 * Helper for crypto engines, storage and serialization actions; the behaviour is picked by its type.
 */
open class CryptoAndStorageHelper(val getDeepopContext: Int) : EngineWrapper<Any>, EngineSource, WritableBody,
    EngineContract, DefaultSupplier, ComponentFactory<Any>, StreamEncoder, DataSourceFactory {

    companion object {
        val TYPE_ONE = CryptoAndStorageHelper(1)
        val TYPE_THREE = CryptoAndStorageHelper(3)
        val TYPE_FOUR = CryptoAndStorageHelper(4)
        val TYPE_FIVE = CryptoAndStorageHelper(5)
        val TYPE_SIX = CryptoAndStorageHelper(6)
        val TYPE_SEVEN = CryptoAndStorageHelper(7)
        val TYPE_EIGHT = CryptoAndStorageHelper(8)
        val TYPE_NINE = CryptoAndStorageHelper(0x9)
        /**
         * Shared value handed out by getDefaultValue; all five constructor arguments are null.
         */
        val EMPTY_SESSION_CONFIG = SessionConfig(
            null, null, null, null,
            null
        )

        /**
         * Puts the body and provider into a DependencyHolder with the shared UnsatisfiedStub
         * coordinator. It then builds a CallChain from that holder, one MigrationInitTask with an
         * empty list and code 7, a NoOpCorruptionHandler and the caller's scope.
         */
        fun buildRequestChain(body: WritableBody, scope: CoroutineScope, provider: () -> Any?):
            CallChain {
            val coordinator = UnsatisfiedStub.instance
            val storage =
                DependencyHolder(
                    body,
                    coordinator, provider
                )
            val corruptionHandler = NoOpCorruptionHandler()
            val initTasks = CollectionUtil.listOf(
                MigrationInitTask(
                    emptyList<Any?>(), null, 7
                )
            )
            return CallChain(storage, initTasks, corruptionHandler, scope)
        }

        fun extractDownloadPath(decodedPath: String): String {
            // Decodes only the upper-case escapes %2F, %20 and %3A, then splits on slashes; for
            // example "0%2FDownload%2FMaps%2FSub%2Ftrip.gpx" becomes the segments 0, Download,
            // Maps, Sub, trip.gpx.
            val result = (
                (
                    (
                        (
                            decodedPath
                        ).replace("%2F", "/")
                    ).replace("%20", " ")
                ).replace("%3A", ":")
            ).split("/")
            // Only a segment equal to "Download" matches, and only its first occurrence; a segment
            // such as "primary:Download" gives -1 and the result "".
            val index = result.indexOf("Download")
            // Both operands are evaluated; the folders between "Download" and the file name are joined
            if (!"Download".isBlank() and (index != -1)
            ) {
                // In the example index is 1, so subList(2, 4) keeps Maps and Sub; when "Download"
                // is the last segment, both bounds are size - 1 and the range is empty.
                val birdPetList = result.subList(minOf(index + 1, result.size - 1), result.size - 1)
                @Suppress("UNCHECKED_CAST")
                return birdPetList.joinToString("", transform = RouteQueryMapper(9) as (String) -> CharSequence)
            }
            return ""
        }

        /**
         * Always creates a new o20 and stores it in the shared map o20.d under this name,
         * replacing any entry already there.
         */
        fun registerCipherSuite(javaName: String): o20 {
            val cS = o20(javaName)
            val cipherSuites = o20.d
            cipherSuites[javaName] = cS
            return cS
        }
    }

    /**
     * Copies in 1024-byte chunks and checks fileTask before the first write and before every
     * chunk, so a cancelled job stops the copy by throwing. If the resolver returns no stream,
     * nothing is written, but the success message is still logged.
     */
    fun copyUriToFile(resolver: ContentResolver, file: File, uri: Uri, fileTask: Job?) {
        try {
            resolver.openInputStream(uri)
                ?.use { inputStream ->
                    AppLog.log(
                        TYPE_THREE,
                        inputStream.available().toString()
                    )
                    FileOutputStream(file).use { fos ->
                        if (fileTask != null) {
                            fileTask.ensureActive()
                        }
                        var buffer = ByteArray(1024)
                        var bytes = inputStream.read(buffer)
                        val tag = TYPE_THREE
                        val data = "Copying " + file.getName()
                        AppLog.log(tag, data)
                        while (bytes != -1) {
                            if (fileTask != null) {
                                fileTask.ensureActive()
                            }
                            fos.write(buffer, 0, bytes)
                            bytes = inputStream.read(buffer)
                        }
                    }
                }
        } catch (cancellationException: Exception) {
            // Reached by any exception, including the CancellationException from ensureActive or
            // an I/O error, after use has closed both streams; the partial file is removed and the
            // same exception is rethrown.
            file.delete()
            val data = "Task canceled with exception " + cancellationException.message +
                " and file " + file.getName() + " deleted"
            AppLog.logError(this, data)
            throw cancellationException
        }
        AppLog.log(
            this,
            "File and Path copied - " + file.getName()
        )
    }

    /**
     * A null provider uses the default provider lookup; an unknown algorithm name throws
     * NoSuchAlgorithmException.
     */
    override fun getInstance(str: String, provider: Provider?): Any {
        return when (getDeepopContext) {
            0x19 -> {
                if (provider == null) {
                    KeyAgreement.getInstance(str)
                } else {
                    KeyAgreement.getInstance(str, provider)
                }
            }
            else -> {
                if (provider == null) {
                    MessageDigest.getInstance(str)
                } else {
                    MessageDigest.getInstance(str, provider)
                }
            }
        }
    }

    @Synchronized
    fun getCipherSuite(javaName: String): o20 {
        val cipherSuites: MutableMap<String?, o20?> = o20.d
        var result: o20? = cipherSuites[javaName]
        if (result != null) return result
        // Swaps only a case-sensitive TLS_ or SSL_ prefix: TLS_RSA_WITH_AES_128_CBC_SHA is also
        // looked up as SSL_RSA_WITH_AES_128_CBC_SHA, and a name with neither prefix is looked up
        // again unchanged.
        val secondaryName = if (javaName.startsWith(
                "TLS_",
                false
            )
        ) "SSL_" + javaName.substring(4) else if (javaName.startsWith(
                "SSL_", false
            )
        ) "TLS_" + javaName.substring(4) else javaName
        val possibleSecondary = cipherSuites[secondaryName]
        // An entry under the swapped name is reused and also cached under the requested name, so
        // both names return the same object; otherwise a new o20 is created for the requested
        // name.
        result = possibleSecondary ?: o20(javaName)
        cipherSuites[javaName] = result
        return result
    }

    /**
     * The unlocked read returns an existing instance at once; the read is repeated inside the lock
     * so a caller that waited reuses an instance built meanwhile.
     */
    fun getDatabase(context: Context): AppDatabase {
        var usedInstance: AppDatabase? = AppDatabase.INSTANCE
        if (usedInstance != null) {
            return usedInstance
        }
        synchronized(this) {
            // Uses the application context, so the database does not keep the passed-in context
            // alive.
            val appCtx = context.applicationContext
            usedInstance = AppDatabase.INSTANCE
            if (usedInstance == null) {
                val builder = Room.databaseBuilder(
                    appCtx,
                    AppDatabase::class.java, "AppDatabase"
                )
                // The six migrations the first commit adds here (DatabaseFactory.migrations) are
                // not in the tree; like AppDatabase.getDatabase, the builder adds none.
                usedInstance = builder.build() as AppDatabase
                AppDatabase.INSTANCE = usedInstance
            }
            return usedInstance!!
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and the
     * returned signatures array can be null.
     */
    fun getSigningSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
        return (packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)).signatures
    }

    override fun createDataSource(): BasicStreamSource {
        return BasicStreamSource(false)
    }

    override fun getDefaultValue(): Any {
        return EMPTY_SESSION_CONFIG
    }

    /**
     * runBlock fills tasks through the collector, so only entries present when it returns are run,
     * in list order. Each entry is cast inside the try, so an element that is not a suspend
     * function also counts as a failure.
     */
    suspend fun invokeAllSuspend(list: List<Any?>, runner: BlockRunner) {
        var lastError: Throwable? = null
        val tasks = ArrayList<Any?>()
        runner.runBlock(InitTaskCollector(list, tasks, null))
        // Every task runs; the first failure is thrown with later ones attached as suppressed
        for (handler in tasks) {
            try {
                (handler as suspend () -> Any?).invoke()
            } catch (e: Throwable) {
                if (lastError == null) {
                    lastError = e
                    continue
                }
                lastError!!.addSuppressed(e)
            }
        }
        lastError?.let {
            throw it
        }
    }

    /**
     * Reads the whole stream as UTF-8 text; empty or malformed JSON surfaces as a
     * CorruptionException wrapping the original error.
     */
    override fun readFrom(stream: FileInputStream): Any? {
        try {
            val json = Json.Default
            val text = stream.readBytes().decodeToString()
            val data = json.decodeFromString(SessionConfig.serializer(), text)
            return data
        } catch (e: Exception) {
            throw CorruptionException("Cannot parse session configs", e)
        }
    }

    /**
     * data must be a SessionConfig, or a ClassCastException is thrown.
     */
    override fun writeTo(data: Any?, file: OutputStream) {
        // Produces the UTF-8 JSON that readFrom expects; the stream is neither flushed nor closed
        // here.
        val jsonString =
            Json.Default.encodeToString(SessionConfig.serializer(), data as SessionConfig)
                .toByteArray(Charsets.UTF_8)
        file.write(jsonString)
    }

    /**
     * Looks up the Executor registered under the Blocking qualifier and wraps it with
     * CollectionUtil.fromExecutor.
     */
    override fun create(context: ComponentContainer): Any {
        val obj = context.get(
            Qualified(
                Blocking::class.java,
                Executor::class.java
            )
        ) as Executor
        return CollectionUtil.fromExecutor(obj)
    }

    /**
     * Type 0x11 only reports encoder.getLength() and ignores data; other types need data to be an
     * OutputStream, write to it with indent and return 0.
     */
    override fun serialize(encoder: ByteEncoder, indent: Int, data: Any?, scope: Int): Int {
        when (getDeepopContext) {
            0x11 -> {
                return encoder.getLength()
            }
            else -> {
                encoder.writeToStream(
                    data as OutputStream, indent
                )
                return 0
            }
        }
    }
}
