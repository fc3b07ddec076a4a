/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the Google Maps SDK. newLatLngBounds fits the
 * bounds in the map's size less the padding, in Web Mercator, and throws while the map has no size, as the SDK does.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Each update here is a function of the map's current camera, size and density, worked out when
 * the map applies it; newLatLngBounds clamps zoom to a fixed 2 to 21 and sets tilt and bearing to
 * 0.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate((current, width, height, density) -> cameraPosition);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(latLng, current.zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, width, height, density) ->
                new CameraPosition(latLng, zoom, current.tilt, current.bearing));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            if (width <= 0 || height <= 0) {
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int): Map size can't be 0."
                        + " Most likely, layout has not yet occured for the map view.");
            }
            double west = Projection.x(bounds.southwest.longitude);
            double east = Projection.x(bounds.northeast.longitude);
            if (east < west) east += 1.0;
            double top = Projection.y(bounds.northeast.latitude);
            double bottom = Projection.y(bounds.southwest.latitude);
            double world0 = Projection.worldSize(0f, density);
            double fitX = Math.max(1, width - 2 * padding) / Math.max((east - west) * world0, 1e-9);
            double fitY = Math.max(1, height - 2 * padding) / Math.max((bottom - top) * world0, 1e-9);
            float zoom = (float) Math.max(2.0, Math.min(21.0, Math.log(Math.min(fitX, fitY)) / Math.log(2.0)));
            double centreX = (west + east) / 2.0;
            LatLng centre = new LatLng(Projection.latitude((top + bottom) / 2.0), centreX * 360.0 - 180.0);
            return new CameraPosition(centre, zoom, 0f, 0f);
        });
    }
}
