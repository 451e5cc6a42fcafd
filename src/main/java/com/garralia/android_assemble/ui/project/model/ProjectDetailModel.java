/*
 * Serves the project detail screen with two requests, the project info and its parts list. Both go
 * to the NET_MAIN service with the no-cache header first and the caller's arguments after it, in
 * the same order.
 */
package com.garralia.android_assemble.ui.project.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.ProjectComponentsData;
import com.garralia.android_assemble.been.ProjectDetailData;
import com.garralia.android_assemble.ui.project.contract.ProjectDetailContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

/**
 * 项目详情：基本信息、部品部件；参数按调用方顺序原样传给接口(调用方先传token)
 */
public class ProjectDetailModel implements ProjectDetailContract.Model {
    /**
     * 获取项目信息详情(token, id)
     */
    @Override
    public Observable<ProjectDetailData> getProjectDetailData(String token, String id) {
        // Retrofit's Observable is cold, so nothing is sent until something subscribes; the
        // io_main transformer is applied before the Observable is handed back.
        return Api.getDefault(HostType.NET_MAIN).getProjectDetailData(Api.getCacheControl(), token, id)
                .compose(RxSchedulers.<ProjectDetailData>io_main());
    }

    /**
     * 获取项目部品部件列表(token, proId, type)
     */
    @Override
    public Observable<ProjectComponentsData> getProjectComponentsData(String token, int projectId, int type) {
        // projectId and type are ints; passing them in swapped order still compiles but asks for
        // the wrong list.
        return Api.getDefault(HostType.NET_MAIN).getProjectComponentsData(Api.getCacheControl(), token, projectId, type)
                .compose(RxSchedulers.<ProjectComponentsData>io_main());
    }
}
