/*
 * Written for the build: once the zone-id SDK is ready, loads its sticky banner for the zone into
 * the loader's container; a failed load clears the loading flag and runs the fallback.
 */
package unnamed;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;

public final class InitCallback implements InitializationListener, BannerAdEventListener {
    public final NativeAdLoader loader;
    public final String zoneId;
    public final Runnable fallback;
    public final int kind;

    public InitCallback(NativeAdLoader loader, String zoneId, Runnable fallback, int kind) {
        this.loader = loader;
        this.zoneId = zoneId;
        this.fallback = fallback;
        this.kind = kind;
    }

    @Override
    public void onInitializationCompleted() {
        BannerAdView view = new BannerAdView(loader.container.getContext());
        int widthDp = (int) (loader.container.getResources().getDisplayMetrics().widthPixels
                / loader.container.getResources().getDisplayMetrics().density);
        view.setAdSize(BannerAdSize.a.sticky(loader.container.getContext(), widthDp));
        view.setBannerAdEventListener(this);
        loader.nativeView = view;
        loader.container.addView(view);
        view.loadAd(new AdRequest.Builder(zoneId).build());
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        loader.isLoading = false;
        loader.isLoaded = false;
        loader.reset();
        fallback.run();
    }
}
