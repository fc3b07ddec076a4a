/*
 * Stand-in for the R8-named class `c` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a callback and gives Unit, as the callback does.
 */
package com.monetization.ads.mediation.appopenad;

import kotlin.Unit;

public final class c {
    public static Object a(yads.s03 adapter, yads.m24 listener, yads.q74 result) {
        return Unit.INSTANCE;
    }
}
