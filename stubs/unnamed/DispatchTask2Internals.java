/*
 * Stand-ins for library internals (merged into the app under invented names, their library unknown
 * or unserved) that DispatchTask2 names in its library cases: EmojiCompat's font loading (2), Cronet's
 * upload and redirect steps (5 to 7), media3's analytics period tracking (10 to 12), WorkManager's
 * Processor (15, 20), and the ad pieces the tree lacks (4, 23, 24: plain, no ad SDK runs here).
 * Nothing in the app makes these; each holds only the members those cases call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.work.impl.WorkDatabase;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.mbridge.msdk.out.SDKInitStatusListener;
import com.ralvedor.baseClasses.BaseActivity;
import com.yandex.mobile.ads.banner.BannerAdView;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;

/** Case 2: the task that loads the emoji font, with its context. */
class EmojiConfigTask {
    Context context;
}

/** Told when the emoji font could not be loaded. */
interface LoaderCallback {
    void onFailed(Throwable error);
}

/** A font configuration: the loader of its metadata. */
class EmojiFontConfig {
    Object metadataLoader;
}

/** Finds the emoji font provider: null when no installed app provides the font. */
final class EmojiConfigFactory {
    private EmojiConfigFactory() {
    }

    static EmojiFontConfig create(Context context) {
        Intent query = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        if (context.getPackageManager().queryIntentContentProviders(query, 0).isEmpty()) {
            return null;
        }
        EmojiFontConfig config = new EmojiFontConfig();
        config.metadataLoader = new FontMetadataLoader();
        return config;
    }
}

/** Loads font metadata and reports to the adapter. */
interface MetadataLoader {
    void load(LoaderCallbackAdapter callback);
}

/** The provider's font loader: no font file can be fetched here, so a load reports failure. */
class FontMetadataLoader implements MetadataLoader {
    final Object lock = new Object();
    Executor executor;

    @Override
    public void load(LoaderCallbackAdapter callback) {
        callback.onFailed(new RuntimeException("The emoji font could not be fetched"));
    }
}

/** Hands a load's failure to the callback and stops the load's executor. */
class LoaderCallbackAdapter {
    final LoaderCallback callback;
    final ThreadPoolExecutor executor;

    LoaderCallbackAdapter(LoaderCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}

/** Completes a future once, with a value or a failure (cases 8 and 21). */
class Completer {
    Object value;
    Throwable error;
    boolean done;

    synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        return done = true;
    }

    synchronized boolean setException(Throwable error) {
        if (done) {
            return false;
        }
        this.error = error;
        return done = true;
    }
}

/** Case 4: the ad library's attach of its fragments to a screen (plain: no ad SDK runs here). */
final class FragmentHelper {
    private FragmentHelper() {
    }

    static void attach(BaseActivity activity, FragmentManager fragmentManager) {
    }
}

/** An upload's data sink. */
class UploadDataSink {
}

/** A request's upload data sink, with its request. */
class RequestUploadDataSink extends UploadDataSink {
    HttpUrlRequest request;
}

/** The engine's count of active requests. */
class RequestEngine {
    final AtomicInteger activeRequestCount = new AtomicInteger();
}

/** A request of the Java HTTP engine: its URLs, state and error. */
class HttpUrlRequest {
    String currentUrl;
    String pendingRedirectUrl;
    final List<String> urlChain = new ArrayList<>();
    final AtomicInteger state = new AtomicInteger();
    RequestEngine engine = new RequestEngine();
    Exception error;

    void enterErrorState(Exception error) {
        this.error = error;
        state.set(6);
    }

    /** Moves from one state to the next and runs the step, only from the expected state. */
    void transitionStates(int from, int to, Runnable step) {
        if (state.compareAndSet(from, to)) {
            step.run();
        }
    }

    void onCallbackException(String method, Exception error) {
        enterErrorState(new ProviderCallbackException("Exception received from UrlRequest.Callback." + method, error));
    }
}

