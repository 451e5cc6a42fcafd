/*
 * Adds a pull-down header and a load-more footer, both plain text rows, to an ExpandableListView.
 * While the list is at its top, onTouchEvent resizes the header and moves mState from idle through
 * pulling and release to refreshing, calling onRefresh when the finger lifts past the threshold. A
 * scroll that comes to rest on the last row calls onLoadMore. isLoadingData and noMore block
 * repeated load-more calls; the load-more methods or the adapter's change notice clear them. The
 * caller ends each cycle with refreshComplete, loadMoreComp or setNoMore.
 */
package com.garralia.android_assemble.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garralia.android_assemble.utils.DensityUtil;

/**
 * 可下拉刷新、滑到底部加载更多的 ExpandableListView。
 * 头部：下拉超过刷新高度后松手即刷新；尾部：加载中/没有更多。头尾都不占用分组位置。
 */
public class SExpandableListView extends ExpandableListView {
    /** 头部状态：空闲、下拉中、松手刷新、刷新中；大于0即非空闲 */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;

    private int mState = STATE_NORMAL;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean noMore = false;
    private boolean isLoadingData = false;
    /**
     * Raw Y of the previous touch point; -1 means none yet, so a MOVE with no earlier point
     * changes the header by 0.
     */
    private float lastY = -1;
    /**
     * Height at which a pull turns into a refresh; it is also the footer height and the header
     * height while refreshing.
     */
    private int refreshHeight;
    private TextView headerText;
    private TextView footerText;
    private LoadingListener mLoadingListener;

    /** 数据变化(加载完一页)后收起“加载中”尾部 */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            isLoadingData = false;
            // The footer stays visible while noMore is set, so the no-more text survives data
            // changes.
            if (!noMore) footerText.setVisibility(GONE);
        }
    };

    public SExpandableListView(Context context) {
        this(context, null);
    }

    public SExpandableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.expandableListViewStyle);
    }

    public SExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = DensityUtil.dp2px(context, 60);
        headerText = addRow(true);
        // The header starts collapsed to height 0 and only grows while it is pulled.
        setHeaderHeight(0);
        footerText = addRow(false);
        footerText.setVisibility(GONE);
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the header and footer rows, so this fires when the list comes
                // to rest with the footer row reached.
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() >= getCount() - 1) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private TextView addRow(boolean header) {
        LinearLayout box = new LinearLayout(getContext());
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(header ? "下拉刷新" : "正在加载…");
        box.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, refreshHeight));
        if (header) addHeaderView(box, null, false);
        else addFooterView(box, null, false);
        return text;
    }

    private void setHeaderHeight(int height) {
        headerText.getLayoutParams().height = Math.max(height, 0);
        headerText.requestLayout();
    }

    private void loadMore() {
        // mState <= STATE_NORMAL keeps load-more from starting during a pull or refresh. This sets
        // the loading flag but leaves the footer hidden; loadMoreNoComp is what shows it.
        if (loadingMoreEnabled && !noMore && !isLoadingData && mState <= STATE_NORMAL && mLoadingListener != null) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Lets the observer clear the loading flag when the adapter reports new data; each call
        // registers it on the adapter passed in.
        adapter.registerDataSetObserver(dataObserver);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // During a refresh, touches go straight to the list, so the header stays open until
        // refreshComplete.
        if (!pullRefreshEnabled || mState == STATE_REFRESHING) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY < 0 ? 0 : ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = headerText.getLayoutParams().height;
                // Runs only at the top of the list, and only when the header is already open or
                // the finger moves down, so ordinary scrolling is untouched.
                if (getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    // Half the finger distance goes to the header; e.g. with refreshHeight 180px,
                    // a 400px drag makes it 200px and RELEASE, while 300px makes 150px and PULL.
                    height += (int) (dy / 2);
                    setHeaderHeight(height);
                    mState = height <= 0 ? STATE_NORMAL : height < refreshHeight ? STATE_PULL : STATE_RELEASE;
                    headerText.setText(mState == STATE_RELEASE ? "释放立即刷新" : "下拉刷新");
                    // Consuming the move keeps the list from scrolling while the header is open.
                    if (mState != STATE_NORMAL) return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (mState == STATE_RELEASE) {
                    mState = STATE_REFRESHING;
                    setHeaderHeight(refreshHeight);
                    headerText.setText("正在刷新…");
                    // Turned into CANCEL before the list sees it, so the release is not handled as
                    // a tap or fling.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    if (mLoadingListener != null) mLoadingListener.onRefresh();
                } else if (mState == STATE_PULL) {
                    refreshComplete();
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setmLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /** 开始加载更多：尾部显示“正在加载” */
    public void loadMoreNoComp() {
        // Sets the loading flag so that reaching the bottom again does not request another page
        // meanwhile.
        isLoadingData = true;
        footerText.setText("正在加载…");
        footerText.setVisibility(VISIBLE);
    }

    /** 加载更多结束：收起尾部 */
    public void loadMoreComp() {
        isLoadingData = false;
        footerText.setVisibility(GONE);
    }

    /** true：尾部显示“没有更多了”，不再触发加载更多；false：恢复 */
    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        isLoadingData = false;
        // The no-more text is set either way; with false the footer is hidden, and loadMoreNoComp
        // sets its own text before showing it again.
        footerText.setText("没有更多了");
        footerText.setVisibility(noMore ? VISIBLE : GONE);
    }

    /** 重置后重新允许加载更多 */
    public void IsloadMoreAction() {
        loadMoreComp();
    }

    /** 下拉刷新结束：头部收起 */
    public void refreshComplete() {
        mState = STATE_NORMAL;
        setHeaderHeight(0);
        headerText.setText("下拉刷新");
    }

    /** 头部状态，小于等于0为空闲 */
    public int getState() {
        return mState;
    }

    public interface LoadingListener {
        void onLoadMore();

        void onRefresh();
    }
}
