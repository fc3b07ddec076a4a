/*
 * Stand-in for the R8-named class `tm` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal type of the SDK. The app's merged dispatch classes name only the type
 * (in casts), and the stand-in SDK never makes one.
 */
package com.inmobi.media;

public final class tm {
}
