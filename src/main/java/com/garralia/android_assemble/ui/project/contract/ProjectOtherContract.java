/*
 * Declares the View, Model and Presenter roles for a project's construction, design and code
 * lookups. Each of the four Presenter requests has a Model method with the same name and
 * arguments, and each has its own View callback.
 */
package com.garralia.android_assemble.ui.project.contract;

import com.garralia.android_assemble.been.CodeBeen;
import com.garralia.android_assemble.been.ProjectConstructionData;
import com.garralia.android_assemble.been.ProjectDesignData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ProjectOtherContract {
    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {


        void returnProjectConstructionData(ProjectConstructionData data);

        void returnProjectDesignData(ProjectDesignData data);

        /**
         * getCode and getCodeConstruction both yield a CodeBeen, so this callback and
         * returnCodeConstructionData keep the two results apart by which method is called rather
         * than by type.
         */
        void returnCodeData(CodeBeen data);

        void returnCodeConstructionData(CodeBeen data);

    }

    // Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends BaseModel {

        /**
         * Takes the token before the project id, the reverse of the order in the progress
         * contract.
         */
        Observable<ProjectConstructionData> getProjectConstruction(String token, String id );

        Observable<ProjectDesignData> getProjectDesignData(String token, String id );

        /**
         * Both code lookups take the token and a parent code string.
         */
        Observable<CodeBeen> getCode( String token, String parentCode );

        Observable<CodeBeen> getCodeConstruction( String token, String parentCode );

    }

    //方法
    abstract class Presenter extends BasePresenter<View,Model> {

        public abstract void getProjectConstruction( String token, String id );

        public abstract void getProjectDesignData( String token, String id );

        public abstract void getCode( String token, String parentCode );

        public abstract void getCodeConstruction( String token, String parentCode );


    }
}
