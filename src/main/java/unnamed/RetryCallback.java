/*
 * Written for the build: the banner's fallback when the zone-id banner fails; it tries the in-house
 * image banner as a retry.
 */
package unnamed;

import com.ralvedor.ads.BannerAdContainer;

public final class RetryCallback implements Runnable {
    public final BannerAdContainer container;
    public final int kind;

    public RetryCallback(BannerAdContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        container.mainHandler.post(() -> container.fetchBannerAd(true));
    }
}
