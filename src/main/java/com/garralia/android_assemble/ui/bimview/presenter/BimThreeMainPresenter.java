/*
 * Runs the model-tree screen's two requests. Each subscribes to the Model with an RxSubscriber,
 * registers the subscription in mRxManage, shows a loading message, hands the result to the View
 * and then calls stopLoading. Both requests share the view's one loading message. If both are
 * pending, the first answer calls stopLoading while the other is still outstanding.
 */
package com.garralia.android_assemble.ui.bimview.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ModelTreeData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.ui.bimview.contract.BimTreeMainContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class BimThreeMainPresenter extends BimTreeMainContract.Presenter {

    @Override
    public void getModelTreeData(String token, int proId) {
        // Loads the tree for project proId, which is sent as the Model's projectId.
        mRxManage.add(mModel.getModelTree(token, proId).subscribe(new RxSubscriber<ModelTreeData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ModelTreeData modelTreeData) {
                mView.returnModelTreeData(modelTreeData);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // On failure only showErrorTip runs, with no stopLoading.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getModelVersion(String userToken, int proId) {

        // Unlike the home presenter's version lookup, this one shows a loading message, passes
        // false to RxSubscriber and reports errors.
        mRxManage.add(mModel.getModelVersion(userToken, proId).subscribe(new RxSubscriber<ModelVersionData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ModelVersionData versionData) {
                mView.returnModelVersion(versionData);
                // stopLoading follows returnModelVersion, so the view's version handler runs
                // first.
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
