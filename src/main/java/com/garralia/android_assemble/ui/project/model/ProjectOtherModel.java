/*
 * Fetches a project's design and construction stages and the two dictionaries that name those
 * stages. Each call goes to the NET_MAIN service with the no-cache header first, then the token,
 * then the id or parentCode. A stage row's stageType matches a dictionary entry's code, which
 * gives its showName.
 */
package com.garralia.android_assemble.ui.project.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.CodeBeen;
import com.garralia.android_assemble.been.ProjectConstructionData;
import com.garralia.android_assemble.been.ProjectDesignData;
import com.garralia.android_assemble.ui.project.contract.ProjectOtherContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

/**
 * 项目其他信息：设计、施工阶段及其阶段字典；参数按调用方顺序原样传给接口(调用方先传token)
 */
public class ProjectOtherModel implements ProjectOtherContract.Model {
    /**
     * 施工阶段(token, proId)
     */
    @Override
    public Observable<ProjectConstructionData> getProjectConstruction(String token, String id) {
        // id is the project id as a string; the result is a cold Observable, so nothing is sent
        // until it is subscribed.
        return Api.getDefault(HostType.NET_MAIN).getProjectConstructionData(Api.getCacheControl(), token, id)
                .compose(RxSchedulers.<ProjectConstructionData>io_main());
    }

    /**
     * 设计阶段(token, proId)
     */
    @Override
    public Observable<ProjectDesignData> getProjectDesignData(String token, String id) {
        return Api.getDefault(HostType.NET_MAIN).getProjectDesignData(Api.getCacheControl(), token, id)
                .compose(RxSchedulers.<ProjectDesignData>io_main());
    }

    /**
     * 设计阶段字典(token, parentCode)
     */
    @Override
    public Observable<CodeBeen> getCode(String token, String parentCode) {
        // The design and construction dictionaries come from separate endpoints even though both
        // take a parentCode, so use the one that matches the stage list being labelled.
        return Api.getDefault(HostType.NET_MAIN).getCodeDesignData(Api.getCacheControl(), token, parentCode)
                .compose(RxSchedulers.<CodeBeen>io_main());
    }

    /**
     * 施工阶段字典(token, parentCode)
     */
    @Override
    public Observable<CodeBeen> getCodeConstruction(String token, String parentCode) {
        return Api.getDefault(HostType.NET_MAIN).getCodeConstructionData(Api.getCacheControl(), token, parentCode)
                .compose(RxSchedulers.<CodeBeen>io_main());
    }
}
