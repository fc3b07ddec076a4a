/*
 * Stand-ins for Firebase Crashlytics' internals (merged into the app under invented names) that
 * DispatchRunnable2 names in its library cases 16 and 17 (a non-fatal exception written for the open
 * session). The stand-in FirebaseCrashlytics never makes these, so nothing reaches them; each holds
 * only the members those cases call.
 */
package unnamed;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** The public entry's core: it holds the controller. */
class CrashReporter {
    final CrashReportController controller = new CrashReportController();
}

/** The session controller: the open session, the crash handler and the event persister. */
class CrashReportController {
    UncaughtHandler crashHandler;
    final EventPersister reportingCoordinator = new EventPersister();
    String currentSessionId;

    String getCurrentSessionId() {
        return currentSessionId;
    }

    /** Opens the session of that id. */
    void updateSession(String sessionId, Boolean isOnDemand) {
        this.currentSessionId = sessionId;
    }
}

/** The uncaught-exception handler: set while it handles a crash. */
class UncaughtHandler {
    final AtomicBoolean isHandlingException = new AtomicBoolean();
}

/** A session id, a time in seconds and extra keys, written with an event. */
class EventMetadata {
    final String sessionId;
    final long timestampSeconds;
    final Map<?, ?> additionalCustomKeys;

    EventMetadata(String sessionId, long timestampSeconds, Map<?, ?> additionalCustomKeys) {
        this.sessionId = sessionId;
        this.timestampSeconds = timestampSeconds;
        this.additionalCustomKeys = additionalCustomKeys;
    }
}

/** Persists an event: here it goes to the log. */
class EventPersister {
    void persistEvent(Throwable throwable, Thread thread, String type, EventMetadata metadata, boolean isFatal) {
        Log.w("FirebaseCrashlytics", type + " event for session " + metadata.sessionId + " on " + thread.getName(), throwable);
    }
}
