/*
 * Declares the three roles for the project-component screen. A Model exposes five server calls as
 * Rx Observables, and a View receives each result through its own return callback. A Presenter
 * links them: each Presenter method mirrors one Model method with the same arguments. Its result
 * is meant for the View callback of the matching data type; for example, ComponentData goes to
 * returnComponentList.
 */
package com.garralia.android_assemble.ui.component.contract;

import com.garralia.android_assemble.been.ApplyPositionData;
import com.garralia.android_assemble.been.CommData;
import com.garralia.android_assemble.been.ComponentData;
import com.garralia.android_assemble.been.ComponentDetailData;
import com.garralia.android_assemble.been.ConsQrCodeData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ProjectComponentContract {
    interface Model extends BaseModel {
        /**
         * Paging values limit and start travel as strings, not numbers, and are handed on
         * unchanged together with the search keyword.
         */
        Observable<ComponentData> getProjectComponentList(String token, String limit, String start,String search);

        Observable<ComponentDetailData> getProjectComponentDetail(String token, int id);

        /**
         * The token comes last in this signature, though the implementation sends it ahead of the
         * other values in the actual request.
         */
        Observable<CommData> setProjectComponent(String proCode, String comTypeCode, String comCode,
                                                 int status, String position, String token);

        Observable<ApplyPositionData> getApplyPositionData(String token, String proCode, String installCode);

        Observable<ConsQrCodeData> getConsQrCodeDetail(String token, String proCode, String comTypeCode, String comCode);
    }
    interface View extends BaseView {
        void returnComponentList(ComponentData data);

        void returnComponentDetail(ComponentDetailData data);

        void returnComponentInfo(CommData data);

        void returnApplyPosition(ApplyPositionData data);

        void returnConsQrCode(ConsQrCodeData data);
    }

    /**
     * Extends BasePresenter typed on this View and Model, so implementations reach both through
     * the fields they inherit rather than their own.
     */
    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getComponentListData(String token, String limit, String start,String search);

        public abstract void getComponentDetailData(String token, int id);

        public abstract void setComponentInfoData(String proCode, String comTypeCode, String comCode,
                                                  int status, String position, String token);

        public abstract void getApplyPositionData(String token, String proCode, String installCode);

        public abstract void getConsQrCodeData(String token, String proCode, String comTypeCode,String comCode);
    }
}
