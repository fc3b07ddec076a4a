/*
 * Stand-in for com.google.android.gms.maps.model.Marker of the Google Maps SDK. A marker on the stand-in map keeps
 * what the app set on it, and the map keeps its markers until they are removed, so a test can read them.
 */
package com.google.android.gms.maps.model;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public final class Marker {
    /** Told when the marker's info window opens or closes (the map hears it). */
    public interface Owner {
        void onInfoWindowShown(Marker marker, boolean shown);
    }

    private final List<Marker> markers;
    private final Owner owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private float anchorU;
    private float anchorV;
    private float rotation;
    private float zIndex;
    private boolean flat;
    private boolean visible = true;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(MarkerOptions options, List<Marker> markers, Owner owner) {
        if (options.position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.markers = markers;
        this.owner = owner;
        position = options.position;
        icon = options.icon;
        title = options.title;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        rotation = options.rotation;
        zIndex = options.zIndex;
        flat = options.flat;
        markers.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isFlat() {
        return flat;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) hideInfoWindow();
    }

    public void showInfoWindow() {
        if (removed || !visible || infoWindowShown) return;
        infoWindowShown = true;
        owner.onInfoWindowShown(this, true);
    }

    public void hideInfoWindow() {
        if (!infoWindowShown) return;
        infoWindowShown = false;
        owner.onInfoWindowShown(this, false);
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Not an SDK member: where the icon lies on screen when its anchor point is at {@code screen}. */
    public Rect iconBounds(Point screen, float density) {
        int w = icon != null ? icon.bitmap.getWidth() : Math.round(27 * density);
        int h = icon != null ? icon.bitmap.getHeight() : Math.round(43 * density);
        int left = screen.x - Math.round(anchorU * w);
        int top = screen.y - Math.round(anchorV * h);
        return new Rect(left, top, left + w, top + h);
    }

    public void remove() {
        hideInfoWindow();
        removed = true;
        markers.remove(this);
    }
}
