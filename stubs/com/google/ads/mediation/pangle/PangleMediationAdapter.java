/*
 * Stand-in for com.google.ads.mediation.pangle.PangleMediationAdapter of the Google Mobile Ads
 * mediation adapters (no registry serves them): the Pangle adapter. Only its log tag is named.
 */
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    public static final String TAG = "PangleMediationAdapter";
}
