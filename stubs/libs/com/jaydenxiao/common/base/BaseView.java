package com.jaydenxiao.common.base;

/**
 * Stand-in for the jaydenxiao common library's BaseView: what every MVP view offers its presenter.
 */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
