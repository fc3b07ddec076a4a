/*
 * Collects top-level helpers: loading and caching HTTP flags, starting and steering the foreground
 * location service, byte and stream codecs, coroutine Job state checks, ad request validation,
 * runtime permission requests and a timeout queue served by a watchdog thread. HTTP flags flow
 * from getHttpFlags2 through loadHttpFlags, getFlagsProviderInfo and loadFlagsFile, and the first
 * result is cached in cachedHttpFlags under LOCK together with the version it was built for.
 * scheduleTimeout and takeNextTimeout share the array held in li.h: scheduleTimeout inserts
 * entries and signals li.k, while takeNextTimeout waits on li.k and removes entries whose time g
 * has passed. The remaining helpers keep no state of their own.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Trace
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.media3.common.util.ParsableByteArray
import com.google.android.gms.ads.AdError
import com.google.common.base.Preconditions
import com.google.common.base.Strings
import com.google.common.io.BaseEncoding
import com.ralvedor.service.ForegroundLocationService
import io.grpc.ChannelLogger
import io.grpc.LoadBalancer
import com.rayo.routerecorder.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import io.grpc.Attributes
import io.grpc.EquivalentAddressGroup

/**
 * Result of the first successful getHttpFlags2 call; once set, every later call with the same
 * version returns it without reloading. Read and written only inside synchronized(LOCK).
 */
var cachedHttpFlags: ResolvedFlags? = null
/**
 * Version passed to the first getHttpFlags2 call. It is set before loading starts, so if loading
 * throws it stays set while cachedHttpFlags stays null, and a later call with the same version
 * loads again.
 */
var cachedVersion: String? = null
const val NO_FLAGS = 0x0
val EMPTY_ARRAY: Array<Continuation<*>> = arrayOf()
/**
 * Monitor that serialises getHttpFlags2, so the version check, the load and the cache write happen
 * as one step.
 */
val LOCK = Any()
val pool = sy4(5)
val queue = lh5(4)
/**
 * Abstract base whose subclasses supply the group list, listener, attributes and logger; only
 * getSingleGroup has a body here, and it is built on getGroups.
 */
abstract class IErrorAwareResult {
	// Throws IllegalStateException unless getGroups returns a non-null list with exactly one
	// element; the message includes the list. A single element that is not an
	// EquivalentAddressGroup fails the cast instead.
	fun getSingleGroup(): EquivalentAddressGroup {
		val groups: List<*>? = getGroups()
		Preconditions.checkState(groups != null && groups.size == 1, "%s does not have exactly one group", groups)
		return groups!!.get(0) as EquivalentAddressGroup
	}

	abstract fun cancel()

	abstract fun stop()

	abstract fun setListener(listener: LoadBalancer.SubchannelStateListener?)

	abstract fun setGroups(value: List<*>?)

	abstract fun getGroups(): List<*>?

	abstract fun getSignals(): Attributes?

	abstract val config: ChannelLogger?

	abstract val value: Any?
}

/**
 * True only for a Job that is neither active, completed nor cancelled, which in kotlinx.coroutines
 * is the New state of a lazily started job.
 */
fun isPendingNotCancelled(job: Job): Boolean = (!job.isActive).and(!job.isCompleted).and(!job.isCancelled)

/**
 * A running service counts as tracking; otherwise the stored "is_tracking" preference decides, and
 * a missing value counts as false. A stored value that is not a Boolean fails the cast.
 */
fun isTracking(): Boolean {
	if (!ForegroundLocationService.isRunning) {
		// Falls back to the persisted tracking flag when the service is not running.
		val tracking: Any = PrefsStore.get(AnalyticsLogger.preferences, "is_tracking") ?: false
		if (!(tracking as Boolean)) {
			return false
		}
	}
	return true
}

/**
 * Returns null when no provider app resolves, when the file is missing, or when any
 * RuntimeException occurs; loadFlagsFile turns read errors into RuntimeException, so those are
 * logged here and also give null.
 */
