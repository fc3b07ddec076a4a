/*
 * Stand-in for com.yandex.mobile.ads.banner.BannerAdView of the Yandex Mobile Ads SDK (no registry
 * serves it): a banner view, a plain FrameLayout that shows nothing. loadAd reports no fill to its
 * listener.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

public class BannerAdView extends FrameLayout {
    private BannerAdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize adSize) {
        this.adSize = adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Loads an ad into the view. The stand-in SDK has none to give, so the view stays empty and the
     * listener is told the request found no fill.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(new AdRequestError(AdRequestError.CODE_NO_FILL,
                    "No ad for " + request.getAdUnitId() + (adSize != null ? " at width " + adSize.getWidth() + " dp" : "")));
        }
    }
}
