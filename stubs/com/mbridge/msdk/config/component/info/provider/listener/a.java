/*
 * Stand-in for the R8-named class `a` of the Mintegral SDK (no registry serves it): a callback
 * interface, taking a map of values, that the app's merged classes implement.
 */
package com.mbridge.msdk.config.component.info.provider.listener;

import java.util.Map;

public interface a {
    void a(Map values);
}
