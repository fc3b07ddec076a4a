/*
 * Stand-in for com.google.android.gms.maps.MapsInitializer of the Google Maps SDK. There is no renderer to load here:
 * it reports success (0, ConnectionResult.SUCCESS) and tells the callback, on the main thread, which renderer was
 * asked for.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MapsInitializer {
    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {
    }

    public static int initialize(Context context) {
        return initialize(context, null, null);
    }

    public static int initialize(Context context, Renderer preferredRenderer, OnMapsSdkInitializedCallback callback) {
        if (context == null) throw new NullPointerException("Context is null");
        if (callback != null) {
            Renderer renderer = preferredRenderer == null ? Renderer.LATEST : preferredRenderer;
            new Handler(Looper.getMainLooper()).post(() -> callback.onMapsSdkInitialized(renderer));
        }
        return 0;
    }
}
