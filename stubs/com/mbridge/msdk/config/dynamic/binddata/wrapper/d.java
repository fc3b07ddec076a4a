/*
 * Stand-in for the R8-named class `d` of the Mintegral SDK (no registry serves it): an internal
 * type of the SDK. The app's merged dispatch classes name only the type (in casts), and the stand-
 * in SDK never makes one.
 */
package com.mbridge.msdk.config.dynamic.binddata.wrapper;

public final class d {
}
