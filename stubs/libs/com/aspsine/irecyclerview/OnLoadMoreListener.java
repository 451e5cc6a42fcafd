package com.aspsine.irecyclerview;

import android.view.View;

/**
 * Stand-in for irecyclerview's OnLoadMoreListener: called when the list is scrolled to its end.
 */
public interface OnLoadMoreListener {
    void onLoadMore(View loadMoreView);
}
