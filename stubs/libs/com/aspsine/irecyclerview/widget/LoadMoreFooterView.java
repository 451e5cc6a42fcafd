package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for irecyclerview's LoadMoreFooterView: the list's last row, showing nothing (GONE),
 * a spinner (LOADING) or a message (ERROR, THE_END).
 */
public class LoadMoreFooterView extends FrameLayout {
    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    private final LinearLayout content;
    private final ProgressBar progress;
    private final TextView text;
    private Status status;

    public LoadMoreFooterView(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        text = new TextView(context);
        content.addView(progress);
        content.addView(text);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        content.setVisibility(status == Status.GONE ? GONE : VISIBLE);
        progress.setVisibility(status == Status.LOADING ? VISIBLE : GONE);
        // The messages are fixed strings, while irecyclerview's footer switches between separate
        // loading, error and end views inflated from its own layout.
        text.setText(status == Status.LOADING ? "正在加载..." : status == Status.ERROR ? "加载失败" : "没有更多了");
    }
}
