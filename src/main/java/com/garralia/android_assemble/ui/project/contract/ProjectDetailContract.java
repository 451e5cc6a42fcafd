package com.garralia.android_assemble.ui.project.contract;

import com.garralia.android_assemble.been.ProjectComponentsData;
import com.garralia.android_assemble.been.ProjectDetailData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * Contract for one project's detail screen; it carries the detail fetch and a separate component
 * list.
 */
public interface ProjectDetailContract {
    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        /**
         * Delivers the detail result fetched by project id and token.
         */
        void returnProjectData(ProjectDetailData data);

        /**
         * Delivers the components of one type; this request takes the token as the detail one does.
         */
        void returnProjectComponentsData(ProjectComponentsData data);

    }

    // Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends BaseModel {
        Observable<ProjectDetailData> getProjectDetailData(String token,String id);
        /**
         * Components are fetched by token, project id and type, without paging.
         */
        Observable<ProjectComponentsData> getProjectComponentsData(String token, int projectId, int type);
    }

    //方法
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getProjectDetailData(String token ,String id);
        public abstract void getProjectComponentsData(final String token, int projectId, int type);

    }
}
