/*
 * Runs the four statistics requests for the project statistics screen and routes each reply to its
 * own view callback. Every method subscribes to the model Observable, keeps the subscription in
 * mRxManage, and shows the loading text when the subscription starts. On success it passes the
 * data to the view and then stops loading; on failure it shows the error message. The area and
 * level methods reach the same model request but call different view methods, so the view can tell
 * which list arrived.
 */
package com.garralia.android_assemble.ui.statistical.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.garralia.android_assemble.ui.statistical.contract.ProjectStatisticalContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

/**
 * 项目统计：每个请求的结果交给视图对应的回调
 */
public class ProjectStatisticalPresenter extends ProjectStatisticalContract.Presenter {

    @Override
    public void getProjectStatisticalData(String token, String projectName, String district,
            String buildType, String structForm, String investmentType, String assemblyRateStart,
            String assemblyRateEnd, String floorRateStart, String floorRateEnd, String floorAreaStart,
            String floorAreaEnd, String designer, String builder, String constructor, String producer,
            String stage, String proSE, String periodType, String year, String quarter, String month,
            String period) {
        // The 23 filter strings are forwarded in the contract's order without checks or defaults,
        // so empty or null values reach the model exactly as given.
        mRxManage.add(mModel.getProjectStatisticalData(token, projectName, district, buildType, structForm,
                investmentType, assemblyRateStart, assemblyRateEnd, floorRateStart, floorRateEnd, floorAreaStart,
                floorAreaEnd, designer, builder, constructor, producer, stage, proSE, periodType, year, quarter,
                month, period).subscribe(new RxSubscriber<ProjectStatisticalData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectStatisticalData data) {
                // The view gets the data first and only then is loading stopped, so a callback
                // that reads or redraws runs while the indicator is still shown.
                mView.returnProjectStatisticalData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // The failure reaches the view as the message text that RxSubscriber passes to
                // _onError.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getProjectStatisticalAllData(String token, String userDistrict) {
        // Besides the token, the summary request takes only the district.
        mRxManage.add(mModel.getProjectStatisticalAllData(token, userDistrict).subscribe(new RxSubscriber<ProjectStatisticalAllData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectStatisticalAllData data) {
                mView.returnProjectStatisticalAllData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getProjectAreaData(String token, String parentCode) {
        // parentCode is forwarded unchanged, and the reply type is the same as for the level
        // request.
        mRxManage.add(mModel.getProjectAreaData(token, parentCode).subscribe(new RxSubscriber<ProjectAreaData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectAreaData data) {
                mView.returnProjectAreaData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getProjectLevelData(String token, String parentCode) {
        // Through the model this is the same request as getProjectAreaData, but the result goes to
        // returnProjectLevelData.
        mRxManage.add(mModel.getProjectLevelData(token, parentCode).subscribe(new RxSubscriber<ProjectAreaData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ProjectAreaData data) {
                mView.returnProjectLevelData(data);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
