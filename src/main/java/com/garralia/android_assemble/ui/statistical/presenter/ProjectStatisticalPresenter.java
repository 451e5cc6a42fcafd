package com.garralia.android_assemble.ui.statistical.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.garralia.android_assemble.ui.statistical.contract.ProjectStatisticalContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

import rx.Observable;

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
        subscribe(mModel.getProjectStatisticalData(token, projectName, district, buildType, structForm,
                investmentType, assemblyRateStart, assemblyRateEnd, floorRateStart, floorRateEnd, floorAreaStart,
                floorAreaEnd, designer, builder, constructor, producer, stage, proSE, periodType, year, quarter,
                month, period), 0);
    }

    @Override
    public void getProjectStatisticalAllData(String token, String userDistrict) {
        subscribe(mModel.getProjectStatisticalAllData(token, userDistrict), 1);
    }

    @Override
    public void getProjectAreaData(String token, String parentCode) {
        subscribe(mModel.getProjectAreaData(token, parentCode), 2);
    }

    @Override
    public void getProjectLevelData(String token, String parentCode) {
        subscribe(mModel.getProjectLevelData(token, parentCode), 3);
    }

    /**
     * 订阅请求：开始时显示加载，结果按 callback（0 标记、1 汇总、2 区域、3 阶段）交给视图后停止加载
     */
    private <T> void subscribe(Observable<T> observable, final int callback) {
        mRxManage.add(observable.subscribe(new RxSubscriber<T>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(T data) {
                switch (callback) {
                    case 0:
                        mView.returnProjectStatisticalData((ProjectStatisticalData) data);
                        break;
                    case 1:
                        mView.returnProjectStatisticalAllData((ProjectStatisticalAllData) data);
                        break;
                    case 2:
                        mView.returnProjectAreaData((ProjectAreaData) data);
                        break;
                    default:
                        mView.returnProjectLevelData((ProjectAreaData) data);
                        break;
                }
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
