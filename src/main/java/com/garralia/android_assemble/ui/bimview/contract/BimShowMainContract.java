/*
 * Declares the MVP contract for the saved-view tab: loading the view-point tree, loading one
 * node's properties and saving a new view point. Each Model method returns an Observable. Each
 * Presenter method takes the same arguments in the same order and passes the result to the
 * matching View return method.
 */
package com.garralia.android_assemble.ui.bimview.contract;

import com.garralia.android_assemble.been.ModelPropertyData;
import com.garralia.android_assemble.been.SaveViewData;
import com.garralia.android_assemble.been.ViewPointData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * 展示视图tab
 */
public interface BimShowMainContract {

    interface Model extends BaseModel {

        /**
         * viewType and selectType are plain ints with no range stated here, and searchName may be
         * any String, so any filtering rules are left to the server.
         */
        Observable<ViewPointData> getViewPointTree(String token, int projectId, int viewType, String searchName, int selectType);

        Observable<ModelPropertyData> getModelProperty(String token, int projectId, int modelId, int nodeId);

        /**
         * Takes 23 positional arguments. The pos, tag and up triples and the fieldWidth,
         * fieldHeight and nearLimit values are all Strings, so the caller formats the numbers.
         */
        Observable<SaveViewData> getaddViewPoint(String token, int createUser, int projectId, int buildingId,
                                                 int floorId, String displineId, String viewName,String projectionMode,String posX,String posY,String posZ,String tagX,String tagY,String tagZ,String upX,
                                                 String upY,String upZ,String fieldWidth,String fieldHeight,String nearLimit,int type,int cloudId,
                                                 int modelVersion);
    }

    interface View extends BaseView {
        void returnViewPointTreeData(ViewPointData data);

        void returnModelProperty(ModelPropertyData modelPropertyData);

        void returnSaveViewData(SaveViewData saveViewData);
    }

    /**
     * Its parameters are the Model's, one for one and in the same order, so adding or moving a
     * parameter means changing both declarations and the Model implementation.
     */
    abstract static class Presenter extends BasePresenter<BimShowMainContract.View, BimShowMainContract.Model> {
        public abstract void getViewPointTreeData(String token, int projectId, int viewType,String searchName,int selectType);

        public abstract void getModelProperty(String token, int projectId, int modelId, int nodeId);

        /**
         * Many neighbouring parameters share a type, such as posX, posY and posZ. Swapping two of
         * them still compiles, so callers must keep the declared order.
         */
        public abstract void getaddViewPointData(String token, int createUser, int projectId, int buildingId,
                                                 int floorId, String displineId, String viewName,String projectionMode,String posX,String posY,String posZ,String tagX,String tagY,String tagZ,String upX,
                                                 String upY,String upZ,String fieldWidth,String fieldHeight,String nearLimit,int type,int cloudId,
                                                 int modelVersion);
    }
}
