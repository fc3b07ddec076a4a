/*
 * Stand-in for com.google.android.gms.ads.mediation.MediationRewardedAdCallback of the Google
 * Mobile Ads SDK (only play-services-ads-lite 19.0.1 carries this API, without these members): the
 * callback of a rewarded ad: a MediationAdCallback that is also told of an earned reward.
 */
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback extends MediationAdCallback {
    void onUserEarnedReward();
}
