/*
 * Draws one tag's text on a rounded, bordered shape and passes taps and long presses to the
 * listener with the tag's position and text.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for androidtagview's TagView: one tag (text on a coloured, bordered shape) that reports
 * its taps and long presses with its position and text.
 */
public class TagView extends TextView {
    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);
    }

    TagView(Context context, final int position, final String text, int background, int border,
            float radius, final OnTagClickListener listener) {
        super(context);
        setText(text);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(background);
        shape.setStroke(1, border);
        shape.setCornerRadius(radius);
        setBackground(shape);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(position, text);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTagLongClick(position, text);
                }
                return true;
            }
        });
    }
}
