/*
 * Settings screen that shows a title, opens the About screen, and signs out after a confirmation
 * dialog. Taps on about and ExitApp arrive through the binder's listeners at onViewClicked.
 * Confirming clears the stored token and district code, starts LoginActivity and finishes the host
 * activity. No presenter is used, so initPresenter is empty.
 */
package com.garralia.android_assemble.ui.main.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.ui.main.activity.LoginActivity;
import com.garralia.android_assemble.ui.setting.activity.AboutActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;

public class SettingFragment extends BaseFragment {
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.ExitApp)
    TextView ExitApp;
    @Bind(R.id.about)
    TextView about;
    /**
     * Held so the No button's listener can dismiss the dialog it belongs to.
     */
    private Dialog exitDialog;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_drawing;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        title.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.str_setting));
    }

    @OnClick({R.id.about, R.id.ExitApp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            case R.id.ExitApp:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.str_msg_notice);
                builder.setMessage(getString(R.string.str_msg_exitApp));
                // The dialog cannot be dismissed with back or an outside tap; it closes only
                // through Yes or No.
                builder.setCancelable(false);
                builder.setPositiveButton(getString(R.string.str_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both stored values are overwritten with empty strings rather than
                        // removed, so later reads of these keys return empty text.
                        SPUtils.setSharedStringData(getContext(), "token", "");
                        SPUtils.setSharedStringData(getContext(), "userDstrictCode", "");
                        SettingFragment.this.startActivity(new Intent(getContext(), LoginActivity.class));
                        // Finishing the host activity takes it off the back stack, so pressing
                        // back from the login screen does not return here.
                        getActivity().finish();
                    }
                });
                builder.setNegativeButton(getString(R.string.str_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // exitDialog is assigned below before show(), so it is set by the time
                        // No can be tapped.
                        exitDialog.dismiss();
                    }
                });
                exitDialog = builder.create();
                exitDialog.show();

                break;
            default:
                break;
        }
    }
}
