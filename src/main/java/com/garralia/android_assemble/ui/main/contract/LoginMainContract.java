/*
 * Declares the login MVP roles: the view receives login and user-info results, the model returns
 * each request as an RxJava Observable, and the presenter, holding both, exposes the two request
 * methods. Each presenter request shares its name with a model method and pairs with a view result
 * method.
 */
package com.garralia.android_assemble.ui.main.contract;

import com.garralia.android_assemble.been.LoginData;
import com.garralia.android_assemble.been.UserInfoData;
import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

/**
 * 登录MVP层解耦
 */

public interface LoginMainContract {
    interface View extends BaseView {
        void returnLoginData(LoginData loginData);
        void returnUserInfo(UserInfoData userInfoData);
    }

    interface Model extends BaseModel {
        Observable<LoginData> getLoginAccount(String userAccount, String password);
        Observable<UserInfoData> getUserInfo(String token);
    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getLoginAccount(String userAccount, String password);
        public abstract void getUserInfo(String token);
    }
}
