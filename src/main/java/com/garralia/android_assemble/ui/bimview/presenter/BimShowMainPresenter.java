/*
 * Runs the saved-view tab's three requests: the view-point tree, node properties and saving a view
 * point. Each subscribes to the Model with an RxSubscriber, registers the subscription in
 * mRxManage, shows a loading message in onStart and, on success, calls the View's return method
 * and then stopLoading. On failure each calls only showErrorTip.
 */
package com.garralia.android_assemble.ui.bimview.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ModelPropertyData;
import com.garralia.android_assemble.been.SaveViewData;
import com.garralia.android_assemble.been.ViewPointData;
import com.garralia.android_assemble.ui.bimview.contract.BimShowMainContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class BimShowMainPresenter extends BimShowMainContract.Presenter {

    @Override
    public void getViewPointTreeData(String token, int projectId, int viewType, String searchName, int selectType) {
        // Reloads the view-point tree. Each call adds one more subscription to mRxManage, and
        // earlier ones are not cancelled here.
        mRxManage.add(mModel.getViewPointTree(token, projectId, viewType, searchName, selectType).subscribe(new RxSubscriber<ViewPointData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ViewPointData data) {
                // The view gets the tree before stopLoading, so its handler runs while the loading
                // message is still up.
                mView.returnViewPointTreeData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getModelProperty(String token, int projectId, int modelId, int nodeId) {
        // The property request is the only one in this presenter whose RxSubscriber is given true.
        mRxManage.add(mModel.getModelProperty(token, projectId, modelId, nodeId).subscribe(new RxSubscriber<ModelPropertyData>(mContext, true) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ModelPropertyData modelPropertyData) {
                mView.returnModelProperty(modelPropertyData);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // On failure the message goes to showErrorTip and stopLoading is not called.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getaddViewPointData(String token, int createUser, int projectId, int buildingId,
                                    int floorId, String displineId, String viewName, String projectionMode, String posX, String posY, String posZ, String tagX, String tagY, String tagZ,
                                    String upX, String upY, String upZ, String fieldWidth, String fieldHeight, String nearLimit, int type,
                                    int cloudId, int modelVersion) {
        // Forwards all 23 arguments to the Model in the same order it received them.
        mRxManage.add(mModel.getaddViewPoint(token, createUser, projectId, buildingId, floorId, displineId, viewName, projectionMode, posX, posY, posZ, tagX, tagY, tagZ, upX, upY, upZ, fieldWidth, fieldHeight, nearLimit, type,
                cloudId, modelVersion).subscribe(new RxSubscriber<SaveViewData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(SaveViewData saveViewData) {
                // The view gets the save result first, then stopLoading.
                mView.returnSaveViewData(saveViewData);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // A failed save calls only showErrorTip, so returnSaveViewData is not called.
                mView.showErrorTip(message);
            }
        }));
    }
}
