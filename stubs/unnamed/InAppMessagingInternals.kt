/*
 * Stand-ins for the internals of Firebase In-App Messaging (headless SDK and display) that R8 merged
 * into the app under these invented names and that no package serves under them (the display is not
 * served at all; the headless SDK's classes are R8-shrunk into the app). Only the members the merged
 * MultiTaskWrapper calls are here. The protos keep their values and build for real; the reactive
 * chain steps hold their links; the gRPC call needs a channel, which nothing in the app makes (no
 * message is ever fetched, so no call goes out).
 * - Protos: CampaignImpression, ImpressionList (+Builder), CampaignSettings (+Builder), CampaignsRequest,
 *   ClientSignals, ClientApp, InAppState, RateCounter (+Builder), MessageBuilder, ProtoList.
 * - Impression store: ImpressionRepository, ProtoStorage, StorageWriteTask, CallableCompletable,
 *   ImpressionCacheUpdate, CampaignCache, FetchTaskHolder.
 * - Campaign fetch: CampaignFetcher, DataCollectionHelper, EventsManager, DeviceHelper, CampaignApiClient,
 *   ProviderInstallerHelper, FirebaseAppHandle, AppOptions, InstallationResult, InstallationToken, GrpcClient,
 *   CampaignStub.
 * - RxJava steps: TaskUtils (a Maybe), JustValue, MaybeChain, Transformer, PeekStep, FetchStep, CampaignStep,
 *   MethodRef, DeviceStep, FallbackSupplier, EmptyValue, ValueConsumer, Lambdas.
 * - gRPC: RpcChannel, RpcCall, RpcCallOptions (+Builder), RpcDeadline, RpcMethod, ProtoMarshaller,
 *   ProtoMarshallers, ProtoRegistry, BlockingCalls, UnaryFuture, StubKind, LocalExecutor, SharedStatics,
 *   NullChecks.
 * - Display: FiamDisplayController, FiamOverlay, CvLogger, FiamLog, LimitedDispatchCallback,
 *   InterceptorRegistry, DismissInterceptor, MessageCallbacks, MessageListeners, Tracker, DeferredCallback,
 *   IterationErrors.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks
import com.google.firebase.inappmessaging.model.InAppMessage
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.logging.Logger

// ---- protos ----

/** A proto's builder: copyOnWrite makes the instance its own before a setter changes it. The ads SDK's
 * builders (iu0, as SuspendTask case 7 holds one) are the same merged class. */
open class MessageBuilder(@JvmField var instance: Any?, private val copy: (Any?) -> Any?) : ads_mobile_sdk.iu0() {
    private var shared = true

    fun copyOnWrite() {
        if (shared) {
            instance = copy(instance)
            shared = false
        }
    }

    open fun build(): Any? {
        shared = true
        return instance
    }
}

class ProtoList<T>(private val items: List<T>) : Iterable<T> {
    override fun iterator(): Iterator<T> = items.iterator()
    override fun toString(): String = items.toString()
}

class CampaignImpression(private val campaignId: String) {
    fun getCampaignId(): String = campaignId
}

class ImpressionList(internal val impressions: List<CampaignImpression>) {
    fun getImpressionsList(): ProtoList<CampaignImpression> = ProtoList(impressions)
    override fun toString(): String = "ImpressionList$impressions"

    companion object {
        @JvmStatic
        fun newBuilder(): ImpressionListBuilder = ImpressionListBuilder(ImpressionList(emptyList()))

        @JvmStatic
        fun newBuilderFrom(list: ImpressionList): ImpressionListBuilder = ImpressionListBuilder(list)
    }
}

class ImpressionListBuilder(list: ImpressionList) : MessageBuilder(list, { ImpressionList((it as ImpressionList).impressions.toList()) }) {
    fun addImpression(impression: CampaignImpression) {
        copyOnWrite()
        instance = ImpressionList((instance as ImpressionList).impressions + impression)
    }
}

class CampaignSettings(internal var expiration: Long) {
    fun getExpiration(): Long = expiration

    /** The eligible campaigns (MultiDispatchCallback 0 looks for a test campaign among them). */
    val campaigns = ArrayList<CampaignEntry>()
    fun toBuilder(): Any = CampaignSettingsBuilder(this)

    companion object {
        @JvmStatic
        fun newBuilder(): CampaignSettingsBuilder = CampaignSettingsBuilder(CampaignSettings(0L))

        @JvmStatic
        fun getDefaultInstance(): CampaignSettings = CampaignSettings(0L)
    }
}

