/*
 * Stand-in for com.google.android.gms.maps.model.Dash of the Google Maps SDK: a drawn stretch of a stroke pattern.
 */
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public final float length;

    public Dash(float length) {
        super(length);
        this.length = length;
    }
}
