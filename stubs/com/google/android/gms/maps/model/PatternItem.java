/*
 * Stand-in for com.google.android.gms.maps.model.PatternItem of the Google Maps SDK: one element of a polyline's
 * stroke pattern (Dash and Gap here), with its length in pixels.
 */
package com.google.android.gms.maps.model;

public class PatternItem {
    final float length;

    PatternItem(float length) {
        if (length < 0.0f) throw new IllegalArgumentException("Invalid pattern length: " + length);
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((PatternItem) o).length == length;
    }

    @Override
    public int hashCode() {
        return 31 * getClass().hashCode() + Float.hashCode(length);
    }

    @Override
    public String toString() {
        return "[" + getClass().getSimpleName() + ": length=" + length + "]";
    }
}