/** An in-app messaging campaign: whether it is a test campaign. */
class CampaignEntry(@JvmField var testCampaign: Boolean = false) {
    fun isTestCampaign(): Boolean = testCampaign
}

class CampaignSettingsBuilder(settings: CampaignSettings) : MessageBuilder(settings, { CampaignSettings((it as CampaignSettings).expiration) }) {
    fun setExpiration(expiration: Long) {
        copyOnWrite()
        (instance as CampaignSettings).expiration = expiration
    }
}

/** The fetch request: project number, campaigns already seen, client signals and app. */
class CampaignsRequest {
    internal val fields = HashMap<String, Any?>()

    fun setProjectNumber(value: String?) { fields["project_number"] = value }
    fun setAlreadySeenCampaigns(value: ProtoList<*>?) { fields["already_seen_campaigns"] = value }
    fun setClientSignals(value: ClientSignals?) { fields["client_signals"] = value }
    fun setRequestingClientApp(value: ClientApp?) { fields["requesting_client_app"] = value }

    companion object {
        @JvmStatic
        fun newBuilder(): MessageBuilder = MessageBuilder(CampaignsRequest()) { CampaignsRequest().apply { fields.putAll((it as CampaignsRequest).fields) } }

        @JvmStatic
        fun getDefaultInstance(): CampaignsRequest = CampaignsRequest()
    }
}

class ClientSignals {
    internal val fields = HashMap<String, String?>()

    fun setPlatformVersion(value: String?) { fields["platform_version"] = value }
    fun setLanguageCode(value: String?) { fields["language_code"] = value }
    fun setTimeZone(value: String?) { fields["time_zone"] = value }
    fun setAppVersion(value: String?) { fields["app_version"] = value }

    companion object {
        @JvmStatic
        fun newBuilder(): MessageBuilder = MessageBuilder(ClientSignals()) { ClientSignals().apply { fields.putAll((it as ClientSignals).fields) } }
    }
}

class ClientApp {
    internal val fields = HashMap<String, String?>()

    fun setGoogleAppId(value: String?) { fields["google_app_id"] = value }
    fun setAppInstanceId(value: String?) { fields["app_instance_id"] = value }
    fun setAppInstanceIdToken(value: String?) { fields["app_instance_id_token"] = value }

    companion object {
        @JvmStatic
        fun newBuilder(): MessageBuilder = MessageBuilder(ClientApp()) { ClientApp().apply { fields.putAll((it as ClientApp).fields) } }
    }
}

/** The stored rate limits, by limiter key. */
class InAppState(internal val limits: MutableMap<String, Any?> = HashMap()) {
    fun getMutableLimits(): MutableMap<String, Any?> = limits

    companion object {
        @JvmStatic
        fun newBuilderFrom(state: InAppState): MessageBuilder = MessageBuilder(state) { InAppState(HashMap((it as InAppState).limits)) }
    }
}

class RateCounter(internal var value: Long) {
    fun getValue(): Long = value
    fun clearValue() { value = 0L }

    companion object {
        @JvmStatic
        fun newBuilderFrom(counter: RateCounter): RateCounterBuilder = RateCounterBuilder(counter)
    }
}

class RateCounterBuilder(counter: RateCounter) : MessageBuilder(counter, { RateCounter((it as RateCounter).value) }) {
    fun setValue(value: Long) {
        copyOnWrite()
        (instance as RateCounter).value = value
    }
}

// ---- impression store ----

/** Where a proto is written (a file in the SDK). */
class ProtoStorage {
    @Volatile
    @JvmField
    var stored: Any? = null
}

/** Writes one proto to its storage when run. */
class StorageWriteTask(@Suppress("unused") private val kind: Int, private val storage: ProtoStorage, private val value: Any?) : Runnable {
    override fun run() {
        storage.stored = value
    }
}

/** A completable of one action; doOnComplete adds an action that runs after it. */
class CallableCompletable(private val action: Runnable, @Suppress("unused") private val kind: Int) {
    fun doOnComplete(next: Runnable): CallableCompletable = CallableCompletable(Runnable { action.run(); next.run() }, kind)
}

class ImpressionRepository(@JvmField val storageClient: ProtoStorage) {
    @JvmField
    var cachedImpressions: ImpressionList? = null
}

/** Once a write is done, the repository's cache takes the new impression list. */
class ImpressionCacheUpdate(private val repository: ImpressionRepository, private val list: ImpressionList, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        repository.cachedImpressions = list
    }
}

class CampaignCache {
    @JvmField
    var cachedSettings: CampaignSettings? = null
}

