/*
 * Written for the build: the zone-id banner of one BannerAdContainer (flags, the loaded view).
 * reset drops the loaded view from the container.
 */
package unnamed;

import android.view.View;

import com.ralvedor.ads.BannerAdContainer;

public final class NativeAdLoader {
    public final BannerAdContainer container;
    public boolean isLoading;
    public boolean isLoaded;
    public View nativeView;

    public NativeAdLoader(BannerAdContainer container) {
        this.container = container;
    }

    public void reset() {
        if (nativeView != null) container.removeView(nativeView);
        nativeView = null;
    }
}
