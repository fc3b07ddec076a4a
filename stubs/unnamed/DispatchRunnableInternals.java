/*
 * Stand-ins for library internals (merged into the app under invented names) that DispatchRunnable
 * names in its library cases: Material's side sheet and button internals (2, 15), a view holder (18),
 * a list item click (6), a deferred action (7), ProcessLifecycleOwner's counters (8), an executor
 * tracker (11), Room's tracking live data (12), Firebase's app and Crashlytics core (14, 20), the
 * WebView start-up result (23), an event queue (24) and a pending result (0). No package serves
 * these shapes; each holds only the members those cases call.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.LifecycleRegistry;
import androidx.webkit.BlockingStartUpLocation;
import androidx.webkit.WebViewStartUpResult;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** A result that is handed over once. */
interface PendingResult {
    void deliver(Object value);
}

/** Material's button internals: its state set and its refresh. */
class MaterialButtonInternals {
    static int[] J = {android.R.attr.state_checkable};
    int refreshes;

    void n() {
        refreshes++;
    }
}

/** A list's click, held until it is run. */
class ItemClickRequest {
    Object listener;
    Object item;
    Object view;
}

interface ListItem {
}

interface OnItemClickListener {
    void onItemClick(ListItem item, View view, boolean fromUser);
}

interface DeferredAction {
    void perform();
}

/** ProcessLifecycleOwner's counters and the registry it reports to. */
class ProcessLifecycleTracker {
    LifecycleRegistry registry;
    int resumedCount;
    int startedCount;
    boolean pauseSent = true;
    boolean stopSent = true;
}

class ExecTracker {
    Executor executor;
}

class TrackerOwner {
    ExecTracker tracker;
}

/** The tracker's pending work, run on its executor: it logs which step ran. */
class DnsName implements Runnable {
    final Object owner;
    final int kind;

    DnsName(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("DnsName", "step " + kind + " for " + owner);
    }
}

/** Room's tracking live data: its observers, its one start and where it computes. */
class TrackingLiveData {
    int observerCount;
    final AtomicBoolean started = new AtomicBoolean(false);
    final ScopeHolder scopeHolder = new ScopeHolder();
    CoroutineContext coroutineContext;
    int computeCount;
}

class ScopeHolder {
    CoroutineScope scope;
}

/** The live data's compute, launched once it is started: it counts the compute. */
class TrackingLiveDataBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final TrackingLiveData liveData;

    TrackingLiveDataBlock(TrackingLiveData liveData, Continuation<?> completion, int kind) {
        this.liveData = liveData;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        liveData.computeCount++;
        return Unit.INSTANCE;
    }
}

/** Material's side sheet internals: its drag helper, its state and the state setter. */
class SideSheetInternals {
    ViewDragHelper j;
    int i;

    void x(int state) {
        i = state;
    }
}

/** The side sheet's settling step: posted again while the drag helper settles. */
class SettleTracker {
    boolean posted;
    Object behavior;
    int targetState;

    void settleTo(int state) {
        targetState = state;
        posted = true;
    }
}

class ViewWrapper {
    View view;
}

/** Crashlytics' key-value snapshot: the keys, their change mark and where they are written. */
class ToStringBuilder {
    final AtomicReference<Object> pendingRef = new AtomicReference<>();
    final AtomicMarkableReference<KeyValueStore> mapRef =
            new AtomicMarkableReference<>(new KeyValueStore(), false);
    Object writer;
    boolean internal;
}

class KeyValueStore {
    final Map<String, String> entries = new HashMap<>();
}

class SessionWriter {
    Object store;
    Object sessionId;
}

/** Keeps the keys last written for each session, user keys and internal keys apart. */
class MetadataStore {
    final Map<String, Map> userKeys = new HashMap<>();
    final Map<String, Map> internalKeys = new HashMap<>();

    void writeKeys(String sessionId, Map keys, boolean internal) {
        (internal ? internalKeys : userKeys).put(sessionId, keys);
    }
}

/** Firebase's app: its registry of components by class. None is registered here. */
class AppInfoHolder {
    private static final AppInfoHolder instance = new AppInfoHolder();
    final Map<Class<?>, Object> components = new HashMap<>();
    boolean deleted;

    static AppInfoHolder getInstance() {
        return instance;
    }

    void checkNotDeleted() {
        if (deleted) throw new IllegalStateException("FirebaseApp was deleted");
    }
}

/** The Crashlytics component and its core, with the core's common worker. */
class CrashEntry {
    CrashCore core;
}

class CrashCore {
    final CrashWorkers workers = new CrashWorkers();
}

class CrashWorkers {
    final Object common = new EventLoop();
}

/** Runs the tasks it is given in turn, on the calling thread. */
class EventLoop {
    final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    void submit(Runnable task) {
        queue.add(task);
        while (!queue.isEmpty()) queue.poll().run();
    }
}

/** Records a non-fatal exception for the core: written to the log. */
class BitmapPostAction implements Runnable {
    final CrashCore core;
    final Throwable error;

    BitmapPostAction(CrashCore core, Throwable error) {
        this.core = core;
        this.error = error;
    }

    @Override
    public void run() {
        Log.e("FirebaseCrashlytics", "non-fatal exception recorded", error);
    }
}

/** The WebView start-up result: no timings are measured here, which the interface gives as null. */
class StartUpResultHolder implements WebViewStartUpResult {
    final int kind;

    StartUpResultHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        return null;
    }

    @Override
    public Long getMaxTimePerTaskInUiThreadMillis() {
        return null;
    }

    @Override
    public List<BlockingStartUpLocation> getBlockingStartUpLocations() {
        return null;
    }
}

class StoreHolder {
    Object eventStore;
}

/** Runs what is queued, in order, on the calling thread. */
class EventQueue {
    final ArrayDeque<Object> queue = new ArrayDeque<>();

    void enqueue(Object task) {
        queue.add(task);
        while (!queue.isEmpty()) {
            Object next = queue.poll();
            if (next instanceof Runnable) ((Runnable) next).run();
        }
    }
}
