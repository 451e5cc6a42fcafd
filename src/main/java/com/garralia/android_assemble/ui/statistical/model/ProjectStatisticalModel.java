/*
 * Builds the network calls behind the statistics screen. Each method gets the service for the
 * NET_MAIN host, passes Api.getCacheControl() and the token first, and composes the result with
 * RxSchedulers.io_main() before returning it. Region lists and stage lists go through one request.
 */
package com.garralia.android_assemble.ui.statistical.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.garralia.android_assemble.ui.statistical.contract.ProjectStatisticalContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

/**
 * 项目统计数据：地图标记、统计汇总、字典列表（区域、项目阶段）
 */
public class ProjectStatisticalModel implements ProjectStatisticalContract.Model {
    @Override
    public Observable<ProjectStatisticalData> getProjectStatisticalData(String token, String projectName, String district,
            String buildType, String structForm, String investmentType, String assemblyRateStart,
            String assemblyRateEnd, String floorRateStart, String floorRateEnd, String floorAreaStart,
            String floorAreaEnd, String designer, String builder, String constructor, String producer,
            String stage, String proSE, String periodType, String year, String quarter, String month,
            String period) {
        // The filters pass through to getProjectStatistical in the declared order. Because they
        // are all Strings, the compiler cannot catch a wrong order.
        return Api.getDefault(HostType.NET_MAIN)
                .getProjectStatistical(Api.getCacheControl(), token, projectName, district, buildType, structForm,
                        investmentType, assemblyRateStart, assemblyRateEnd, floorRateStart, floorRateEnd,
                        floorAreaStart, floorAreaEnd, designer, builder, constructor, producer, stage, proSE,
                        periodType, year, quarter, month, period)
                .compose(RxSchedulers.<ProjectStatisticalData>io_main());
    }

    @Override
    public Observable<ProjectStatisticalAllData> getProjectStatisticalAllData(String token, String userDistrict) {
        // Besides the token, userDistrict is the only value the summary request sends.
        return Api.getDefault(HostType.NET_MAIN)
                .getProjectStatisticalAll(Api.getCacheControl(), token, userDistrict)
                .compose(RxSchedulers.<ProjectStatisticalAllData>io_main());
    }

    @Override
    public Observable<ProjectAreaData> getProjectAreaData(String token, String parentCode) {
        // Besides the token, parentCode is the only value sent; getProjectLevelData reuses this
        // method.
        return Api.getDefault(HostType.NET_MAIN)
                .getProjectArea(Api.getCacheControl(), token, parentCode)
                .compose(RxSchedulers.<ProjectAreaData>io_main());
    }

    /**
     * 项目阶段与区域同为字典列表，只是结果交给视图的另一个回调
     */
    @Override
    public Observable<ProjectAreaData> getProjectLevelData(String token, String parentCode) {
        // Delegating keeps the two requests identical, so a change to the area call also changes
        // the stage call.
        return getProjectAreaData(token, parentCode);
    }
}
