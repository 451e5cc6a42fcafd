/*
 * Runs the home screen's four requests. Each method subscribes to the Model's Observable with an
 * RxSubscriber, registers the subscription in mRxManage and routes results to mView. mModel, mView
 * and mContext are dereferenced on every call, so they must be set first. The model list and
 * update check show a loading message and report errors. The version and hv lookups do neither.
 */
package com.garralia.android_assemble.ui.bimview.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ForceUpdateAppInfo;
import com.garralia.android_assemble.been.ModelData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.been.ProjectHvData;
import com.garralia.android_assemble.ui.bimview.contract.BimMainContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class BimMainPresenter extends BimMainContract.Presenter {

    @Override
    public void getModelVersion(String token, int proId) {
        // The version lookup shows no loading message and is the only subscriber here built with
        // true; the other three pass false.
        mRxManage.add(mModel.getModelVersion(token, proId).subscribe(new RxSubscriber<ModelVersionData>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(ModelVersionData versionData) {
                mView.returnModelVersion(versionData);
            }

            // An error here reaches neither the view nor an error tip, so the caller never sees
            // returnModelVersion.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getModelData(String userToken) {
        // Loads the model list with a loading message shown from onStart.
        mRxManage.add(mModel.getProjectData(userToken).subscribe(new RxSubscriber<ModelData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ModelData projectData) {
                mView.returnModelData(projectData);
                // stopLoading runs only after returnModelData, so the view handles the data while
                // the message is still up.
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // On failure only showErrorTip runs. stopLoading is not called on this path.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getUpData(String token) {
        // Shows a loading indicator but never calls stopLoading: on the model tab the model list's
        // answer stops the shared indicator (stopping it here too could hide that list's error tip),
        // and About's stopLoading does nothing.
        mRxManage.add(mModel.getUpdateApp(token).subscribe(new RxSubscriber<ForceUpdateAppInfo>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ForceUpdateAppInfo updateData) {
                mView.returnUpData(updateData);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getProjectHv(String token) {
        // The hv lookup runs in the background, with no loading message.
        mRxManage.add(mModel.getProjectHv(token).subscribe(new RxSubscriber<ProjectHvData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(ProjectHvData hvData) {
                mView.returnProjectHv(hvData);
            }

            // Errors are ignored, so returnProjectHv is called only on success.
            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
