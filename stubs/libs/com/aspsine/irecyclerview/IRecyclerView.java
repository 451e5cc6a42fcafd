/*
 * Wraps the caller's adapter so that position 0 is the refresh header and the last position is the
 * load-more footer, shifting item positions and change notifications by one. A downward drag of
 * more than 60dp released while the header is attached shows the header and calls onRefresh. A
 * downward scroll that brings the footer on screen calls onLoadMore unless the footer is in
 * LOADING.
 */
package com.aspsine.irecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aspsine.irecyclerview.widget.LoadMoreFooterView;

import java.util.List;

/**
 * Stand-in for irecyclerview's IRecyclerView: a support RecyclerView whose adapter gets a refresh
 * header row and a load-more footer row. Pulling down at the top and letting go shows the header
 * and calls onRefresh; scrolling down to the footer calls onLoadMore unless a load is running.
 */
public class IRecyclerView extends RecyclerView {
    private final FrameLayout header;
    private final TextView headerText;
    private final LoadMoreFooterView footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private float downY;

    public IRecyclerView(Context context) {
        this(context, null);
    }

    public IRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        header = new FrameLayout(context);
        headerText = new TextView(context);
        headerText.setText("正在刷新...");
        headerText.setGravity(Gravity.CENTER);
        headerText.setPadding(0, 30, 0, 30);
        headerText.setVisibility(GONE);
        header.addView(headerText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        footer = new LoadMoreFooterView(context);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** 只显示或隐藏刷新头，不回调监听 */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        headerText.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public void setLoadMoreStatus(LoadMoreFooterView.Status status) {
        footer.setStatus(status);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(new WrapperAdapter(adapter));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && refreshListener != null && !refreshing
                && ev.getY() - downY > 60 * getResources().getDisplayMetrics().density && header.getParent() == this && header.getTop() >= 0) {
            setRefreshing(true);
            refreshListener.onRefresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0 && loadMoreListener != null && footer.getStatus() != LoadMoreFooterView.Status.LOADING
                && footer.getParent() == this && footer.getTop() <= getHeight()) {
            loadMoreListener.onLoadMore(footer);
        }
    }

    /** 在使用者的适配器前后加上刷新头和加载更多两行 */
    private class WrapperAdapter extends Adapter<ViewHolder> {
        private static final int HEADER = Integer.MIN_VALUE;
        private static final int FOOTER = Integer.MIN_VALUE + 1;
        private final Adapter inner;

        WrapperAdapter(Adapter adapter) {
            inner = adapter;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + 1, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + 1, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + 1, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? HEADER : position == getItemCount() - 1 ? FOOTER : inner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER || viewType == FOOTER) {
                View view = viewType == HEADER ? header : footer;
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(view) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int type = holder.getItemViewType();
            if (type != HEADER && type != FOOTER) {
                inner.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, null);
        }
    }
}
