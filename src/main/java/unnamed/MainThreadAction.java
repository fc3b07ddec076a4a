package unnamed;

import com.ralvedor.service.LiveLocationShareService;

/**
 * A Runnable of the app, picked by kind (R8 merged the app's main-thread actions into one class). Kind 7 runs on
 * the main thread when live-location sharing stops: it tells LiveLocationShareService.stateListener, which the
 * record screen sets while it is resumed, so the screen shows that sharing ended.
 */
public final class MainThreadAction implements Runnable {
    private final int kind;

    public MainThreadAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 7) throw new IllegalArgumentException("unknown action kind " + kind);
        Runnable listener = LiveLocationShareService.stateListener;
        if (listener != null) listener.run();
    }
}
