/*
 * Requests one page of the project list filtered by a keyword and hands it to the list view,
 * keeping only the latest list request subscribed.
 */
package com.garralia.android_assemble.ui.project.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectData;
import com.garralia.android_assemble.ui.project.contract.ProjectContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import rx.Subscription;

/**
 * 项目列表
 */
public class ProjectPresenter extends ProjectContract.Presenter {
    /**
     * 上一次的列表请求；发新请求时先退订它，旧关键字或旧页的应答不再到达页面
     */
    private Subscription listRequest;

    /**
     * 分页获取项目列表，参数按调用方顺序传给模型
     */
    @Override
    public void getProjectData(String keyword, int pageNum, int pageSize, String token) {
        // The field is null only before the first call. In RxJava, unsubscribing a subscription
        // that has already finished has no further effect.
        if (listRequest != null) listRequest.unsubscribe();
        // The new subscription is stored in the field and added to mRxManage in one expression, so
        // the next call cancels exactly this request.
        mRxManage.add(listRequest = mModel.getProjectData(keyword, pageNum, pageSize, token).subscribe(new RxSubscriber<ProjectData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectData data) {
                mView.returnProjectData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
