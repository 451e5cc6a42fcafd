/*
 * Login screen that checks the account and password fields, asks the presenter to log in, and on
 * success stores the returned user data and opens the home screen. A submit shows a non-cancelable
 * loading dialog. The presenter answers through returnLoginData, which on success starts a second
 * request answered in returnUserInfo, or through showErrorTip. Every outcome except an accepted
 * login result dismisses loginDialog. initView also strips spaces from the account box and scrolls
 * the form as the soft keyboard opens or closes.
 */
package com.garralia.android_assemble.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.app.AppApplication;
import com.garralia.android_assemble.been.LoginData;
import com.garralia.android_assemble.been.UserInfoData;
import com.garralia.android_assemble.ui.main.contract.LoginMainContract;
import com.garralia.android_assemble.ui.main.model.LoginMainModel;
import com.garralia.android_assemble.ui.main.presenter.LoginMainPresenter;
import com.garralia.android_assemble.utils.KeyboardLayout;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.NetWorkUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.jaydenxiao.common.commonwidget.LoadingTip;

/**
 * 登录页面
 */
public class LoginActivity extends BaseActivity<LoginMainPresenter, LoginMainModel> implements LoginMainContract.View {
    @Bind(R.id.et_login_Count)
    EditText etLoginCount;
    @Bind(R.id.et_login_Pwd)
    EditText etLoginPwd;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.login_main)
    KeyboardLayout loginMian;
    @Bind(R.id.loginScroll)
    ScrollView loginScroll;
    /**
     * Built anew on each connected submit and null until the first one, which is why showErrorTip
     * and the failure branch of returnUserInfo check it.
     */
    private Dialog loginDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        //主动到model和presenter的桥梁
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        /**
         * 限制输入框不能带空格
         */
        etLoginCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the text without spaces, so "ab c" splits into "ab" and "c" and becomes
                // "abc". setText fires this watcher again, but the new text has no space, so it
                // stops after one pass. setSelection(start) puts the cursor where the edit began,
                // and start stays within the new text because the text before the edit held no
                // spaces.
                if (s.toString().contains(" ")) {
                    String[] parts = s.toString().split(" ");
                    String withoutSpaces = "";
                    for (int i = 0; i < parts.length; i++) {
                        withoutSpaces += parts[i];
                    }
                    etLoginCount.setText(withoutSpaces);
                    etLoginCount.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        addLayoutListener();
        // Returning true consumes every touch, so the user cannot drag the form; it moves only
        // through scrollToBottom and scrollToTop.
        loginScroll.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 ScrollView的onTouchEvent()不会被调用
                return true;
            }
        });

    }

    /**
     * 添加界面活动监听器
     * 用来处理EditText因为键盘遮挡而无法点击的问题
     */
    public void addLayoutListener() {
        loginMian.setKeyboardListener(new KeyboardLayout.KeyboardLayoutListener() {
            @Override
            public void onKeyboardStateChanged(boolean isActive, int keyboardHeight) {
                // keyboardHeight is unused; both directions scroll by fixed offsets.
                if (isActive) {
                    //键盘显示，滚动布局到底部
                    scrollToBottom();
                } else {
                    //键盘隐藏，滚动布局到顶部
                    scrollToTop();
                }
            }
        });
    }

    /**
     * 滚动布局到底部
     */
    private void scrollToBottom() {
        // The 100 ms delay lets the layout settle after the keyboard resize before scrolling to y
        // 200, a fixed pixel offset whatever the keyboard height.
        loginScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                loginScroll.smoothScrollTo(0, 200);

            }
        }, 100);
    }

    /**
     * 滚动布局到顶部
     */
    private void scrollToTop() {
        loginScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ScrollView clamps the target to its scroll range, so -200 lands at the top, y 0.
                loginScroll.smoothScrollTo(0, -200);

            }
        }, 100);
    }

    @OnClick(R.id.tv_login_Commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login_Commit:
                // Checks run in order and show one notice at a time: empty account, then empty
                // password, then no network; only when all three pass is the request sent.
                if (etLoginCount.getText().toString().isEmpty()) {
                    LoadingDialog.showConnDialog(this, getString(R.string.str_msg_notice), getString(R.string.str_msg_input_phone), false);
                } else if (etLoginPwd.getText().toString().isEmpty()) {
                    LoadingDialog.showConnDialog(this, getString(R.string.str_msg_notice), getString(R.string.str_msg_verificationCode), false);
                } else if (NetWorkUtils.isNetConnected(this)) {
                    // The request goes out before the dialog is built. setCancelable(false) keeps
                    // the back key from closing the dialog, so it stays until a result callback
                    // dismisses it.
                    mPresenter.getLoginAccount(etLoginCount.getText().toString(), etLoginPwd.getText().toString());
                    View loadingView = getLayoutInflater().inflate(R.layout.activity_login_lodingdialog, null);
                    loginDialog = new Dialog(this, R.style.Dialog_NoFullWhiteScreen);
                    loginDialog.setContentView(loadingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    loginDialog.setCancelable(false);
                    loginDialog.show();
                } else {
                    LoadingDialog.showConnDialog(this, getString(R.string.str_msg_notice), getString(R.string.no_net), false);
                }
                break;
        }
    }

    /**
     * Left empty because loading is shown through loginDialog instead.
     */
    @Override
    public void showLoading(String text) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // msg is not shown; every error gets the same service-busy notice.
        if (loginDialog != null)
            loginDialog.dismiss();
        LoadingDialog.showConnDialog(this, getString(R.string.str_msg_notice), getString(R.string.str_msg_serviceBusy), false);
    }

    @Override
    public void returnLoginData(LoginData loginData) {
        //请求返回正确
        if (loginData.isReq()) {
            //获取该账号的用户信息
            mPresenter.getUserInfo(loginData.getRows());
        } else {
            loginDialog.dismiss();
            // A rejected login shows the server's own message.
            LoadingDialog.showConnDialog(this, getString(R.string.str_msg_notice), loginData.getMsg(), false);
        }
    }

    @Override
    public void returnUserInfo(UserInfoData userInfoData) {
        if (userInfoData.isSuccess()) {
            //跳转到主页面
            startActivity(new Intent(this, HomeActivity.class));
            SPUtils.setSharedStringData(this, "token", userInfoData.getData().getToken());
            SPUtils.setSharedIntData(this, "userType", userInfoData.getData().getCompany_type());
            SPUtils.setSharedStringData(this, "userCount", etLoginCount.getText().toString().trim());
            AppApplication.pwd = userInfoData.getData().getPassword();
            SPUtils.setSharedIntData(this, "voice", userInfoData.getData().getVoice());
            SPUtils.setSharedIntData(this, "userConsType", userInfoData.getData().getCons_type());
            SPUtils.setSharedStringData(this, "userDstrict", userInfoData.getData().getDistrict());
            SPUtils.setSharedIntData(this, "uid", userInfoData.getData().getId());
            this.finish();
            loginDialog.dismiss();
        } else {
            if (loginDialog != null)
                loginDialog.dismiss();
            LoadingDialog.showConnDialog(this, getString(R.string.str_msg_notice), userInfoData.getMsg(), false);
        }
    }
}
