/*
 * Stand-in for the R8-named class `sy0` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a callback and gives Unit, as the callback does.
 */
package yads;

import java.util.List;
import kotlin.Unit;

public final class sy0 {
    public static Object a(Integer index, Object item, List list) {
        return Unit.INSTANCE;
    }
}
