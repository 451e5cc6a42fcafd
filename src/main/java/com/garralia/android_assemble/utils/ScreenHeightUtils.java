/*
 * Static helpers that read pixel sizes of the screen and the system bars from display metrics and
 * platform resources.
 */
package com.garralia.android_assemble.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕、状态栏与底部导航栏的尺寸
 */
public class ScreenHeightUtils {

    /**
     * 系统状态栏高度，取不到时为 0
     */
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        // Looks the height up by resource name in the platform package; getIdentifier returns 0
        // when there is no such resource.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 底部导航栏高度：屏幕真实高度减去可用高度，没有导航栏时为 0
     */
    public static int getBottomStatusHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        DisplayMetrics usable = new DisplayMetrics();
        display.getRealMetrics(real);
        display.getMetrics(usable);
        // getRealMetrics counts the whole display while getMetrics leaves out system decoration,
        // so the difference is the bottom bar; e.g. 2340 real and 2214 usable give 126, and a
        // negative difference is clamped to 0.
        return Math.max(0, real.heightPixels - usable.heightPixels);
    }
}
