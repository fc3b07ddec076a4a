/*
 * Stand-in for datatransport's TransportRuntime as SwitchRunnable 20 reads it: the uploader, which
 * keeps the contexts it was asked to upload for (this build sends no telemetry).
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

import java.util.ArrayList;
import java.util.List;

public final class EventRuntime {
    public static final class Uploader {
        public final List<TransportContext> requested = new ArrayList<>();

        public void upload(TransportContext context, int attempt) {
            requested.add(context);
        }
    }

    private static final EventRuntime INSTANCE = new EventRuntime();
    public final Uploader uploader = new Uploader();

    public static EventRuntime getInstance() {
        return INSTANCE;
    }
}
