package unnamed;

import com.ralvedor.service.LiveLocationShareService;

/**
 * A Runnable of the app, picked by kind (R8 merged the app's posted actions into one class). Kind 16 is the
 * live-location watchdog that LiveLocationShareService posts on its main handler a minute after updates start:
 * when no update has been sent for a minute, the location request is registered anew (which posts the next
 * watchdog); otherwise it looks again a minute later. It does nothing once the share is over.
 */
public final class SheetTask implements Runnable {
    private static final long WATCHDOG_MS = 60000L;
    private final Object target;
    private final int kind;

    public SheetTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 16) throw new IllegalArgumentException("unknown task kind " + kind);
        LiveLocationShareService service = (LiveLocationShareService) target;
        if (service.uniqueCode == null || !service.locationActive) return;
        if (System.currentTimeMillis() - service.lastSendTimeMs >= WATCHDOG_MS) {
            LocationBus.removeRequest("live_location_share");
            service.locationActive = false;
            service.startLocationUpdates();
        } else {
            LiveLocationShareService.mainHandler.postDelayed(this, WATCHDOG_MS);
        }
    }
}
