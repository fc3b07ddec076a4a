/*
 * Stand-in for io.appmetrica.analytics.plugins.PluginErrorDetails of the AppMetrica SDK: the
 * details of an error reported by a plugin. The app's merged classes name only the type.
 */
package io.appmetrica.analytics.plugins;

public final class PluginErrorDetails {
}
