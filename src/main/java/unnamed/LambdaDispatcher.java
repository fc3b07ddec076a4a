/*
 * Written for the build: the callback SplashActivity gives AdConfig.initialize (case 19; the first
 * commit lacks the class). Once ads have started, the splash loads its app-open ad; that load's
 * end moves the splash on.
 */
package unnamed;

import com.ralvedor.activities.SplashActivity;

public final class LambdaDispatcher implements Runnable {
    private final Object target;
    private final int kind;

    public LambdaDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 19: {
                SplashActivity activity = (SplashActivity) target;
                activity.loadAppOpenAd();
                return;
            }
            default:
                throw new IllegalStateException("no case " + kind);
        }
    }
}
