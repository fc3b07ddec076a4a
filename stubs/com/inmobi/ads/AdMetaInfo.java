/*
 * Stand-in for com.inmobi.ads.AdMetaInfo of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): what the SDK tells about a loaded ad. The app's merged classes name only the type;
 * the stand-in SDK loads no ad, so it makes none.
 */
package com.inmobi.ads;

public final class AdMetaInfo {
}
