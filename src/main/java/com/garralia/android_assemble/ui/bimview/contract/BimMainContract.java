/*
 * Declares the MVP contract for the BIM home screen. The Model returns Rx Observables for the
 * model list, app update info, project hv data and a model version. The Presenter's abstract
 * methods take the same tokens and ids, and implementations pass each result to the matching View
 * return method.
 */
package com.garralia.android_assemble.ui.bimview.contract;

import com.garralia.android_assemble.been.ForceUpdateAppInfo;
import com.garralia.android_assemble.been.ModelData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.been.ProjectHvData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * BIM首页契约
 */
public interface BimMainContract {

    interface Model extends BaseModel {

        /**
         * projectId goes to the server as given, with no check against zero or negative values.
         */
        Observable<ModelVersionData> getModelVersion(String token, int projectId);

        Observable<ModelData> getProjectData(String token);

        Observable<ForceUpdateAppInfo> getUpdateApp(String token);

        Observable<ProjectHvData> getProjectHv(String token);
    }

    interface View extends BaseView {
        void returnModelData(ModelData projectData);

        void returnUpData(ForceUpdateAppInfo updateData);

        void returnProjectHv(ProjectHvData hvData);

        void returnModelVersion(ModelVersionData versionData);
    }

    /**
     * BasePresenter's type parameters bind this Presenter to this contract's View and Model, so
     * subclasses call them through mView and mModel.
     */
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getModelVersion(String token, int projectId);

        /**
         * Implementations load this through the Model's getProjectData, not a method with the same
         * name.
         */
        public abstract void getModelData(String userToken);

        public abstract void getUpData(String token);

        public abstract void getProjectHv(String token);
    }
}
