/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate of the Google Maps SDK: a change of camera, worked out
 * against the map's current camera and size when the map applies it.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current, int width, int height, float density);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
