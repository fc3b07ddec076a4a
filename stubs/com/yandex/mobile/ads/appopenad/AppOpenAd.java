/*
 * Stand-in for com.yandex.mobile.ads.appopenad.AppOpenAd of the Yandex Mobile Ads SDK (no registry
 * serves it): a loaded app-open ad. The app sets or clears its event listener and shows it. The
 * stand-in SDK fills no request, so it never hands one out.
 */
package com.yandex.mobile.ads.appopenad;

import android.app.Activity;

public interface AppOpenAd {
    void setAdEventListener(AppOpenAdEventListener listener);

    void show(Activity activity);
}
