package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garralia.android_assemble.R;

/**
 * Stand-in for the jaydenxiao common library's LoadingTip: a page overlay that shows loading
 * (spinner), nothing (finish, hidden) or an error with a retry button. It starts hidden.
 */
public class LoadingTip extends LinearLayout {
    public enum LoadStatus {
        loading, finish, error
    }

    public interface onReloadListener {
        void reload();
    }

    private final ProgressBar progress;
    private final TextView tips;
    private final Button reload;
    private onReloadListener listener;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        tips = new TextView(context);
        tips.setGravity(Gravity.CENTER);
        reload = new Button(context);
        reload.setText("重新加载");
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.reload();
                }
            }
        });
        addView(progress);
        addView(tips);
        addView(reload);
        setVisibility(GONE);
    }

    public void setLoadingTip(LoadStatus status) {
        setVisibility(status == LoadStatus.finish ? GONE : VISIBLE);
        progress.setVisibility(status == LoadStatus.loading ? VISIBLE : GONE);
        reload.setVisibility(status == LoadStatus.error ? VISIBLE : GONE);
        tips.setText(status == LoadStatus.loading ? getContext().getString(R.string.loading) : "加载失败");
    }

    public void setTips(String msg) {
        tips.setText(msg);
    }

    public void setOnReloadListener(onReloadListener listener) {
        this.listener = listener;
    }
}
