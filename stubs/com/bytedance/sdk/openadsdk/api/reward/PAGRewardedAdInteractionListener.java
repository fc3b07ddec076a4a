/*
 * Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener of the
 * Pangle SDK (no registry serves it): the events of a shown rewarded ad.
 */
package com.bytedance.sdk.openadsdk.api.reward;

public interface PAGRewardedAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onUserEarnedReward(PAGRewardItem item);

    void onUserEarnedRewardFail(int code, String message);
}
