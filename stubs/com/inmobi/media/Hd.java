/*
 * Stand-in for the R8-named class `Hd` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static methods
 * are the bodies of callbacks and give Unit, as the callbacks do.
 */
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import kotlin.Unit;

public final class Hd {
    public static Object a(Hd self, tm event, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object a(Hd self, InMobiAdRequestStatus status, InMobiNative ad) {
        return Unit.INSTANCE;
    }

    public static Object a(Hd self, AdMetaInfo info, InMobiNative ad) {
        return Unit.INSTANCE;
    }
}
