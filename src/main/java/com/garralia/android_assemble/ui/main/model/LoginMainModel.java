/*
 * Fetches login and user-info responses from the NET_MAIN host through Api.getDefault, sending
 * Api.getCacheControl() with each request. Each method passes the service Observable through an
 * identity map and then the RxSchedulers.io_main transformer, so subscribers such as the presenter
 * receive the parsed bean as it arrives.
 */
package com.garralia.android_assemble.ui.main.model;

import com.garralia.android_assemble.api.Api;
import com.garralia.android_assemble.api.HostType;
import com.garralia.android_assemble.been.LoginData;
import com.garralia.android_assemble.been.UserInfoData;
import com.garralia.android_assemble.ui.main.contract.LoginMainContract;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class LoginMainModel implements LoginMainContract.Model {
    @Override
    public Observable<LoginData> getLoginAccount(String account, String pwd) {
        return Api.getDefault(HostType.NET_MAIN)
                .getLoginAccount(Api.getCacheControl(), account, pwd)
                .map(new Func1<LoginData, LoginData>() {
                    @Override
                    public LoginData call(LoginData loginData) {
                        return loginData;
                    }
                })
                .compose(RxSchedulers.<LoginData>io_main());
    }

    @Override
    public Observable<UserInfoData> getUserInfo(String token) {
        return Api.getDefault(HostType.NET_MAIN)
                .getUserInfo(Api.getCacheControl(), token)
                .map(new Func1<UserInfoData, UserInfoData>() {
                    @Override
                    public UserInfoData call(UserInfoData userInfoData) {
                        return userInfoData;
                    }
                })
                .compose(RxSchedulers.<UserInfoData>io_main());
    }

}
