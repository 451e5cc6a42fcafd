package com.garralia.android_assemble.ui.project.presenter;

import com.garralia.android_assemble.been.CodeBeen;
import com.garralia.android_assemble.been.ProjectConstructionData;
import com.garralia.android_assemble.been.ProjectDesignData;
import com.garralia.android_assemble.ui.project.contract.ProjectOtherContract;

/**
 * 项目其他信息：设计、施工阶段及阶段名称字典
 */
public class ProjectOtherPresenter extends ProjectOtherContract.Presenter {

    @Override
    public void getProjectConstruction(String id, String token) {
        mRxManage.add(mModel.getProjectConstruction(id, token).subscribe(new ViewSubscriber<ProjectConstructionData>(mContext, mView) {
            @Override
            void deliver(ProjectConstructionData data) {
                mView.returnProjectConstructionData(data);
            }
        }));
    }

    @Override
    public void getProjectDesignData(String id, String token) {
        mRxManage.add(mModel.getProjectDesignData(id, token).subscribe(new ViewSubscriber<ProjectDesignData>(mContext, mView) {
            @Override
            void deliver(ProjectDesignData data) {
                mView.returnProjectDesignData(data);
            }
        }));
    }

    @Override
    public void getCode(String id, String type) {
        mRxManage.add(mModel.getCode(id, type).subscribe(new ViewSubscriber<CodeBeen>(mContext, mView) {
            @Override
            void deliver(CodeBeen data) {
                mView.returnCodeData(data);
            }
        }));
    }

    @Override
    public void getCodeConstruction(String id, String type) {
        mRxManage.add(mModel.getCodeConstruction(id, type).subscribe(new ViewSubscriber<CodeBeen>(mContext, mView) {
            @Override
            void deliver(CodeBeen data) {
                mView.returnCodeConstructionData(data);
            }
        }));
    }
}