class FetchTaskHolder {
    @JvmField
    var cachedState: TaskUtils? = null
}

// ---- campaign fetch ----

class DataCollectionHelper(private val enabled: Boolean) {
    fun isAutomaticDataCollectionEnabled(): Boolean = enabled
}

class EventsManager
class DeviceHelper

class ProviderInstallerHelper(@JvmField val context: Context)

class AppOptions(@JvmField val gcmSenderId: String?, @JvmField val applicationId: String?)

class FirebaseAppHandle(@JvmField val options: AppOptions) {
    @JvmField
    var deleted = false

    fun checkNotDeleted() {
        check(!deleted) { "FirebaseApp was deleted" }
    }
}

class InstallationToken(@JvmField val token: String?)

class InstallationResult(@JvmField val installationId: String?, @JvmField val authToken: InstallationToken)

class CampaignStub(@JvmField val channel: RpcChannel, @JvmField val callOptions: RpcCallOptions)

class GrpcClient(@JvmField val stub: CampaignStub)

class CampaignApiClient(
    @JvmField val context: Context,
    @JvmField val providerInstaller: ProviderInstallerHelper,
    @JvmField val grpcClientProvider: com.google.firebase.inject.Provider<GrpcClient>,
    @JvmField val firebaseApp: FirebaseAppHandle,
)

class CampaignFetcher(
    @JvmField val dataCollection: DataCollectionHelper,
    @JvmField val eventsManager: EventsManager,
    @JvmField val deviceHelper: DeviceHelper,
    @JvmField val apiClient: CampaignApiClient,
)

// ---- RxJava steps: each holds what it chains ----

/** A Maybe: a value that may come later. */
open class TaskUtils {
    companion object {
        @JvmStatic
        fun toTask(value: Any?): JustValue = JustValue(value)
    }
}

class JustValue(@JvmField val value: Any?) : TaskUtils()
class MaybeChain(@JvmField val source: Any?, @JvmField val step: Any?, @JvmField val kind: Int) : TaskUtils()
class Transformer(@JvmField val source: Any?, @JvmField val step: Any?, @JvmField val kind: Int) : TaskUtils()
class PeekStep(@JvmField val source: Any?, @JvmField val onValue: Any?, @JvmField val onError: Any?) : TaskUtils()
class FetchStep(@JvmField val kind: Int)
class CampaignStep(@JvmField val fetcher: CampaignFetcher, @JvmField val kind: Int)
class MethodRef(@JvmField val receiver: Any, @JvmField val kind: Int)
class DeviceStep(@JvmField val helper: DeviceHelper, @JvmField val kind: Int)
class FallbackSupplier(@JvmField val value: Any?, @JvmField val kind: Int)
object EmptyValue

fun interface ValueConsumer {
    fun accept(value: Any?)
}

object Lambdas {
    @JvmField
    val EMPTY_CONSUMER = ValueConsumer { }
}

// ---- gRPC ----

class RpcDeadline(@JvmField val nanos: Long)

class RpcCallOptionsBuilder {
    @JvmField
    var deadline: RpcDeadline? = null

    @JvmField
    var executor: Executor? = null

    @JvmField
    val options = HashMap<Any, Any?>()
}

class RpcCallOptions(builder: RpcCallOptionsBuilder) {
    @JvmField
    val deadline = builder.deadline

    @JvmField
    val executor = builder.executor
    internal val options = HashMap(builder.options)

    fun withOption(key: Any, value: Any?): RpcCallOptions = RpcCallOptions(copyOf(this).also { it.options[key] = value })

    companion object {
        @JvmStatic
        fun copyOf(options: RpcCallOptions): RpcCallOptionsBuilder = RpcCallOptionsBuilder().also {
            it.deadline = options.deadline
            it.executor = options.executor
            it.options.putAll(options.options)
        }
    }
}

class ProtoRegistry
class ProtoMarshaller(@JvmField val prototype: Any?)

object ProtoMarshallers {
    @JvmField
    val registry = ProtoRegistry()
}

class RpcMethod(@JvmField val fullName: String, @JvmField val requestMarshaller: ProtoMarshaller, @JvmField val responseMarshaller: ProtoMarshaller)

enum class StubKind { BLOCKING, ASYNC, FUTURE }

/** A call on a channel; a cancelled call completes its future with the cause. */
open class RpcCall(@JvmField val method: RpcMethod, @JvmField val options: RpcCallOptions) {
    @JvmField
    var future: UnaryFuture? = null

