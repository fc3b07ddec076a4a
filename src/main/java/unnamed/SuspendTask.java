/*
 * Packs twelve numbered coroutine tasks plus a default task into one suspend lambda, chosen by the
 * int state: route filtering and sorting, thumbnail callbacks, PNG export, protobuf-style message
 * edits, async fan-out, database updates, mute-config parsing, URL prefetch and signal dispatch. A
 * caller builds an instance with a state and its values. invoke then calls create, which makes a
 * fresh copy bound to the new continuation, and runs invokeSuspend on that copy with Unit. For six
 * states, create also stores invoke's argument as receiver. receiver, data and input hold values
 * whose types depend on state, and each branch casts them back.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.webkit.Profile;

import com.ralvedor.activities.ShowRouteActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

// Suspend lambda whose work is chosen by {@code state}.
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invokeSuspend, create and invoke. 0–11 have their own branches, and
     * any other value takes the default branch, which create rebuilds with 12.
     */
    public final int state;
    /**
     * Not final because create assigns it after construction for states 4, 5, 6, 7, 10 and 11,
     * taking the value passed to invoke (a scope, a database or a message).
     */
    public Object receiver;
    public final Object data;
    public final Object input;

    /**
     * Fixed to state 9; the config lands in data and the URL in input.
     */
    public SuspendTask(Profile profile, String input, ads_mobile_sdk.yq3 config, Continuation continuation) {
        super(2, continuation);
        this.state = 9;
        this.receiver = profile;
        this.input = input;
        this.data = config;
    }

    public SuspendTask(Object receiver, Object data, Object input, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.receiver = receiver;
        this.data = data;
        this.input = input;
    }

    /**
     * Leaves receiver null, so the state's create branch must set it before invokeSuspend runs.
     */
    public SuspendTask(Object input, Object data, Continuation continuation, int state) {
        super(2, continuation);
        this.state = state;
        this.input = input;
        this.data = data;
    }

    /**
     * Fixed to state 8. The arguments are stored out of order: muteState goes to input and
     * responseHolder to receiver, which case 8 of create relies on.
     */
    public SuspendTask(ads_mobile_sdk.it1 muteState, ads_mobile_sdk.wt1 responseHolder, JsonObject dataMap, Continuation continuation) {
        super(2, continuation);
        this.state = 8;
        this.receiver = responseHolder;
        this.data = dataMap;
        this.input = muteState;
    }

    // The flag only sets this overload apart: here data comes before input.
    public SuspendTask(Object data, Object input, Continuation continuation, int state, boolean dataFirst) {
        super(2, continuation);
        this.state = state;
        this.data = data;
        this.input = input;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast never fails and the original Throwable, checked or not, leaves
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Every branch first calls throwOnFailure, so a failed resume result is rethrown before any
     * work. No branch suspends, so each one returns its value directly.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Unit unit = Unit.INSTANCE;
            Object data = this.data;
            Object input = this.input;
            switch (this.state) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    // The sequence is lazy: filtering by ContainsPredicate with the input text and
                    // sorting run only when toList collects, and the result is a new list.
                    Sequence sequence = CollectionsKt.asSequence((Iterable) this.receiver);
                    Sequence filtered = SequencesKt.filter(sequence, new ContainsPredicate((String) input, 4));
                    SortKeyComparator sortKeyComparator;
                    // Maps RouteSortOrder ordinals 0–7 to comparator keys 13, 9, 14, 10, 15, 11,
                    // 12, 16; for example ordinal 1 sorts with key 9. A new enum constant reaches
                    // the default and throws NoWhenBranchMatchedException until a case is added
                    // here.
                    switch (((RouteSortOrder) data).ordinal()) {
                        case 0:
                            sortKeyComparator = new SortKeyComparator(13);
                            break;
                        case 1:
                            sortKeyComparator = new SortKeyComparator(9);
                            break;
                        case 2:
                            sortKeyComparator = new SortKeyComparator(14);
                            break;
                        case 3:
                            sortKeyComparator = new SortKeyComparator(10);
                            break;
                        case 4:
                            sortKeyComparator = new SortKeyComparator(15);
                            break;
                        case 5:
                            sortKeyComparator = new SortKeyComparator(11);
                            break;
                        case 6:
                            sortKeyComparator = new SortKeyComparator(12);
                            break;
                        case 7:
                            sortKeyComparator = new SortKeyComparator(16);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return SequencesKt.toList(SequencesKt.sortedWith(filtered, sortKeyComparator));
                }
                case 1: {
                    ResultKt.throwOnFailure(result);
                    // A failing request is logged with the name and swallowed, so the task still
                    // returns Unit.
                    try {
                        ((ThumbnailRequest) this.receiver).invoke((File) data);
                    } catch (Exception e) {
                        RouteThumbnailManager routeThumbnailManager = RouteThumbnailManager.INSTANCE;
                        String name = (String) input;
                        Log.e("gp3", "listenOrImmediate onReady failed for ".concat(name), e);
                    }
                    return unit;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) this.receiver;
                    File file = (File) data;
                    String name = (String) input;
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not disturb the loop. Because each call is caught
                    // separately, one failing listener is logged and the rest still run.
                    for (Object item : copyOnWriteArrayList) {
                        Function1 listener = (Function1) item;
                        try {
                            listener.invoke(file);
                        } catch (Exception e) {
                            RouteThumbnailManager routeThumbnailManager = RouteThumbnailManager.INSTANCE;
                            Log.e("gp3", "onReady failed for " + name, e);
                        }
                    }
                    return unit;
                }
                case 3: {
                    ResultKt.throwOnFailure(result);
                    Context context = ((ShowRouteActivity) this.receiver).getApplicationContext();
                    context.getClass();
                    Bitmap bitmap = (Bitmap) data;
                    String fileName = (String) input;
                    Context applicationContext = context.getApplicationContext();
                    // Exported files live under the cache directory's route_share folder. The
                    // mkdirs result is not checked; if the folder still cannot be made,
                    // FileOutputStream throws.
                    File directory = new File(applicationContext.getCacheDir(), "route_share");
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                    File file = new File(directory, fileName);
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // PNG is lossless, so the quality argument 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    } catch (Throwable th) {
                        try {
                            // On failure, closeFinally closes the stream, keeping any close error
                            // as suppressed, and the original throwable propagates. On success the
                            // stream is closed below and the File is returned.
                            throw th;
                        } finally {
                            CloseableKt.closeFinally(fileOutputStream, th);
                        }
                    }
                    fileOutputStream.close();
                    return file;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    ads_mobile_sdk.ku0 source = (ads_mobile_sdk.af) this.receiver;
                    String key = (String) input;
                    ads_mobile_sdk.tv0 mapValue = (ads_mobile_sdk.tv0) data;
                    // Builds from source.n() and puts key → mapValue into the map af.c returns for
                    // the builder's message. Before the put, whenever that map's a flag is false,
                    // it is replaced through af.d with mapField.b(). Returns builder.a() cast to
                    // af.
                    ads_mobile_sdk.iu0 builder = (Builder) source.n();
                    Map unmodifiableMap = Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.af.c((ads_mobile_sdk.af) builder.b)));
                    unmodifiableMap.getClass();
                    builder.b$1();
                    ads_mobile_sdk.af configMessage = (ads_mobile_sdk.af) builder.b;
                    ads_mobile_sdk.gn1 mapField = ads_mobile_sdk.af.c(configMessage);
                    if (!mapField.a) {
                        ads_mobile_sdk.af.d(configMessage, mapField.b());
                    }
                    ads_mobile_sdk.af.c(configMessage).put(key, mapValue);
                    return (ads_mobile_sdk.af) builder.a();
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    JsonArray adapterList = (JsonArray) data;
                    ads_mobile_sdk.jx1 adRequestConfig = (ads_mobile_sdk.jx1) input;
                    // JsonArray is not a Collection, so collectionSizeOrDefault gives the default
                    // capacity 10; the list still grows past it.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(adapterList, 10));
                    for (JsonElement adapterItem : adapterList) {
                        // Starts one async AdapterItemTask per array element in the given scope
                        // and returns the list of Deferred handles without awaiting them.
                        arrayList.add(BuildersKt.async(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdapterItemTask(adRequestConfig, adapterItem, null, 8)));
                    }
                    return arrayList;
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    SQLiteDatabase database = (SQLiteDatabase) this.receiver;
                    ads_mobile_sdk.j42 pingBuffer = (ads_mobile_sdk.j42) data;
                    // The query id is bound to the ? placeholder rather than concatenated into the
                    // clause. If no row matches, update changes nothing and j42.a still runs.
                    String[] whereArgs = {(String) input};
                    String constant = ads_mobile_sdk.j42.f;
                    pingBuffer.getClass();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("event_state", new Integer(1));
                    database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", whereArgs);
                    ads_mobile_sdk.j42.a(pingBuffer, database);
                    return unit;
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    ads_mobile_sdk.ku0 source = (ads_mobile_sdk.i03) this.receiver;
                    String text = (String) input;
                    ads_mobile_sdk.o03 signalHolder = (ads_mobile_sdk.o03) data;
                    ads_mobile_sdk.iu0 messageBuilder = (MessageBuilder) source.n();
                    // text.getClass() and signalHolder.c.getClass() act as null checks that throw
                    // NullPointerException before the message is touched.
                    text.getClass();
                    messageBuilder.b$1();
                    ads_mobile_sdk.i03 signalMessage = (ads_mobile_sdk.i03) messageBuilder.b;
                    signalMessage.b(text);
                    signalHolder.c.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    messageBuilder.b$1();
                    ads_mobile_sdk.i03 pendingMessage = (ads_mobile_sdk.i03) messageBuilder.b;
                    // ORs 2 into the value i03.c reads and stores it through i03.d, so an existing
                    // 1 becomes 3, then passes the current wall-clock time to i03.f. Returns
                    // messageBuilder.a() cast to i03.
                    ads_mobile_sdk.i03.d(pendingMessage, ads_mobile_sdk.i03.c(pendingMessage) | 2);
                    ads_mobile_sdk.i03.f(pendingMessage, currentTimeMillis);
                    return (ads_mobile_sdk.i03) messageBuilder.a();
                }
                case 8: {
                    ads_mobile_sdk.it1 muteState = (ads_mobile_sdk.it1) input;
                    ResultKt.throwOnFailure(result);
                    ads_mobile_sdk.w8 adReporter = ((ads_mobile_sdk.wt1) this.receiver).d;
                    JsonObject dataMap = (JsonObject) data;
                    adReporter.getClass();
                    dataMap.getClass();
                    JsonObject muteMap = null;
                    try {
                        // getAsJsonObject returns null for a missing member and throws when the
                        // member is not an object; the catch turns the second case into null as
                        // well.
                        muteMap = dataMap.getAsJsonObject("mute");
                    } catch (Exception ignored) {
                    }
                    JsonArray reasonList;
                    List reasons;
                    // A missing mute object, or a null from bw2.e, leaves an empty reason list.
                    if (muteMap != null && (reasonList = ads_mobile_sdk.bw2.e(muteMap, "reasons")) != null) {
                        ArrayList parsedReasons = new ArrayList();
                        reasons = parsedReasons;
                        for (JsonElement adapterItem : reasonList) {
                            ads_mobile_sdk.wf1 muteReason;
                            try {
                                JsonObject reasonMap = adapterItem.getAsJsonObject();
                                String reason = ads_mobile_sdk.bw2.a(reasonMap, "reason", "");
                                String pingUrl = ads_mobile_sdk.bw2.a(reasonMap, "ping_url", "");
                                // An entry is kept only when both reason and ping_url are
                                // non-blank. For example, {"reason":"x","ping_url":""} is dropped,
                                // and an element that is not an object throws inside the try and
                                // is skipped.
                                if (!StringsKt.isBlank(reason) && !StringsKt.isBlank(pingUrl)) {
                                    muteReason = new ads_mobile_sdk.wf1(reason, pingUrl);
                                } else {
                                    muteReason = null;
                                }
                            } catch (Exception e) {
                                muteReason = null;
                            }
                            if (muteReason != null) {
                                parsedReasons.add(muteReason);
                            }
                        }
                    } else {
                        reasons = EmptyList.INSTANCE;
                    }
                    // muteState.p is only appended to here, never cleared, so each run adds its
                    // parsed reasons after any earlier ones.
                    for (ads_mobile_sdk.wf1 muteReason : (List<ads_mobile_sdk.wf1>) reasons) {
                        muteState.p.add(muteReason);
                    }
                    adReporter.getClass();
                    JsonObject defaultMuteMap = null;
                    try {
                        defaultMuteMap = dataMap.getAsJsonObject("mute");
                    } catch (Exception ignored) {
                    }
                    ads_mobile_sdk.wf1 defaultReason = null;
                    if (defaultMuteMap != null) {
                        JsonObject defaultReasonMap = null;
                        try {
                            defaultReasonMap = defaultMuteMap.getAsJsonObject("default_reason");
                        } catch (Exception ignored) {
                        }
                        if (defaultReasonMap != null) {
                            String reason = ads_mobile_sdk.bw2.a(defaultReasonMap, "reason", "");
                            String pingUrl = ads_mobile_sdk.bw2.a(defaultReasonMap, "ping_url", "");
                            if (!StringsKt.isBlank(reason) && !StringsKt.isBlank(pingUrl)) {
                                defaultReason = new ads_mobile_sdk.wf1(reason, pingUrl);
                            }
                        }
                    }
                    // q is overwritten on every run and becomes null when default_reason is absent
                    // or has a blank field.
                    muteState.q = defaultReason;
                    return unit;
                }
                case 9: {
                    ResultKt.throwOnFailure(result);
                    AtomicBoolean atomicBoolean = ads_mobile_sdk.ho3.a;
                    Profile profile = (Profile) this.receiver;
                    String url = (String) input;
                    // The prefetch callbacks run on the executor taken from the config's g.d.
                    Executor executor = ((ads_mobile_sdk.yq3) data).g.d;
                    url.getClass();
                    // Prefetch is attempted only while ho3.d reads true. The catch below switches
                    // it off for all later calls, not just this one.
                    if (ads_mobile_sdk.ho3.d.get()) {
                        try {
                            profile.prefetchUrlAsync(url, null, executor, new OutcomeCallback(29));
                        } catch (Throwable th) {
                            // Stop prefetching once the call has failed.
                            ads_mobile_sdk.ho3.d.set(false);
                        }
                    }
                    return unit;
                }
                case 10: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope coroutineScope = (CoroutineScope) this.receiver;
                    JsonArray adapterList = (JsonArray) data;
                    ads_mobile_sdk.w8 adReporter = (ads_mobile_sdk.w8) input;
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(adapterList, 10));
                    for (JsonElement adapterItem : adapterList) {
                        // Same fan-out as state 5, but each async task is a zj built from the
                        // element and the reporter.
                        arrayList.add(BuildersKt.async(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ads_mobile_sdk.zj(adapterItem, adReporter, null, 1)));
                    }
                    return arrayList;
                }
                case 11: {
                    ResultKt.throwOnFailure(result);
                    ads_mobile_sdk.ku0 source = (ads_mobile_sdk.jq0) this.receiver;
                    String value = (String) input;
                    String key = (String) data;
                    ads_mobile_sdk.iu0 mapBuilder = (MapMessageBuilder) source.n();
                    // A null or empty value removes the key, and any other value is stored under
                    // it. For example, "" deletes key and "abc" maps key → "abc". Both paths first
                    // swap the map through jq0.m when its a flag is false.
                    if (value == null || value.length() == 0) {
                        Map unmodifiableMap = Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.jq0.f((ads_mobile_sdk.jq0) mapBuilder.b)));
                        unmodifiableMap.getClass();
                        key.getClass();
                        mapBuilder.b$1();
                        ads_mobile_sdk.jq0 mapMessage = (ads_mobile_sdk.jq0) mapBuilder.b;
                        ads_mobile_sdk.gn1 mapField = ads_mobile_sdk.jq0.f(mapMessage);
                        if (!mapField.a) {
                            ads_mobile_sdk.jq0.m(mapMessage, mapField.b());
                        }
                        ads_mobile_sdk.jq0.f(mapMessage).remove(key);
                    } else {
                        Map unmodifiableMap = Collections.unmodifiableMap(Collections.unmodifiableMap(ads_mobile_sdk.jq0.f((ads_mobile_sdk.jq0) mapBuilder.b)));
                        unmodifiableMap.getClass();
                        key.getClass();
                        mapBuilder.b$1();
                        ads_mobile_sdk.jq0 mapMessage = (ads_mobile_sdk.jq0) mapBuilder.b;
                        ads_mobile_sdk.gn1 mapField = ads_mobile_sdk.jq0.f(mapMessage);
                        if (!mapField.a) {
                            ads_mobile_sdk.jq0.m(mapMessage, mapField.b());
                        }
                        ads_mobile_sdk.jq0.f(mapMessage).put(key, value);
                    }
                    return (ads_mobile_sdk.jq0) mapBuilder.a();
                }
                default: {
                    // Dispatches by the signal's runtime type to l, m or the handler from n.get(),
                    // each with an os callback built from the context, the resumed flag and the
                    // caller's continuation. A signal of any other type is left unhandled, and
                    // this branch does not resume the continuation.
                    Signal signal = (Signal) this.receiver;
                    Continuation continuation = (Continuation) input;
                    ads_mobile_sdk.cd3 signalContext = (ads_mobile_sdk.cd3) data;
                    ads_mobile_sdk.a2 signalKey = signalContext.f;
                    ads_mobile_sdk.n13 signalTarget = signalContext.h;
                    ResultKt.throwOnFailure(result);
                    AtomicBoolean resumed = new AtomicBoolean(false);
                    try {
                        if (signal instanceof ads_mobile_sdk.ko1) {
                            signalContext.l.a(signalTarget, signalKey, signal, new ads_mobile_sdk.os(signalContext, resumed, continuation));
                        } else if (signal instanceof ads_mobile_sdk.ly2) {
                            signalContext.m.a(signalTarget, signalKey, signal, new ads_mobile_sdk.os(signalContext, resumed, continuation));
                        } else if (signal instanceof ads_mobile_sdk.z42) {
                            ((SignalHandler) signalContext.n.get()).handle(signalTarget, signalKey, signal, new ads_mobile_sdk.os(signalContext, resumed, continuation));
                        }
                    } catch (Throwable th) {
                        // Report the failure only if the continuation was not resumed yet.
                        if (!resumed.getAndSet(true)) {
                            String message;
                            // Uses the throwable's message, or toString() when the message is
                            // null, as the error text, with the kind from
                            // PreferencesStore.lookup(1).
                            continuation.resumeWith(new ads_mobile_sdk.dv0(new ErrorDetails(PreferencesStore.lookup(1).kind, ((message = th.getMessage()) == null) ? th.toString() : message, "com.google.android.libraries.ads.mobile.sdk")));
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows every Throwable unchanged, including the checked IOException case 3 can
            // raise.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a fresh task bound to the new continuation and copies the stored values. For states
     * 4, 5, 6, 7, 10 and 11 the invoke argument becomes receiver; the other states ignore value
     * and keep receiver. Casts fail here if a field holds the wrong type.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int state = this.state;
        Object input = this.input;
        Object data = this.data;
        switch (state) {
            case 0:
                return new SuspendTask((List) this.receiver, (RouteSortOrder) data, (String) input, continuation, 0);
            case 1:
                return new SuspendTask((ThumbnailRequest) this.receiver, (File) data, (String) input, continuation, 1);
            case 2:
                return new SuspendTask((CopyOnWriteArrayList) this.receiver, (File) data, (String) input, continuation, 2);
            case 3:
                return new SuspendTask((ShowRouteActivity) this.receiver, (Bitmap) data, (String) input, continuation, 3);
            case 4: {
                // The four-argument constructor takes input first, then data, so the arguments are
                // ordered input, data here.
                SuspendTask task = new SuspendTask((String) input, (ads_mobile_sdk.tv0) data, continuation, 4);
                task.receiver = value;
                return task;
            }
            case 5: {
                SuspendTask task = new SuspendTask((ads_mobile_sdk.jx1) input, (JsonArray) data, continuation, 5);
                task.receiver = value;
                return task;
            }
            case 6: {
                // The flag overload takes data first; only its position matters, not its value.
                SuspendTask task = new SuspendTask((ads_mobile_sdk.j42) data, (String) input, continuation, 6, false);
                task.receiver = value;
                return task;
            }
            case 7: {
                SuspendTask task = new SuspendTask((ads_mobile_sdk.o03) data, (String) input, continuation, 7, false);
                task.receiver = value;
                return task;
            }
            case 8:
                // The state 8 constructor puts its first argument in input and its second in
                // receiver, so the order mirrors that mapping.
                return new SuspendTask((ads_mobile_sdk.it1) input, (ads_mobile_sdk.wt1) this.receiver, (JsonObject) data, continuation);
            case 9:
                return new SuspendTask((Profile) this.receiver, (String) input, (ads_mobile_sdk.yq3) data, continuation);
            case 10: {
                SuspendTask task = new SuspendTask((JsonArray) data, (ads_mobile_sdk.w8) input, continuation, 10, false);
                task.receiver = value;
                return task;
            }
            case 11: {
                SuspendTask task = new SuspendTask((String) input, (String) data, continuation, 11);
                task.receiver = value;
                return task;
            }
            default:
                return new SuspendTask((Signal) this.receiver, (ads_mobile_sdk.cd3) data, (Continuation) input, continuation, 12);
        }
    }

    /**
     * Runs the task synchronously through create and invokeSuspend. States 1, 2, 6, 8, 9 and the
     * default discard the branch result and return Unit; the rest return what their branch
     * produced.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.state) {
            case 0:
                // value is cast even for states whose create ignores it, so a wrong argument type
                // still throws ClassCastException.
                return ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                return ((SuspendTask) create((ads_mobile_sdk.af) value, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                ((SuspendTask) create((SQLiteDatabase) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 7:
                return ((SuspendTask) create((ads_mobile_sdk.i03) value, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 9:
                ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
            case 11:
                return ((SuspendTask) create((ads_mobile_sdk.jq0) value, (Continuation) continuation)).invokeSuspend(unit);
            default:
                ((SuspendTask) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(unit);
                return unit;
        }
    }
}
