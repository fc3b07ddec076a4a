/*
 * Written for the build: the outcome of the SDK banner request of a BannerAdContainer (kind 5). A
 * loaded ad shows the SDK view; a failed one marks the slot failed and hides it, and, when retries
 * are on, tries the in-house image banner instead.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.ralvedor.ads.BannerAdContainer;

public final class BannerEventListener implements AdLoadCallback<Object> {
    public final BannerAdContainer container;
    public final int kind;

    public BannerEventListener(BannerAdContainer container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(Object ad) {
        container.adRequested = false;
        container.adFailed = false;
        if (container.adView != null) container.adView.setVisibility(View.VISIBLE);
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        container.adRequested = false;
        container.adFailed = true;
        if (container.adView != null) container.adView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        if (AdConfig.retryEnabled) container.fetchBannerAd(true);
    }
}