fun loadHttpFlags(context: Context): vd1? {
	return try {
		val applicationInfo: ApplicationInfo? = getFlagsProviderInfo(context)
		if (applicationInfo != null) {
			Log.d("HttpFlagsLoader", "Found application exporting HTTP flags: ${applicationInfo.packageName}")
			// Path is <provider deviceProtectedDataDir>/app_httpflags/flags.binarypb.
			val flagsFilePath: File = File(
				File(File(applicationInfo.deviceProtectedDataDir), "app_httpflags"),
				"flags.binarypb"
			)
			Log.d("HttpFlagsLoader", "HTTP flags file path: ${flagsFilePath.absolutePath}")
			val flags: vd1? = loadFlagsFile(flagsFilePath)
			if (flags != null) {
				Log.d("HttpFlagsLoader", "Successfully loaded HTTP flags: $flags")
				return flags
			}
		}
		null
	} catch (e: RuntimeException) {
		Log.i(
			"HttpFlagsLoader",
			"Unable to load HTTP flags file",
			e
		)
		null
	}
}

/**
 * Returns whatever vd1.g reads from the stream, which use closes on every path. A missing file is
 * an expected case and gives null; any other IOException is rethrown unchecked. The trace section
 * is ended in finally, so it closes even on the early return.
 */
fun loadFlagsFile(flagsFile: File): vd1? {
	Trace.beginSection("HttpFlagsLoader#loadFlagsFile")
	try {
		FileInputStream(flagsFile).use { fileInputStream -> return vd1.g(fileInputStream) }
	} catch (e: FileNotFoundException) {

		Log.i(
			"HttpFlagsLoader",
			("HTTP flags file `" + flagsFile.path) + "` is missing."
					+ " This is expected if HTTP flags functionality is currently disabled in the host system."
		)
		return null
	} catch (e: IOException) {
		throw RuntimeException("Unable to read HTTP flags file", e)
	} finally {
		Trace.endSection()
	}
}

/**
 * On API 26 and above, a service that is not yet running is started with startForegroundService;
 * otherwise startService delivers the PAUSE_TRACKING action. Returns true once the intent is sent,
 * and false when sending throws.
 */
fun pauseTracking(context: Context): Boolean {
	val intent: Intent = Intent(context, ForegroundLocationService::class.java)
	intent.setAction("com.ralvedor.action.PAUSE_TRACKING")
	return try {
		if (Build.VERSION.SDK_INT >= 26 && !ForegroundLocationService.isRunning) {
			ContextCompat.startForegroundService(context, intent)
		} else {
			context.startService(intent)
		}
		true
	} catch (e: Exception) {
		Log.e(
			"ForegroundLocationService",
			"pauseTracking: failed to start foreground service",
			e
		)
		false
	}
}

/**
 * Loops because read may return fewer bytes than asked: for length 8, reads of 5 and then 3 fill
 * the array. End of stream before length bytes logs an error and returns null; length 0 returns an
 * empty array without reading.
 */
@Throws(IOException::class)
fun readBytes(inputStream: InputStream, length: Int): ByteArray? {
	val data: ByteArray = ByteArray(length)
	var totalRead: Int = 0
	var read: Int = 0
	while (totalRead < length) {
		read = inputStream.read(data, totalRead, length - totalRead)
		if (read < 0) {
			ErrorLogger.e("Not enough bytes to read: " + length)
			return null
		}
		totalRead += read
	}
	return data
}

/**
 * Inflates data from the stream into a result array of exactly bufferSize bytes, so bufferSize
 * must be at least the decompressed size. finalLength is the number of compressed bytes expected;
 * reading stops once the inflater finishes, needs a dictionary, or that many bytes have been read.
 */
