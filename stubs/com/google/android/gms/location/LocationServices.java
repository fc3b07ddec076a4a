/*
 * Stand-in for com.google.android.gms.location.LocationServices of Play services location.
 */
package com.google.android.gms.location;

import android.content.Context;

/**
 * Hands out a client backed by the platform LocationManager rather than Play services.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
