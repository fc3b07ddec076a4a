/*
 * Stand-ins for library internals (merged into the app under invented names, their library unknown
 * or unserved) that MultiDispatchCallback names in its library cases. Nothing in the app makes
 * these; each holds only the members those cases call, and does the plain job its name says.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.media3.common.Format;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.google.android.datatransport.TransportScheduleCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** A piece of work that may fail with an I/O error (a closeable, a request's start). */
interface Worker2 {
    void runChecked() throws IOException;
}

/** Takes the listener that an input connection's committed content goes to (kind 10 wraps it). */
interface ContentListenerBinder {
    void bindCommitContentListener(PendingListener listener);
}

/** The listener waiting for committed content. */
interface PendingListener {
}

/** Holds the current commit-content listener. */
class ListenerSlot {
    Object listener;
}

/** A transport's schedule callback (kind 2): the scheduling outcome needs no answer. */
class IndexedAction implements TransportScheduleCallback {
    final int kind;

    IndexedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSchedule(Exception error) {
    }
}

/** Hands out the owner of a key. */
interface OwnerProvider {
    Owner getOwner(OwnerKey key);
}

/** An owner a key resolves to. */
class Owner {
}

/** The key an owner is asked for by. */
class OwnerKey {
}

/** Holds a provided value once it is available. */
class ProviderHolder {
    volatile Object value;
}

/** Scores an item: 1 matches, 0 does not. */
interface Mapper {
    int matchesItem(Object item);
}

/** A decoder's information: its MIME type and whether it supports a format. */
class CodecInfo {
    final String mimeType;
    final List<String> supportedMimeTypes = new ArrayList<>();

    CodecInfo(String mimeType) {
        this.mimeType = mimeType;
        supportedMimeTypes.add(mimeType);
    }

    boolean isFormatSupported(Format format, boolean initialize) {
        return supportedMimeTypes.contains(format.sampleMimeType);
    }
}

/** Codec lookups: the MIME type a format may also be decoded as. */
final class CodecUtil {
    private CodecUtil() {
    }

    /** Dolby Vision may be decoded as HEVC or AVC, and E-AC-3 JOC as E-AC-3; others have none. */
    static String getAlternativeMimeType(Format format) {
        if ("audio/eac3-joc".equals(format.sampleMimeType)) {
            return "audio/eac3";
        }
        if ("video/dolby-vision".equals(format.sampleMimeType)) {
            String codecs = format.codecs == null ? "" : format.codecs;
            return codecs.startsWith("dvav") || codecs.startsWith("dva1") ? "video/avc" : "video/hevc";
        }
        return null;
    }
}

/** A network request: its state (1 started, 4 response started) and the response's information. */
class UrlRequestImpl {
    final AtomicInteger state = new AtomicInteger(0);
    Object responseInfo;
}

/** Told when a request's response has started. */
interface ResponseStartedCallback {
    void onResponseStarted(UrlRequestImpl request, Object responseInfo);
}

/** The step that reports a request's response start to its callback. */
class ResponseStartTask {
    UrlRequestImpl request;
    ResponseStartedCallback callback;
}

/** Receives data items. */
interface ItemSink {
    void deliver(DataItem item);
}

/** A data item. */
class DataItem {
}

/** Keeps the last window insets and the callbacks told of a change. */
class InsetsDispatcher {
    final ArrayList listeners = new ArrayList();
    Insets insets;
    Insets insetsIgnoringVisibility;
}

/** A callback told of window insets: it keeps them and updates from them. */
class InsetsCallbackEntry {
    Insets insets;
    Insets insetsIgnoringVisibility;
    int updates;

    void update() {
        updates++;
    }
}

/** Kind 3 hands a WebView start-up result to its callback. */
class IndexedRunnable implements Runnable {
    final int kind;
    final WebViewCompat.WebViewStartUpCallback callback;
    final WebViewStartUpResult result;

    IndexedRunnable(int kind, WebViewCompat.WebViewStartUpCallback callback, WebViewStartUpResult result) {
        this.kind = kind;
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}

/** Holds an event store. */
class StoreOwner {
    Object store;
}

/** Schedules again the uploads of every transport that has stored events. */
class ScheduleRestorer {
    Object eventStore;
    Object scheduler;
}
