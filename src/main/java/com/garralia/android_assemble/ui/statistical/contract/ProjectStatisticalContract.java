/*
 * Declares the view, model and presenter roles for the project statistics screen. The presenter
 * calls the model, each model method returns an Observable of one response type, and the presenter
 * hands each result to the view callback of the same name. Region lists and project-stage lists
 * share the ProjectAreaData type but come back through separate callbacks.
 */
package com.garralia.android_assemble.ui.statistical.contract;

import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * 项目统计MVP层解耦
 */

public interface ProjectStatisticalContract {
    interface View extends BaseView {
        void returnProjectStatisticalData(ProjectStatisticalData projectStatisticalData);
        void returnProjectStatisticalAllData(ProjectStatisticalAllData projectStatisticalAllData);
        void returnProjectAreaData(ProjectAreaData projectAreaData);
        /**
         * It takes the same type as returnProjectAreaData, and the separate method lets the view
         * handle stage results apart from region results.
         */
        void returnProjectLevelData(ProjectAreaData projectLevelData);
    }

    interface Model extends BaseModel {
        /**
         * All 23 parameters are Strings, so a swapped pair still compiles. The order here must
         * match the presenter's method and the network call.
         */
        Observable<ProjectStatisticalData> getProjectStatisticalData(String token, String projectName, String district,
                String buildType, String structForm, String investmentType, String assemblyRateStart,
                String assemblyRateEnd, String floorRateStart, String floorRateEnd, String floorAreaStart,
                String floorAreaEnd, String designer, String builder, String constructor, String producer,
                String stage, String proSE, String periodType, String year, String quarter, String month,
                String period);
        Observable<ProjectStatisticalAllData> getProjectStatisticalAllData(String token, String userDistrict);
        Observable<ProjectAreaData> getProjectAreaData(String token, String parentCode);
        Observable<ProjectAreaData> getProjectLevelData(String token, String parentCode);
    }

    /**
     * BasePresenter's type parameters bind the presenter to this View and Model.
     */
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getProjectStatisticalData(String token, String projectName, String district,
                String buildType, String structForm, String investmentType, String assemblyRateStart,
                String assemblyRateEnd, String floorRateStart, String floorRateEnd, String floorAreaStart,
                String floorAreaEnd, String designer, String builder, String constructor, String producer,
                String stage, String proSE, String periodType, String year, String quarter, String month,
                String period);
        public abstract void getProjectStatisticalAllData(String token, String userDistrict);
        public abstract void getProjectAreaData(String token, String parentCode);
        public abstract void getProjectLevelData(String token, String parentCode);
    }
}
