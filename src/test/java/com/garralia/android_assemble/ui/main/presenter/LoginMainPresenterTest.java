package com.garralia.android_assemble.ui.main.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garralia.android_assemble.been.LoginData;
import com.garralia.android_assemble.been.UserInfoData;
import com.garralia.android_assemble.ui.main.contract.LoginMainContract;
import com.garralia.android_assemble.ui.main.model.LoginMainModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import standin.backend.BackendServer;

/**
 * 登录的 Presenter 与 Model 接到后台替身：加载提示在订阅时出现，应答总在主线程的后一轮才交给 View（各页面先发请求、后建适配器，靠的就是这一点）。
 */
@RunWith(RobolectricTestRunner.class)
public class LoginMainPresenterTest {
    private final List<String> calls = new ArrayList<>();
    private LoginData login;

    private final LoginMainContract.View view = new LoginMainContract.View() {
        @Override
        public void returnLoginData(LoginData loginData) {
            calls.add("return");
            login = loginData;
        }

        @Override
        public void returnUserInfo(UserInfoData userInfoData) {
        }

        @Override
        public void showLoading(String title) {
            calls.add("showLoading " + title);
        }

        @Override
        public void stopLoading() {
            calls.add("stopLoading");
        }

        @Override
        public void showErrorTip(String msg) {
            calls.add("error " + msg);
        }
    };

    @BeforeClass
    public static void startBackend() {
        BackendServer.startIfNeeded();
    }

    /** 请求在订阅时同步做完（io 调度换成立即执行），应答也只在主线程的下一轮交给 View */
    @Test
    public void loadingShowsAtOnceAndTheAnswerReachesTheViewOnALaterTurn() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        try {
            LoginMainPresenter presenter = new LoginMainPresenter();
            presenter.mContext = RuntimeEnvironment.getApplication();
            presenter.setVM(view, new LoginMainModel());
            presenter.getLoginAccount("factory4", "123456");
            assertEquals("[showLoading 加载中…]", calls.toString());

            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("[showLoading 加载中…, return, stopLoading]", calls.toString());
            assertTrue(login.isReq());
        } finally {
            RxJavaHooks.reset();
        }
    }
}
