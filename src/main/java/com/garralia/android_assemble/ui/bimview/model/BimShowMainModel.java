/*
 * Implements the saved-view Model with three requests to the NET_MAIN host of Api: the view-point
 * tree, one node's properties and saving a view point. Each call sends the cache-control header
 * and token first, then its own arguments in declared order. The response goes through an identity
 * map and RxSchedulers.io_main().
 */
package com.garralia.android_assemble.ui.bimview.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.ModelPropertyData;
import com.garralia.android_assemble.been.SaveViewData;
import com.garralia.android_assemble.been.ViewPointData;
import com.garralia.android_assemble.ui.bimview.contract.BimShowMainContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no state, so one instance can serve every request the presenter makes.
 */
public class BimShowMainModel implements BimShowMainContract.Model {
    @Override
    public Observable<ViewPointData> getViewPointTree(String token, int projectId, int viewType, String searchName, int selectType) {
        // searchName and selectType are forwarded as given, with no null or range check here.
        return Api.getDefault(HostType.NET_MAIN).getShowViewPoint(Api.getCacheControl(), token, projectId, viewType, searchName, selectType).map(new Func1<ViewPointData, ViewPointData>() {
            @Override
            public ViewPointData call(ViewPointData data) {
                return data;
            }
        }).compose(RxSchedulers.<ViewPointData>io_main());
    }

    @Override
    public Observable<ModelPropertyData> getModelProperty(String token, int projectId, int modelId, int nodeId) {
        // Loads the properties of one node; projectId and nodeId go to the server unchecked.
        return Api.getDefault(HostType.NET_MAIN).getModelProperty(Api.getCacheControl(), token, projectId, modelId, nodeId).map(new Func1<ModelPropertyData, ModelPropertyData>() {
            @Override
            public ModelPropertyData call(ModelPropertyData modelPropertyData) {
                return modelPropertyData;
            }
        }).compose(RxSchedulers.<ModelPropertyData>io_main());
    }

    /**
     * Saves a view point. Each of the 23 arguments goes to Api.getaddViewPoint after the
     * cache-control header, in exactly the order received.
     */
    @Override
    public Observable<SaveViewData> getaddViewPoint(String token, int createUser, int projectId, int buildingId,
                                                    int floorId, String displineId, String viewName, String projectionMode, String posX, String posY, String posZ, String tagX, String tagY, String tagZ,
                                                    String upX, String upY, String upZ, String fieldWidth, String fieldHeight, String nearLimit, int type,
                                                    int cloudId, int modelVersion) {
        // The API call is positional. If the parameter order here differs from
        // Api.getaddViewPoint, values land in the wrong fields without any compile error whenever
        // the types match.
        return Api.getDefault(HostType.NET_MAIN).getaddViewPoint(Api.getCacheControl(), token, createUser, projectId, buildingId,
                floorId, displineId, viewName, projectionMode, posX, posY, posZ, tagX, tagY, tagZ,
                upX, upY, upZ, fieldWidth, fieldHeight, nearLimit, type,
                cloudId, modelVersion).map(new Func1<SaveViewData, SaveViewData>() {
            @Override
            public SaveViewData call(SaveViewData saveViewData) {
                return saveViewData;
            }
        }).compose(RxSchedulers.<SaveViewData>io_main());
    }
}
