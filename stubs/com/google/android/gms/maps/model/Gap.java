/*
 * Stand-in for com.google.android.gms.maps.model.Gap of the Google Maps SDK: an empty stretch of a stroke pattern.
 */
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public final float length;

    public Gap(float length) {
        super(length);
        this.length = length;
    }
}
