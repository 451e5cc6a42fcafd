package com.garralia.android_assemble.ui.project.presenter;

import android.content.Context;

import com.garralia.android_assemble.R;
import com.jaydenxiao.common.base.BaseView;
import com.jaydenxiao.common.baserx.RxSubscriber;

/**
 * 项目模块各请求共用的订阅者：开始时显示加载(不弹阻塞对话框)，数据交给界面后停止加载，出错时交给界面提示
 */
abstract class ViewSubscriber<T> extends RxSubscriber<T> {
    private final Context context;
    private final BaseView view;

    ViewSubscriber(Context context, BaseView view) {
        super(context, false);
        this.context = context;
        this.view = view;
    }

    /**
     * 把返回的数据交给界面
     */
    abstract void deliver(T data);

    @Override
    public void onStart() {
        super.onStart();
        view.showLoading(context.getString(R.string.loading));
    }

    @Override
    protected void _onNext(T data) {
        deliver(data);
        view.stopLoading();
    }

    @Override
    protected void _onError(String message) {
        view.showErrorTip(message);
    }
}
