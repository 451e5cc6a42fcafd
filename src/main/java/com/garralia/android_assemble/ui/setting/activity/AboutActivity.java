/*
 * Shows the app's About screen. initView reveals the back and title views, reads the installed
 * version name into LocalversionCode, asks the presenter for update info using the stored token,
 * and shows the version with a V prefix. The presenter later answers through returnUpData, which
 * puts the Android release note into VersionMessage. The other contract callbacks do nothing on
 * this screen.
 */
package com.garralia.android_assemble.ui.setting.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ForceUpdateAppInfo;
import com.garralia.android_assemble.been.ModelData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.been.ProjectHvData;
import com.garralia.android_assemble.ui.bimview.contract.BimMainContract;
import com.garralia.android_assemble.ui.bimview.model.BimMainModel;
import com.garralia.android_assemble.ui.bimview.presenter.BimMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

public class AboutActivity extends BaseActivity<BimMainPresenter, BimMainModel> implements
        BimMainContract.View {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.setting_version)
    TextView settingVersion;
    @Bind(R.id.Version_message)
    TextView VersionMessage;
    private String LocalversionCode;
    private String androidNote;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model, so its replies such as returnUpData come
        // back to this activity.
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText(getString(R.string.str_about));
        AppUpdate();
        // The token saved under "token" in shared preferences goes with the request; the reply
        // arrives later through returnUpData, not as a return value.
        mPresenter.getUpData(SPUtils.getSharedStringData(this,"token"));
        settingVersion.setText("V" + LocalversionCode);

    }
    /**
     * Reads versionName from this app's own PackageManager entry, so "1.2.0" becomes the label
     * "V1.2.0". Any exception is only printed and leaves the field as it was.
     */
    private void AppUpdate() {
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            LocalversionCode = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnModelData(ModelData modelData) {

    }

    @Override
    public void returnUpData(ForceUpdateAppInfo forceUpdateAppInfo) {
        // Only a non-null reply changes the text; with a null reply VersionMessage keeps whatever
        // the layout gave it.
        if (forceUpdateAppInfo!=null){
            androidNote = forceUpdateAppInfo.getData().getAndroidNote();
            VersionMessage.setText(androidNote);
        }
    }

    @Override
    public void returnProjectHv(ProjectHvData projectHvData) {

    }

    @Override
    public void returnModelVersion(ModelVersionData modelVersionData) {

    }

}
