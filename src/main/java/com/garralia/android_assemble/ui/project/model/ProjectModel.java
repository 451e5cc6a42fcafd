/*
 * Loads one page of the project list from the NET_MAIN service.
 */
package com.garralia.android_assemble.ui.project.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.ProjectData;
import com.garralia.android_assemble.ui.project.contract.ProjectContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

/**
 * 项目列表
 */
public class ProjectModel implements ProjectContract.Model {
    /**
     * 分页获取项目列表；参数按调用方顺序原样传给接口(name, start, limit, token)
     */
    @Override
    public Observable<ProjectData> getProjectData(String keyword, int pageNum, int pageSize, String token) {
        // Unlike the other models, token goes last: the no-cache header, then keyword, page
        // number, page size and token; swapping the two ints asks for the wrong page.
        return Api.getDefault(HostType.NET_MAIN).getProjectData(Api.getCacheControl(), keyword, pageNum, pageSize, token)
                .compose(RxSchedulers.<ProjectData>io_main());
    }
}
