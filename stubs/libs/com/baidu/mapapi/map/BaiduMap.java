package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap. It draws no tiles (so there is only the normal map
 * type): it keeps the overlays, the map status and the settings it is given, clamps the zoom to the
 * set levels and the target to the set limits, and calls the status listener only when a status
 * update really changes the status, and the marker listener when a marker is tapped on the MapView
 * (or through performMarkerClick).
 */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    final List<Overlay> overlays = new ArrayList<>();
    final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private float maxZoom = 21, minZoom = 4;
    private LatLngBounds limits;
    private OnMapStatusChangeListener statusListener;
    private OnMarkerClickListener markerListener;
    MapView view;

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** 替身只画普通地图，类型无需记下 */
    public void setMapType(int type) {
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        maxZoom = max;
        minZoom = min;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener l) {
        statusListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerListener = l;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    public void clear() {
        for (Overlay o : new ArrayList<>(overlays)) {
            o.remove();
        }
        redraw();
    }

    public void setMapStatusLimits(LatLngBounds bounds) {
        limits = bounds;
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        // The status changes at once, with no animation, unlike the SDK, whose animateMapStatus
        // moves the map there over time.
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        LatLng target = status.target;
        float zoom = status.zoom;
        if (update.bounds != null) {
            if (update.bounds.northeast != null) {
                target = update.bounds.getCenter();
                double span = Math.max(update.bounds.northeast.longitude - update.bounds.southwest.longitude,
                        update.bounds.northeast.latitude - update.bounds.southwest.latitude);
                zoom = (float) Math.floor(Math.log(360 / Math.max(span, 1e-6)) / Math.log(2));
            }
        } else {
            target = update.status.target != null ? update.status.target : target;
            zoom = Float.isNaN(update.status.zoom) ? zoom : update.status.zoom;
        }
        if (limits != null && limits.northeast != null) {
            target = new LatLng(Math.max(limits.southwest.latitude, Math.min(limits.northeast.latitude, target.latitude)),
                    Math.max(limits.southwest.longitude, Math.min(limits.northeast.longitude, target.longitude)));
        }
        MapStatus next = new MapStatus(target, Math.max(minZoom, Math.min(maxZoom, zoom)));
        if (next.sameAs(status)) {
            return;
        }
        status = next;
        redraw();
        if (statusListener != null) {
            statusListener.onMapStatusChangeStart(next);
            statusListener.onMapStatusChange(next);
            statusListener.onMapStatusChangeFinish(next);
        }
    }

    /** Taps the marker: hands it to the marker listener and returns the listener's answer. */
    public boolean performMarkerClick(Marker marker) {
        return markerListener != null && markerListener.onMarkerClick(marker);
    }

    private void redraw() {
        if (view != null) {
            view.invalidate();
        }
    }
}
