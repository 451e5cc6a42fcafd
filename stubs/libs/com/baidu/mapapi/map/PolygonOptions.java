package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's PolygonOptions. The points are copied when the overlay is
 * added, so later changes to the caller's list do not move a polygon already on the map.
 */
public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points;
    private int fillColor;

    public PolygonOptions points(List<LatLng> points) {
        this.points = points;
        return this;
    }

    public PolygonOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    @Override
    Overlay create() {
        return new Polygon(new ArrayList<>(points), fillColor);
    }
}
