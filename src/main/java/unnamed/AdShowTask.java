/*
 * Shows one mediation ad, chosen by an integer type code, inside a Runnable-style action. Each
 * branch casts the ad holder and context source to the pair of types that match its code, then
 * takes a Context from the source's d or e object, falling back to a stored field. Next it reads
 * the matching interstitial, app-open or rewarded ad, fails if that ad is unset, and calls showAd
 * with the Context. Codes 0 to 2 read a ko1 holder without locking. Codes 3, 4 and any other value
 * read an ly2 holder while holding its monitor.
 */
package unnamed;

import android.content.Context;

import ads_mobile_sdk.di1;
import ads_mobile_sdk.gh;
import ads_mobile_sdk.ko1;
import ads_mobile_sdk.ly2;
import ads_mobile_sdk.ow2;
import ads_mobile_sdk.q61;
import ads_mobile_sdk.sx2;
import ads_mobile_sdk.xi1;
import ads_mobile_sdk.yh;

import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationRewardedAd;

public final class AdShowTask implements Action {
    /**
     * Picks both the casts and the ad field used in run. Codes 0 to 4 each have a branch, and any
     * other value takes the default app-open path.
     */
    public final int adType;
    /**
     * The runtime class must match adType: ko1 for codes 0 to 2, ly2 otherwise. A mismatch fails
     * with ClassCastException in run.
     */
    public final q61 adHolder;
    public final AdContextSource contextHolder;

    /**
     * The parameter order differs from the field order: holder, context source, then type code.
     */
    public AdShowTask(q61 interstitialAd, AdContextSource displayAdContextHolder, int type) {
        this.adType = type;
        this.adHolder = interstitialAd;
        this.contextHolder = displayAdContextHolder;
    }

    @Override
    public final void run() {
        switch (adType) {
            case 0: {
                ko1 interstitialAd = (ko1) adHolder;
                di1 n = (di1) contextHolder;
                // The Context from the source's b() wins. The stored field is used only when b()
                // returns null.
                Context c = n.d.b();
                if (c == null) {
                    c = n.c;
                }
                // Calling getClass on a null reference throws NullPointerException, so a missing
                // Context fails here, before any ad is touched.
                c.getClass();

                MediationInterstitialAd interstitialAdInstance = interstitialAd.d;
                if (interstitialAdInstance == null) {
                    EqualityUtil.throwUninitialized("interstitialAd");
                    // The explicit throw keeps the branch from ever reaching showAd with a null
                    // ad, even if the helper call returns normally.
                    throw null;
                }
                interstitialAdInstance.showAd(c);
                return;
            }
            case 1: {
                ko1 interstitialAd = (ko1) adHolder;
                gh n = (gh) contextHolder;
                Context c = n.d.b();
                if (c == null) {
                    c = n.c;
                }
                c.getClass();

                MediationAppOpenAd appOpenAdInstance = interstitialAd.f;
                if (appOpenAdInstance == null) {
                    EqualityUtil.throwUninitialized("appOpenAd");
                    throw null;
                }
                appOpenAdInstance.showAd(c);
                return;
            }
            case 2: {
                ko1 interstitialAd = (ko1) adHolder;
                ow2 n = (ow2) contextHolder;
                // The ow2 and sx2 sources keep the Context provider in e and the fallback in d,
                // unlike the other source types.
                Context c = n.e.b();
                if (c == null) {
                    c = n.d;
                }
                c.getClass();

                MediationRewardedAd rewardedAdInstance = interstitialAd.e;
                if (rewardedAdInstance == null) {
                    EqualityUtil.throwUninitialized("rewardedAd");
                    throw null;
                }
                rewardedAdInstance.showAd(c);
                return;
            }
            case 3: {
                ly2 interstitialAd = (ly2) adHolder;
                sx2 n = (sx2) contextHolder;
                Context c = n.e.b();
                if (c == null) {
                    c = n.d;
                }
                c.getClass();

                // The ad field is read and shown under the holder's lock, so other code that
                // synchronizes on the same ly2 object cannot swap the ad in between.
                synchronized (interstitialAd) {
                    MediationRewardedAd rewardedAdInstance = interstitialAd.f;
                    if (rewardedAdInstance == null) {
                        EqualityUtil.throwUninitialized("rewardedAd");
                        throw null;
                    }
                    rewardedAdInstance.showAd(c);
                }
                return;
            }
            case 4: {
                ly2 interstitialAd = (ly2) adHolder;
                xi1 n = (xi1) contextHolder;
                Context c = n.d.b();
                if (c == null) {
                    c = n.c;
                }
                c.getClass();

                synchronized (interstitialAd) {
                    MediationInterstitialAd interstitialAdInstance = interstitialAd.e;
                    if (interstitialAdInstance == null) {
                        EqualityUtil.throwUninitialized("interstitialAd");
                        throw null;
                    }
                    interstitialAdInstance.showAd(c);
                }
                return;
            }
            // This branch also catches unexpected codes such as 5 or -1, and treats them as an
            // app-open show.
            default: {
                ly2 interstitialAd = (ly2) adHolder;
                yh n = (yh) contextHolder;
                Context c = n.d.b();
                if (c == null) {
                    c = n.c;
                }
                c.getClass();

                synchronized (interstitialAd) {
                    MediationAppOpenAd appOpenAdInstance = interstitialAd.g;
                    if (appOpenAdInstance == null) {
                        EqualityUtil.throwUninitialized("appOpenAd");
                        throw null;
                    }
                    appOpenAdInstance.showAd(c);
                }
            }
        }
    }
}
