/*
 * Written for the build: the app's interstitial on the route screens, over Google's next-gen Mobile
 * Ads SDK. showAd shows a preloaded ad and tells whether it did; loadAd loads one and shows it when
 * it comes. The callback runs once the ad is over, or at once when there is none. None for premium.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.ralvedor.RouteRecordApp;

import ads_mobile_sdk.ai1;

public final class InterstitialAds {
    private InterstitialAds() {
    }

    public static final ai1 ADS_FORMAT = new ai1();
    static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000004";

    public static InterstitialAd preloaded;
    public static boolean loading;

    public static boolean showAd(Activity activity, Runnable onDone, FragmentManager fragmentManager) {
        if (RouteRecordApp.isAdFree()) return false;
        InterstitialAd ad = preloaded;
        if (ad == null || fragmentManager.isStateSaved()) {
            preload(activity.getApplicationContext());
            return false;
        }
        preloaded = null;
        Context app = activity.getApplicationContext();
        ad.setAdEventCallback(new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onDone.run();
                preload(app);
            }
        });
        ad.show(activity);
        return true;
    }

    public static void loadAd(Activity activity, Runnable onDone, FragmentManager fragmentManager) {
        if (RouteRecordApp.isAdFree()) {
            onDone.run();
            return;
        }
        InterstitialAd.load(new AdRequest.Builder(AD_UNIT_ID).build(), new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                preloaded = ad;
                if (activity.isFinishing() || !showAd(activity, onDone, fragmentManager)) onDone.run();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                onDone.run();
            }
        });
    }

    public static void preload(Context context) {
        if (loading || RouteRecordApp.isAdFree()) return;
        loading = true;
        InterstitialAd.load(new AdRequest.Builder(AD_UNIT_ID).build(), new AdLoadCallback<InterstitialAd>() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                loading = false;
                preloaded = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loading = false;
            }
        });
    }
}
