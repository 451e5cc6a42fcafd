package com.garralia.android_assemble.ui.project.presenter;

import com.garralia.android_assemble.been.ProjectComponentsData;
import com.garralia.android_assemble.been.ProjectDetailData;
import com.garralia.android_assemble.ui.project.contract.ProjectDetailContract;

/**
 * 项目详情：基本信息、部品部件
 */
public class ProjectDetailPresenter extends ProjectDetailContract.Presenter {

    @Override
    public void getProjectDetailData(String id, String token) {
        mRxManage.add(mModel.getProjectDetailData(id, token).subscribe(new ViewSubscriber<ProjectDetailData>(mContext, mView) {
            @Override
            void deliver(ProjectDetailData data) {
                mView.returnProjectData(data);
            }
        }));
    }

    @Override
    public void getProjectComponentsData(String projectId, int pageNum, int pageSize) {
        mRxManage.add(mModel.getProjectComponentsData(projectId, pageNum, pageSize).subscribe(new ViewSubscriber<ProjectComponentsData>(mContext, mView) {
            @Override
            void deliver(ProjectComponentsData data) {
                mView.returnProjectComponentsData(data);
            }
        }));
    }
}
