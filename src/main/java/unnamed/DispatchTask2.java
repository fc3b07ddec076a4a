/*
 * A single Runnable carries one of many unrelated jobs, chosen by taskType and fed by three
 * untyped argument fields whose meaning and type change with each case. The constructors only
 * store the code and the arguments. run() casts the fields to the types its case expects and
 * performs that job, so a mismatched combination fails with ClassCastException. The cases cover
 * work cancellation and start-up, a JSON POST with a callback, network request callbacks, media
 * period tracking, ad display and dismissal, and forwarding to SDK helper methods. Case 20 builds
 * a new instance with taskType 15 and uses it as the completion listener of the worker it starts,
 * which ties the two cases together.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;
import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import com.google.common.collect.ImmutableList;

import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.Jq;
import com.inmobi.media.Oj;
import com.inmobi.media.Qm;
import com.inmobi.media.Z3;
import com.inmobi.unifiedId.InMobiUnifiedIdInterface;
import com.ralvedor.activities.SplashActivity;
import com.ralvedor.baseClasses.BaseActivity;
import com.tiktok.appevents.TTAppEventLogger;
import com.yandex.mobile.ads.appopenad.AppOpenAd;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import io.appmetrica.analytics.impl.O0;
import io.appmetrica.analytics.plugins.PluginErrorDetails;

import kotlin.jvm.functions.Function0;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.json.JSONObject;

/**
 * All fields are final and run() changes none of them, so each call to run() repeats the same job.
 */
public final class DispatchTask2 implements Runnable {
    /** Case 3's answer: the body on 200, else a message. */
    public interface Callback {
        /**
         * Receives the response lines joined with no line breaks between them.
         */
        void onSuccess(String body);

        /**
         * Receives the HTTP response message, an exception's message, or an empty string when the
         * exception has no message.
         */
        void onFailed(String message);
    }

    /**
     * Selects the case in run(). Values 0 to 28 have their own case, and every other value falls
     * to the default branch.
     */
    public final int taskType;
    /**
     * The meaning of the three argument fields depends on taskType. Each case casts them, so each
     * object must match the type that its case expects.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Builds the case 13 task, which initialises the mediation SDK with the server map. The
     * adapter argument is not stored.
     */
    public DispatchTask2(MintegralMediationAdapter adapter, Map map, Context context, InitializationCompleteCallback callback) {
        this.taskType = 13;
        this.firstArg = map;
        this.secondArg = context;
        this.thirdArg = callback;
    }

