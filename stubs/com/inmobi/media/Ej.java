/*
 * Stand-in for the R8-named class `Ej` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK. The stand-in SDK never makes one, so nothing reaches
 * its members; they exist because the app's merged dispatch classes name them: its static methods
 * are bodies of callbacks; they do nothing and give Unit.
 */
package com.inmobi.media;

import kotlin.Unit;
import org.json.JSONObject;

public final class Ej {
    public static void d(Ej self, String value) {
    }

    public static Object a(JSONObject json) {
        return Unit.INSTANCE;
    }

    public static Object a(Mj value) {
        return Unit.INSTANCE;
    }

    public static Object b(Mj value) {
        return Unit.INSTANCE;
    }

    public static Object c(Mj value) {
        return Unit.INSTANCE;
    }
}
