/*
 * Loads a project's detail record and its component list for the detail screen. Each public method
 * subscribes to the matching model Observable, adds the subscription to mRxManage, and passes the
 * outcome to the view. onStart shows the loading text, _onNext hands over the data and then stops
 * loading, and _onError shows the message.
 */
package com.garralia.android_assemble.ui.project.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectComponentsData;
import com.garralia.android_assemble.been.ProjectDetailData;
import com.garralia.android_assemble.ui.project.contract.ProjectDetailContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

/**
 * 项目详情：基本信息、部品部件
 */
public class ProjectDetailPresenter extends ProjectDetailContract.Presenter {

    @Override
    public void getProjectDetailData(String token, String id) {
        mRxManage.add(mModel.getProjectDetailData(token, id).subscribe(new RxSubscriber<ProjectDetailData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectDetailData data) {
                // The data goes to the view before stopLoading, so the screen is filled while the
                // loading indicator is still up.
                mView.returnProjectData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getProjectComponentsData(String token, int projectId, int type) {
        // projectId and type go to the model unchanged, and the loading and error handling match
        // the detail request.
        mRxManage.add(mModel.getProjectComponentsData(token, projectId, type).subscribe(new RxSubscriber<ProjectComponentsData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectComponentsData data) {
                mView.returnProjectComponentsData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
