/*
 * Supplies the current session ID and per-process details, resolving each through a PrefsLazy
 * holder built in the constructor. withProcessInfo maps the session ID to a ProcessDetails that
 * holds the current pid and the lazily resolved process value. It adds that entry either to a copy
 * of the given map or to a new single-entry map.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SessionInfoProvider {
    public final Context context;       // Application context
    public final PrefsLazy sessionIdLazy;
    public final int processId;                     // Current process ID
    public final PrefsLazy processInfoLazy;
    public final PrefsLazy installIdLazy;
    public boolean initialized;

    public SessionInfoProvider(Context context, ProcessNameSource firebaseExplicitlyUnavailable) {
        this.context = context;
        this.sessionIdLazy = new PrefsLazy(new SessionInfoInitializer(this, 0));
        // processId is captured once at construction, whereas withProcessInfo reads myPid afresh
        // on each call.
        this.processId = android.os.Process.myPid();
        this.processInfoLazy = new PrefsLazy(
                new IndexedLambda(firebaseExplicitlyUnavailable, 24));
        this.installIdLazy = new PrefsLazy(new SessionInfoInitializer(this, 1));
    }

    public final String getSessionId() {
        return (String) this.sessionIdLazy.getValue();
    }

    public final Map withProcessInfo(Map sessionToUuidAndPidMap) {
        PrefsLazy lazy = this.processInfoLazy;
        // The input map is copied, never changed. An existing entry for the same session ID is
        // replaced, LinkedHashMap keeps the caller's order with any new key placed last, and null
        // input falls through to the single-entry path.
        if (sessionToUuidAndPidMap != null) {
            Map mutables = new LinkedHashMap<>(sessionToUuidAndPidMap);
            mutables.put(getSessionId(), new ProcessDetails(android.os.Process.myPid(), (String) lazy.getValue()));
            return MapHelpers.readOnlyCopy(mutables);
        }
        // Create a single-entry map
        return Collections.singletonMap(getSessionId(), new ProcessDetails(android.os.Process.myPid(), (String) lazy.getValue()));
    }
}
