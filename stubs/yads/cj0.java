/*
 * Stand-in for the R8-named class `cj0` of the Yandex Mobile Ads SDK (no registry serves it): an
 * internal class of the SDK. The stand-in SDK never makes one, so nothing reaches its members;
 * they exist because the app's merged dispatch classes name them: its static method is the body of
 * a callback and does nothing.
 */
package yads;

import java.io.IOException;

public final class cj0 {
    public static void a(ne map, cu3 camera, r04 host, IOException error, boolean recenter, pe result) {
    }
}
