package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Stand-in for the Baidu map SDK's MapView. It draws no tiles: on a grey ground it fills the
 * polygon overlays with their fill colours (even-odd, so a ring inside a ring is a hole) and draws
 * each marker's icon bitmap with its bottom centre at the marker's point (the SDK's default
 * anchor), at a fixed scale around the map status (40 dp a degree at zoom 8, doubling each level).
 * A tap on a marker's icon taps that marker (the topmost one); a drag pans the map when the scroll
 * gesture is on. The zoom controls (shown by showZoomControls) are two buttons, + and −, that
 * change the zoom by one level through the map status.
 */
public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout zoomControls;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map.view = this;
        setWillNotDraw(false);
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton("+", 1));
        zoomControls.addView(zoomButton("\u2212", -1));
        zoomControls.setVisibility(GONE);
        int margin = dp(8);
        LayoutParams at = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        at.setMargins(margin, margin, margin, margin);
        addView(zoomControls, at);
    }

    private Button zoomButton(String text, final int step) {
        Button b = new Button(getContext());
        b.setText(text);
        b.setPadding(0, 0, 0, 0);
        b.setMinWidth(0);
        b.setMinimumWidth(0);
        b.setMinHeight(0);
        b.setMinimumHeight(0);
        b.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().zoom(map.getMapStatus().zoom + step).build()));
            }
        });
        return b;
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Releases the map: its overlays go. */
    public void onDestroy() {
        map.clear();
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    private int dp(float v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    /** Pixels a degree at the current zoom. */
    private float scale() {
        return (float) (Math.pow(2, map.getMapStatus().zoom - 8) * 40 * getResources().getDisplayMetrics().density);
    }

    private float[] toScreen(LatLng p) {
        MapStatus s = map.getMapStatus();
        return new float[]{getWidth() / 2f + (float) (p.longitude - s.target.longitude) * scale(),
                getHeight() / 2f - (float) (p.latitude - s.target.latitude) * scale()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xE8, 0xE0));
        paint.setStyle(Paint.Style.FILL);
        for (Overlay o : map.overlays) {
            if (o instanceof Polygon) {
                Path path = new Path();
                path.setFillType(Path.FillType.EVEN_ODD);
                List<LatLng> points = ((Polygon) o).getPoints();
                for (int i = 0; i < points.size(); i++) {
                    float[] xy = toScreen(points.get(i));
                    if (i == 0) {
                        path.moveTo(xy[0], xy[1]);
                    } else {
                        path.lineTo(xy[0], xy[1]);
                    }
                }
                path.close();
                paint.setColor(((Polygon) o).fillColor);
                canvas.drawPath(path, paint);
            }
        }
        for (Overlay o : map.overlays) {
            if (o instanceof Marker && ((Marker) o).icon != null) {
                float[] xy = toScreen(((Marker) o).getPosition());
                Bitmap icon = ((Marker) o).icon.bitmap;
                canvas.drawBitmap(icon, Math.round(xy[0] - icon.getWidth() / 2f), Math.round(xy[1] - icon.getHeight()), null);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a one-finger drag and a tap are handled here; the SDK's map view also zooms on a
        // pinch or a double tap.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                dragging |= Math.hypot(event.getX() - downX, event.getY() - downY) > slop;
                if (dragging && map.uiSettings.scrollGestures) {
                    LatLng t = map.getMapStatus().target;
                    map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(
                            t.latitude + (event.getY() - lastY) / scale(), t.longitude - (event.getX() - lastX) / scale())).build()));
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    tap(event.getX(), event.getY());
                }
                dragging = false;
                break;
            default:
        }
        return true;
    }

    /** A tap on a marker's icon (the topmost first) taps that marker. */
    private void tap(float x, float y) {
        for (int i = map.overlays.size() - 1; i >= 0; i--) {
            Overlay o = map.overlays.get(i);
            if (o instanceof Marker && ((Marker) o).icon != null) {
                float[] xy = toScreen(((Marker) o).getPosition());
                Bitmap icon = ((Marker) o).icon.bitmap;
                if (Math.abs(x - xy[0]) <= icon.getWidth() / 2f && y <= xy[1] && y >= xy[1] - icon.getHeight()) {
                    map.performMarkerClick((Marker) o);
                    return;
                }
            }
        }
    }
}
