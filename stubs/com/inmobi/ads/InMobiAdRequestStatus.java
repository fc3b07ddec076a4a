/*
 * Stand-in for com.inmobi.ads.InMobiAdRequestStatus of the InMobi SDK (only an old 7.2.7 is
 * served, without these names): the outcome of an ad request. The app's merged classes name only
 * the type; the stand-in SDK makes no InMobi request.
 */
package com.inmobi.ads;

public final class InMobiAdRequestStatus {
}
