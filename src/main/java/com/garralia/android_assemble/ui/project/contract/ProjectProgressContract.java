/*
 * Declares the View, Model and Presenter roles for fetching one project's progress, which is
 * delivered to the View through returnProjectProgressData.
 */
package com.garralia.android_assemble.ui.project.contract;

import com.garralia.android_assemble.been.ProjectProgressData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ProjectProgressContract {
    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        void returnProjectProgressData(ProjectProgressData data);

    }

    // Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends BaseModel {
        /**
         * Takes projectId before token, unlike the other project contracts, and is named
         * getProjectProgresslData, which differs from the Presenter's getProjectProgressData.
         */
        Observable<ProjectProgressData> getProjectProgresslData(String projectId, String token);
    }

    //方法
    abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getProjectProgressData(String projectId, String token);

    }
}
