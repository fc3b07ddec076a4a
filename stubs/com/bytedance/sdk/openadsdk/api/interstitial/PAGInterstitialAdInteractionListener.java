/*
 * Stand-in for com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
 * of the Pangle SDK (no registry serves it): the events of a shown interstitial.
 */
package com.bytedance.sdk.openadsdk.api.interstitial;

public interface PAGInterstitialAdInteractionListener {
    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();
}
