/*
 * Connects a LoginActivity to the views in its layout and releases them afterward. bind looks up
 * each required view by id through the finder, casts it to the field's type and assigns it. The
 * quoted label names the field or method in the failure raised when a view is missing or has the
 * wrong type. bind also routes clicks on the commit button to onViewClicked. unbind nulls the five
 * view fields so the activity stops holding view references, and the click listener stays on the
 * button.
 */
package com.garralia.android_assemble.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.utils.KeyboardLayout;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login_Count, "field 'etLoginCount'");
    target.etLoginCount = finder.castView(view, R.id.et_login_Count, "field 'etLoginCount'");
    view = finder.findRequiredView(source, R.id.et_login_Pwd, "field 'etLoginPwd'");
    target.etLoginPwd = finder.castView(view, R.id.et_login_Pwd, "field 'etLoginPwd'");
    view = finder.findRequiredView(source, R.id.loadedTip, "field 'loadedTip'");
    target.loadedTip = finder.castView(view, R.id.loadedTip, "field 'loadedTip'");
    view = finder.findRequiredView(source, R.id.login_main, "field 'loginMian'");
    target.loginMian = finder.castView(view, R.id.login_main, "field 'loginMian'");
    view = finder.findRequiredView(source, R.id.loginScroll, "field 'loginScroll'");
    target.loginScroll = finder.castView(view, R.id.loginScroll, "field 'loginScroll'");
    view = finder.findRequiredView(source, R.id.tv_login_Commit, "method 'onViewClicked'");
    // The debouncing listener ignores clicks that arrive before its re-enable, posted to the main
    // thread, runs, so a rapid double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etLoginCount = null;
    target.etLoginPwd = null;
    target.loadedTip = null;
    target.loginMian = null;
    target.loginScroll = null;
  }
}
