package com.aspsine.irecyclerview;

/**
 * Stand-in for irecyclerview's OnRefreshListener: called when the list is pulled down.
 */
public interface OnRefreshListener {
    void onRefresh();
}
