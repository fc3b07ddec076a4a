/*
 * Stand-in for the R8-named class `J3` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static method
 * is the body of a callback and does nothing.
 */
package com.inmobi.media;

public final class J3 {
    public static void a(s3 owner, J3 self) {
    }
}