@Throws(IOException::class)
fun inflateStream(inputStream: FileInputStream, finalLength: Int, bufferSize: Int): ByteArray {
	val inflater: Inflater = Inflater()
	try {
		var totalDecompressedBytes: Int = 0
		var totalBytesRead: Int = 0
		val result: ByteArray = ByteArray(bufferSize)
		val buffer: ByteArray = ByteArray(2048)
		while (!(inflater.finished() || inflater.needsDictionary()
					|| totalBytesRead >= finalLength)
		) {
			// Reads up to 2048 bytes at a time, so totalBytesRead can go past finalLength, and the
			// equality check below then throws.
			val read: Int = inputStream.read(buffer)
			if (read < 0) {
				throw IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + finalLength + " bytes")
			}
			inflater.setInput(buffer, 0, read)
			try {
				val inflated: Int = inflater.inflate(
					result,
					totalDecompressedBytes,
					bufferSize - totalDecompressedBytes
				)
				totalDecompressedBytes += inflated
				totalBytesRead += read
			} catch (e: DataFormatException) {
				throw IllegalStateException(e.message)
			}
		}
		// Both checks must pass: the exact compressed byte count must have been read and the
		// inflater must have reached the end of the compressed data, otherwise
		// IllegalStateException is thrown.
		if (totalBytesRead != finalLength) {
			throw IllegalStateException(
				"Didn't read enough bytes during decompression." +
						" expected=" + finalLength + " actual=" + totalBytesRead
			)
		}
		check(inflater.finished(), {
			("Inflater did not finish")
		})
		return result
	} finally {
		// Ends the inflater on every path so its native memory is released.
		inflater.end()
	}
}

/**
 * Reads the 4-byte header at offset i and, when allowed, a 33-bit value from pcrBytes. Every path
 * that finds no value returns -9223372036854775807L (Long.MIN_VALUE + 1). Needs at least 5 bytes
 * left: the header plus one length byte.
 */
fun readSampleTime(sEITData: ParsableByteArray, i: Int, pid: Int): Long {
	sEITData.setPosition(i)
	if (sEITData.bytesLeft() < 5) {
		return -9223372036854775807L
	}
	val header: Int = sEITData.readInt()
	// Rejects the header when bit 0x800000 is set or when bits 8 to 20, masked with 0x1FFF00 and
	// shifted right by 8, differ from pid.
	if ((header and 0x800000) != 0 || (header and 0x1FFF00 shr 8) != pid) {
		return -9223372036854775807L
	}
	if (header and 0x20 == 0) {
		// The adaptation field is not present.
		return -9223372036854775807L
	}
	// The length byte must be at least 7 and 7 bytes must remain: one flags byte plus the 6 bytes
	// read below.
	if (sEITData.readUnsignedByte() >= 7 && sEITData.bytesLeft() >= 7) {
		if (sEITData.readUnsignedByte() and 0x10 == 16) {
			val pcrBytes: ByteArray = ByteArray(6)
			sEITData.readBytes(pcrBytes, 0, pcrBytes.size)
			// Joins 8+8+8+8+1 = 33 bits, with the top bit of byte 4 as the lowest bit. For bytes
			// 00 00 00 01 80: (1 shl 1) or (0x80 shr 7) = 3.
			return pcrBytes[0].toLong() and 0xFFL shl 25 or (pcrBytes[1].toLong() and 0xFFL shl 17) or (pcrBytes[2].toLong() and 0xFFL shl 9) or (pcrBytes[3].toLong() and 0xFFL shl 1) or (pcrBytes[4].toLong() and 0xFFL shr 7)
		}
		return -9223372036854775807L
	}
	return -9223372036854775807L
}

/**
 * Byte i is shifted left by 8*i, so bytes 0x34, 0x12 give 0x1234. If the stream ends early,
 * readBytes returns null and the !! throws NullPointerException.
 */
@Throws(IOException::class)
fun readLittleEndianLong(stream: InputStream, numBytes: Int): Long {
	val bytes: ByteArray? = readBytes(stream, numBytes)
	var value: Long = 0
	for (i in 0 until numBytes) {
		value += (bytes!![i].toLong() and 0xFFL) shl (i * 8)
	}
	return value
}

/**
 * Sends the RESUME_TRACKING action the same way pauseTracking sends PAUSE_TRACKING, but only logs
 * a failure and reports nothing to the caller.
 */
fun resumeTracking(context: Context) {
	val intent: Intent = Intent(context, ForegroundLocationService::class.java)
	intent.setAction("com.ralvedor.action.RESUME_TRACKING")
	try {
		if (Build.VERSION.SDK_INT >= 26 && !ForegroundLocationService.isRunning) {
			ContextCompat.startForegroundService(context, intent)
		} else {
			context.startService(intent)
		}
	} catch (e: Exception) {
		Log.e(
			"ForegroundLocationService",
			"resumeTracking: failed to start foreground service",
			e
		)
	}
}

