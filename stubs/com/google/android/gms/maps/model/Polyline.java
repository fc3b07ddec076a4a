/*
 * Stand-in for com.google.android.gms.maps.model.Polyline of the Google Maps SDK. A line on the stand-in map keeps a
 * copy of its points and the style it was made with; the map keeps its lines until they are removed.
 */
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> polylines;
    private List<LatLng> points;
    private final float width;
    private final int color;
    private final int jointType;
    private final float zIndex;
    private final List<PatternItem> pattern;

    public Polyline(PolylineOptions options, List<Polyline> polylines) {
        this.polylines = polylines;
        points = new ArrayList<>(options.points);
        width = options.width;
        color = options.color;
        jointType = options.jointType;
        zIndex = options.zIndex;
        pattern = options.pattern == null ? null : new ArrayList<>(options.pattern);
        polylines.add(this);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public int getJointType() {
        return jointType;
    }

    public float getZIndex() {
        return zIndex;
    }

    public List<PatternItem> getPattern() {
        return pattern;
    }

    public void remove() {
        polylines.remove(this);
    }
}
