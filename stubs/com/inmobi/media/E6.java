/*
 * Stand-in for the R8-named class `E6` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static method
 * is the body of a callback and gives Unit, as the callback does.
 */
package com.inmobi.media;

import kotlin.Unit;

public final class E6 {
    public static Object a(int value) {
        return Unit.INSTANCE;
    }
}
