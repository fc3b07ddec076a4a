/*
 * Runs eight coroutine bodies from one class: a route backup export, a Cronet engine build, a
 * database block run under a lock, an onAdLoaded listener call, an update followed by a locked
 * call, a forwarded service call, a locked map removal and a presenter call. A constructor puts
 * its inputs into the shared slots receiver, target, argument, savedFirst and savedSecond and
 * fixes variant. create copies those slots into a fresh instance with a new completion, and invoke
 * starts that copy through invokeSuspend with Result.success(Unit). invokeSuspend is a
 * label-driven state machine that parks its locals in the same slots before each suspension and
 * reads them back on resume, so one slot can hold different data depending on both variant and
 * label.
 */
package unnamed

import ads_mobile_sdk.a2
import ads_mobile_sdk.cf
import ads_mobile_sdk.ev2
import ads_mobile_sdk.fo
import ads_mobile_sdk.hh3
import ads_mobile_sdk.im3
import ads_mobile_sdk.j42
import ads_mobile_sdk.n13
import ads_mobile_sdk.nj3
import ads_mobile_sdk.p30
import ads_mobile_sdk.rr1
import ads_mobile_sdk.sc2
import ads_mobile_sdk.sy0
import ads_mobile_sdk.xu0
import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import com.ralvedor.dao.RoutesDao
import com.ralvedor.database.AppDatabase
import com.ralvedor.entity.LocationRoute
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import org.chromium.net.CronetEngine
import org.chromium.net.CronetProvider
import org.chromium.net.impl.HttpEngineAvailability
import org.chromium.net.impl.HttpEngineNativeProvider

// Coroutine body shared by several suspend lambdas; [variant] selects which one runs.
class BackupTaskContinuation : a94, Function2<Any?, Any?, Any?> {
    // Resume point within the current body.
    var label: Int = 0
    /**
     * Fixed at construction and read by create, invoke and invokeSuspend to pick a branch. The
     * shown constructors set 1, 3, 4, 5 or 7 directly and 0, 2 or 6 through the generic one. Any
     * value without its own case falls into the else branches, which cast the slots for the
     * presenter call.
     */
    val variant: Int
    /**
     * Meaning depends on variant: the CoroutineScope in variant 0 (set by create), a constructor
     * input in variants 1, 3, 4, 5 and 7, or a local saved across suspension in variants 2 and 6.
     */
    var receiver: Any? = null
    /**
     * The only slot that is never reassigned after construction, so every resume path can read it
     * again without it having been saved.
     */
    val target: Any?
    var savedFirst: Any? = null
    /**
     * Works like savedFirst. In variant 2 it is set to null once the block is about to run,
     * because the resume path at label 2 no longer needs it.
     */
    var savedSecond: Any? = null
    /**
     * Variant 4 overwrites this with the name before it waits for the lock, so the label 2 path
     * can restore it from here.
     */
    var argument: Any? = null

    /**
     * Builds variant 5. invokeSuspend reads service and settings back from savedFirst and
     * savedSecond, and the three strings from argument, receiver and target, so create must refill
     * the same slots.
     */
    constructor(
        service: nj3?,
        settings: sy0?,
        argumentText: String?,
        receiverText: String?,
        targetText: String?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 5
        savedFirst = service
        savedSecond = settings
        argument = argumentText
        receiver = receiverText
        target = targetText
    }

    /**
     * Returns a new instance that carries this one's inputs and the given completion, so each
     * start gets its own label and saved state. Each branch must pass the slots in the order its
     * constructor expects. For example, variant 1 maps receiver to config, target to engineRef and
     * argument to timeout. Only variant 0 keeps value.
     */
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Any?> {
        @Suppress("UNCHECKED_CAST") val completion = continuation as Continuation<Any?>?
        val variant = this.variant
        val target = this.target
        when (variant) {
            0 -> {
                // The generic constructor has no slot for the scope, so it is stored in receiver
                // afterwards, where case 0 of invokeSuspend reads it.
                val continuation = BackupTaskContinuation(target as Activity?, argument as String?, completion, 0)
                continuation.receiver = value
                return continuation
            }
            1 -> return BackupTaskContinuation(receiver as p30?, target as AtomicReference<*>?, argument as Long?, completion)
            2 -> return BackupTaskContinuation(target as j42?, argument as Function2<Any?, Any?, Any?>?, completion, 2)
            // The order follows the listener constructor, which takes the completion third and
            // then the request, adapter and outcome.
            3 -> return BackupTaskContinuation(
                argument as String?,
                receiver,
                completion,
                savedFirst as n13?,
                savedSecond as a2?,
                target as AdLoadOutcome?
            )
            4 -> return BackupTaskContinuation(receiver as im3?, target as String?, completion)
            5 -> return BackupTaskContinuation(
                savedFirst as nj3?,
                savedSecond as sy0?,
                argument as String?,
                receiver as String?,
                target as String?,
                completion
            )
            6 -> return BackupTaskContinuation(target as sc2?, argument as RegistrationKey?, completion, 6)
            else -> return BackupTaskContinuation(
                savedFirst as rr1?,
                savedSecond as ViewGroup?,
                receiver as ev2?,
                target as Activity?,
                argument as Window?,
                completion
            )
        }
    }

