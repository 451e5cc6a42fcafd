package com.aspsine.irecyclerview.bean;

/**
 * Stand-in for irecyclerview's PageBean: whether the next answer replaces the list (refresh,
 * the first load included) or is appended to it.
 */
public class PageBean {
    private boolean refresh = true;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
