package unnamed;

import com.ralvedor.service.LiveLocationShareService;

/**
 * A Runnable of the app, picked by kind (R8 merged the app's posted actions into one class). Kind 2 is the end of
 * a live-location share: LiveLocationShareService posts it for the time the share has left, and it stops the
 * service, whose onDestroy then schedules the link's expiry and clears the share.
 */
public final class ScheduledTask implements Runnable {
    private final Object target;
    private final int kind;

    public ScheduledTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((LiveLocationShareService) target).stopSelf();
                break;
            default:
                throw new IllegalArgumentException("unknown task kind " + kind);
        }
    }
}
