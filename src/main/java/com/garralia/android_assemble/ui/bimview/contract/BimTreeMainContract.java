/*
 * Declares the MVP contract for the model-tree screen: one request for a project's model tree and
 * one for its model version. The Presenter hands each Observable's result to returnModelTreeData
 * or returnModelVersion on the View.
 */
package com.garralia.android_assemble.ui.bimview.contract;

import com.garralia.android_assemble.been.ModelTreeData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * 模型树
 */

public interface BimTreeMainContract {
    interface Model extends BaseModel {

        /**
         * The int argument is sent as the project id by BimTreeMainModel.
         */
        Observable<ModelTreeData> getModelTree(String token, int projectId);

        /**
         * This is the same version request as the home contract's. proId is sent as the project
         * id.
         */
        Observable<ModelVersionData> getModelVersion(String token, int proId);

    }

    interface View extends BaseView {
        void returnModelTreeData(ModelTreeData projectData);

        void returnModelVersion(ModelVersionData versionData);
    }

    /**
     * getModelTreeData is served by the Model's getModelTree, and both methods take the project id
     * as proId.
     */
    abstract static class Presenter extends BasePresenter<BimTreeMainContract.View, BimTreeMainContract.Model> {
        public abstract void getModelTreeData(String token, int proId);

        public abstract void getModelVersion(String userToken, int proId);

    }
}
