package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's UiSettings: the switch for panning the map by dragging it.
 */
public final class UiSettings {
    boolean scrollGestures = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }
}