    /**
     * Entry point when this object is called as a two-argument function. first is the scope and
     * second the completion. Each branch runs a fresh copy, so this instance acts as a template
     * and its own label stays 0. Variants 2, 4 and 6 build the copy directly, but with the same
     * arguments create would pass, so the result is the same.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val variant = this.variant
        val target = this.target
        val done = Unit
        when (variant) {
            0 -> return (create(first as CoroutineScope?, second as Continuation<Any?>) as BackupTaskContinuation).invokeSuspend(Result.success(done))
            1 -> return (create(first as CoroutineScope?, second as Continuation<Any?>) as BackupTaskContinuation).invokeSuspend(Result.success(done))
            2 -> {
                val scope = first as CoroutineScope?
                val completion = second as Continuation<Any?>?
                return BackupTaskContinuation(target as j42?, argument as Function2<Any?, Any?, Any?>?, completion, 2).invokeSuspend(Result.success(done))
            }
            3 -> return (create(first as CoroutineScope?, second as Continuation<Any?>) as BackupTaskContinuation).invokeSuspend(Result.success(done))
            4 -> {
                val scope = first as CoroutineScope?
                val completion = second as Continuation<Any?>?
                return BackupTaskContinuation(receiver as im3?, target as String?, completion).invokeSuspend(Result.success(done))
            }
            5 -> return (create(first as CoroutineScope?, second as Continuation<Any?>) as BackupTaskContinuation).invokeSuspend(Result.success(done))
            6 -> {
                val scope = first as CoroutineScope?
                val completion = second as Continuation<Any?>?
                return BackupTaskContinuation(target as sc2?, argument as RegistrationKey?, completion, 6).invokeSuspend(Result.success(done))
            }
            else -> return (create(first as CoroutineScope?, second as Continuation<Any?>) as BackupTaskContinuation).invokeSuspend(Result.success(done))
        }
    }

    /**
     * label 0 means a first run. Before each suspending call the body sets the next label and
     * saves its locals. If the callee returns COROUTINE_SUSPENDED, that value is passed up, and
     * the later resume re-enters here with the callee's result. Any label the current body never
     * sets reports an illegal state and returns null.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val fileName = argument as String?
                val scope = receiver as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    // On a first run the result is normally success(Unit). getOrThrow still
                    // rethrows a failure passed in at start.
                    result.getOrThrow()
                }
                // Covers the whole export, so failures become an ExportResult.
                // CancellationException, which includes the one thrown by ensureActive, is
                // rethrown first so that cancellation still propagates.
                val failure: Exception = try {
                    val database: AppDatabase
                    val context: Context
                    val routes: Any?
                    if (state != 0) {
                        database = savedSecond as AppDatabase
                        context = savedFirst as Context
                        // On resume, result holds the route list returned by getRoutes, or throws
                        // that call's failure, which the catch below turns into a failure result.
                        result.getOrThrow()
                        routes = result.getOrThrow()
                    } else {
                        context = (target as Activity).applicationContext
                        val provider = AppDatabase.Companion
                        database = provider.getDatabase(context)
                        // Runs with the same context and database before the routes are read.
                        LocationPointGpxBackfill.convertPending(context, database)
                        val routesDao: RoutesDao = database.routesDao()
                        // Saving the scope, context and database before the possible suspension
                        // lets the resume branch above restore them.
                        receiver = scope
                        savedFirst = context
                        savedSecond = database
                        label = 1
                        routes = routesDao.getRoutes()
                        if (routes === suspended) {
                            return suspended
                        }
                    }
                    // Routes flagged isDeleted are dropped. For example, 3 routes with 1 deleted
                    // leave 2 active routes, and that count is reported in every later result.
                    val activeRoutes = ArrayList<Any?>()
                    for (route in routes as Iterable<*>) {
                        if (!(route as LocationRoute).isDeleted) {
                            activeRoutes.add(route)
                        }
                    }
                    // When there is no active route, no file is copied, no checkpoint is taken and
                    // no export is attempted.
                    if (activeRoutes.isEmpty()) {
                        return ExportResult(message = "No data to export")
                    }
                    // Routes without a local GPX file, and routes whose GPX file was included.
                    var missing = 0
                    var exported = 0
                    // A true return from copyRouteGpx counts as exported; anything else is counted
                    // as missing and logged. For example, 2 active routes with one copy succeeding
                    // gives exported = 1 and missing = 1.
                    for (item in activeRoutes) {
                        val route = item as LocationRoute
                        // Checked before each copy, so a cancel stops the loop between routes.
                        scope.coroutineContext.ensureActive()
                        if (BackupManager.copyRouteGpx(context, route)) {
                            exported++
                            continue
                        }
                        missing++
                        Log.w(
                            "ho1",
                            "No local GPX for route " + route.locationRouteUuid + " (" + route.routeName + ")"
                        )
                    }
                    scope.coroutineContext.ensureActive()
                    // The checkpoint runs after all copies and before exportDatabase, and the
                    // ensureActive calls on both sides let cancellation stop before either step.
                    BackupManager.checkpointDatabase(database)
                    scope.coroutineContext.ensureActive()
                    val exporter = DatabaseExporter(0)
                    // Receives the active and missing counts. A null or blank returned path is
                    // treated as failure.
                    val path = exporter.exportDatabase(context, fileName, activeRoutes.size, missing)
                    if (path != null && !path.isBlank()) {
                        // Success carries the path, fileName, "OK", true and the three counts, for
                        // example 2, 1 and 1 from the example above.
                        return ExportResult(path, fileName, "OK", true, activeRoutes.size, exported, missing)
                    }
                    // A failed export still reports the counts that were gathered.
                    return ExportResult(message = "Unable to export database", routeCount = activeRoutes.size, exportedCount = exported, missingCount = missing)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    e
                }
                // Reached only after an Exception other than cancellation. An exception without a
                // message falls back to the generic text.
                Log.e("ho1", "exportBackup failed", failure)
                return ExportResult(message = failure.message ?: "Unable to export database")
            }
            // Picks a Cronet provider, builds an engine through p30.a and publishes it through the
            // AtomicReference held in target.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val engineRef: AtomicReference<Any?>
                val provider: CronetProvider
                val builderResult: Any?
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    @Suppress("UNCHECKED_CAST")
                    engineRef = savedSecond as AtomicReference<Any?>
                    provider = savedFirst as CronetProvider
                    result.getOrThrow()
                    // On resume, result holds the CronetEngine.Builder that p30.a produced.
                    builderResult = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val config = receiver as p30
                    // Only enabled providers are kept, and "Fallback-Cronet-Provider" is always
                    // excluded.
                    val allProviders = CronetProvider.getAllProviders(config.d)
                    val enabledProviders = ArrayList<CronetProvider>()
                    for (candidate in allProviders) {
                        if (candidate.isEnabled && !Intrinsics.areEqual(candidate.name, "Fallback-Cronet-Provider")) {
                            enabledProviders.add(candidate)
                        }
                    }
                    // A mutable copy, so the HttpEngine native provider can be appended.
                    val candidates = ArrayList<CronetProvider>(enabledProviders)
                    var hasNativeProvider = false
                    for (candidate in candidates) {
                        if (Intrinsics.areEqual(candidate.name, "HttpEngine-Native-Provider")) {
                            hasNativeProvider = true
                            break
                        }
                    }
                    // The native provider is added only when none is already listed and
                    // HttpEngineAvailability.a() returns true. Any Throwable from constructing it
                    // is ignored.
                    if (!hasNativeProvider) {
                        try {
                            val nativeProvider = HttpEngineNativeProvider(config.d)
                            if (HttpEngineAvailability.a()) {
                                candidates.add(nativeProvider)
                            }
                        } catch (e: Throwable) {
                            // The native provider is optional.
                        }
                    }
                    // The sort with fo.`a$27` is applied only when config.r.value is true. It
                    // changes which provider the fallback to the first entry returns.
                    if (config.r.value as Boolean) {
                        candidates.sortWith(fo.`a$27`)
                    }
                    val flags = config.b
                    // The requested provider name comes from flags.a under the key
                    // "gads:cronet_provider" with an empty default. It is null when config.b is
                    // null.
                    val requested: String? = if (flags != null) {
                        flags.a("gads:cronet_provider", "", fo.`a$23`) as String?
                    } else {
                        null
                    }
                    // A non-blank requested name must match exactly, with no fallback. Otherwise
                    // the order is native, then Play Services, then the first candidate. For
                    // example, with candidates [Play Services, X] and no request, Play Services is
                    // chosen; with a request for "Y", nothing is selected.
                    var selected: CronetProvider? = null
                    if (requested != null && !requested.isBlank()) {
                        for (candidate in candidates) {
                            if (Intrinsics.areEqual(candidate.name, requested)) {
                                selected = candidate
                                break
                            }
                        }
                    } else {
                        for (candidate in candidates) {
                            if (Intrinsics.areEqual(candidate.name, "HttpEngine-Native-Provider")) {
                                selected = candidate
                                break
                            }
                        }
                        if (selected == null) {
                            for (candidate in candidates) {
                                if (Intrinsics.areEqual(candidate.name, "Google-Play-Services-Cronet-Provider")) {
                                    selected = candidate
                                    break
                                }
                            }
                            if (selected == null) {
                                selected = candidates.firstOrNull()
                            }
                        }
                    }
                    // Reached with no candidates at all, or when a requested name matched none of
                    // them.
                    if (selected == null) {
                        ErrorUtil.illegalState("No native Cronet provider found.")
                        return null
                    }
                    provider = selected
                    val builder = provider.createBuilder()
                    @Suppress("UNCHECKED_CAST")
                    engineRef = target as AtomicReference<Any?>
                    val builderConfig = receiver as p30?
                    val timeout = argument as Long?
                    savedFirst = provider
                    savedSecond = engineRef
                    label = 1
                    builderResult = p30.a(builderConfig, builder, timeout, this)
                    if (builderResult === suspended) {
                        return suspended
                    }
                }
                // The engine is stored in the AtomicReference supplied by the caller.
                engineRef.set((builderResult as CronetEngine.Builder).build())
                // When hh3.b().a and its e() are both non-null, the chosen provider name is
                // written to that object's z field.
                val tracker = hh3.b().a
                val info = if (tracker != null) tracker.e() else null
                if (info != null) {
                    info.z = provider.name
                }
                return Unit
            }
            // Takes the lock from the j42 in target, runs the block with a writable
            // SQLiteDatabase, and releases the lock on every exit path.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Labels 1 and 2 mark the suspensions after lock and after block respectively.
                if (state != 0 && state != 1 && state != 2) {
                    ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val lock: SuspendLock
                var database: j42? = null
                var block: Function2<Any?, Any?, Any?>? = null
                // Resuming after the block only needs the lock so that it can be released.
                if (state == 2) {
                    lock = savedFirst as SuspendLock
                } else if (state == 1) {
                    database = receiver as j42
                    block = savedSecond as Function2<Any?, Any?, Any?>
                    lock = savedFirst as SuspendLock
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The lock comes from the database object's e field. The lock, block and
                    // database are saved before calling lock because the label 1 path restores
                    // them.
                    database = target as j42
                    val mutex = database.e
                    lock = mutex
                    block = argument as Function2<Any?, Any?, Any?>
                    savedFirst = lock
                    savedSecond = block
                    receiver = database
                    label = 1
                    if (mutex.lock(this) === suspended) {
                        return suspended
                    }
                }
                // The lock stays held while suspended; it is released once the body completes.
                try {
                    if (state == 2) {
                        result.getOrThrow()
                    } else {
                        // Reached on the first run once the lock is taken at once, or on resume at
                        // label 1.
                        val writableDatabase: SQLiteDatabase = database!!.writableDatabase
                        // Only the lock survives into label 2. The other slots are cleared because
                        // that path does not use them.
                        savedFirst = lock
                        savedSecond = null
                        receiver = null
                        label = 2
                        // The block's own result is discarded, and this body completes with Unit.
                        if (block!!.invoke(writableDatabase, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Exception) {
                    try {
                        val logger = xu0.a
                        xu0.a("Error interacting with offline buffered ping database: " + e.message, null)
                    } catch (t: Throwable) {
                        lock.unlock(null)
                        throw t
                    }
                } catch (t: Throwable) {
                    lock.unlock(null)
                    throw t
                }
                lock.unlock(null)
                return Unit
            }
            // Logs the listener name and then awaits the listener's onAdLoaded with the stored
            // request, adapter and outcome.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val logger = xu0.a
                    MessageLog.logParts("Invoking function [onAdLoaded] on listener [", argument as String?, "]", null)
                    val listener = receiver as AdLoadListener
                    val request = savedFirst as n13?
                    val adapter = savedSecond as a2?
                    val outcome = target as AdLoadOutcome?
                    label = 1
                    if (listener.onAdLoaded(request, adapter, outcome, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // First awaits an update built from the name, then takes store.h and calls
            // store.a(name) while holding that lock.
            4 -> {
                val done = Unit
                var name = target as String
                var store = receiver as im3
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val lock: SuspendLockImpl
                // Label 2 means the lock was just acquired, so the name, store and lock are
                // restored from the slots saved before locking.
                if (state == 2) {
                    name = argument as String
                    store = savedSecond as im3
                    lock = savedFirst as SuspendLockImpl
                    result.getOrThrow()
                } else {
                    if (state != 0) {
                        if (state != 1) {
                            ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        val source = store.c
                        label = 1
                        // Wraps the name in cf together with null and 10, and hands it to the
                        // updater held in store.c.a.
                        val updated = (source.a.get() as SuspendUpdater).update(cf(name, null, 10), this)
                        // This suspends only when update returned COROUTINE_SUSPENDED; any other
                        // result moves on to locking.
                        if ((if (updated !== suspended) done else updated) === suspended) {
                            return suspended
                        }
                    }
                    // The lock, store and name are saved before locking, and argument is
                    // overwritten with the name, so the label 2 path can restore them.
                    lock = store.h
                    savedFirst = lock
                    savedSecond = store
                    argument = name
                    label = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // The finally block releases the lock even if store.a throws. The im3.k value that
                // is read is discarded.
                try {
                    val ignored = im3.k
                    store.a(name)
                } finally {
                    lock.unlock(null)
                }
                return done
            }
            // Forwards settings.a and the three strings to service.a and completes with Unit,
            // whatever that call returns.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val service = savedFirst as nj3
                    val settings = (savedSecond as sy0).a
                    val argumentText = argument as String?
                    val receiverText = receiver as String?
                    val targetText = target as String?
                    label = 1
                    val ignored = nj3.Y
                    if (service.a(settings, argumentText, receiverText, targetText, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            // Removes the key from registry.m while holding registry.l, and returns whatever
            // remove returns as the coroutine result.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val key: RegistrationKey?
                val registry: sc2
                val lock: SuspendLockImpl
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Restores the key, registry and lock saved before the lock call.
                    key = receiver as RegistrationKey?
                    registry = savedSecond as sc2
                    lock = savedFirst as SuspendLockImpl
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    registry = target as sc2
                    lock = registry.l
                    key = argument as RegistrationKey?
                    savedFirst = lock
                    savedSecond = registry
                    receiver = key
                    label = 1
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                }
                // The finally block releases the lock before the value is returned, even when
                // remove throws.
                val removed = try {
                    registry.m.remove(key)
                } finally {
                    lock.unlock(null)
                }
                return removed
            }
            else -> {
                // Read before the label check, because this variant never overwrites savedFirst,
                // so both paths see the presenter.
                val presenter = savedFirst as rr1
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtil.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val container = savedSecond as ViewGroup?
                    val options = receiver as ev2?
                    val activity = target as Activity?
                    val window = argument as Window
                    label = 1
                    // Besides the stored inputs, the presenter's own h and g fields are passed
                    // along.
                    if (presenter.a(container, options, activity, window, presenter.h, presenter.g, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }

    /**
     * Builds variant 4, with the store in receiver and the name in target, the same slots that
     * create and invoke read back.
     */
    constructor(store: im3?, name: String?, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 4
        receiver = store
        target = name
    }

