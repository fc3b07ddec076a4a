/*
 * Bundles many unrelated callbacks into one final class: an integer case id fixed at construction
 * picks the behaviour, and two captured objects are cast to whatever that behaviour needs. Methods
 * that serve several behaviours switch on caseId, and each treats any value it does not list as
 * its default branch. Methods with a single behaviour ignore caseId. A caller must pair the case
 * id and captures with the interface through which the instance will be invoked, because a
 * mismatch only shows up as a ClassCastException when the callback runs. Behaviours cover in-app
 * message impression storage and campaign fetching, media track selection and metrics, batched
 * event-store reads and deletes, component creation, HTTP response handling, and map setup for
 * route screens.
 */
package unnamed;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.net.http.UrlResponseInfo;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import android.view.View;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.ralvedor.activities.PlayRouteActivity;
import com.ralvedor.activities.RecordRouteActivity;
import com.ralvedor.activities.ShowRouteActivity;
import com.ralvedor.entity.LocationRoute;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

/**
 * Shared implementation of many small callbacks; {@link #caseId} selects the behaviour and
 * {@link #first} / {@link #second} hold the captured values.
 */
public final class MultiTaskWrapper implements ValueMapper, ListenerEvent, ComponentFactory, CancellationSignal.OnCancelListener,
        FinishedListenerEvent, ThrowingCallable, TrackInfoFactory, FirebaseInAppMessagingDisplay, StreamFunction,
        CheckedRunnable, FutureResolver, EventSink, GoogleMap.OnMapLoadedCallback, OnCompleteListener, DbFunction,
        CriticalSection {

    /**
     * Each method reads this value on its own, so the same number can mean different things under
     * different interfaces. For example, 10 is a dismiss callback in runVoid but falls to the
     * default branch everywhere else.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    /**
     * Stores the values without any checks. Type errors in first or second only surface later,
     * when the chosen branch casts them.
     */
    public MultiTaskWrapper(int caseId, Object first, Object second) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    /**
     * Forwards the event to both captured sinks, first and then second. If the first sink throws,
     * the second never sees the event.
     */
    @Override
    public void forwardToBoth(SinkEvent event) {
        EventSink first = (EventSink) this.first;
        EventSink second = (EventSink) this.second;
        first.forwardToBoth(event);
        second.forwardToBoth(event);
    }

    /**
     * Runs the value-mapping behaviour chosen by caseId. Any throwable, including checked ones
     * raised by the blocking RPC branch, is rethrown through sneakyThrow so it escapes a signature
     * that declares none.
     */
    @Override
    public Object apply(Object obj) {
        try {
            // Used only by case 17. It becomes non-zero once the blocking call has seen a thread
            // interruption, so the interrupt flag can be restored after the call ends.
            int interrupted = 0;
            switch (caseId) {
                // Appends one impression to the stored list. The write completes first, and only
                // after that does ImpressionCacheUpdate in mode 0 refresh the in-memory copy, so
                // the cache never runs ahead of storage.
                case 13: {
                    ImpressionRepository repository = (ImpressionRepository) this.first;
                    CampaignImpression impression = (CampaignImpression) this.second;
                    ImpressionList current = (ImpressionList) obj;
                    // Starting from a copy of the current list keeps every earlier impression. The
                    // new one is added at the end.
                    ImpressionListBuilder builder = ImpressionList.newBuilderFrom(current);
                    builder.addImpression(impression);
                    ImpressionList updated = (ImpressionList) builder.build();
                    ProtoStorage storage = repository.storageClient;
                    StorageWriteTask write = new StorageWriteTask(1, storage, updated);
                    return new CallableCompletable(write, 1).doOnComplete(new ImpressionCacheUpdate(repository, updated, 0));
                }
                // Removes every impression whose campaign id is in the captured set, persists the
                // shorter list, and then updates the cache in mode 1.
                case 14: {
                    ImpressionRepository repository = (ImpressionRepository) this.first;
                    HashSet campaignIds = (HashSet) this.second;
                    ImpressionList current = (ImpressionList) obj;
                    FiamLog.logd("Existing impressions: " + current.toString());
                    // A fresh, empty builder is used here so that only impressions passing the
                    // filter below are carried over. For example, ids {a} over impressions of
                    // campaigns a, b and a keep only b.
                    ImpressionListBuilder builder = ImpressionList.newBuilder();
                    for (CampaignImpression impression : (Iterable<CampaignImpression>) current.getImpressionsList()) {
                        if (!campaignIds.contains(impression.getCampaignId())) {
                            builder.addImpression(impression);
                        }
                    }
                    ImpressionList updated = (ImpressionList) builder.build();
                    FiamLog.logd("New cleared impression list: " + updated.toString());
                    ProtoStorage storage = repository.storageClient;
                    StorageWriteTask write = new StorageWriteTask(1, storage, updated);
                    return new CallableCompletable(write, 1).doOnComplete(new ImpressionCacheUpdate(repository, updated, 1));
                }
                // Builds the reactive pipeline that fetches campaign settings. When automatic data
                // collection is off, it returns an already-completed task holding placeholder
                // settings and makes no network call.
                case 15: {
                    CampaignFetcher fetcher = (CampaignFetcher) this.first;
                    Transformer source = (Transformer) this.second;
                    ImpressionList impressions = (ImpressionList) obj;
                    TaskUtils result;
                    if (!fetcher.dataCollection.isAutomaticDataCollectionEnabled()) {
                        FiamLog.logi("Automatic data collection is disabled, not attempting campaign fetch from service.");
                        CampaignSettingsBuilder emptySettings = CampaignSettings.newBuilder();
                        // The expiration is set to 1 here, the same value used for the fetch
                        // fallback below.
                        emptySettings.setExpiration(1L);
                        result = TaskUtils.toTask((CampaignSettings) emptySettings.build());
                    } else {
                        // The source is first transformed by step 10. Its result then feeds case
                        // 17 of this class, which performs the blocking fetch with the impressions
                        // seen so far.
                        FetchStep installationStep = new FetchStep(10);
                        Transformer withInstallation = new Transformer(source, installationStep, 0);
                        MultiTaskWrapper fetchCampaigns = new MultiTaskWrapper(17, fetcher, impressions);
                        MaybeChain fetched = new MaybeChain(withInstallation, fetchCampaigns, 1);
                        CampaignSettingsBuilder fallbackSettings = CampaignSettings.newBuilder();
                        fallbackSettings.setExpiration(1L);
                        // If the fetch yields nothing, these expiration-1 settings are used
                        // instead.
                        JustValue fallback = TaskUtils.toTask((CampaignSettings) fallbackSettings.build());
                        Transformer withFallback = new Transformer(fetched, fallback, 2);
                        FetchStep validationStep = new FetchStep(11);
                        ValueConsumer emptyConsumer;
                        // Each PeekStep passes the value through unchanged while running a side
                        // step on it: validation, campaign handling, the events manager, and the
                        // device helper, in that order. EMPTY_CONSUMER fills whichever slot a step
                        // does not use.
                        PeekStep validated = new PeekStep(withFallback, validationStep, emptyConsumer = Lambdas.EMPTY_CONSUMER);
                        CampaignStep campaignStep = new CampaignStep(fetcher, 0);
                        PeekStep withCampaigns = new PeekStep(validated, campaignStep, emptyConsumer);
                        EventsManager eventsManager = fetcher.eventsManager;
                        Objects.requireNonNull(eventsManager);
                        MethodRef eventsStep = new MethodRef(eventsManager, 29);
                        PeekStep withEvents = new PeekStep(withCampaigns, eventsStep, emptyConsumer);
                        DeviceHelper deviceHelper = fetcher.deviceHelper;
                        Objects.requireNonNull(deviceHelper);
                        DeviceStep deviceStep = new DeviceStep(deviceHelper, 0);
                        PeekStep withDevice = new PeekStep(withEvents, deviceStep, emptyConsumer);
                        FetchStep errorStep = new FetchStep(12);
                        // Here the error step takes the third slot and the success slot gets the
                        // empty consumer, so this stage only reacts to failures.
                        PeekStep withErrors = new PeekStep(withDevice, emptyConsumer, errorStep);
                        EmptyValue empty = EmptyValue.INSTANCE;
                        FallbackSupplier emptyFallback = new FallbackSupplier(empty, 0);
                        // The final chain falls back to EmptyValue, so the caller receives an
                        // empty result rather than nothing when the earlier stages produce no
                        // value.
                        result = new MaybeChain(withErrors, emptyFallback, 2);
                    }
                    return result;
                }
                // Performs the campaign fetch itself. It builds a CampaignsRequest from the app
                // options, the already-seen impressions, device signals and the installation
                // result, then makes a blocking unary RPC on the calling thread.
                case 17: {
                    CampaignFetcher fetcher = (CampaignFetcher) this.first;
                    ImpressionList impressions = (ImpressionList) this.second;
                    InstallationResult installation = (InstallationResult) obj;
                    CampaignApiClient apiClient = fetcher.apiClient;
                    FiamLog.logi("Fetching campaigns from service.");
                    ProviderInstallerHelper installer = apiClient.providerInstaller;
                    // If the security provider cannot be installed, the stack trace is printed and
                    // the fetch continues anyway.
                    try {
                        ProviderInstaller.installIfNeeded(installer.context);
                    } catch (GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                    }
                    GrpcClient grpcClient = (GrpcClient) apiClient.grpcClientProvider.get();
                    MessageBuilder request = CampaignsRequest.newBuilder();
                    FirebaseAppHandle app = apiClient.firebaseApp;
                    app.checkNotDeleted();
                    String projectNumber = app.options.gcmSenderId;
                    // Every setter is preceded by copyOnWrite, which gives the builder its own
                    // instance to modify before a field is set on it.
                    request.copyOnWrite();
                    ((CampaignsRequest) request.instance).setProjectNumber(projectNumber);
                    ProtoList seenCampaigns = impressions.getImpressionsList();
                    request.copyOnWrite();
                    ((CampaignsRequest) request.instance).setAlreadySeenCampaigns(seenCampaigns);
                    MessageBuilder signals = ClientSignals.newBuilder();
                    // The signals carry the platform API level, the default locale string and the
                    // default time-zone id, each read at call time.
                    String platformVersion = String.valueOf(Build.VERSION.SDK_INT);
                    signals.copyOnWrite();
                    ((ClientSignals) signals.instance).setPlatformVersion(platformVersion);
                    String languageCode = Locale.getDefault().toString();
                    signals.copyOnWrite();
                    ((ClientSignals) signals.instance).setLanguageCode(languageCode);
                    String timeZone = TimeZone.getDefault().getID();
                    signals.copyOnWrite();
                    ((ClientSignals) signals.instance).setTimeZone(timeZone);
                    Context context = apiClient.context;
                    CampaignSettings response = null;
                    String versionName;
                    // A missing package only logs and leaves versionName null. The app version is
                    // then simply left out of the signals.
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("FIAM.Headless", "Error finding versionName : " + e.getMessage());
                        versionName = null;
                    }
                    if (!TextUtils.isEmpty(versionName)) {
                        signals.copyOnWrite();
                        ((ClientSignals) signals.instance).setAppVersion(versionName);
                    }
                    ClientSignals builtSignals = (ClientSignals) signals.build();
                    request.copyOnWrite();
                    ((CampaignsRequest) request.instance).setClientSignals(builtSignals);
                    MessageBuilder clientApp = ClientApp.newBuilder();
                    FirebaseAppHandle appForId = apiClient.firebaseApp;
                    appForId.checkNotDeleted();
                    String applicationId = appForId.options.applicationId;
                    clientApp.copyOnWrite();
                    ((ClientApp) clientApp.instance).setGoogleAppId(applicationId);
                    // The installation id and its auth token both come from the InstallationResult
                    // passed in as obj.
                    String installationId = installation.installationId;
                    clientApp.copyOnWrite();
                    ((ClientApp) clientApp.instance).setAppInstanceId(installationId);
                    String token = installation.authToken.token;
                    clientApp.copyOnWrite();
                    ((ClientApp) clientApp.instance).setAppInstanceIdToken(token);
                    ClientApp builtApp = (ClientApp) clientApp.build();
                    request.copyOnWrite();
                    ((CampaignsRequest) request.instance).setRequestingClientApp(builtApp);
                    CampaignsRequest builtRequest = (CampaignsRequest) request.build();
                    CampaignStub stub = grpcClient.stub;
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    RpcChannel channel = stub.channel;
                    RpcCallOptions options = stub.callOptions;
                    // unit is assigned just above, so only the first branch runs here.
                    if (unit != null) {
                        RpcDeadline deadline = new RpcDeadline(30000000000L);
                        RpcCallOptionsBuilder optionsBuilder = RpcCallOptions.copyOf(options);
                        optionsBuilder.deadline = deadline;
                        RpcCallOptions withDeadline = new RpcCallOptions(optionsBuilder);
                        // The method descriptor is created lazily with double-checked locking on
                        // SharedStatics. The re-read inside the lock keeps two threads from both
                        // building it, and later calls reuse the stored value without locking.
                        RpcMethod method = SharedStatics.fetchEligibleCampaignsMethod;
                        if (method == null) {
                            synchronized (SharedStatics.class) {
                                method = SharedStatics.fetchEligibleCampaignsMethod;
                                if (method == null) {
                                    CampaignsRequest requestPrototype = CampaignsRequest.getDefaultInstance();
                                    ProtoRegistry registry = ProtoMarshallers.registry;
                                    ProtoMarshaller requestMarshaller = new ProtoMarshaller(requestPrototype);
                                    CampaignSettings responsePrototype = CampaignSettings.getDefaultInstance();
                                    ProtoMarshaller responseMarshaller = new ProtoMarshaller(responsePrototype);
                                    method = SharedStatics.fetchEligibleCampaignsMethod = new RpcMethod("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing/FetchEligibleCampaigns",
                                            requestMarshaller, responseMarshaller);
                                }
                            }
                        }
                        Logger callLogger = BlockingCalls.logger;
                        // The call's callbacks are queued on this local executor instead of
                        // another thread. The loop below drains them on the current thread until
                        // the reply arrives.
                        LocalExecutor executor = new LocalExecutor();
                        RpcCallOptionsBuilder callBuilder = RpcCallOptions.copyOf(withDeadline.withOption(BlockingCalls.callTypeKey, StubKind.BLOCKING));
                        callBuilder.executor = executor;
                        RpcCall call = channel.newCall(method, new RpcCallOptions(callBuilder));
                        // Blocking unary call: drain callbacks on this thread until the reply is ready
                        Object reply;
                        // The labelled blocks separate three exits: done holds a successful reply,
                        // failed holds a throwable to rethrow, and escaped covers a throwable
                        // raised while cancelling after an interrupt.
                        done: {
                            Throwable failure;
                            failed: {
                                Throwable outerFailure;
                                escaped: {
                                    try {
                                        UnaryFuture future;
                                        Throwable callError;
                                        try {
                                            // Starting the call sends the request. A
                                            // RuntimeException or Error at this point cancels the
                                            // call through cancelThrow.
                                            future = BlockingCalls.startUnaryCall(call, builtRequest);
                                        } catch (RuntimeException e) {
                                            callError = e;
                                            BlockingCalls.cancelThrow(call, callError);
                                            throw null;
                                        } catch (Error e) {
                                            callError = e;
                                            BlockingCalls.cancelThrow(call, callError);
                                            throw null;
                                        }
                                        while (true) {
                                            InterruptedException interruption;
                                            try {
                                                while (true) {
                                                    // Once the future completes, the executor is shut
                                                    // down and the reply is read. Leaving through done
                                                    // skips the failure handling.
                                                    if (future.isDone()) {
                                                        executor.shutdown();
                                                        reply = BlockingCalls.getUnchecked(future);
                                                        break done;
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (InterruptedException) null;
                                                        }
                                                        // Blocks until a queued callback is available and
                                                        // runs it. An interruption during this wait breaks
                                                        // out to the cancellation code below.
                                                        executor.waitAndDrain();
                                                    } catch (InterruptedException e) {
                                                        interruption = e;
                                                        break;
                                                    }
                                                }
                                            } catch (RuntimeException e) {
                                                callError = e;
                                                break;
                                            } catch (Error e) {
                                                callError = e;
                                                break;
                                            }
                                            // After an interrupt, the call is cancelled and the
                                            // interruption remembered. Waiting then continues, so
                                            // the cancelled call can still complete its future.
                                            try {
                                                call.cancel("Thread interrupted", interruption);
                                                interrupted = 1;
                                                continue;
                                            } catch (RuntimeException e) {
                                                callError = e;
                                            } catch (Error e) {
                                                callError = e;
                                            } catch (Throwable e) {
                                                outerFailure = e;
                                                break escaped;
                                            }
                                            interrupted = 1;
                                            break;
                                        }
                                        BlockingCalls.cancelThrow(call, callError);
                                        throw null;
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                }
                                failure = outerFailure;
                                interrupted = 1;
                            }
                            // The interrupt status is restored before the failure is rethrown, so
                            // code higher on the stack can still see the interruption.
                            if (interrupted != 0) {
                                Thread.currentThread().interrupt();
                            }
                            throw failure;
                        }
                        // On success the interrupt status is restored as well, whenever an
                        // interruption was seen during the wait.
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                        response = (CampaignSettings) reply;
                        // Expirations closer than 60000 ms or further than 259200000 ms from now
                        // are replaced with now plus 86400000 ms. For example, a reply expiring 30
                        // seconds from now falls under the lower bound and is pushed to 24 hours
                        // ahead.
                        if (response.getExpiration() < System.currentTimeMillis() + 60000L
                                || response.getExpiration() > System.currentTimeMillis() + 259200000L) {
                            CampaignSettingsBuilder adjusted = (CampaignSettingsBuilder) response.toBuilder();
                            adjusted.setExpiration(System.currentTimeMillis() + 86400000L);
                            response = (CampaignSettings) adjusted.build();
                        }
                    } else {
                        NullChecks.reportNull("units");
                    }
                    return response;
                }
                // Bumps the counter for the foreground-limiter key by one and returns a new
                // InAppState with that counter in its limits map. The state captured in first is
                // not modified.
                case 24: {
                    InAppState state = (InAppState) this.first;
                    RateCounter counter = (RateCounter) obj;
                    RateCounterBuilder counterBuilder = RateCounter.newBuilderFrom(counter);
                    counterBuilder.copyOnWrite();
                    ((RateCounter) counterBuilder.instance).clearValue();
                    // The value is cleared and then set to the old value plus one. For example, a
                    // counter at 3 is stored back as 4.
                    counterBuilder.setValue(counter.getValue() + 1L);
                    RateCounter incremented = (RateCounter) counterBuilder.build();
                    MessageBuilder stateBuilder = InAppState.newBuilderFrom(state);
                    stateBuilder.copyOnWrite();
                    ((InAppState) stateBuilder.instance).getMutableLimits().put("APP_FOREGROUND_ONE_PER_DAY_LIMITER_KEY", incremented);
                    return (InAppState) stateBuilder.build();
                }
                // Loads up to one batch of stored events, taking the filter's own priority first
                // and then the other priorities. It then attaches each event's metadata rows, read
                // with a single query.
                default: {
                    EventStore store = (EventStore) this.first;
                    EventFilter filter = (EventFilter) this.second;
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    ServiceWrapper config = store.config;
                    // The first load may already fill the whole batch, in which case the loop
                    // below stops at its first non-matching priority.
                    ArrayList eventList = store.loadEvents(database, filter, config.batchSize);
                    for (MediaKey key : MediaKey.values()) {
                        if (key != filter.priority) {
                            // Each further priority only fills the remaining room. With a batch
                            // size of 100 and 60 events already loaded, the next priority may add
                            // at most 40.
                            int maxResults = config.batchSize - eventList.size();
                            if (maxResults <= 0) {
                                break;
                            }
                            eventList.addAll(store.loadEvents(database, filter.withPriority(key), maxResults));
                        }
                    }
                    HashMap eventMetaDataMap = new HashMap<>();
                    // The ids are joined with commas inside the parentheses. For example, events
                    // 4, 7 and 9 give event_id IN (4,7,9).
                    StringBuilder sb = new StringBuilder("event_id IN (");
                    for (int index = 0; index < eventList.size(); index++) {
                        sb.append(((StoredEvent) eventList.get(index)).id);
                        if (index < eventList.size() - 1) {
                            sb.append(',');
                        }
                    }
                    sb.append(')');
                    Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"},
                            sb.toString(), null, null, null, null);
                    try {
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            // Rows are grouped into one set per event id. A set is created the
                            // first time an id appears, so an event with three metadata rows ends
                            // up with three entries.
                            Set metaDataSet = (Set) eventMetaDataMap.get(id);
                            if (metaDataSet == null) {
                                metaDataSet = new HashSet<>();
                                eventMetaDataMap.put(id, metaDataSet);
                            }
                            metaDataSet.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                        }
                    } finally {
                        // The cursor is closed in finally, so it is released even if reading a row
                        // throws.
                        cursor.close();
                    }

                    // Events are rebuilt in place through the list iterator, which keeps the load
                    // order and priority grouping.
                    ListIterator listIterator = eventList.listIterator();
                    while (listIterator.hasNext()) {
                        StoredEvent record = (StoredEvent) listIterator.next();
                        long recordId = record.id;
                        // Events without any metadata rows are kept exactly as loaded.
                        if (!eventMetaDataMap.containsKey(recordId)) {
                            continue;
                        }
                        EventInternal.Builder builder = record.event.toBuilder();
                        for (MetadataEntry metaEntry : (Set<MetadataEntry>) eventMetaDataMap.get(recordId)) {
                            builder.addMetadata(metaEntry.name, metaEntry.value);
                        }
                        EventFilter recordFilter = record.filter;
                        EventInternal event = builder.build();
                        // set replaces the current element with a new record that has the same id
                        // and filter but the event now carries its metadata.
                        listIterator.set(new StoredEvent(recordId, recordFilter, event));
                    }
                    return eventList;
                }
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns. Writing throw here only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Wraps the subscriber, together with the dispatcher's stored event times, in a
     * ListenerEvents. It then hands that to the listener with the captured player, so one
     * notification delivers the whole batch of events.
     */
    @Override
    public void bindSubscriber(Object obj, Subscriber subscriber) {
        AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) this.first;
        PlayerHandle player = (PlayerHandle) this.second;
        PlaybackListener listener = (PlaybackListener) obj;
        // The listener is cast to MetricsListener, so any other PlaybackListener passed in fails
        // at this cast.
        ListenerEvents events = new ListenerEvents(subscriber, dispatcher.eventTimes);
        ((MetricsListener) listener).onEvents(player, events);
    }

    /**
     * Starts the captured foreground work on the captured executor and returns a fixed label
     * instead of a result.
     */
    @Override
    public Object startForegroundWork(Component workSpecId) {
        Executor executor = (Executor) this.first;
        ForegroundWork work = (ForegroundWork) this.second;
        // The flag starts false. The listener attached to the spec's future can flip it, and
        // RunnableWrapper receives the same flag, so both see the same state.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        CancelFlagSetter cancelListener = new CancelFlagSetter(atomicBoolean, 0);
        ListenableFuture future = workSpecId.future;
        // Without a future, no listener is attached, and the flag stays false as far as this
        // method is concerned.
        if (future != null) {
            future.addListener(cancelListener, InlineExecutor.INSTANCE);
        }
        executor.execute(new RunnableWrapper(atomicBoolean, workSpecId, work, 8));
        // The returned string is only a label. The work itself runs asynchronously on the
        // executor.
        return "setForegroundAsync";
    }

    /**
     * Builds one selection callback per track in the group. Case 7 handles video, with a viewport
     * size cap; the default branch tags each track with a preferred language.
     */
    @Override
    public ImmutableList createTrackSelections(int rendererIndex, Request trackGroup, int[] formatSupport) {
        int i = this.caseId;
        Object extra = this.second;
        TrackCandidateBase parameters = (TrackCandidateBase) this.first;
        switch (i) {
            case 7: {
                // For video, extra holds one support value per renderer, and the entry for this
                // renderer is passed to every callback.
                int mixedSupport = ((int[]) extra)[rendererIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight = parameters.viewportHeight;
                boolean orientationMayChange = parameters.viewportOrientationMayChange;
                int maxPixels;
                // If either viewport dimension is left at Integer.MAX_VALUE, no cap applies and
                // every track counts as within the maximum size.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int index = 0; index < trackGroup.length; index++) {
                        Format format = trackGroup.formats[index];
                        int width = format.width;
                        int height = format.height;
                        if (width > 0 && height > 0) {
                            int fitHeight;
                            int fitWidth;
                            // When the orientation may change and the track's landscape or
                            // portrait shape differs from the viewport's, the viewport sides are
                            // swapped before fitting.
                            if (orientationMayChange && (width > height ? 1 : 0) != (viewportWidth > viewportHeight ? 1 : 0)) {
                                fitHeight = viewportWidth;
                                fitWidth = viewportHeight;
                            } else {
                                fitWidth = viewportWidth;
                                fitHeight = viewportHeight;
                            }
                            // The track is scaled to fit inside the viewport. For a 1920x1080
                            // track in a 1920x1080 viewport, both products are 2073600, so the
                            // point is (1920, 2073600/1920 rounded up = 1080).
                            int scaledWidth = width * fitHeight;
                            int scaledHeight = height * fitWidth;
                            Point point;
                            if (scaledWidth >= scaledHeight) {
                                point = new Point(fitWidth, Util.ceilDivide(scaledHeight, width));
                            } else {
                                point = new Point(Util.ceilDivide(scaledWidth, height), fitHeight);
                            }
                            int formatWidth = format.width;
                            int pixels = formatWidth * height;
                            // A track counts only if it covers at least 98% of the fitted size in
                            // both dimensions, and the smallest such pixel count becomes the cap.
                            // In the 1920x1080 example, 1920 ≥ 1881 and 1080 ≥ 1058, so maxPixels
                            // becomes 2073600.
                            if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixels < maxPixels) {
                                maxPixels = pixels;
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                ImmutableList.Builder builder = ImmutableList.builder();
                for (int index = 0; index < trackGroup.length; index++) {
                    Format format = trackGroup.formats[index];
                    int width = format.width;
                    int height;
                    int pixels;
                    // A width or height of -1 marks an unknown size. Such a track gets a pixel
                    // count of -1 and only passes when no cap was set.
                    if (width != -1 && (height = format.height) != -1) {
                        pixels = width * height;
                    } else {
                        pixels = -1;
                    }
                    // For example, with a cap of 2073600, a 1280x720 track (921600 pixels) passes,
                    // while a 3840x2160 track does not.
                    boolean withinMaxSize = maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels;
                    builder.add(new VideoFormatSupportCallback(rendererIndex, trackGroup, index, parameters,
                            formatSupport[index], mixedSupport, withinMaxSize));
                }
                return builder.build();
            }
            // Here extra is a language string. Each track gets its own support value plus that
            // language, with no size filtering.
            default: {
                String language = (String) extra;
                ImmutableList.Builder builder = ImmutableList.builder();
                for (int index = 0; index < trackGroup.length; index++) {
                    builder.add(new FilteredFormatSupportCallback(rendererIndex, trackGroup, index, parameters,
                            formatSupport[index], language));
                }
                return builder.build();
            }
        }
    }

    /**
     * Shows the message only when the controller has no current message and its overlay is not
     * showing. Otherwise the trigger is logged and dropped.
     */
    @Override
    public void displayMessage(InAppMessage message, FirebaseInAppMessagingDisplayCallbacks callbacks) {
        FiamDisplayController controller = (FiamDisplayController) this.first;
        Activity activity = (Activity) this.second;
        // The message and callbacks are stored on the controller before showActiveMessage runs, so
        // a second trigger arriving meanwhile takes the skip branch.
        if (controller.currentMessage == null && !controller.overlay.showing) {
            controller.currentMessage = message;
            controller.currentCallbacks = callbacks;
            controller.showActiveMessage(activity);
        } else {
            CvLogger.logDebug("Active FIAM exists. Skipping trigger");
        }
    }

    /**
     * Maps the descriptor's key type to a primitive class and asks the captured factory for that
     * primitive, built from the handle's keyset.
     */
    public Object getPrimitiveForKey(KeyMaterialHolder handle) throws GeneralSecurityException {
        PrimitiveFactory factory = (PrimitiveFactory) this.first;
        KeyDescriptor descriptor = (KeyDescriptor) this.second;
        Object keyset = handle.getKeyset();
        // KeyTypeE is the fallback for any key type other than 0 through 3.
        Class primitiveClass = KeyTypeE.class;
        switch (descriptor.keyType) {
            case 0: {
                primitiveClass = KeyTypeA.class;
                break;
            }
            case 1: {
                primitiveClass = KeyTypeB.class;
                break;
            }
            case 2: {
                primitiveClass = KeyTypeC.class;
                break;
            }
            case 3: {
                primitiveClass = KeyTypeD.class;
                break;
            }
        }
        return factory.getPrimitive(keyset, primitiveClass);
    }

    /**
     * Deletes the stored events whose ids are in the captured iterable and always returns null.
     */
    @Override
    public Object execute() {
        StoreRef holder = (StoreRef) this.first;
        Iterable ids = (Iterable) this.second;
        EventStore store = (EventStore) holder.eventStore;
        // An empty iterable skips the statement entirely, so no DELETE is ever compiled with an
        // empty id list.
        if (ids.iterator().hasNext()) {
            String sql = "DELETE FROM events WHERE _id in ".concat(EventStore.toIdList(ids));
            store.getDb().compileStatement(sql).execute();
        }
        return null;
    }

    /**
     * Records the loaded format as the pending format for its track type, keyed by the session
     * that owns the event's media period.
     */
    @Override
    public void invoke(Object listener) {
        EventTimeRecord eventTime = (EventTimeRecord) this.first;
        LoadDataRecord loadData = (LoadDataRecord) this.second;
        MetricsListener metrics = (MetricsListener) listener;
        MediaPeriodKey periodId = eventTime.mediaPeriodId;
        // An event without a media period cannot be tied to a session, so it is ignored.
        if (periodId != null) {
            Format format = (Format) loadData.trackFormat;
            SessionManager sessionManager = metrics.sessionManager;
            TimelineSnapshot timeline = eventTime.timeline;
            String sessionId = sessionManager.sessionIdFor(timeline, periodId);
            FormatUpdate update = new FormatUpdate(7, format, sessionId, false);
            int trackType = loadData.trackType;
            // Track type 1 sets the audio slot, 3 the text slot, and 0 or 2 the video slot. Any
            // other type stores nothing.
            if (trackType != 0) {
                if (trackType == 1) {
                    metrics.pendingAudioFormat = update;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    metrics.pendingTextFormat = update;
                    return;
                }
            }
            metrics.pendingVideoFormat = update;
        }
    }

    /**
     * Acts as a component factory. Case 3 delegates to a registered component's factory; the
     * default branch builds a LibraryVersion from the captured name and a value read from the
     * device or app.
     */
    @Override
    public Object create(ComponentContainer container) {
        Object extra = this.second;
        String name = (String) this.first;
        switch (caseId) {
            case 3: {
                com.google.firebase.components.Component registration = (com.google.firebase.components.Component) extra;
                // The nested factory call is wrapped in a trace section named after the component.
                // finally ends the section even if the factory throws, so sections stay balanced.
                try {
                    Trace.beginSection(name);
                    return registration.getFactory().create(container);
                } finally {
                    Trace.endSection();
                }
            }
            // The version string starts out empty and stays empty whenever the chosen lookup finds
            // nothing.
            default: {
                VersionExtractor extractor = (VersionExtractor) extra;
                Context context = (Context) container.get(Context.class);
                String version = "";
                // Kind 10 reads the target SDK and kind 11 the minimum SDK. Kind 12 reads the
                // device form factor, and any other kind uses the installer package name.
                switch (extractor.kind) {
                    case 10: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version = String.valueOf(applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 11: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // minSdkVersion is only read on API 24 and above. Older devices report an
                        // empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                            version = String.valueOf(applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    // The first matching feature wins, so a device reporting both television and
                    // watch is recorded as tv.
                    case 12:
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            version = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            version = "watch";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            version = "auto";
                            break;
                        }
                        if (Build.VERSION.SDK_INT >= 26
                                && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            version = "embedded";
                        }
                        break;
                    default: {
                        // When no installer is recorded, the lookup returns null and the version
                        // stays empty.
                        String installerPackageName = context.getPackageManager()
                                .getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            version = FirebaseCommonRegistrar.a(installerPackageName);
                        }
                        break;
                    }
                }
                // For example, kind 12 on a watch gives a LibraryVersion of the captured name and
                // watch.
                return new LibraryVersion(name, version);
            }
        }
    }

    /**
     * Runs one I/O step. Case 0 opens a connection for the captured URL on the holder's engine;
     * the default branch reports the start of a response to the handler's callback.
     */
    @Override
    public Object run() throws IOException {
        try {
            switch (caseId) {
                case 0: {
                    EngineHolder holder = (EngineHolder) this.first;
                    URL url = (URL) this.second;
                    return holder.engine.openConnection(url);
                }
                default: {
                    // The platform UrlResponseInfo is converted with Response.from before the
                    // callback sees it, and it is passed along with the handler's own request.
                    ResponseHandler handler = (ResponseHandler) this.first;
                    Response response = Response.from((UrlResponseInfo) this.second);
                    handler.callback.onResponseStarted(handler.request, response);
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Handles cancellation. Case 6 ends a running fragment animator; every other case cancels a
     * task and then runs a follow-up action.
     */
    @Override
    public void onCancel() {
        if (caseId != 6) {
            CancelableTask task = (CancelableTask) first;
            Runnable action = (Runnable) second;
            // The task is cancelled before the action runs, so the action sees the task already
            // cancelled.
            task.cancel();
            action.run();
            return;
        }
        Animator animator = (Animator) first;
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) second;
        animator.end();
        // The message is only written when FragmentManager logging is enabled at level 2, the
        // verbose level.
        if (FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    /**
     * Ignores the finished task's outcome and always asks the sign-in client to revoke access. The
     * follow-up listener is registered with the activity, so it is tied to that activity's
     * lifecycle.
     */
    @Override
    public void onComplete(Task task) {
        RecordRouteActivity activity = (RecordRouteActivity) this.first;
        GoogleSignInClient client = (GoogleSignInClient) this.second;
        client.revokeAccess().addOnCompleteListener(activity, new RevokeListener(activity, 2));
    }

    /**
     * Finishes map setup once the map has loaded, for either the playback screen (case 22) or the
     * route display screen (default).
     */
    @Override
    public void onMapLoaded() {
        switch (caseId) {
            case 22: {
                PlayRouteActivity activity = (PlayRouteActivity) this.first;
                GoogleMap map = (GoogleMap) this.second;
                // A finishing or destroyed activity, or one whose map field is still null, is left
                // untouched.
                if (!activity.isFinishing() && !activity.isDestroyed() && activity.googleMap != null) {
                    LocationRoute route = activity.route;
                    if (route == null) {
                        // An unset route throws the Kotlin uninitialized-property exception, so
                        // this path needs the route to be assigned before the map loads.
                        Intrinsics.throwUninitializedPropertyAccessException("route");
                        throw null;
                    }
                    // An empty route UUID means there is nothing to load, so only the progress bar
                    // is hidden.
                    if (route.getLocationRouteUuid().length() == 0) {
                        ActivityPlayRouteBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    } else {
                        // A non-empty route UUID starts the job that draws the route on this map.
                        RouteMapJob.launch(activity, map);
                    }
                    // The UI refresh runs in both branches, after either hiding the progress bar
                    // or launching the route job.
                    activity.refreshRouteUi();
                }
                return;
            }
            // Same guards as the playback screen, with extra map preparation before the route job
            // is launched.
            default: {
                ShowRouteActivity activity = (ShowRouteActivity) this.first;
                GoogleMap map = (GoogleMap) this.second;
                if (!activity.isFinishing() && !activity.isDestroyed() && activity.map != null) {
                    LocationRoute route = activity.route;
                    if (route == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("route");
                        throw null;
                    }
                    if (route.getLocationRouteUuid().length() == 0) {
                        ActivityRouteBinding binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    } else {
                        // Clearing the map drops all drawn overlays, so the stored start and end
                        // markers are reset to null to match.
                        map.clear();
                        activity.startMarker = null;
                        activity.endMarker = null;
                        map.getUiSettings().setZoomControlsEnabled(false);
                        map.getUiSettings().setMyLocationButtonEnabled(false);
                        // Showing the user's location needs location permission. Without it, the
                        // SecurityException is printed and setup continues.
                        try {
                            map.setMyLocationEnabled(true);
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                        RouteMapJob.launch(activity, map);
                    }
                    activity.refreshRouteUi();
                }
                return;
            }
        }
    }

    /**
     * Runs one side effect chosen by caseId: caching settings or state, handling click and dismiss
     * callbacks for a message, or reading one chunk of an HTTP response.
     */
    @Override
    public void runVoid() throws IOException {
        switch (caseId) {
            // Stores the captured settings as the cache's current value.
            case 2: {
                ((CampaignCache) this.first).cachedSettings = (CampaignSettings) this.second;
                return;
            }
            // For non-test messages, the follow-up callback is queued on the callbacks executor
            // once the tracker's id task succeeds. Test messages skip this step.
            case 9: {
                LimitedDispatchCallback dispatch = (LimitedDispatchCallback) this.first;
                InterceptorRegistry clickAction = (InterceptorRegistry) this.second;
                MessageCallbacks callbacks = (MessageCallbacks) dispatch.callbacks;
                InAppMessage message = (InAppMessage) dispatch.message;
                // getIsTestMessage decides whether the message takes part in the deferred tracking
                // below.
                if (!message.getCampaignMetadata().getIsTestMessage()) {
                    ((Tracker) callbacks.tracker).getIdTask().addOnSuccessListener(callbacks.executor,
                            new DeferredCallback(callbacks, message, clickAction, 8));
                }
                Iterator iterator = callbacks.listeners.clickListeners.values().iterator();
                if (iterator.hasNext()) {
                    throw IterationErrors.failure(iterator);
                }
                return;
            }
            // Works like the click case, but also logs a fiam_dismiss event for non-test messages
            // right away, without waiting for the id task.
            case 10: {
                LimitedDispatchCallback dispatch = (LimitedDispatchCallback) this.first;
                DismissInterceptor dismissType = (DismissInterceptor) this.second;
                MessageCallbacks callbacks = (MessageCallbacks) dispatch.callbacks;
                InAppMessage message = (InAppMessage) dispatch.message;
                if (!message.getCampaignMetadata().getIsTestMessage()) {
                    ((Tracker) callbacks.tracker).getIdTask().addOnSuccessListener(callbacks.executor,
                            new DeferredCallback(callbacks, message, dismissType, 9));
                    callbacks.logEvent(message, "fiam_dismiss", false);
                }
                Iterator iterator = callbacks.listeners.dismissListeners.values().iterator();
                if (iterator.hasNext()) {
                    throw IterationErrors.failure(iterator);
                }
                return;
            }
            // Reads one chunk of the response into the captured buffer. It reports onReadCompleted
            // while data keeps arriving, and on end of stream it closes the channel and reports
            // success.
            case 18: {
                Connection connection = (Connection) this.first;
                ByteBuffer buffer = (ByteBuffer) this.second;
                ReadableByteChannel channel = connection.responseChannel;
                int read;
                // readCount is incremented before each read. A missing channel counts as end of
                // stream, just like a read returning -1.
                if (channel != null) {
                    connection.readCount++;
                    read = channel.read(buffer);
                } else {
                    read = -1;
                }
                RequestCallbacks handler = connection.handler;
                // The callback receives the same buffer that was just filled, along with the
                // current response info.
                if (read != -1) {
                    ResponseSnapshot responseInfo = connection.responseInfo;
                    handler.execute(new DeferredCallback(handler, responseInfo, buffer, 6), "onReadCompleted");
                } else {
                    Channel finishedChannel = connection.responseChannel;
                    if (finishedChannel != null) {
                        finishedChannel.close();
                    }
                    // Only the caller that moves the state from 5 to 7 fires the disconnect and
                    // onSucceeded, so success is reported at most once even if end of stream is
                    // seen again.
                    if (connection.state.compareAndSet(5, 7)) {
                        connection.submit(new ConnectionTask(connection, 2), "fireDisconnect");
                        ResponseSnapshot responseInfo = connection.responseInfo;
                        handler.complete(new HandlerTask(handler, responseInfo, 1), "onSucceeded");
                    }
                }
                return;
            }
            // Wraps the captured state in an already-completed task and stores it as the holder's
            // cached state.
            default: {
                FetchTaskHolder holder = (FetchTaskHolder) this.first;
                InAppState state = (InAppState) this.second;
                holder.cachedState = TaskUtils.toTask(state);
                return;
            }
        }
    }

    // Rethrows a checked throwable from methods that do not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so any throwable passes through
        // unchanged. The declared RuntimeException return type exists only so callers can write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }
}
