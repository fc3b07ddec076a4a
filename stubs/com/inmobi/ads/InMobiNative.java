/*
 * Stand-in for com.inmobi.ads.InMobiNative of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): a native ad. The app's merged classes name only the type; the stand-in SDK loads
 * no ad, so it makes none.
 */
package com.inmobi.ads;

public final class InMobiNative {
}
