/*
 * Implements the home-screen Model with four requests to the NET_MAIN host of Api. Each request
 * sends the cache-control header and the token, and the version lookup also sends a project id.
 * Each response goes through an identity map and RxSchedulers.io_main() before the presenter
 * subscribes to it.
 */
package com.garralia.android_assemble.ui.bimview.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.ForceUpdateAppInfo;
import com.garralia.android_assemble.been.ModelData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.been.ProjectHvData;
import com.garralia.android_assemble.ui.bimview.contract.BimMainContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

/**
 * BIM首页主页面
 */
public class BimMainModel implements BimMainContract.Model {
    /**
     * 获取BIM项目
     */
    @Override
    public Observable<ModelData> getProjectData(String token) {
        // Every request goes through Api.getDefault(HostType.NET_MAIN) with the shared
        // cache-control header. The map returns its input unchanged.
        return Api.getDefault(HostType.NET_MAIN).getModelData(Api.getCacheControl(), token).map(new Func1<ModelData, ModelData>() {
            @Override
            public ModelData call(ModelData projectData) {
                return projectData;
            }
        }).compose(RxSchedulers.<ModelData>io_main());
    }

    /**
     * 获取版本号
     */
    @Override
    public Observable<ForceUpdateAppInfo> getUpdateApp(String token) {
        // Fetches app version info for the update check. Its request has the same token-only shape
        // as getProjectData.
        return Api.getDefault(HostType.NET_MAIN).getAppVersion(Api.getCacheControl(), token).map(new Func1<ForceUpdateAppInfo, ForceUpdateAppInfo>() {
            @Override
            public ForceUpdateAppInfo call(ForceUpdateAppInfo forceUpdateAppInfo) {
                return forceUpdateAppInfo;
            }
        }).compose(RxSchedulers.<ForceUpdateAppInfo>io_main());
    }

    @Override
    public Observable<ProjectHvData> getProjectHv(String token) {
        // Returns the hv data exactly as the API delivered it. The presenter hands it to the view
        // unchanged.
        return Api.getDefault(HostType.NET_MAIN).getProjectHv(Api.getCacheControl(), token).map(new Func1<ProjectHvData, ProjectHvData>() {
            @Override
            public ProjectHvData call(ProjectHvData projectData) {
                return projectData;
            }
        }).compose(RxSchedulers.<ProjectHvData>io_main());

    }

    @Override
    public Observable<ModelVersionData> getModelVersion(String token, int proId) {
        // proId is passed straight through to Api.getModelVersion after the token.
        return Api.getDefault(HostType.NET_MAIN).getModelVersion(Api.getCacheControl(), token, proId).map(new Func1<ModelVersionData, ModelVersionData>() {
            @Override
            public ModelVersionData call(ModelVersionData versionData) {
                return versionData;
            }
        }).compose(RxSchedulers.<ModelVersionData>io_main());
    }

}
