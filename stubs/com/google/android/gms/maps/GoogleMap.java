/*
 * Stand-in for com.google.android.gms.maps.GoogleMap of the Google Maps SDK, whose renderer can't draw under
 * Robolectric. It draws nothing but keeps what the app sets: markers, polylines, camera, map type, padding,
 * my-location and listeners. getMarkers() and getPolylines() (not SDK members) let a test read them. Camera changes
 * apply at once; animation callbacks, the map-loaded callback and snapshots (a blank bitmap of the view's size) come
 * on the main thread. A tap on the MapView reaches the info window, marker or map listeners through the Projection. A
 * marker whose adapter gives no window gets the default one, its title.
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap implements Marker.Owner {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowCloseListener {
        void onInfoWindowClose(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 2.0f, 0.0f, 0.0f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private final int[] padding = new int[4];
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnInfoWindowCloseListener infoWindowCloseListener;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private View infoWindowView;
    private Runnable pendingFinish;
    private CancelableCallback pendingCallback;

    GoogleMap(MapView view) {
        this.view = view;
    }

    /** Not an SDK member: the markers on the map, in the order they were added. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Not an SDK member: the polylines on the map, in the order they were added. */
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers, this);
    }

    public Polyline addPolyline(PolylineOptions options) {
        return new Polyline(options, polylines);
    }

    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) marker.remove();
        polylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        stopAnimation();
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 1000, callback);
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (durationMs <= 0) throw new IllegalArgumentException("durationMs must be positive");
        stopAnimation();
        applyCamera(update);
        if (callback != null) {
            pendingCallback = callback;
            pendingFinish = () -> {
                pendingFinish = null;
                pendingCallback = null;
                callback.onFinish();
            };
            // durationMs is only checked, because the camera has already jumped, and onFinish
            // comes on the next main-thread turn whatever the duration; the SDK moves the camera
            // over that time and calls onFinish after it.
            main.post(pendingFinish);
        }
    }

    public void stopAnimation() {
        if (pendingFinish == null) return;
        main.removeCallbacks(pendingFinish);
        CancelableCallback callback = pendingCallback;
        pendingFinish = null;
        pendingCallback = null;
        callback.onCancel();
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition next = update.change.apply(camera, view.getWidth(), view.getHeight(), density());
        if (cameraMoveStartedListener != null) {
            // Every change reports REASON_DEVELOPER_ANIMATION here, even the move onTap makes
            // toward a tapped marker, for which the SDK reports REASON_API_ANIMATION.
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        }
        camera = next;
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), density());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Needs a location permission, as the SDK does. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && view.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    /**
     * The four values are only stored: neither the Projection nor any CameraUpdate reads them, so
     * padding does not shift the camera target, the projection or a bounds fit, as it does in the
     * SDK.
     */
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) {
        infoWindowCloseListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    /** The map has nothing to load here: the callback comes on the next main-thread turn. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) main.post(callback::onMapLoaded);
    }

    public void snapshot(SnapshotReadyCallback callback) {
        main.post(() -> callback.onSnapshotReady(view.getWidth() > 0 && view.getHeight() > 0
                ? Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888) : null));
    }

    @Override
    public void onInfoWindowShown(Marker marker, boolean shown) {
        if (shown) {
            if (infoWindowMarker != null && infoWindowMarker != marker) infoWindowMarker.hideInfoWindow();
            infoWindowMarker = marker;
            View window = null;
            if (infoWindowAdapter != null) {
                window = infoWindowAdapter.getInfoWindow(marker);
                if (window == null) window = infoWindowAdapter.getInfoContents(marker);
            }
            // The fallback holds only the title, where the SDK's default window also shows the
            // snippet; a getInfoContents view is also used bare as the whole window here, while
            // the SDK wraps it in its own default frame.
            if (window == null && marker.getTitle() != null) {
                window = new TextView(view.getContext());
                ((TextView) window).setText(marker.getTitle());
            }
            if (window != null) window.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            infoWindowView = window;
        } else {
            if (infoWindowMarker == marker) {
                infoWindowMarker = null;
                infoWindowView = null;
            }
            if (infoWindowCloseListener != null) infoWindowCloseListener.onInfoWindowClose(marker);
        }
    }

    /** A tap at view pixel (x, y): the open info window, else the top marker there, else the map. */
    void onTap(int x, int y) {
        Projection projection = getProjection();
        float density = density();
        if (infoWindowMarker != null && infoWindowView != null) {
            Rect icon = infoWindowMarker.iconBounds(projection.toScreenLocation(infoWindowMarker.getPosition()), density);
            int w = infoWindowView.getMeasuredWidth();
            int h = infoWindowView.getMeasuredHeight();
            if (new Rect(icon.centerX() - w / 2, icon.top - h, icon.centerX() + w / 2, icon.top).contains(x, y)) {
                if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(infoWindowMarker);
                return;
            }
        }
        List<Marker> byZ = new ArrayList<>(markers);
        Collections.reverse(byZ);
        byZ.sort((a, b) -> Float.compare(b.getZIndex(), a.getZIndex()));
        for (Marker marker : byZ) {
            if (!marker.isVisible() || !marker.iconBounds(projection.toScreenLocation(marker.getPosition()), density).contains(x, y)) continue;
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                if (marker.getTitle() != null || infoWindowAdapter != null) marker.showInfoWindow();
                animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            }
            return;
        }
        if (infoWindowMarker != null) infoWindowMarker.hideInfoWindow();
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point(x, y)));
    }
}