/**
 * Clamps instead of truncating: 3_000_000_000 gives Int.MAX_VALUE, while toInt would give a
 * negative number.
 */
fun toIntSaturated(l: Long): Int {
	return if (l > Int.MAX_VALUE) {
		Int.MAX_VALUE
	} else if (l < Int.MIN_VALUE) {
		Int.MIN_VALUE
	} else {
		l.toInt()
	}
}

/**
 * Unlike pauseTracking and resumeTracking, this uses startForegroundService on API 26 and above
 * even when the service is already running, and sends no action. Returns false when starting
 * throws.
 */
fun startTrackingService(context: Context): Boolean {
	val intent: Intent = Intent(context, ForegroundLocationService::class.java)
	return try {
		if (Build.VERSION.SDK_INT >= 26) {
			ContextCompat.startForegroundService(context, intent)
		} else {
			context.startService(intent)
		}
		true
	} catch (e: Exception) {
		Log.e(
			"ForegroundLocationService",
			"startService: failed to start foreground service",
			e
		)
		false
	}
}

/**
 * Rethrows the exception held by a Failure; any other value, including null, returns normally.
 */
@Throws(Throwable::class)
fun throwOnFailure(result: Any?) {
	if (result is Failure) throw result.exception
}

/**
 * When the collection is a q22, copies the range from its c to its d fields out of its b array in
 * one call. Otherwise copies element by element, and a null element throws NullPointerException.
 */
fun Collection<Number?>.toIntArray(): IntArray {
	if (this is q22) {
		val source = this
		return Arrays.copyOfRange(source.b, source.c, source.d)
	}
	val array: Array<Number?> = toTypedArray()
	val result =
		IntArray(array.size)
	for (i in array.indices) {
		result[i] = array[i]!!.toInt()
	}
	return result
}

/**
 * Checks the ad unit ID first, so when both are missing only that error is returned.
 * TextUtils.isEmpty treats null and "" alike; both failures use code 101 and are logged at error
 * level.
 */
fun validateAdIds(adUnitId: String?, placementId: String?): AdError? {
	if (TextUtils.isEmpty(adUnitId)) {
		val error: AdError? = BaseDelegate.r(
			101,
			"Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI."
		)
		Log.e("v3", error.toString())
		return error
	}
	if (TextUtils.isEmpty(placementId)) {
		val error: AdError? = BaseDelegate.r(
			101,
			"Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI."
		)
		Log.e("v3", error.toString())
		return error
	}
	return null
}

/**
 * ID errors take precedence; a missing payload is reported with code 103 and logged at warning
 * level.
 */
fun validateBiddingRequest(
	adUnitId: String?,
	placementId: String?,
	payload: String?
): AdError? {
	val adIdValidationError: AdError? = validateAdIds(adUnitId, placementId)
	if (adIdValidationError != null) {
		return adIdValidationError
	}
	if (TextUtils.isEmpty(payload)) {
		val error: AdError? = BaseDelegate.r(
			103,
			"Missing or invalid Mintegral bidding signal in this ad request."
		)
		Log.w("v3", error.toString())
		return error
	}
	return null
}

/**
 * Invokes [block] with [value] while the thread context of [context] is updated with [threadContextValue],
 * restoring the previous thread context afterwards.
 */
suspend fun invokeWithThreadContext(
	context: CoroutineContext,
	value: Any?,
	threadContextValue: Any?,
	block: suspend (Any?) -> Any?
): Any? {
	// The value returned here is the previous thread context, and it must be passed back to ib4.a
	// in finally to restore it.
	val oldValue: Any? = ib4.c(context, threadContextValue)
	try {
		// If block suspends, this returns the suspension marker at once and the finally runs
		// before block resumes.
		return suspendCoroutineUninterceptedOrReturn { continuation ->
			block.startCoroutineUninterceptedOrReturn(value, d54(continuation, context))
		}
	} finally {
		ib4.a(context, oldValue)
	}
}

