package com.baidu.mapapi.map;

import android.view.View;

/**
 * Stand-in for the Baidu map SDK's BitmapDescriptor: keeps the view the icon was made from.
 */
public final class BitmapDescriptor {
    private final View view;

    BitmapDescriptor(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
