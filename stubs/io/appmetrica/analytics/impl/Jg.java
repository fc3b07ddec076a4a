/*
 * Stand-in for the R8-named class `Jg` of the AppMetrica SDK: an internal type of the SDK. The
 * app's merged dispatch classes name only the type (in casts), and the stand-in SDK never makes
 * one.
 */
package io.appmetrica.analytics.impl;

public final class Jg {
}
