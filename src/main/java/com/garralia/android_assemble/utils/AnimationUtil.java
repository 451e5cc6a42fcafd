/*
 * Makes the vertical slide animations for a bottom pop-up. One slides a view in from an offset to
 * its place, and the other slides it out and leaves it at the offset.
 */
package com.garralia.android_assemble.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 底部弹窗的滑入、滑出动画（纵向位移，单位像素）
 */
public class AnimationUtil {
    /**
     * 动画时长，调用方在滑出 500 毫秒后关闭弹窗，故不得超过 500
     */
    private static final int DURATION = 300;

    /**
     * 从 fromYDelta 滑到原位
     */
    public static Animation createInAnimation(Context context, int fromYDelta) {
        Animation in = new TranslateAnimation(0, 0, fromYDelta, 0);
        in.setDuration(DURATION);
        return in;
    }

    /**
     * 从原位滑到 toYDelta，并停在那里
     */
    public static Animation createOutAnimation(Context context, int toYDelta) {
        Animation out = new TranslateAnimation(0, 0, 0, toYDelta);
        out.setDuration(DURATION);
        // Without fillAfter, the view would jump back to its place when the slide-out ends.
        out.setFillAfter(true);
        return out;
    }
}