    open fun start(request: Any?, future: UnaryFuture) {
        this.future = future
    }

    fun cancel(message: String?, cause: Throwable?) {
        future?.fail(RuntimeException(message, cause))
    }
}

/** A channel makes calls; its own subclass sends them. */
open class RpcChannel {
    open fun newCall(method: RpcMethod, options: RpcCallOptions): RpcCall = RpcCall(method, options)
}

class UnaryFuture {
    @Volatile
    private var done = false
    private var value: Any? = null
    private var failure: Throwable? = null

    fun isDone(): Boolean = done

    fun set(value: Any?) {
        this.value = value
        done = true
    }

    fun fail(failure: Throwable) {
        this.failure = failure
        done = true
    }

    internal fun get(): Any? = failure?.let { throw RuntimeException(it) } ?: value
}

/** Runs the call's callbacks on the waiting thread. */
class LocalExecutor : Executor {
    private val queue = LinkedBlockingQueue<Runnable>()

    @Volatile
    private var shutDown = false

    override fun execute(command: Runnable) {
        if (shutDown) command.run() else queue.add(command)
    }

    @Throws(InterruptedException::class)
    fun waitAndDrain() {
        var task: Runnable? = queue.take()
        while (task != null) {
            task.run()
            task = queue.poll()
        }
    }

    fun shutdown() {
        shutDown = true
        while (true) (queue.poll() ?: break).run()
    }
}

object BlockingCalls {
    @JvmField
    val logger: Logger = Logger.getLogger(BlockingCalls::class.java.name)

    @JvmField
    val callTypeKey = Any()

    @JvmStatic
    fun startUnaryCall(call: RpcCall, request: Any?): UnaryFuture = UnaryFuture().also { call.start(request, it) }

    @JvmStatic
    fun cancelThrow(call: RpcCall, error: Throwable): RuntimeException {
        call.cancel(null, error)
        throw error
    }

    @JvmStatic
    fun getUnchecked(future: UnaryFuture): Any? = future.get()
}

object SharedStatics {
    @JvmField
    @Volatile
    var fetchEligibleCampaignsMethod: RpcMethod? = null
}

object NullChecks {
    @JvmStatic
    fun reportNull(name: String): Nothing = throw NullPointerException("$name must not be null")
}

// ---- display ----

object FiamLog {
    @JvmStatic
    fun logd(message: String) { Log.d("FIAM.Headless", message) }

    @JvmStatic
    fun logi(message: String) { Log.i("FIAM.Headless", message) }
}

object CvLogger {
    @JvmStatic
    fun logDebug(message: String) { Log.d("FIAM.Display", message) }
}

class FiamOverlay {
    @JvmField
    var showing = false
}

/** Shows one message at a time over the activity. */
class FiamDisplayController(@JvmField val overlay: FiamOverlay) {
    @JvmField
    var currentMessage: InAppMessage? = null

    @JvmField
    var currentCallbacks: FirebaseInAppMessagingDisplayCallbacks? = null

    fun showActiveMessage(activity: Activity) {
        overlay.showing = currentMessage != null && !activity.isFinishing
    }
}

class LimitedDispatchCallback(@JvmField val callbacks: Any?, @JvmField val message: Any?)
class InterceptorRegistry
class DismissInterceptor

class MessageListeners {
    @JvmField
    val clickListeners: MutableMap<Any, Executor> = LinkedHashMap()

    @JvmField
    val dismissListeners: MutableMap<Any, Executor> = LinkedHashMap()
}

/** The installation id of the device, as a task. */
open class Tracker(private val idTask: Task<Any?>) {
    fun getIdTask(): Task<Any?> = idTask
}

class MessageCallbacks(@JvmField val tracker: Any?, @JvmField val executor: Executor, @JvmField val listeners: MessageListeners) {
    @JvmField
    val loggedEvents = ArrayList<String>()

    fun logEvent(message: InAppMessage, eventName: String, withImpression: Boolean) {
        loggedEvents.add(eventName)
    }
}

/** A callback that hands on its three values once run or given a result (merged: FIAM and Cronet). */
class DeferredCallback(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val kind: Int) :
    Runnable, OnSuccessListener<Any?> {
    @JvmField
    var result: Any? = null

    @JvmField
    var ran = false

    override fun run() {
        ran = true
    }

    override fun onSuccess(value: Any?) {
        result = value
        run()
    }
}

object IterationErrors {
    @JvmStatic
    fun failure(iterator: Iterator<*>): RuntimeException = UnsupportedOperationException("listener " + iterator.next() + " is not handled")
}