/**
 * Writes the low numBytes bytes of value, least significant first: 0x1234 with numBytes 2 writes
 * 0x34, 0x12.
 */
fun OutputStream.writeLittleEndian(value: Long, numBytes: Int) {
	val bytes: ByteArray = ByteArray(numBytes)
	for (i in 0 until numBytes) {
		val shift: Long = i * 8L
		val shiftedValue: Long = value shr shift.toInt()
		val maskedValue: Long = shiftedValue and 0xFFL
		bytes[i] = maskedValue.toByte()
	}
	this.write(bytes)
}

/**
 * Writes the low 16 bits of v, low byte first; higher bits are dropped.
 */
inline fun ByteArrayOutputStream.writeShort(v: Int) {
	this.writeLittleEndian(v.toLong(), 2)
}

/**
 * width and height are required; is_fluid_height falls back to false when y returns null. Any
 * exception adds its message, or its class name when the message is null, to the s list of
 * dz4.c(e), and the result is null.
 */
fun DataMap.parseAdSize(): ads_mobile_sdk.h2? {
	return try {
		ads_mobile_sdk.h2(
			this.y("width").e(),
			this.y("height").e(),
			this.y("is_fluid_height")?.b() ?: false
		)
	} catch (e: Exception) {
		dz4.c(e).s.add(e.message ?: e.javaClass.name)
		null
	}
}

/**
 * Returns the error message.
 */
val ads_mobile_sdk.av0.errorMessage: String?
	get() {
		// Checked before the type tests, so a() == 1 gives "Internal error." whatever the subtype.
		if (this.a() == 1) {
			return "Internal error."
		} else if (this is ads_mobile_sdk.jv0) {
			return "WebView HTTP error ${c}: $d on url: $e"
		} else if (this is ads_mobile_sdk.kv0) {
			return "The system WebView required for this operation was terminated."
		} else if (this is ads_mobile_sdk.ev0) {
			return this.c
		} else if (this is ads_mobile_sdk.bv0) {
			// Uses e when it is non-null, otherwise the text of c.
			return e ?: this.c.toString()
		} else if (this is ads_mobile_sdk.dv0) {
			return this.c.toString()
		} else if (this is ads_mobile_sdk.cv0) {
			return this.toString()
		} else if (this is ads_mobile_sdk.gv0) {
			return this.c
		} else if (this is ads_mobile_sdk.fv0) {
			return this.c
		} else if (this is ads_mobile_sdk.iv0) {
			return this.c
		} else {
			// Any subtype not listed calls y55.b() and then returns null.
			y55.b()
			return null
		}
	}

/**
 * Decodes this string with the standard encoding, or with the alternative one without padding.
 */
fun String.getRawHash(optAlternative: Boolean): ByteArray? {
	val decoder: BaseEncoding
	if (optAlternative) {
		// The URL-safe alphabet without padding.
		val alternative: BaseEncoding = BaseEncoding.base64Url()
		decoder = alternative.omitPadding()
	} else {
		decoder = BaseEncoding.base64()
	}
	val decoded = decoder.decode(this)
	// Guava throws IllegalArgumentException on malformed input. Here an empty result from
	// non-empty input is also treated as a failure: ArgumentChecks.require is called and null is
	// returned. Empty input decodes to an empty array.
	if (decoded.isEmpty() && this.isNotEmpty()) {
		ArgumentChecks.require("Unable to decode $this")
		return null
	}
	return decoded
}

/**
 * Before adding, removes spans of the same class that have exactly this range and
 * SPAN_EXCLUSIVE_EXCLUSIVE flags, so repeated calls do not stack duplicates. Spans with other
 * ranges or flags are kept.
 */
