/*
 * Fetches a project's construction-stage and design-stage records, plus two code dictionaries
 * keyed by a parent code, for the project's other-information screen. Every method follows one
 * pattern. It subscribes to the model call, keeps the subscription in mRxManage, and shows the
 * loading text in onStart. On success it passes the result to the view callback named after the
 * request and then stops loading; on failure it shows the error text. The requests are independent
 * and share no state beyond the view and the model.
 */
package com.garralia.android_assemble.ui.project.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.CodeBeen;
import com.garralia.android_assemble.been.ProjectConstructionData;
import com.garralia.android_assemble.been.ProjectDesignData;
import com.garralia.android_assemble.ui.project.contract.ProjectOtherContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

/**
 * 项目其他信息：设计、施工阶段及阶段名称字典
 */
public class ProjectOtherPresenter extends ProjectOtherContract.Presenter {

    @Override
    public void getProjectConstruction(String token, String id) {
        mRxManage.add(mModel.getProjectConstruction(token, id).subscribe(new RxSubscriber<ProjectConstructionData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectConstructionData data) {
                mView.returnProjectConstructionData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * The id is the same string key that getProjectConstruction takes, and the reply goes to the
     * design callback instead.
     */
    @Override
    public void getProjectDesignData(String token, String id) {
        mRxManage.add(mModel.getProjectDesignData(token, id).subscribe(new RxSubscriber<ProjectDesignData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectDesignData data) {
                mView.returnProjectDesignData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * getCode and getCodeConstruction both take a parent code and return CodeBeen. Only the model
     * call and the view callback differ, which is how the view tells the two dictionaries apart.
     */
    @Override
    public void getCode(String token, String parentCode) {
        mRxManage.add(mModel.getCode(token, parentCode).subscribe(new RxSubscriber<CodeBeen>(mContext, false) {
            // onStart runs when subscribe is called, before any item arrives, so the loading text
            // appears at once.
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CodeBeen data) {
                mView.returnCodeData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getCodeConstruction(String token, String parentCode) {
        mRxManage.add(mModel.getCodeConstruction(token, parentCode).subscribe(new RxSubscriber<CodeBeen>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(CodeBeen data) {
                mView.returnCodeConstructionData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
