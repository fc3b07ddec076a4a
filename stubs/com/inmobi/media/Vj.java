/*
 * Stand-in for the R8-named class `Vj` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK whose static methods provide the SDK's components.
 * The stand-in SDK has none to provide, so each gives null.
 */
package com.inmobi.media;

public final class Vj {
    public static Object a() {
        return null;
    }
}
