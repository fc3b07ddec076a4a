/*
 * Stand-in for the R8-named class `g76` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a callback and gives Unit, as the callback does.
 */
package yads;

import kotlin.Unit;

public final class g76 {
    public static Object a(g76 self, String name, u66 result) {
        return Unit.INSTANCE;
    }
}