fun SpannableStringBuilder.setUniqueSpan(span: Any, start: Int, end: Int) {
	val spans: Array<out Any> = this.getSpans(start, end, span.javaClass).filter {
		this.getSpanStart(it) == start &&
				this.getSpanEnd(it) == end &&
				this.getSpanFlags(it) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
	}.toTypedArray()
	spans.forEach { this.removeSpan(it) }
	this.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/**
 * An empty array gives the shared immutable empty list. Otherwise it gives a q22 built from 0,
 * size and this array, which toIntArray copies back with one range copy.
 */
fun IntArray.asIntList(): List<Int> {
	return if (isEmpty()) Collections.emptyList() else q22(
		0, size,
		this
	)
}

/**
 * Returns null whenever it only waited, so callers must loop. The next entry is always read from
 * index 1 of heap.d.
 */
@Throws(InterruptedException::class)
fun takeNextTimeout(): li? {
	val heap: y9 = li.h
	val next: li? = (heap.d as Array<li?>)[1]
	if (next == null) {
		// The queue is empty: wait idly, then report the head if nothing was scheduled meanwhile.
		val startNanos = System.nanoTime()
		li.k.await(li.l, TimeUnit.MILLISECONDS)
		if ((heap.d as Array<li?>)[1] == null && System.nanoTime() - startNanos >= li.m) {
			return li.i
		}
		return null
	}
	val now = System.nanoTime()
	val waitNanos = next.g - now
	// Waits only until the head's time g and then returns null, so a head inserted meanwhile is
	// seen on the next call.
	if (waitNanos > 0L) {
		li.k.await(waitNanos, TimeUnit.NANOSECONDS)
		return null
	}
	// The head is due: it is removed via heap.r, e is set to 2 and the entry is handed to the
	// caller.
	heap.r(next)
	next.e = 2
	return next
}

/**
 * Converts [this] value to [Int], checking that it does not overflow Int.MAX_VALUE or Int.MIN_VALUE.
 */
fun Long.toIntExact(): Int {
	// Round-trip check: 2^31 becomes -2147483648 after toInt, which differs from the input, so
	// checkArgument throws IllegalArgumentException.
	val result: Int = this.toInt()
	Preconditions.checkArgument(result.toLong() == this, "Out of range: %s", this)
	return result
}

/**
 * Produces zlib-wrapped output at BEST_SPEED, the default format that Inflater in inflateStream
 * expects. use closes the stream, which finishes compression before toByteArray is read.
 */
fun deflate(data: ByteArray): ByteArray {
	val deflater: Deflater = Deflater(Deflater.BEST_SPEED)
	val cleanedRawText: ByteArrayOutputStream = ByteArrayOutputStream()
	try {
		DeflaterOutputStream(cleanedRawText, deflater).use { deflaterOutputStream ->
			deflaterOutputStream.write(
				data
			)
		}
	} finally {
		// DeflaterOutputStream does not end a Deflater passed to it, so its native memory is
		// released here.
		deflater.end()
	}
	return cleanedRawText.toByteArray()
}

/**
 * Returns the `int` nearest in value to `value`, but within the range `[min, 1073741823]`.
 *
 * @param value the `int` to constrain to the range
 * @param min   the lower bound of the returned value (inclusive)
 * @return the `int` nearest to `value` in the range `[min, 1073741823]`
 */
fun clampInt(value: Int, min: Int): Int {
	// Examples: value 5 with min 10 gives 10; value 2_000_000_000 gives 1073741823. A min above
	// 1073741823 calls ArgumentChecks.require and returns 0.
	if (min <= 1073741823) {
		return Math.min(Math.max(value, min), 1073741823)
	}
	ArgumentChecks.require(Strings.lenientFormat("min (%s) must be less than or equal to max (%s)", min, 1073741823))
	return 0
}

fun Context.dpToPx(dp: Float): Int {
	// Without resources the result is 0. Negative inputs truncate toward zero: -10 dp at density 2
	// gives -19.5, which becomes -19.
	val resources = this.resources ?: return 0
	// The 0.5 is added after scaling, and toInt truncates. At density 2, 10 dp gives (10 * 2
	// + 0.5) = 20 px.
	val px = TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP,
		dp,
		resources.displayMetrics
	)
	return (px + 0.5f).toInt()
}

/**
 * Wraps [this] exception into a failure instance.
 */
fun Throwable.wrapThrowable(): Failure {
	return Failure(this)
}

