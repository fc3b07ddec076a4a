/*
 * Stand-in for the R8-named class `Pl` of the InMobi SDK (only an old 7.2.7 is served, without
 * these names): an internal class of the SDK whose static methods provide the SDK's components.
 * The stand-in SDK has none to provide, so each gives null.
 */
package com.inmobi.media;

public final class Pl {
    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }

    public static Object d() {
        return null;
    }

    public static Object e() {
        return null;
    }

    public static Object f() {
        return null;
    }

    public static Object g() {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static Object j() {
        return null;
    }

    public static Object k() {
        return null;
    }
}