    @Override
    public final void run() {
        // These locals are shared by the switch. group is set only in case 22 and running only in
        // case 20. reschedule defaults to true, so case 15 reports a reschedule when the worker's
        // future cannot be read.
        int taskType = this.taskType;
        ViewGroup group = null;
        int running = 0;
        boolean reschedule = true;
        // Every case ends by returning or throwing, so no case falls through to the next.
        switch (taskType) {
            case 0:
                {
                    WorkDatabase workDatabase = (WorkDatabase) this.firstArg;
                    String tag = (String) secondArg;
                    WorkManagerImpl consumer = (WorkManagerImpl) thirdArg;
                    WorkSpecDao queries = workDatabase.workSpecDao();
                    // The getClass() calls act as null checks: they throw NullPointerException
                    // before the query if the DAO or the tag is null.
                    queries.getClass();
                    tag.getClass();
                    // Each unfinished work item that carries the tag is cancelled one at a time.
                    // An empty result cancels nothing.
                    for (String workSpecId : queries.getUnfinishedWorkWithTag(tag)) {
                        WorkCanceller.cancelWork(consumer, workSpecId);
                    }
                    return;
                }
            case 1:
                {
                    androidx.fragment.app.f container = (androidx.fragment.app.f) this.firstArg;
                    View view = (View) secondArg;
                    androidx.fragment.app.e callback = (androidx.fragment.app.d) thirdArg;
                    // The pending transition on the view is ended before the callback is notified.
                    container.a.endViewTransition(view);
                    callback.a();
                    return;
                }
            case 2:
                {
                    EmojiConfigTask holder = (EmojiConfigTask) this.firstArg;
                    LoaderCallback intHash = (LoaderCallback) secondArg;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) thirdArg;
                    try {
                        EmojiFontConfig config = EmojiConfigFactory.create(holder.context);
                        // A null config means no font provider is available. The exception thrown
                        // here is caught below and reported like any other failure.
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontMetadataLoader loader = (FontMetadataLoader) (MetadataLoader) config.metadataLoader;
                        // The executor is stored on the loader under the loader's lock before
                        // load() is called, so the loader already holds it when loading starts.
                        synchronized (loader.lock) {
                            loader.executor = executor;
                        }
                        ((MetadataLoader) config.metadataLoader).load(new LoaderCallbackAdapter(intHash, executor));
                    } catch (Throwable error) {
                        // On any failure the callback is told and the executor is shut down, so it
                        // accepts no further tasks.
                        intHash.onFailed(error);
                        executor.shutdown();
                    }
                    return;
                }
            case 3:
                {
                    String path = (String) secondArg;
                    JSONObject body = (JSONObject) this.firstArg;
                    Callback callback = (Callback) thirdArg;
                    String noMessage = "";
                    HttpURLConnection connection = null;
                    Throwable ioError;
                    URISyntaxException uriError;
                    Throwable otherError;
                    // This is a labelled block. Leaving it normally, or through the break after a
                    // non-200 reply, reaches the single disconnect below. Every error path reports
                    // and returns early instead.
                    l1: {
                        StringBuilder builder;
                        BufferedReader reader;
                        try {
                            // The base address comes from a system property when that is set,
                            // otherwise from a built-in default. The path is appended after a
                            // slash, so "v1/send" becomes base + "/v1/send".
                            String url = (System.getProperty("routerecorder.server", "https://api.ad.vendor.example") + "/").concat(path);
                            URLConnection urlConnection = new URI(url).toURL().openConnection();
                            urlConnection.getClass();
                            connection = (HttpURLConnection) urlConnection;
                            connection.setRequestProperty("Content-Type", "application/json");
                            connection.setRequestMethod("POST");
                            // setDoOutput(true) is needed before getOutputStream() can be used to
                            // write the request body.
                            connection.setDoOutput(true);
                            connection.setDoInput(true);
                            OutputStream outputStream = connection.getOutputStream();
                            BufferedOutputStream stream = new BufferedOutputStream(outputStream);
                            OutputStreamWriter writer = new OutputStreamWriter(stream, "UTF-8");
                            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                            bufferedWriter.write(body.toString());
                            // Flushing pushes the buffered JSON onto the connection before the
                            // response code is requested.
                            bufferedWriter.flush();
                            // Only 200 counts as success. Any other code, other 2xx codes
                            // included, is reported with the response message and the body is not
                            // read.
                            if (connection.getResponseCode() != 200) {
                                String responseMessage = connection.getResponseMessage();
                                // A null response message throws NullPointerException here, and
                                // the generic Exception catch below reports it through onFailed.
                                responseMessage.getClass();
                                callback.onFailed(responseMessage);
                                break l1;
                            }
                            builder = new StringBuilder();
                            InputStream inputStream = connection.getInputStream();
                            InputStreamReader inputReader = new InputStreamReader(inputStream);
                            reader = new BufferedReader(inputReader);
                        } catch (IOException caught) {
                            ioError = caught;
                            ioError.printStackTrace();
                            String message = ioError.getMessage();
                            if (connection != null) connection.disconnect();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        } catch (URISyntaxException caught) {
                            uriError = caught;
                            uriError.printStackTrace();
                            String message = uriError.getMessage();
                            if (connection != null) connection.disconnect();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        } catch (Exception caught) {
                            otherError = caught;
                            otherError.printStackTrace();
                            String message = otherError.getMessage();
                            if (connection != null) connection.disconnect();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        }
                        try {
                            // readLine strips line terminators and nothing is appended between
                            // lines. A body of "a", a newline, then "b" is therefore delivered as
                            // "ab".
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                builder.append(line);
                            }
                        } catch (Throwable caught) {
                            try {
                                throw caught;
                            } catch (Throwable rethrown) {
                                try {
                                    if (false) {
                                        throw (URISyntaxException) null;
                                    }
                                    // closeFinally closes the reader. If close itself fails, that
                                    // failure is added as suppressed to the read error.
                                    kotlin.io.CloseableKt.closeFinally(reader, caught);
                                    throw rethrown;
                                } catch (IOException handled) {
                                    ioError = handled;
                                    ioError.printStackTrace();
                                    String message = ioError.getMessage();
                                    // On these paths the connection is known to be open, so it is
                                    // disconnected without a null check.
                                    connection.disconnect();
                                    callback.onFailed(message != null ? message : noMessage);
                                    return;
                                } catch (URISyntaxException handled) {
                                    uriError = handled;
                                    uriError.printStackTrace();
                                    String message = uriError.getMessage();
                                    connection.disconnect();
                                    callback.onFailed(message != null ? message : noMessage);
                                    return;
                                } catch (Exception handled) {
                                    otherError = handled;
                                    otherError.printStackTrace();
                                    String message = otherError.getMessage();
                                    connection.disconnect();
                                    callback.onFailed(message != null ? message : noMessage);
                                    return;
                                }
                            }
                        }
                        try {
                            if (false) {
                                throw (URISyntaxException) null;
                            }
                            // The reader is closed before onSuccess runs. An exception thrown from
                            // onSuccess is caught below, so the callback then also receives
                            // onFailed.
                            reader.close();
                            callback.onSuccess(builder.toString());
                        } catch (IOException caught) {
                            ioError = caught;
                            ioError.printStackTrace();
                            String message = ioError.getMessage();
                            connection.disconnect();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        } catch (URISyntaxException caught) {
                            uriError = caught;
                            uriError.printStackTrace();
                            String message = uriError.getMessage();
                            connection.disconnect();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        } catch (Exception caught) {
                            otherError = caught;
                            otherError.printStackTrace();
                            String message = otherError.getMessage();
                            connection.disconnect();
                            callback.onFailed(message != null ? message : noMessage);
                            return;
                        }
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        if (false) {
                            throw (URISyntaxException) null;
                        }
                        // Reached after a non-200 reply or after onSuccess returns. The connection
                        // is closed here once.
                        connection.disconnect();
                        return;
                    } catch (IOException caught) {
                        ioError = caught;
                        ioError.printStackTrace();
                        String message = ioError.getMessage();
                        callback.onFailed(message != null ? message : noMessage);
                        return;
                    } catch (URISyntaxException caught) {
                        uriError = caught;
                        uriError.printStackTrace();
                        String message = uriError.getMessage();
                        callback.onFailed(message != null ? message : noMessage);
                        return;
                    } catch (Exception caught) {
                        otherError = caught;
                    }
                    otherError.printStackTrace();
                    String message = otherError.getMessage();
                    callback.onFailed(message != null ? message : noMessage);
                    return;
                }
            case 4:
                {
                    BaseActivity manager = (BaseActivity) this.firstArg;
                    FragmentManager fragmentManager = (FragmentManager) secondArg;
                    Function0 callback = (Function0) thirdArg;
                    // The fragment helper is attached before the callback runs.
                    FragmentHelper.attach(manager, fragmentManager);
                    callback.invoke();
                    return;
                }
            case 5:
                {
                    UploadDataSink uploader = (UploadDataSink) this.firstArg;
                    String tag = (String) secondArg;
                    Worker2 task = (Worker2) thirdArg;
                    // Opens a trace section named with the tag. It is ended on both the normal and
                    // the failing path, since begin and end must pair on the same thread.
                    Trace.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + tag + " running callback");
                    try {
                        HttpUrlRequest request = ((RequestUploadDataSink) uploader).request;
                        try {
                            // A failure from the upload task does not propagate. Instead it puts
                            // the request into its error state, wrapped as a provider callback
                            // exception.
                            task.runChecked();
                        } catch (Throwable error) {
                            request.enterErrorState(new ProviderCallbackException("Exception received from UploadDataProvider", error));
                        }
                    } catch (Throwable failure) {
                        // If anything else throws, the section is still ended. A failure while
                        // ending is attached as suppressed before the original failure is
                        // rethrown.
                        try {
                            Trace.endSection();
                        } catch (Throwable closeError) {
                            failure.addSuppressed(closeError);
                        }
                        throw failure;
                    }
                    Trace.endSection();
                    return;
                }
            case 6:
                {
                    HttpUrlRequest request = (HttpUrlRequest) this.firstArg;
                    String path = (String) secondArg;
                    RedirectResponse listener = (RedirectResponse) thirdArg;
                    // Resolves the redirect location against the current URL by URI rules. For
                    // example, a current path /a/b with location c gives /a/c. The result is
                    // stored as the pending redirect.
                    String redirectUrl = request.pendingRedirectUrl = URI.create(request.currentUrl).resolve(path).toString();
                    // Each run of this case appends one entry to the URL chain.
                    request.urlChain.add(redirectUrl);
                    // Moves the request from state 2 to state 3 and hands over the listener
                    // through a SwitchRunnable of kind 3.
                    request.transitionStates(2, 3, new SwitchRunnable(3, request, listener));
                    return;
                }
            case 7:
                {
                    RequestCallbackDispatcher uploader = (RequestCallbackDispatcher) this.firstArg;
                    UrlResponseInfo info = (UrlResponseInfo) secondArg;
                    CronetException error = (CronetException) thirdArg;
                    HttpUrlRequest request = uploader.request;
                    try {
                        // An exception thrown by the user's onFailed goes to the request's
                        // callback-exception handler instead of escaping. The release and the
                        // count decrement below therefore run in either case.
                        uploader.callback.onFailed(request, info, error);
                    } catch (Exception callbackError) {
                        request.onCallbackException("onFailed", callbackError);
                    }
                    uploader.release();
                    // Each request that finishes through this case lowers the engine's active
                    // request count by one.
                    request.engine.activeRequestCount.decrementAndGet();
                    return;
                }
            case 8:
                {
                    AtomicBoolean done = (AtomicBoolean) this.firstArg;
                    Completer completer = (Completer) secondArg;
                    Function0 action = (Function0) thirdArg;
                    // The action is skipped entirely once done is set. Otherwise the completer
                    // receives null on success, or the thrown error on failure.
                    if (!done.get()) {
                        try {
                            action.invoke();
                            completer.set(null);
                        } catch (Throwable error) {
                            completer.setException(error);
                        }
                    }
                    return;
                }
            case 9:
                {
                    String tag = (String) secondArg;
                    Activity activity = (Activity) this.firstArg;
                    Runnable timeoutAction = (Runnable) thirdArg;
                    // This case does not wait. It only logs the timeout and then acts on it.
                    Log.e("MapAvailabilityHelper", tag.concat(": onMapReady timed out after 10000ms"));
                    // The timeout action runs only while the activity is neither finishing nor
                    // destroyed.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        timeoutAction.run();
                    }
                    return;
                }
            case 10:
                {
                    AnalyticsHost owner = (AnalyticsHost) this.firstArg;
                    PeriodQueue source = (PeriodQueue) secondArg;
                    PeriodId mediaPeriodId = (PeriodId) thirdArg;
                    AnalyticsCollector collector = owner.collector;
                    List periods = source.getPeriods();
                    StateHolder tracker = collector.periodTracker;
                    PlayerApi player = collector.player;
                    // Throws NullPointerException early if the collector has no player.
                    player.getClass();
                    // The tracker's queue is replaced by an immutable copy of the source's
                    // periods.
                    tracker.periodQueue = ImmutableList.copyOf(periods);
                    // With an empty list, the playing and reading periods keep their old values.
                    if (!periods.isEmpty()) {
                        // The first period in the list becomes the playing period and the given id
                        // becomes the reading period. mediaPeriodId.getClass() rejects a null id.
                        tracker.playingPeriod = (PeriodId) periods.get(0);
                        mediaPeriodId.getClass();
                        tracker.readingPeriod = mediaPeriodId;
                    }
                    // The current period is recomputed only when none is set, from the player, the
                    // new queue, the playing period and the stored period.
                    if ((PeriodId) tracker.currentPeriod == null) {
                        tracker.currentPeriod = StateHolder.findCurrentPeriod(player, (ImmutableList) tracker.periodQueue, (PeriodId) tracker.playingPeriod, (TimelinePeriod) tracker.period);
                    }
                    // The timelines are refreshed from the player's current timeline last, after
                    // the queue and periods have been updated.
                    tracker.updateTimelines(((PlayerCore) player).getCurrentTimeline());
                    return;
                }
            case 11:
                {
                    EventDispatcher range = (EventDispatcher) this.firstArg;
                    MediaEventListener target = (MediaEventListener) secondArg;
                    LoadData callback = (LoadData) thirdArg;
                    // Forwards the format change together with the dispatcher's window index and
                    // period id.
                    target.onFormatChanged(range.windowIndex, range.periodId, callback);
                    return;
                }
            case 12:
                {
                    ListenerRegistry registry = (ListenerRegistry) this.firstArg;
                    // The pair holds the window index first and the period id second. Both go,
                    // with the load data, to the event listener of the registry's target.
                    Pair pair = (Pair) secondArg;
                    LoadData callback = (LoadData) thirdArg;
                    ((MediaSourceHost) registry.target).eventListener.onFormatChanged((Integer) pair.first, (PeriodId) pair.second, callback);
                    return;
                }
            case 13:
                {
                    Map map = (Map) this.firstArg;
                    Context context = (Context) secondArg;
                    InitializationCompleteCallback callback = (InitializationCompleteCallback) thirdArg;
                    // Starts SDK initialisation with the server parameters. A ListenerRegistry of
                    // kind 11 wraps the context and the completion callback for the init listener.
                    MintegralMediationAdapter.d.init(map, context, new ListenerRegistry(11, context, callback, false));
                    return;
                }
            case 14:
                // The third field is passed before the second, matching the callee's parameter
                // order.
                O0.a((O0) this.firstArg, (PluginErrorDetails) thirdArg, (String) secondArg);
                return;
            case 15:
                {
                    Processor processor = (Processor) this.firstArg;
                    FutureHandle scope = (FutureHandle) secondArg;
                    WorkerRunner worker = (WorkerRunner) thirdArg;
                    processor.getClass();
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        // The worker's future result decides whether to reschedule. If waiting is
                        // interrupted or the future failed, reschedule stays true.
                        reschedule = (Boolean) scope.future.get();
                    } catch (InterruptedException | ExecutionException ignored) {}
                    // Runs under the processor lock, which case 20 holds while it registers a
                    // worker. This case therefore waits until that registration has finished.
                    synchronized (processor.lock) {
                        WorkId generationalId = WorkId.of(worker.workSpec);
                        String workSpecId = generationalId.workSpecId;
                        // The entry is removed only if it still maps to this runner, so a newer
                        // runner registered under the same id is kept.
                        if (processor.getWorker(workSpecId) == worker) {
                            processor.removeWorker(workSpecId);
                        }
                        androidx.work.Logger.get().debug(Processor.TAG, Processor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                        // Every execution listener is given the work id and the reschedule
                        // decision while the lock is still held.
                        for (ExecutionListener listener : (ArrayList<ExecutionListener>) processor.executionListeners) {
                            listener.onExecuted(generationalId, reschedule);
                        }
                    }
                    return;
                }
            case 16:
                // Cases 16 to 18 and 25 to 28 only forward the three fields to SDK helper methods,
                // cast to the types those methods take.
                Qm.a((Qm) this.firstArg, (Oj) secondArg, (HashMap) thirdArg);
                return;
            case 17:
                Qm.a((com.inmobi.media.n1) this.firstArg, (Qm) secondArg, (InMobiAdRequestStatus) thirdArg);
                return;
            case 18:
                // The second field, a string, is passed first.
                TTAppEventLogger.f((String) secondArg, (JSONObject) this.firstArg, (JSONObject) thirdArg);
                return;
            case 19:
                {
                    WebViewStartUpConfig config = (WebViewStartUpConfig) this.firstArg;
                    WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) secondArg;
                    Context context = (Context) thirdArg;
                    ThreadChecks.checkThread();
                    // When the installed WebView supports asynchronous start-up, the work is
                    // handed to it. Otherwise start-up is done here.
                    if (androidx.webkit.internal.WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP.isSupportedByWebView()) {
                        androidx.webkit.internal.WebViewGlueCommunicator.getFactory().startUpWebView(config, new MultiDispatchCallback(callback, 23));
                    } else {
                        if (config.shouldRunUiThreadStartUpTasks()) {
                            // The default user agent is requested only when the config asks for UI
                            // thread start-up tasks. Its return value is discarded.
                            WebSettings.getDefaultUserAgent(context.getApplicationContext());
                        }
                        Looper mainLooper = Looper.getMainLooper();
                        // The callback is then posted to the main looper, so it runs on the main
                        // thread after this case returns.
                        new Handler(mainLooper).post(new DispatchRunnable(callback, 23));
                    }
                    return;
                }
            case 20:
                {
                    ServiceCallbackHandler owner = (ServiceCallbackHandler) this.firstArg;
                    WorkToken request = (WorkToken) secondArg;
                    Processor processor = (Processor) owner.holder;
                    processor.getClass();
                    WorkId id = request.id;
                    String workId = id.workSpecId;
                    ArrayList list = new ArrayList<>();
                    WorkDatabase database = processor.workDatabase;
                    // The lookup receives the new empty list, which is later used as the worker's
                    // tags.
                    WorkSpecLookup lookup = new WorkSpecLookup(processor, list, workId, 1);
                    // The WorkSpec is read inside a database transaction. A null result means no
                    // spec exists for the id.
                    WorkSpec workSpec = (WorkSpec) database.runInTransaction(new WorkSpecCall(lookup, 27));
                    if (workSpec == null) {
                        // When the spec is missing, a warning is logged and a stop notice for the
                        // id is posted to the main thread executor.
                        androidx.work.Logger.get().warning(Processor.TAG, "Didn't find WorkSpec for id " + id);
                        ((MainThreadExecutor) processor.taskExecutor.mainThreadExecutor).execute(new WorkStopNotice(12, processor, id));
                    } else {
                        Object lock;
                        lock = processor.lock;
                        synchronized (lock) {
                            // The inner lock is the same object as the outer one. Java monitors
                            // are reentrant, so taking it again does not block.
                            synchronized (processor.lock) {
                                if (processor.getWorker(workId) != null) {
                                    running = 1;
                                }
                            }
                            // A worker already exists for the id. A token of the same generation
                            // joins its token set, so generation 2 against a running generation 2
                            // worker is added. Generation 3 instead gets a stop notice.
                            if (running != 0) {
                                Set set = (Set) processor.workTokens.get(workId);
                                // The set is compared through its first token. Each registration
                                // below stores a set that holds exactly one token.
                                if (((WorkToken) set.iterator().next()).id.generation == id.generation) {
                                    set.add(request);
                                    androidx.work.Logger.get().debug(Processor.TAG, "Work " + id + " is already enqueued for processing");
                                } else {
                                    ((MainThreadExecutor) processor.taskExecutor.mainThreadExecutor).execute(new WorkStopNotice(12, processor, id));
                                }
                                return;
                            }
                            // A request whose generation differs from the stored spec's, such as
                            // request 1 against spec 2, is stopped without starting a worker.
                            if (workSpec.generation != id.generation) {
                                ((MainThreadExecutor) processor.taskExecutor.mainThreadExecutor).execute(new WorkStopNotice(12, processor, id));
                                return;
                            }
                            Context context = processor.context;
                            StateHolder configuration = processor.configuration;
                            TaskExecutor taskExecutor = processor.taskExecutor;
                            WorkDatabase workDatabase = processor.workDatabase;
                            context.getClass();
                            processor.getClass();
                            // Collects the configuration, executors, database, spec, tags and
                            // application context that the new runner needs.
                            WorkerRunnerBuilder builder = new WorkerRunnerBuilder();
                            builder.configuration = configuration;
                            builder.taskExecutor = taskExecutor;
                            builder.processor = processor;
                            builder.workDatabase = workDatabase;
                            builder.workSpec = workSpec;
                            builder.tags = list;
                            Context applicationContext = context.getApplicationContext();
                            applicationContext.getClass();
                            builder.appContext = applicationContext;
                            new ServiceCallbackHandler(19);
                            WorkerRunner runner = new WorkerRunner(builder);
                            // Launches the worker on the task executor's dispatcher, combined with
                            // a fresh Job, and returns a handle that holds a future.
                            FutureHandle future = FutureLauncher.launch(((DispatcherContext) runner.taskExecutor.dispatcher).plus(kotlinx.coroutines.JobKt.Job(null)), new WorkerBlock(runner, null, 1));
                            // The completion listener is a case 15 task run on the main thread
                            // executor. It takes the lock held here, so it cannot act until the
                            // worker and token set below are registered.
                            DispatchTask2 listener = new DispatchTask2(processor, future, runner, 15);
                            MainThreadExecutor executor = (MainThreadExecutor) processor.taskExecutor.mainThreadExecutor;
                            future.future.addListener(listener, executor);
                            // Registers the runner, and a new token set holding just this request,
                            // under the work id.
                            processor.workers.put(workId, runner);
                            HashSet set = new HashSet<>();
                            set.add(request);
                            processor.workTokens.put(workId, set);
                        }
                        // Logged only when a new runner was started, because the branches for an
                        // existing worker and for a generation mismatch return earlier.
                        androidx.work.Logger logger = androidx.work.Logger.get();
                        String tag = Processor.TAG;
                        String simpleName = Processor.class.getSimpleName();
                        logger.debug(tag, new StringBuilder(simpleName).append(": processing ").append(id).toString());
                    }
                    return;
                }
            case 21:
                {
                    AtomicBoolean done = (AtomicBoolean) this.firstArg;
                    Completer completer = (Completer) secondArg;
                    Function0 action = (Function0) thirdArg;
                    if (!done.get()) {
                        try {
                            completer.set(action.invoke());
                        } catch (Throwable error) {
                            completer.setException(error);
                        }
                    }
                    return;
                }
            case 22:
                {
                    AppOpenAd ad = (AppOpenAd) this.firstArg;
                    Activity activity = (SplashActivity) secondArg;
                    Runnable finish = (Runnable) thirdArg;
                    // Detaches the ad's event listener first.
                    ad.setAdEventListener(null);
                    // The overlay is held through a reference that may already be cleared. The
                    // static field is reset either way, so the overlay is taken at most once.
                    Reference ref = SplashOverlay.overlayRef;
                    View view;
                    if (ref != null) {
                        view = (View) ref.get();
                    } else {
                        view = null;
                    }
                    SplashOverlay.overlayRef = null;
                    if (view != null) {
                        Window window = activity.getWindow();
                        View decorView;
                        if (window != null) {
                            decorView = window.getDecorView();
                        } else {
                            decorView = null;
                        }
                        // The overlay is removed only from a decor view that is a ViewGroup. With
                        // no window, or with another kind of decor view, it stays.
                        if (decorView instanceof ViewGroup) {
                            group = (ViewGroup) decorView;
                        }
                        if (group != null) {
                            group.removeView(view);
                        }
                    }
                    // The finish action runs on every path, whether or not an overlay was found.
                    finish.run();
                    return;
                }
            case 23:
                {
                    BannerHolder holder = (BannerHolder) this.firstArg;
                    String adUnitId = (String) secondArg;
                    SwitchCallback listener = (SwitchCallback) thirdArg;
                    // Does nothing once the holder is no longer active.
                    if (holder.active) {
                        Context context = holder.container.getContext();
                        // Any previous banner is destroyed before the new one replaces it.
                        holder.destroyBanner();
                        BannerAdView view = new BannerAdView(Objects.requireNonNull(context));
                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                        int width = holder.container.getWidth();
                        // The width in dp is the container width, or the screen width when the
                        // container is not laid out yet (width 0 or less), divided by the density
                        // and rounded. For example, 1080 px at density 2.75 gives 393.
                        int widthDp = kotlin.math.MathKt.roundToInt((width <= 0 ? displayMetrics.widthPixels : width) / displayMetrics.density);
                        view.setAdSize(BannerAdSize.a.sticky(context, widthDp));
                        // The banner fills the parent's width, wraps its height and is centred,
                        // since -1 is MATCH_PARENT, -2 is WRAP_CONTENT and 17 is Gravity.CENTER.
                        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 17));
                        // Banner events go to a handler of kind 20 that holds the holder and the
                        // listener.
                        view.setBannerAdEventListener(new ServiceCallbackHandler(20, holder, listener, false));
                        holder.bannerView = view;
                        // The view is attached to the container before the ad request is made.
                        holder.container.addView(view);
                        view.loadAd(new AdRequest.Builder(adUnitId).build());
                    }
                    return;
                }
            case 24:
                {
                    InterstitialAd ad = (InterstitialAd) this.firstArg;
                    Function0 action = (Function0) secondArg;
                    BaseActivity manager = (BaseActivity) thirdArg;
                    // Detaches the ad's listener, runs the caller's action, then starts preloading
                    // the next interstitial with the application context.
                    ad.setAdEventListener(null);
                    action.invoke();
                    Handler handler = InterstitialPreloader.handler;
                    Context applicationContext = manager.getApplicationContext();
                    applicationContext.getClass();
                    InterstitialPreloader.preload(applicationContext);
                    return;
                }
            case 25:
                Z3.a((Z3) this.firstArg, (ViewGroup) secondArg, (Jq) thirdArg);
                return;
            case 26:
                com.mbridge.msdk.config.manager.a.a((com.mbridge.msdk.config.manager.a) this.firstArg, (Context) thirdArg, (String) secondArg);
                return;
            case 27:
                com.mbridge.msdk.config.dynamic.binddata.wrapper.a.c((com.mbridge.msdk.config.dynamic.binddata.wrapper.d) this.firstArg,
                        (String) secondArg, thirdArg);
                return;
            case 28:
                com.inmobi.media.bn.b((InMobiUnifiedIdInterface) this.firstArg, (JSONObject) secondArg, (Error) thirdArg);
                return;
            // Every taskType without its own case, values above 28 or below 0 included, is handled
            // here.
            default:
                ((yads.d14) this.firstArg).a((yads.ke3) secondArg, (yads.h14) thirdArg);
                return;
        }
    }

    /**
     * General constructor. taskType decides how run() reads the three fields.
     */
    public DispatchTask2(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * The string goes to secondArg, as in the overload below. The two overloads differ only in
     * parameter order.
     */
    public DispatchTask2(Object first, Object third, String text, int taskType) {
        this.taskType = taskType;
        this.firstArg = first;
        this.thirdArg = third;
        this.secondArg = text;
    }

    public DispatchTask2(String text, Object first, Object third, int taskType) {
        this.taskType = taskType;
        this.secondArg = text;
        this.firstArg = first;
        this.thirdArg = third;
    }
}
