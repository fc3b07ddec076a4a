/*
 * Gathers static helpers on an abstract base whose subclasses supply size bounds, margin access,
 * hit tests, frames and scale rules. The insets helpers each capture a view's current spacing as a
 * base, install a listener and only then request insets. Edge-to-edge setup caches one API-level
 * implementation per process and keeps a hidden holder view in the decor. XMP parsing turns
 * motion-photo attributes or a container directory into a list of items. The remaining helpers
 * compute Opus packet timing and, for coroutines, await a future or take the first or only value
 * of a Flow.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.StringReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.regex.Matcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class ViewUtils2 {
    /**
     * Size bounds and default state are left to subclasses, and nothing in the companion reads
     * them.
     */
    abstract val defaultState: Int
    abstract val minWidth: Int
    abstract val maxWidth: Int
    abstract val minHeight: Int
    abstract val maxHeight: Int

    abstract suspend fun handleEvent(params: Event): Any?
    abstract fun onUpdate(params: Update)
    abstract fun shouldAnimate(
        child: View,
        offset: Float
    ): Boolean

    abstract fun getBehaviorOffset(parent: CoordinatorLayout): Int
    abstract fun getViewOffset(view: View): Int
    abstract fun getStartMargin(layoutParams: ViewGroup.MarginLayoutParams): Int
    abstract fun getEndMargin(layoutParams: ViewGroup.MarginLayoutParams): Int
    abstract fun setHorizontalMargins(
        layoutParams: ViewGroup.MarginLayoutParams,
        startMargin: Int,
        endMargin: Int
    )

    abstract fun setTopMargin(
        layoutParams: ViewGroup.MarginLayoutParams,
        topMargin: Int
    )

    abstract fun isViewReady(view: View): Boolean
    abstract fun isPointInside(x: Float, y: Float): Boolean
    abstract fun createFrame(offset: Int, data: ByteArray): Frame
    abstract fun isScaleValid(scale: Float): Boolean
    abstract fun getScale(height: Int): Float

    companion object {
        /**
         * Starts null and is a mutable static, so every caller shares whichever executor was last
         * assigned.
         */
        @JvmField
        var executor: ThreadPoolExecutor? = null

        @JvmField
        val dispatcher = SingleThreadDispatcher(1)

        /**
         * parseXmp checks these four keys in this order, and the first one present decides whether
         * the description counts as a motion photo.
         */
        @JvmField
        val MOTION_PHOTO_KEYS = arrayOf("Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo")

        /**
         * Checked in order. The first present key supplies the timestamp, even when its value is
         * -1 and so leaves the timestamp unset.
         */
        @JvmField
        val PRESENTATION_TIMESTAMP_KEYS = arrayOf("Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs")

        /**
         * The first present key supplies the second field of the video item in the two-item list
         * parseXmp builds. This is the same slot parseContainerDirectory fills from the length
         * attribute.
         */
        @JvmField
        val MICRO_VIDEO_OFFSET_KEYS = arrayOf("Camera:MicroVideoOffset", "GCamera:MicroVideoOffset")

        @JvmField
        val marker = Marker(29)

        @JvmStatic
        fun wrapArray(array: Array<Any?>): ArrayWrapper =
            ArrayWrapper(array)

        /**
         * Prefixes the message with "4: " and hands it on with a null second argument.
         */
        @JvmStatic
        fun log(message: String) {
            ads_mobile_sdk.xu0.b("4: $message", null)
        }

        /**
         * Bit 1 of sides clear means the top edge is applied, and bit 2 clear means the bottom
         * edge is applied. For example, sides 1 keeps only the bottom, 3 keeps neither and 0 keeps
         * both. The current margins are captured once as the listener's base, and a view without
         * MarginLayoutParams is left untouched.
         */
        @JvmStatic
        fun applyMargins(sides: Int, view: View) {
            val applyTop = (sides and 1) == 0
            val applyBottom = (sides and 2) == 0
            val marginLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            val listener = InsetsSpacingListener(
                marginLayoutParams.leftMargin,
                marginLayoutParams.topMargin,
                marginLayoutParams.rightMargin,
                applyTop,
                applyBottom,
                marginLayoutParams.bottomMargin,
                1
            )
            // The listener must be in place before insets are requested, or the dispatch triggered
            // next would not reach it.
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
            requestInsetsWhenAttached(view)
        }

        /**
         * Follows the usual Element rule: removing its own key yields the empty context, and any
         * other key leaves the element as is.
         */
        @JvmStatic
        fun minusKey(
            element: CoroutineContext.Element,
            key: CoroutineContext.Key<*>
        ): CoroutineContext =
            if (element.key == key) EmptyCoroutineContext else element

        /**
         * Returns the element only when its key matches exactly, otherwise null.
         */
        @JvmStatic
        fun getElement(
            element: CoroutineContext.Element,
            key: CoroutineContext.Key<*>
        ): CoroutineContext.Element? =
            if (element.key == key) element else null

        /**
         * Each call on a detached view adds a further attach listener.
         */
        @JvmStatic
        fun requestInsetsWhenAttached(view: View) {
            if (view.isAttachedToWindow) {
                view.requestApplyInsets()
            } else {
                // insets are requested once the view gets attached
                view.addOnAttachStateChangeListener(AttachStateListener(0))
            }
        }

        /**
         * Captures the current top margin as the base for InsetsOffsetListener with second
         * argument 1. Like applyMargins, it does nothing when the layout params carry no margins.
         */
        @JvmStatic
        fun applyTopMargin(view: View) {
            val marginLayoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            val listener = InsetsOffsetListener(marginLayoutParams.topMargin, 1)
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
            requestInsetsWhenAttached(view)
        }

        /**
         * Folding a single element is one call of operation with the initial value and that
         * element.
         */
        @JvmStatic
        fun foldKey(
            element: CoroutineContext.Element,
            initial: Any?,
            operation: (Any?, CoroutineContext.Element) -> Any?
        ): Any? =
            operation.invoke(initial, element)

        /**
         * A finished future is read at once without suspending, and its failure is rethrown as the
         * original cause rather than an ExecutionException. A pending future suspends the caller
         * until ListenerRunnable, given the future and continuation, runs on the direct executor.
         * Cancelling the coroutine hands the future to CancelHandler.
         */
        @JvmStatic
        suspend fun awaitFuture(future: ListenableFuture<*>): Any? {
            try {
                if (future.isDone) {
                    return Uninterruptibles.getUninterruptibly(future)
                }
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
            return suspendCancellableCoroutine {
                future.addListener(ListenerRunnable(future, it, 1), MoreExecutors.directExecutor())
                it.invokeOnCancellation(CancelHandler(future, 2))
            }
        }

        /**
         * An empty context adds nothing, so the element alone is returned. Otherwise the context
         * is folded with the element as the starting value, using CombineOperation.
         */
        @JvmStatic
        fun combine(
            element: CoroutineContext.Element,
            context: CoroutineContext
        ): CoroutineContext =
            if (context === EmptyCoroutineContext)
                element
            else
                context.fold<CoroutineContext>(element, CombineOperation(1))

        @JvmStatic
        fun mapLayoutVersion(layoutVersion: Int): Int =
            IntMapping.lookup(layoutVersion, 3, 2, 1, 10)

        /**
         * Expects the parser at the directory start tag and reads events until the
         * "$elementName:Directory" end tag. With "Container" and "Item" it looks for
         * "Container:Item" tags carrying "Item:Mime", "Item:Semantic", "Item:Length" and
         * "Item:Padding". Semantic must be present but is not stored. Length and padding default
         * to 0 and throw NumberFormatException if they are not numeric.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseContainerDirectory(
            xpp: XmlPullParser,
            elementName: String,
            itemName: String
        ): List<ContainerItem> {
            val list = ImmutableList.builder<ContainerItem>()
            val itemTag = "$elementName:Item"
            val directoryTag = "$elementName:Directory"
            do {
                xpp.next()
                if (XmlParsing.isTagNamed(xpp, itemTag)) {
                    val mimeKey = "$itemName:Mime"
                    val semanticKey = "$itemName:Semantic"
                    val lengthKey = "$itemName:Length"
                    val paddingKey = "$itemName:Padding"
                    val mime = XmlParsing.attributeValue(xpp, mimeKey)
                    val semantic = XmlParsing.attributeValue(xpp, semanticKey)
                    val length = XmlParsing.attributeValue(xpp, lengthKey)
                    val padding = XmlParsing.attributeValue(xpp, paddingKey)
                    // One item lacking mime or semantic voids the whole directory, not just that
                    // item. It also leaves the parser before the directory end tag.
                    if (mime == null || semantic == null) {
                        return ImmutableList.of()
                    }
                    list.add(
                        ContainerItem(
                            mime,
                            if (length != null) length.toLong() else 0L,
                            if (padding != null) padding.toLong() else 0L
                        )
                    )
                }
            } while (!XmlParsing.isEndTagNamed(xpp, directoryTag))
            return list.build()
        }

        /**
         * Returns null unless the XMP marks a motion photo and yields at least one container item.
         * A document whose first element is not x:xmpmeta gets a ParseFailure thrown.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun parseXmp(data: String): XmpMetadata? {
            val xmlPullParser = XmlPullParserFactory.newInstance().newPullParser()
            xmlPullParser.setInput(StringReader(data))
            xmlPullParser.next()
            if (!XmlParsing.isTagNamed(xmlPullParser, "x:xmpmeta")) {
                throw ParseFailure.create(null, "Couldn't find xmp metadata")
            }
            var containerItems: List<ContainerItem> = ImmutableList.of()
            // Starts at the sentinel for no timestamp and keeps it unless a description supplies
            // one.
            var presentationTimestampUs = -9223372036854775807L
            do {
                xmlPullParser.next()
                // Inside a description, the first present MOTION_PHOTO_KEYS entry decides. If none
                // is present, or its value is not 1, the whole parse returns null. Otherwise the
                // timestamp and micro-video offset are read from the same tag.
                if (XmlParsing.isTagNamed(xmlPullParser, "rdf:Description")) {
                    var flagIndex = 0
                    while (true) {
                        if (flagIndex >= 4) {
                            return null
                        }
                        val flag = XmlParsing.attributeValue(xmlPullParser, MOTION_PHOTO_KEYS[flagIndex])
                        if (flag == null) {
                            ++flagIndex
                            continue
                        }
                        // only a flag value of 1 marks a motion photo
                        if (flag.toInt() != 1) {
                            return null
                        }

                        // a timestamp of -1 counts as unset
                        presentationTimestampUs = -9223372036854775807L
                        // For example, a first present key holding 1500000 sets the timestamp to
                        // 1500000. One holding -1 still stops the search, so later keys are
                        // ignored.
                        for (key in PRESENTATION_TIMESTAMP_KEYS) {
                            val timestamp = XmlParsing.attributeValue(xmlPullParser, key) ?: continue
                            val parsed = timestamp.toLong()
                            if (parsed != -1L) {
                                presentationTimestampUs = parsed
                            }
                            break
                        }

                        // Reset first, so a description without any offset key drops the items an
                        // earlier directory produced.
                        containerItems = ImmutableList.of()
                        for (key in MICRO_VIDEO_OFFSET_KEYS) {
                            val offset = XmlParsing.attributeValue(xmlPullParser, key) ?: continue
                            // With offset 2048 the list is a JPEG item at 0 and an MP4 item whose
                            // second field is 2048, both with zero padding.
                            containerItems = ImmutableList.of(
                                ContainerItem(
                                    "image/jpeg",
                                    0L,
                                    0L
                                ),
                                ContainerItem(
                                    "video/mp4",
                                    offset.toLong(),
                                    0L
                                )
                            )
                            break
                        }
                        break
                    }
                } else if (XmlParsing.isTagNamed(xmlPullParser, "Container:Directory")) {
                    // A directory replaces whatever items an earlier description or directory
                    // built, so the last one seen wins.
                    containerItems = parseContainerDirectory(
                        xmlPullParser,
                        "Container",
                        "Item"
                    )
                } else if (XmlParsing.isTagNamed(xmlPullParser, "GContainer:Directory")) {
                    containerItems = parseContainerDirectory(
                        xmlPullParser,
                        "GContainer",
                        "GContainerItem"
                    )
                }
            } while (!XmlParsing.isEndTagNamed(xmlPullParser, "x:xmpmeta"))

            // A motion-photo flag with neither an offset key nor a directory yields no items, and
            // so null.
            if (containerItems.isEmpty()) {
                return null
            }

            return XmpMetadata(
                presentationTimestampUs,
                containerItems,
                4
            )
        }

        /**
         * The JSON is encoded with the source's own charset before reading, and a
         * GeneralSecurityException from read propagates. An IOException goes to
         * SecurityErrors.fail, and null is returned only if that call returns.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun parseKeyset(json: String): ParsedKeyset? {
            try {
                return ParsedKeyset.read(JsonKeysetSource(ByteArrayInputStream(json.toByteArray(JsonKeysetSource.CHARSET))))
            } catch (e: IOException) {
                SecurityErrors.fail("Parse keyset failed")
                return null
            }
        }

        /**
         * Unlisted values, including 0 and negatives, fall back to SRC_IN, the same as 5.
         */
        @JvmStatic
        fun parseTintMode(value: Int): PorterDuff.Mode =
            when (value) {
                3 -> PorterDuff.Mode.SRC_OVER
                5 -> PorterDuff.Mode.SRC_IN
                9 -> PorterDuff.Mode.SRC_ATOP
                14 -> PorterDuff.Mode.MULTIPLY
                15 -> PorterDuff.Mode.SCREEN
                16 -> PorterDuff.Mode.ADD
                else -> PorterDuff.Mode.SRC_IN
            }

        /**
         * Uses the same bit rules as applyMargins, so sides 2 keeps only the top. The base is the
         * view's current padding instead, so any view qualifies, and the listener's last argument
         * is 0 instead of 1.
         */
        @JvmStatic
        fun applyPadding(sides: Int, view: View) {
            val applyTop = (sides and 1) == 0
            val applyBottom = (sides and 2) == 0
            val listener = InsetsSpacingListener(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                applyTop,
                applyBottom,
                view.paddingBottom,
                0
            )
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
            requestInsetsWhenAttached(view)
        }

        /**
         * The dark flag picks one of two bar styles, which is then passed twice to
         * EdgeToEdgeUpdater. The API implementation is chosen once per process and cached in
         * EdgeToEdgeState.impl; for example, SDK 31 gets Api30Impl and SDK 25 gets LegacyImpl.
         */
        @JvmStatic
        fun applyEdgeToEdge(
            activity: ComponentActivity,
            dark: Boolean
        ) {
            val systemBarStyle = if (dark)
                SystemBarStyle(1, BarColorPolicy(16))
            else
                SystemBarStyle(2, BarColorPolicy(17))
            val decorView = activity.window.decorView
            var impl = EdgeToEdgeState.impl
            if (impl == null) {
                val sdk = Build.VERSION.SDK_INT
                impl = if (sdk >= 35)
                    Api35Impl()
                else if (sdk >= 30)
                    Api30Impl()
                else if (sdk >= 29)
                    Api29Impl()
                else if (sdk >= 28)
                    Api28Impl()
                else if (sdk >= 26)
                    Api26Impl()
                else LegacyImpl()
                EdgeToEdgeState.impl = impl
            }
            val updater = EdgeToEdgeUpdater(impl, systemBarStyle, systemBarStyle, activity, decorView, 1)
            // Throws ClassCastException if the decor view is not a ViewGroup.
            val group = decorView as ViewGroup
            // add a hidden holder view unless one tagged with an impl is already present
            var index = 0
            while (true) {
                if (index >= group.childCount) {
                    val view: View = InsetsHolderView(updater, group.context)
                    view.tag = impl
                    // 8 is View.GONE, so the holder takes no space, and setWillNotDraw skips
                    // drawing it.
                    view.visibility = 8
                    view.setWillNotDraw(true)
                    group.addView(view)
                    break
                }
                val child = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
                // A holder from an earlier call stops the scan, so repeated calls add no second
                // holder and the first holder keeps its own updater.
                if (child.tag is EdgeToEdgeImpl) {
                    break
                }
            }
            // The style is applied right away, whether or not a holder was added, and only then is
            // impl.detach called with the window.
            updater.run()
            val window = activity.window
            impl.detach(window)
        }

        /**
         * Needs at least 12 bytes. For example, bytes[10] = 0x38 and bytes[11] = 0x01 give 312
         * samples, and 312 × 1000000000 / 48000 = 6500000 ns. The list holds the input array
         * itself, then that duration and a fixed 80000000, each as 8 bytes in native order.
         */
        @JvmStatic
        fun buildOpusPackets(bytes: ByteArray): ArrayList<ByteArray> {
            // bytes 10-11 hold a little-endian sample count at 48 kHz, converted here to nanoseconds
            val packetDuration: Long =
                (((bytes[11].toInt() and 0xff) shl 8) or (bytes[10].toInt() and 0xff)) * 1000000000L / 48000L
            return ArrayList<ByteArray>(3).apply {
                add(bytes)
                add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(packetDuration).array())
                add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            }
        }

        @JvmStatic
        fun applyDefaultPadding(view: View) {
            val displayMetrics = view.resources.displayMetrics
            val padding = (16.0f * displayMetrics.density).toInt()
            val listener = InsetsOffsetListener(padding, 2)
            ViewCompat.setOnApplyWindowInsetsListener(view, listener)
            requestInsetsWhenAttached(view)
        }

        /**
         * config keeps the whole byte, so configIndex is its top five bits and bandwidth is the
         * low two bits of that index. Index 16 and up uses 2500 shifted by bandwidth; 12 to 15
         * uses 10000 or 20000 by its low bit; below 12 uses 10000 shifted by bandwidth, with 3
         * giving 60000. For example, TOC 0x08 gives one frame of 20000, and TOC 0x83 with second
         * byte 0x05 gives five frames of 2500, so 12500. A zero count in the second byte gives 0.
         */
        @JvmStatic
        fun opusPacketDuration(tocByte: Byte, secondTocByte: Byte): Long {
            val config = tocByte.toInt() and 0xff
            // frame count from the two low bits of the TOC byte
            val frameCount = when (tocByte.toInt() and 3) {
                0 -> 1
                1, 2 -> 2
                else -> secondTocByte.toInt() and 0x3f
            }
            val configIndex = config shr 3
            val bandwidth = configIndex and 3
            return frameCount.toLong() * if (configIndex >= 16) 2500 shl bandwidth
            else if (configIndex >= 12) 10000 shl (configIndex and 1)
            else if (bandwidth == 3) 60000 else 10000 shl bandwidth
        }

        /**
         * Draws an opaque white disc 1.22 times the radius, then a disc of the given radius in the
         * second colour on top, both antialiased. Radius 10 gives an outer disc of 12.2. Two new
         * Paint objects are made on every call.
         */
        @JvmStatic
        fun drawDot(
            canvas: Canvas,
            centerX: Float,
            centerY: Float,
            radius: Float
        ) {
            val paint = Paint(1).apply {
                style = Paint.Style.FILL
                color = -1
            }

            val paint2 = Paint(1).apply {
                style = Paint.Style.FILL
                color = -13710223
            }

            canvas.drawCircle(
                centerX,
                centerY,
                1.22f * radius,
                paint
            )

            canvas.drawCircle(
                centerX,
                centerY,
                radius,
                paint2
            )
        }

        /**
         * find(start) resets the matcher before searching from start, and throws
         * IndexOutOfBoundsException if start lies outside the input.
         */
        @JvmStatic
        fun findMatch(matcher: Matcher, start: Int, data: CharSequence): MatcherResult? =
            if (matcher.find(start)) MatcherResult(
                matcher,
                data
            ) else null

        /**
         * The NULL sentinel separates no value from a real null element. A FlowAbort owned by this
         * call's collector ends collection early and is absorbed, after ensureActive rethrows if
         * the coroutine was cancelled meanwhile. An abort owned by any other collector passes
         * through. If the sentinel survives, NoSuchElementException is thrown.
         */
        @JvmStatic
        suspend fun firstOrThrow(flow: Flow<*>): Any? {
            val result = ValueRef()
            result.value = FlowSentinels.NULL
            val collector = ValueCollector(result, 0)
            try {
                flow.collect(collector)
            } catch (e: FlowAbort) {
                // an abort from another collector is passed on
                if (e.owner !== collector) {
                    throw e
                }
                coroutineContext.ensureActive()
            }
            val value = result.value
            if (value !== FlowSentinels.NULL) {
                return value
            }
            throw NoSuchElementException("Expected at least one element")
            return null
        }

        /**
         * Uses the same early-abort handling as firstOrThrow, with TransformingCollector given
         * predicate and result. The exception is thrown whenever result still holds the sentinel
         * after collection.
         */
        @JvmStatic
        suspend fun firstWhere(flow: Flow<*>, predicate: suspend (Any?) -> Boolean): Any? {
            val result = ValueRef()
            result.value = FlowSentinels.NULL
            val collector = TransformingCollector(1, predicate, result)
            try {
                flow.collect(collector)
            } catch (e: FlowAbort) {
                if (e.owner !== collector) {
                    throw e
                }
                coroutineContext.ensureActive()
            }
            val value = result.value
            if (value !== FlowSentinels.NULL) {
                return value
            }
            throw NoSuchElementException("Expected at least one element matching the predicate")
            return null
        }

        /**
         * No sentinel is set, so when nothing is stored the ValueRef's initial value is returned
         * instead of an exception.
         */
        @JvmStatic
        suspend fun firstOrNull(flow: Flow<*>): Any? {
            val result = ValueRef()
            val collector = ValueCollector(result, 1)
            try {
                flow.collect(collector)
            } catch (e: FlowAbort) {
                if (e.owner !== collector) {
                    throw e
                }
                coroutineContext.ensureActive()
            }
            return result.value
        }

        /**
         * Unlike the other three, it catches no FlowAbort, so any abort thrown during collection
         * propagates. An untouched sentinel after collection means the flow was empty.
         */
        @JvmStatic
        suspend fun singleOrThrow(flow: Flow<*>): Any? {
            val result = ValueRef()
            result.value = FlowSentinels.NULL
            flow.collect(ValueCollector(result, 2))
            val value = result.value
            if (value !== FlowSentinels.NULL) {
                return value
            }
            throw NoSuchElementException("Flow is empty")
            return null
        }
    }
}
