/*
 * Declares the View, Model and Presenter roles for a paged project list. The Presenter and Model
 * both expose getProjectData with the same keyword, page number, page size and token arguments,
 * and a result reaches the View through returnProjectData.
 */
package com.garralia.android_assemble.ui.project.contract;

import com.garralia.android_assemble.been.ProjectData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ProjectContract {
    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        /**
         * The page that a ProjectData answers is not passed alongside it.
         */
        void returnProjectData(ProjectData data);

    }

    // Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends BaseModel {
        //根据登录用户token分页获取项目列表
        Observable<ProjectData> getProjectData(String keyword ,int pageNum,int pageSize,String token);
    }

    //方法
    abstract class Presenter extends BasePresenter<View,Model> {
        //根据登录用户token分页获取项目列表
        public abstract void getProjectData(String keyword ,int pageNum,int pageSize,String token);

    }
}
