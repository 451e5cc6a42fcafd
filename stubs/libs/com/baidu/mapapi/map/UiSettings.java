package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's UiSettings: keeps the gesture switch.
 */
public final class UiSettings {
    private boolean scrollGestures = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }
}
