/*
 * Stand-in for the R8-named class `b` of the Mintegral SDK (no registry serves it): a no-argument
 * callback interface that the app's merged classes implement.
 */
package com.mbridge.msdk.config.activity.backdispatcher;

public interface b {
    void a();
}
