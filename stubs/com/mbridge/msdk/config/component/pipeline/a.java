/*
 * Stand-in for the R8-named class `a` of the Mintegral SDK (no registry serves it): an internal
 * class of the SDK. The stand-in SDK never makes one, so nothing reaches its members; they exist
 * because the app's merged dispatch classes name them: its static method is the body of a callback
 * and does nothing.
 */
package com.mbridge.msdk.config.component.pipeline;

import java.util.Map;

public final class a {
    public static void a(a self, Map values, com.mbridge.msdk.config.dynamic.binddata.wrapper.a wrapper, int position) {
    }
}
