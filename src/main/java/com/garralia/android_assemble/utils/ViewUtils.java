/*
 * Two static helpers: one measures a view's height without constraints, the other copies a range
 * out of a byte array.
 */
package com.garralia.android_assemble.utils;

import android.view.View;

import java.util.Arrays;

/**
 * 视图与字节工具
 */
public class ViewUtils {

    /**
     * 以不限定的尺寸测量控件，返回测量高度（未挂到窗口上的控件也可用）
     */
    public static int getViewMeasuredHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredHeight();
    }

    /**
     * 从 begin 起复制 count 个字节；count 不大于 0 时返回空数组
     */
    public static byte[] subBytes(byte[] src, int begin, int count) {
        if (count <= 0) {
            return new byte[0];
        }
        // copyOfRange pads with zero bytes when begin + count runs past the source; e.g. begin 1
        // and count 5 on a 3-byte array give its last two bytes followed by three zeros.
        return Arrays.copyOfRange(src, begin, begin + count);
    }
}
