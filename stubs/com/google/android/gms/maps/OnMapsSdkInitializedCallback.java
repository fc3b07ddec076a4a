/*
 * Stand-in for com.google.android.gms.maps.OnMapsSdkInitializedCallback of the Google Maps SDK.
 */
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