/**
 * Bytes 01 02 03 04 give 0x01020304; bytes past the fourth are ignored. Byte 0 needs no mask
 * because shl 24 drops its sign-extended bits. Fewer than 4 bytes calls ArgumentChecks.require and
 * returns 0.
 */
fun ByteArray.readBigEndianInt(): Int {
	if (size >= 4) {
		return this[0].toInt() shl 24 or (this[1].toInt() and 255 shl 16) or (this[2].toInt() and 255 shl 8) or (this[3].toInt() and 255)
	}
	ArgumentChecks.require(Strings.lenientFormat("array too small: %s < %s", size, 4))
	return 0
}

fun getHttpFlags2(
	context: Context,
	cronetVersion: String,
	isApi: Boolean,
	loadFlagsFromProvider: Boolean
): ResolvedFlags? {
	synchronized(LOCK) {
		// A second call with a different version throws even after flags are cached, so each
		// process must use a single version.
		if (cachedVersion != null && cronetVersion != cachedVersion) {
			throw IllegalStateException("getHttpFlags() called multiple times with different versions")
		}
		if (cachedHttpFlags != null) return cachedHttpFlags
		cachedVersion = cronetVersion
		Trace.beginSection("HttpFlagsLoader#getHttpFlags loading flags")
		try {
			var loadedHttpFlags: vd1?
			if (!BaseDelegate.B(context).getBoolean("android.net.http.ReadHttpFlags", true)) {
				Log.d(
					"HttpFlagsLoader",
					"Not loading HTTP flags because they are disabled in the manifest"
				)
				loadedHttpFlags = null
			} else {
				loadedHttpFlags = loadHttpFlags(context)
			}
			if (loadedHttpFlags == null) {
				// Nothing loaded, whether disabled, no provider, a missing file or an error, gives
				// an empty built vd1, so a ResolvedFlags is always cached.
				loadedHttpFlags = vd1.f().build() as vd1
			}
			cachedHttpFlags = ResolvedFlags.n(
				loadedHttpFlags,
				context.packageName,
				cronetVersion,
				loadFlagsFromProvider
			)
			// Logs the Cronet_log_me entry only when it is present in the resolved map, labelled
			// API or Impl from isApi.
			val cronetLogEntry =
				Collections.unmodifiableMap(cachedHttpFlags!!.b as HashMap<*, *>).get("Cronet_log_me") as el3?
			if (cronetLogEntry != null) {
				val buildType = if (isApi) "API" else "Impl"
				cronetLogEntry.a(4)
				Log.i(
					"HttpFlagsLoader",
					"HTTP flags log line ($buildType): " + cronetLogEntry.a as String
				)
			}
			return cachedHttpFlags
		} finally {
			Trace.endSection()
		}
	}
}

/**
 * Returns true only when every permission is already granted, including for an empty list.
 * Otherwise it returns false at once and the outcome arrives later, either through the dialog's
 * positive button or through the system prompt.
 */
fun requestPermissions(activity: Activity, neededPermissions: List<*>): Boolean {
	val rationales: MutableList<Any?> = ArrayList<Any?>()
	val requested: MutableList<String> = ArrayList<String>()
	for (p in neededPermissions as List<PermissionRequest>) {
		val name = p.name
		// A result other than 0 (PERMISSION_GRANTED) marks the permission for requesting; a
		// rationale is queued only when the system says one should be shown.
		if (ContextCompat.checkSelfPermission(activity, name) != 0) {
			requested.add(name)
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, name)) rationales.add(p.rationale)
		}
	}
	if (requested.size > 0) {
		// If any rationale is due, only the dialog is shown, and requesting is left to the a73
		// listener built from activity and requested.
		if (rationales.size > 0) {
			// Rationales A, B, C produce "... A, B, C.". The request code 123 must match the code
			// checked in the permission result.
			var message: String = (activity.getString(R.string.you_need_to_grant_access)
					+ " " + rationales.get(0))
			for (i in 1 until rationales.size) message =
				StringBuilder(message).append(", ").append(rationales.get(i))
					.toString()
			message += "."

			val listener = a73(0, activity, requested)
			val builder = AlertDialog.Builder(activity)
			val params = builder
			params.setMessage(message)
			builder.setPositiveButton(R.string.ok, listener)
			builder.setNegativeButton(android.R.string.cancel, null)
			params.setCancelable(true)
			builder.create().show()
			return false
		}
		ActivityCompat.requestPermissions(
			activity,
			requested.toTypedArray(),
			123
		)
		return false
	}
	return true
}

