/*
 * Stand-in for the R8-named class `Qm` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static methods
 * are the bodies of callbacks and do nothing.
 */
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import java.util.HashMap;

public final class Qm {
    public static void a(Qm self, Oj request, HashMap extras) {
    }

    public static void a(n1 source, Qm self, InMobiAdRequestStatus status) {
    }

    public static void a(Qm self, AdMetaInfo info) {
    }

    public static void a(Qm self, String value) {
    }

    public static void a(Qm self, o2 event) {
    }

    public static void a(Qm self, HashMap extras) {
    }

    public static void a(Qm self, InMobiAdRequestStatus status) {
    }

    public static void a(Qm self, tm event) {
    }
}