/** A failure thrown by the app's upload data provider or callback. */
class ProviderCallbackException extends Exception {
    ProviderCallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}

/** A redirect's listener (case 6). */
class RedirectResponse {
}

/** The request's callback, told of a failure. */
interface RequestCallback {
    void onFailed(HttpUrlRequest request, UrlResponseInfo info, CronetException error);
}

/** Runs a request's callbacks; released once the request ends. */
class RequestCallbackDispatcher {
    HttpUrlRequest request;
    RequestCallback callback;
    boolean released;

    void release() {
        released = true;
    }
}

/** A media period's id. */
class PeriodId {
}

/** A timeline period. */
class TimelinePeriod {
}

/** The player as analytics sees it. */
class PlayerApi {
}

/** The player with its current timeline. */
class PlayerCore extends PlayerApi {
    Object timeline;

    Object getCurrentTimeline() {
        return timeline;
    }
}

/** The queue of media periods the player holds. */
class PeriodQueue {
    final List<PeriodId> periods = new ArrayList<>();

    List<PeriodId> getPeriods() {
        return periods;
    }
}

/**
 * State kept by a case: media3's period tracker (queue, playing, reading and current period, the
 * timelines it saw) in case 10, WorkManager's configuration in case 20.
 */
class StateHolder {
    Object periodQueue;
    Object playingPeriod;
    Object readingPeriod;
    Object currentPeriod;
    Object period;
    final List<Object> timelines = new ArrayList<>();

    /** The playing period, the first of the queue when none plays. */
    static PeriodId findCurrentPeriod(PlayerApi player, ImmutableList queue, PeriodId playingPeriod, TimelinePeriod period) {
        return playingPeriod != null ? playingPeriod : queue.isEmpty() ? null : (PeriodId) queue.get(0);
    }

    void updateTimelines(Object timeline) {
        timelines.add(timeline);
    }
}

/** The analytics collector: its period tracker and player. */
class AnalyticsCollector {
    StateHolder periodTracker = new StateHolder();
    PlayerApi player;
}

/** Holds the analytics collector. */
class AnalyticsHost {
    AnalyticsCollector collector;
}

/** A load's data. */
class LoadData {
}

/** Told when a media period's format changed. */
interface MediaEventListener {
    void onFormatChanged(int windowIndex, PeriodId periodId, LoadData data);
}

/** A media source with its event listener. */
class MediaSourceHost {
    MediaEventListener eventListener;
}

/**
 * Case 12's registry (its target is the media source) and case 13's Mintegral init listener, which
 * tells the mediation callback how the SDK's start ended.
 */
class ListenerRegistry implements SDKInitStatusListener {
    final int kind;
    Object target;
    final Object callback;

    ListenerRegistry(int kind, Object target, Object callback, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public void onInitSuccess() {
        ((InitializationCompleteCallback) callback).onInitializationSucceeded();
    }

    @Override
    public void onInitFail(String error) {
        ((InitializationCompleteCallback) callback).onInitializationFailed(error);
    }
}

/** A work's id and generation. */
class WorkId {
    String workSpecId;
    int generation;

    static WorkId of(WorkSpec spec) {
        WorkId id = new WorkId();
        id.workSpecId = spec.id;
        id.generation = spec.generation;
        return id;
    }
}

/** A stored work: its id and generation. */
class WorkSpec {
    String id;
    int generation;
}

/** A request to start a work. */
class WorkToken {
    WorkId id;
}

/** Told when a work finished, and whether it is to run again. */
interface ExecutionListener {
    void onExecuted(WorkId id, boolean reschedule);
}

/** An executor on the main thread. */
interface MainThreadExecutor extends Executor {
}

/** The work executors: the main thread's and the dispatcher workers run on. */
class TaskExecutor {
    Object mainThreadExecutor;
    Object dispatcher;
}

/** A coroutine dispatcher that takes a job. */
class DispatcherContext {
    CoroutineContext context;