/**
 * MATCH_SYSTEM_ONLY limits resolution to services of system apps, so a user-installed app cannot
 * act as the flags provider.
 */
fun getFlagsProviderInfo(context: Context): ApplicationInfo? {
	val intent: Intent = Intent("android.net.http.FLAGS_FILE_PROVIDER")
	Trace.beginSection("HttpFlagsLoader#getProviderApplicationInfo")
	try {
		val resolveInfo: ResolveInfo? = context.getPackageManager()
			.resolveService(intent, PackageManager.MATCH_SYSTEM_ONLY)
		if (resolveInfo == null) {
			Log.i(
				"HttpFlagsLoader",
				"Unable to resolve the HTTP flags file provider package. This is expected if the host system is not set up to provide HTTP flags."
			)
			return null
		}
		return resolveInfo.serviceInfo.applicationInfo
	} finally {
		Trace.endSection()
	}
}

/**
 * True only for a job that finished after being cancelled (the Cancelled state).
 */
fun isCompletedAndCancelled(job: Job): Boolean = (!job.isActive).and(job.isCompleted).and(job.isCancelled)

/**
 * True only for a job that finished normally (the Completed state).
 */
fun isCompletedNotCancelled(job: Job): Boolean = (!job.isActive).and(job.isCompleted).and(!job.isCancelled)

/**
 * Maps 1 shl n to n for n from 0 to 9, so 8 gives 3. Any other value, including 0, calls
 * ArgumentChecks.require and returns 0.
 */
fun typeToIndex(type: Int): Int {
	return when (type) {
		1 -> 0
		2 -> 1
		4 -> 2
		8 -> 3
		16 -> 4
		32 -> 5
		64 -> 6
		128 -> 7
		256 -> 8
		512 -> 9
		else -> {
			ArgumentChecks.require("type needs to be >= FIRST and <= LAST, type=" + type)
			0
		}
	}
}

/**
 * The first call creates li.i and starts the watchdog as a daemon thread, so the thread does not
 * keep the process alive.
 */
fun li.scheduleTimeout() {
	if (li.i == null) {
		li.i = li()
		val watchdog: Thread = ii("Okio Watchdog")
		watchdog.isDaemon = true
		watchdog.start()
	}

	val now = System.nanoTime()
	// Example: now 1000, c 500, c() 1200: minOf(500, 200) gives g = 1200.
	if (c != 0L && a) {
		// Compute the earliest event either timeout or deadline. Because nanoTime can wrap around,
		// minOf() is undefined for absolute values, but meaningful for relative ones.
		g = now + minOf(c, c() - now)
	} else if (c != 0L) {
		g = now + c
	} else if (a) {
		g = c()
	} else {
		// Neither a timeout nor a deadline is set: a75.b() is called and nothing is inserted.
		a75.b()
		return
	}

	// Insert the timeout into the queue.
	val heap: y9 = li.h
	val i = heap.c + 1
	heap.c = i
	val array = heap.d as Array<li?>
	// The array doubles when the new index reaches its size, so index i is always in bounds for
	// heap.f.
	if (i == array.size) {
		val newArray = arrayOfNulls<li>(i * 2)
		array.copyInto(newArray)
		heap.d = newArray
	}
	heap.f(i, this)
	if (f == 1) {
		// This timeout is now the earliest one: wake the watchdog.
		li.k.signal()
	}
}

/**
 * True for a job that is cancelling but not yet finished (the Cancelling state).
 */
fun isPendingAndCancelled(job: Job): Boolean = (!job.isActive).and(!job.isCompleted).and(job.isCancelled)

/**
 * True in the Active and Completing states, since both report isActive without being completed or
 * cancelled.
 */
fun isActiveNotCompleted(job: Job): Boolean = job.isActive.and(!job.isCompleted).and(!job.isCancelled)