    /**
     * Used for variants 0, 2 and 6. Only target and argument are filled, and for variant 0 create
     * sets receiver to the scope afterwards.
     */
    constructor(target: Any?, argument: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
        this.argument = argument
    }

    /**
     * Builds variant 1: config in receiver, the engine reference in target and the timeout in
     * argument.
     */
    constructor(config: p30?, engineRef: AtomicReference<*>?, timeout: Long?, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        receiver = config
        target = engineRef
        argument = timeout
    }

    /**
     * Builds the presenter variant. The presenter and container go to savedFirst and savedSecond,
     * and the options, activity and window go to receiver, target and argument.
     */
    constructor(
        presenter: rr1?,
        container: ViewGroup?,
        options: ev2?,
        activity: Activity?,
        window: Window?,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        variant = 7
        savedFirst = presenter
        savedSecond = container
        receiver = options
        target = activity
        argument = window
    }

    /**
     * Builds variant 3. The listener stays untyped here and is cast to AdLoadListener only when
     * the body runs.
     */
    constructor(
        listenerName: String?,
        listener: Any?,
        completion: Continuation<Any?>?,
        request: n13?,
        adapter: a2?,
        outcome: AdLoadOutcome?
    ) : super(2, completion) {
        variant = 3
        argument = listenerName
        receiver = listener
        savedFirst = request
        savedSecond = adapter
        target = outcome
    }
}