    CoroutineContext plus(CoroutineContext other) {
        return context.plus(other);
    }
}

/** A launched work's future. */
class FutureHandle {
    ListenableFuture future;
}

/** Launches a worker's block in a context. */
final class FutureLauncher {
    private FutureLauncher() {
    }

    static FutureHandle launch(CoroutineContext context, WorkerBlock block) {
        FutureHandle handle = new FutureHandle();
        handle.future = block.start(context);
        return handle;
    }
}

/** Runs a worker. */
class WorkerBlock {
    final WorkerRunner runner;
    final int kind;

    WorkerBlock(WorkerRunner runner, Object unused, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    /** Nothing runs the worker here: the future ends at once asking for no reschedule. */
    ListenableFuture start(CoroutineContext context) {
        return com.google.common.util.concurrent.Futures.immediateFuture(Boolean.FALSE);
    }
}

/** What a worker runner is built from. */
class WorkerRunnerBuilder {
    StateHolder configuration;
    TaskExecutor taskExecutor;
    Processor processor;
    WorkDatabase workDatabase;
    WorkSpec workSpec;
    List tags;
    Context appContext;
}

/** Runs one work. */
class WorkerRunner {
    final TaskExecutor taskExecutor;
    final WorkSpec workSpec;

    WorkerRunner(WorkerRunnerBuilder builder) {
        this.taskExecutor = builder.taskExecutor;
        this.workSpec = builder.workSpec;
    }
}

/** WorkManager's processor: the works it runs and who is told when one ends. */
class Processor {
    static final String TAG = "WM-Processor";
    final Object lock = new Object();
    Context context;
    StateHolder configuration;
    TaskExecutor taskExecutor;
    WorkDatabase workDatabase;
    final Map<String, WorkerRunner> workers = new HashMap<>();
    final Map<String, Object> workTokens = new HashMap<>();
    final ArrayList<ExecutionListener> executionListeners = new ArrayList<>();

    WorkerRunner getWorker(String workSpecId) {
        return workers.get(workSpecId);
    }

    WorkerRunner removeWorker(String workSpecId) {
        workTokens.remove(workSpecId);
        return workers.remove(workSpecId);
    }
}

/** Reads a work's spec and tags for the processor (none stored here: no spec is found). */
class WorkSpecLookup implements Callable<WorkSpec> {
    final Processor processor;
    final List tags;
    final String workSpecId;

    WorkSpecLookup(Processor processor, List tags, String workSpecId, int kind) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
    }

    @Override
    public WorkSpec call() {
        return null;
    }
}

/** Runs the lookup in the database's transaction. */
class WorkSpecCall implements Callable<Object> {
    final WorkSpecLookup lookup;

    WorkSpecCall(WorkSpecLookup lookup, int kind) {
        this.lookup = lookup;
    }

    @Override
    public Object call() {
        return lookup.call();
    }
}

/** Tells the processor's listeners that a work was not started (no reschedule). */
class WorkStopNotice implements Runnable {
    final Processor processor;
    final WorkId id;

    WorkStopNotice(int kind, Processor processor, WorkId id) {
        this.processor = processor;
        this.id = id;
    }

    @Override
    public void run() {
        synchronized (processor.lock) {
            for (ExecutionListener listener : processor.executionListeners) {
                listener.onExecuted(id, false);
            }
        }
    }
}

/** Case 23: the Yandex banner slot (plain: no ad SDK runs here). */
class BannerHolder {
    boolean active;
    ViewGroup container;
    BannerAdView bannerView;

    void destroyBanner() {
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView = null;
        }
    }
}

/** Case 24: preloads the next interstitial (plain: no ad SDK runs here). */
final class InterstitialPreloader {
    static final Handler handler = new Handler(Looper.getMainLooper());

    private InterstitialPreloader() {
    }

    static void preload(Context context) {
    }
}

/** WebView's start-up must be asked for on the main thread. */
final class ThreadChecks {
    private ThreadChecks() {
    }

    static void checkThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("startUpWebView must be called on the UI thread");
        }
    }
}
