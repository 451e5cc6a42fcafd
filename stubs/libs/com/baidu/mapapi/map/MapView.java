package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView. It draws no tiles: on a grey ground it draws the
 * outlines of the polygon overlays and each marker as a red dot, at a fixed scale around the map
 * status (40 dp a degree at zoom 8, doubling each level). A tap within 16 dp of a marker taps
 * that marker.
 */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean zoomControls;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map.view = this;
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls = show;
    }

    private float[] toScreen(LatLng p) {
        MapStatus s = map.getMapStatus();
        float scale = (float) (Math.pow(2, s.zoom - 8) * 40 * getResources().getDisplayMetrics().density);
        return new float[]{getWidth() / 2f + (float) (p.longitude - s.target.longitude) * scale,
                getHeight() / 2f - (float) (p.latitude - s.target.latitude) * scale};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xE8, 0xE0));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        for (Overlay o : map.overlays) {
            if (o instanceof Polygon) {
                Path path = new Path();
                List<LatLng> points = ((Polygon) o).getPoints();
                for (int i = 0; i < points.size() && Math.abs(points.get(i).latitude) < 90; i++) {
                    float[] xy = toScreen(points.get(i));
                    if (i == 0) {
                        path.moveTo(xy[0], xy[1]);
                    } else {
                        path.lineTo(xy[0], xy[1]);
                    }
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.rgb(0x30, 0x6A, 0xDE));
                canvas.drawPath(path, paint);
            } else if (o instanceof Marker) {
                float[] xy = toScreen(((Marker) o).getPosition());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(xy[0], xy[1], 5 * getResources().getDisplayMetrics().density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float reach = 16 * getResources().getDisplayMetrics().density;
            for (int i = map.overlays.size() - 1; i >= 0; i--) {
                Overlay o = map.overlays.get(i);
                if (o instanceof Marker) {
                    float[] xy = toScreen(((Marker) o).getPosition());
                    if (Math.hypot(xy[0] - event.getX(), xy[1] - event.getY()) <= reach) {
                        return map.performMarkerClick((Marker) o);
                    }
                }
            }
        }
        return true;
    }
}
