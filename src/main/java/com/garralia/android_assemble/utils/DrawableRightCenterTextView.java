/*
 * Draws a text view whose text and right-hand icon sit together in the middle, instead of the icon
 * staying pinned to the right edge.
 */
package com.garralia.android_assemble.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字与右侧图标作为一个整体居中显示的 TextView
 */
public class DrawableRightCenterTextView extends TextView {

    public DrawableRightCenterTextView(Context context) {
        super(context);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableRightCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null) {
            // 右边留出剩余宽度，使图标紧跟文字，再把文字和图标一起平移到中间
            float bodyWidth = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding()
                    + right.getBounds().width();
            int rest = (int) Math.max(0, getWidth() - bodyWidth);
            // setPadding requests a new layout, so it runs only when the padding changed;
            // otherwise every draw would request another one.
            if (getPaddingRight() != rest || getPaddingLeft() != 0) {
                setPadding(0, getPaddingTop(), rest, getPaddingBottom());
            }
            // For example, width 300, text 100, gap 8 and icon 24 give body 132, rest 168 and
            // shift 84, so the pair spans 84 to 216.
            canvas.translate(rest / 2f, 0);
        }
        super.onDraw(canvas);
    }
}
