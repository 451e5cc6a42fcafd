/*
 * Implements the model-tree Model with two requests to the NET_MAIN host of Api, one for the model
 * tree and one for the model version. Each sends the cache-control header, the token and a project
 * id, then passes the response through an identity map and RxSchedulers.io_main().
 */
package com.garralia.android_assemble.ui.bimview.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.ModelTreeData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.ui.bimview.contract.BimTreeMainContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class BimTreeMainModel implements BimTreeMainContract.Model {

    @Override
    public Observable<ModelTreeData> getModelTree(String token, int projectId) {
        // projectId is the int argument the presenter passes as proId.
        return Api.getDefault(HostType.NET_MAIN).getModelTreeData(Api.getCacheControl(), token, projectId).map(new Func1<ModelTreeData, ModelTreeData>() {
            @Override
            public ModelTreeData call(ModelTreeData modelData) {
                return modelData;
            }
        }).compose(RxSchedulers.<ModelTreeData>io_main());
    }

    @Override
    public Observable<ModelVersionData> getModelVersion(String token, int proId) {
        // Makes the same request as BimMainModel.getModelVersion, so both screens get the same
        // kind of ModelVersionData for a project.
        return Api.getDefault(HostType.NET_MAIN).getModelVersion(Api.getCacheControl(), token, proId).map(new Func1<ModelVersionData, ModelVersionData>() {
            @Override
            public ModelVersionData call(ModelVersionData versionData) {
                return versionData;
            }
        }).compose(RxSchedulers.<ModelVersionData>io_main());
    }
}
