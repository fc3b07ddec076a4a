/*
 * Written for the build: one screen waiting on an app-open load (SplashActivity queues it on
 * AppOpenManager.callbacks or YandexAppOpenManager.callbacks, where the first commit names it
 * AdLoadCallback, a name that an SDK load block already holds). When the load ends, show runs if
 * an ad came, skip if none. kind: 0 for the Google ad, 1 for the Yandex ad.
 */
package unnamed;

public final class AppOpenLoadListener {
    public final Runnable show;
    public final Runnable skip;
    public final int kind;

    public AppOpenLoadListener(Runnable show, Runnable skip, int kind) {
        this.show = show;
        this.skip = skip;
        this.kind = kind;
    }

    public void onLoaded(boolean loaded) {
        (loaded ? show : skip).run();
    }
}
