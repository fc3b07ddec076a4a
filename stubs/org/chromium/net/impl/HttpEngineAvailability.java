/*
 * Stand-in name for Cronet's HttpEngineNativeProvider.isHttpEngineAvailable() (httpengine-native-provider,
 * on the class path), which R8 names a() and which is package-private: the merged BackupTaskContinuation's
 * Cronet provider choice asks it whether the platform HttpEngine may be added. It calls the real method.
 */
package org.chromium.net.impl;

public final class HttpEngineAvailability {
    private HttpEngineAvailability() {
    }

    public static boolean a() {
        return HttpEngineNativeProvider.isHttpEngineAvailable();
    }
}
