/*
 * Stand-in for the R8-named class `qw` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a callback and gives Unit, as the callback does.
 */
package yads;

import kotlin.Unit;

public final class qw {
    public static Object a(tw owner, qw self, Throwable error) {
        return Unit.INSTANCE;
    }
}
