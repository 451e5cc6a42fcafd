/*
 * Drives the login screen. Each call subscribes to the model's Observable with an RxSubscriber,
 * registers the Subscription with mRxManage, and forwards results or error messages to mView.
 * onStart shows the loading text before any result arrives.
 */
package com.garralia.android_assemble.ui.main.presenter;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.LoginData;
import com.garralia.android_assemble.been.UserInfoData;
import com.garralia.android_assemble.ui.main.contract.LoginMainContract;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class LoginMainPresenter extends LoginMainContract.Presenter {

    @Override
    public void getLoginAccount(String account, String pwd) {
        mRxManage.add(mModel.getLoginAccount(account, pwd).subscribe(new RxSubscriber<LoginData>(mContext, false) {
            @Override
            public void onStart() {
                // super.onStart() runs first so the base subscriber's own start handling happens
                // before the loading view appears.
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(LoginData data) {
                mView.returnLoginData(data);
                // Loading is stopped only after a successful login result. The _onError callback
                // here and both callbacks in getUserInfo show a tip or data without calling
                // stopLoading.
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getUserInfo(String token) {
        mRxManage.add(mModel.getUserInfo(token).subscribe(new RxSubscriber<UserInfoData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(UserInfoData data) {
                mView.returnUserInfo(data);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

}
