/*
 * Stand-ins for the library internals that the merged ViewUtils2 names (R8 merged them with the
 * app's inset helpers; no registry serves them under these names, or Kotlin can't reach them):
 * androidx.activity's edge-to-edge implementation (EdgeToEdgeImpl and its Api*Impl, the bar
 * styles, the updater and its hidden holder view), media3's Motion Photo XMP pieces (XmlParsing is
 * XmlPullParserUtil, ContainerItem, XmpMetadata, ParseFailure is ParserException), Tink's JSON
 * keyset reading (ParsedKeyset, JsonKeysetSource, SecurityErrors), kotlinx-coroutines-guava's
 * await (ListenerRunnable, CancelHandler), CoroutineContext.plus's fold step (CombineOperation),
 * kotlinx flow's terminal operators (ValueRef, FlowSentinels, ValueCollector,
 * TransformingCollector, FlowAbort), Kotlin's MatcherMatchResult (MatcherResult), and the types
 * that only ViewUtils2's abstract members or fields name (Update, Frame, Marker, ArrayWrapper,
 * SingleThreadDispatcher, IntMapping). Each holds only what ViewUtils2 calls.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles
import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.regex.Matcher
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

/** Only named by ViewUtils2's abstract members. */
class Update
class Frame
class Marker(val id: Int)
class ArrayWrapper(val array: Array<Any?>)
class SingleThreadDispatcher(val threads: Int)

/** R8's outlined switch: the value at the 1-based position [key] among [values], else the last. */
object IntMapping {
    @JvmStatic
    fun lookup(key: Int, vararg values: Int): Int =
        if (key in 1..values.size) values[key - 1] else values[values.size - 1]
}

/** A bar style: mode 1 dark (light icons), 2 light (dark icons). */
class SystemBarStyle(val mode: Int, val policy: BarColorPolicy)

/** Whether the bars are dark for the resources at hand: kind 16 always, 17 never. */
class BarColorPolicy(val kind: Int) {
    fun isDark(): Boolean = kind == 16
}

interface EdgeToEdgeImpl {
    fun setUp(status: SystemBarStyle, navigation: SystemBarStyle, window: Window, view: View)
    fun detach(window: Window)
}

open class LegacyImpl : EdgeToEdgeImpl {
    override fun setUp(status: SystemBarStyle, navigation: SystemBarStyle, window: Window, view: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        val controller = WindowCompat.getInsetsController(window, view)
        controller.isAppearanceLightStatusBars = !status.policy.isDark()
        controller.isAppearanceLightNavigationBars = !navigation.policy.isDark()
    }

    /** Lets the window draw under a display cutout where the API has the mode. */
    override fun detach(window: Window) {}
}

open class Api26Impl : LegacyImpl()

open class Api28Impl : Api26Impl() {
    override fun detach(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}

open class Api29Impl : Api28Impl() {
    override fun setUp(status: SystemBarStyle, navigation: SystemBarStyle, window: Window, view: View) {
        super.setUp(status, navigation, window, view)
        window.isStatusBarContrastEnforced = false
        window.isNavigationBarContrastEnforced = false
    }
}

open class Api30Impl : Api29Impl() {
    override fun detach(window: Window) {
        window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    }
}

open class Api35Impl : Api30Impl()

object EdgeToEdgeState {
    @JvmField
    var impl: EdgeToEdgeImpl? = null
}

/** Styles the activity's bars through the impl; run at once and again on each configuration change. */
class EdgeToEdgeUpdater(
    private val impl: EdgeToEdgeImpl,
    private val status: SystemBarStyle,
    private val navigation: SystemBarStyle,
    private val activity: Activity,
    private val view: View,
    private val kind: Int
) : Runnable {
    override fun run() {
        impl.setUp(status, navigation, activity.window, view)
    }
}

/** The hidden child of the decor view that re-styles the bars when the configuration changes. */
class InsetsHolderView(private val updater: Runnable, context: Context) : View(context) {
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updater.run()
    }
}

/** media3's XmlPullParserUtil. */
object XmlParsing {
    @JvmStatic
    fun isTagNamed(xpp: XmlPullParser, name: String): Boolean =
        xpp.eventType == XmlPullParser.START_TAG && xpp.name == name

    @JvmStatic
    fun isEndTagNamed(xpp: XmlPullParser, name: String): Boolean =
        xpp.eventType == XmlPullParser.END_TAG && xpp.name == name

    @JvmStatic
    fun attributeValue(xpp: XmlPullParser, name: String): String? {
        for (i in 0 until xpp.attributeCount) {
            if (xpp.getAttributeName(i) == name) return xpp.getAttributeValue(i)
        }
        return null
    }
}

data class ContainerItem(val mime: String, val length: Long, val padding: Long)

data class XmpMetadata(val presentationTimestampUs: Long, val items: List<ContainerItem>, val kind: Int)

class ParseFailure(message: String?, cause: Throwable?) : IOException(message, cause) {
    companion object {
        @JvmStatic
        fun create(cause: Throwable?, message: String?): ParseFailure = ParseFailure(message, cause)
    }
}

/** Tink's JsonKeysetReader over a stream. */
class JsonKeysetSource(val input: InputStream) {
    companion object {
        @JvmField
        val CHARSET: Charset = Charsets.UTF_8
    }
}

/** A keyset read from its JSON form. */
class ParsedKeyset(val json: JSONObject) {
    companion object {
        @JvmStatic
        fun read(source: JsonKeysetSource): ParsedKeyset =
            try {
                ParsedKeyset(JSONObject(String(source.input.readBytes(), JsonKeysetSource.CHARSET)))
            } catch (e: JSONException) {
                throw IOException(e)
            }
    }
}

object SecurityErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw GeneralSecurityException(message)
}

/** Resumes the awaiting coroutine with the finished future's value, failure or cancellation. */
class ListenerRunnable(
    private val future: ListenableFuture<*>,
    private val continuation: CancellableContinuation<Any?>,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
            return
        }
        try {
            continuation.resume(Uninterruptibles.getUninterruptibly(future))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause ?: e)
        }
    }
}

/** Cancels the future when the awaiting coroutine is cancelled. */
class CancelHandler(private val future: ListenableFuture<*>, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}

/** CoroutineContext.plus's fold step: adds each element to the context folded so far. */
class CombineOperation(private val kind: Int) : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext = acc + element
}

class MatcherResult(val matcher: Matcher, val input: CharSequence) {
    val value: String get() = matcher.group()
}

class ValueRef {
    @JvmField
    var value: Any? = null
}

object FlowSentinels {
    @JvmField
    val NULL = Any()
}

/** Thrown by a collector to end its flow early; owner tells whose abort it is. */
class FlowAbort(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

/**
 * Kind 0 keeps the first element and aborts, kind 1 the first element or null and aborts, kind 2
 * keeps the only element and fails on a second.
 */
class ValueCollector(private val result: ValueRef, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 2) {
            if (result.value !== FlowSentinels.NULL) throw IllegalArgumentException("Flow has more than one element")
            result.value = value
            return
        }
        result.value = value
        throw FlowAbort(this)
    }
}

/** Keeps the first element the predicate accepts, then aborts. */
class TransformingCollector(
    private val kind: Int,
    private val predicate: suspend (Any?) -> Boolean,
    private val result: ValueRef
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (predicate(value)) {
            result.value = value
            throw FlowAbort(this)
        }
    }
}
