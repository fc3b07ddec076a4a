/*
 * Stand-in for com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem of the Pangle SDK (no registry
 * serves it): an earned reward. The app's merged classes name only the type; the stand-in SDK
 * shows no ad, so it makes none.
 */
package com.bytedance.sdk.openadsdk.api.reward;

public final class PAGRewardItem {
}
