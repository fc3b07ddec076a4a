/*
 * Stand-in for com.google.ads.mediation.mintegral.MintegralMediationAdapter of the Google Mobile
 * Ads mediation adapters (no registry serves them): the Mintegral adapter. Only its SDK handle d
 * is named; see MBridgeSDK.
 */
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public final class MintegralMediationAdapter {
    /** The Mintegral SDK the adapter initialises. */
    public static final MBridgeSDK d = new MBridgeSDK();
}
