/*
 * Root layout that tells a listener when the soft keyboard opens or closes. On each layout pass it
 * judges this from how much of the screen height the visible window frame leaves uncovered.
 */
package com.garralia.android_assemble.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 监听软键盘弹出与收起的根布局：可见区域比屏幕矮出四分之一以上即视为键盘弹出，状态变化时通知监听者
 */
public class KeyboardLayout extends FrameLayout {
    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive = false;

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindowVisibleDisplayFrame(r);
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                // For example, a 1920 px screen with a visible frame bottom of 1100 gives 820 px,
                // which is more than 1920 / 4 = 480, so the keyboard counts as open.
                int keyboardHeight = screenHeight - r.bottom;
                boolean isActive = keyboardHeight > screenHeight / 4;
                // The listener is called only when the state flips, not on every layout pass, and
                // it gets height 0 when the keyboard closes.
                if (isActive != mIsKeyboardActive) {
                    mIsKeyboardActive = isActive;
                    if (mListener != null) {
                        mListener.onKeyboardStateChanged(isActive, isActive ? keyboardHeight : 0);
                    }
                }
            }
        });
    }

    /**
     * Passing null stops notifications, while the open or closed state is still tracked.
     */
    public void setKeyboardListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    /**
     * 键盘状态监听
     */
    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
