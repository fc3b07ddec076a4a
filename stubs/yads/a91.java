/*
 * Stand-in for the R8-named class `a91` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a callback and gives Unit, as the callback does.
 */
package yads;

import android.util.DisplayMetrics;
import kotlin.Unit;

public final class a91 {
    public static Object a(jj2 source, DisplayMetrics metrics, long value) {
        return Unit.INSTANCE;
    }
}
