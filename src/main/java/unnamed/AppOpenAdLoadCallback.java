/*
 * Written for the build: the load callback SplashActivity hands to the Google SDK's app-open load
 * (the first commit names it AppUtils(12), a name another class holds). It passes the outcome to
 * AppOpenManager.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import ads_mobile_sdk.bh;

public final class AppOpenAdLoadCallback implements AdLoadCallback<bh> {
    @Override
    public void onAdLoaded(bh ad) {
        AppOpenManager.notifyLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AppOpenManager.notifyLoaded(null);
    }
}
