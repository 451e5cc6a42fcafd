/*
 * Shows a list of model versions for the project saved in shared preferences, lets the user pick
 * one, and returns the choice to the calling screen. initView reads the caller's preselected
 * position and asks the presenter to load versions using the stored token and project id. The
 * presenter then drives the LoadingTip through showLoading, stopLoading and showErrorTip, and
 * hands the data to returnModelVersion, which builds the list. Pressing ok sends the adapter's
 * current selection back as result extras, while back closes the screen without one.
 */
package com.garralia.android_assemble.ui.bimview.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ModelTreeData;
import com.garralia.android_assemble.been.ModelVersionData;
import com.garralia.android_assemble.ui.bimview.adapter.ContactModelVersionAdapter;
import com.garralia.android_assemble.ui.bimview.contract.BimTreeMainContract;
import com.garralia.android_assemble.ui.bimview.model.BimTreeMainModel;
import com.garralia.android_assemble.ui.bimview.presenter.BimThreeMainPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

public class ModelVersionActivity extends BaseActivity<BimThreeMainPresenter, BimTreeMainModel> implements BimTreeMainContract.View {

    /**
     * Result code used only on the ok path when rows exist; back and an empty list finish without
     * calling setResult.
     */
    private int ToModelVersion = 0x00000001;//返回给调用方的resultCode
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.ModelVersion)
    RecyclerView ModelVersion;
    private ModelVersionData modelVersion;
    private ContactModelVersionAdapter contactModelVersionAdapter;
    @Bind(R.id.ok)
    TextView ok;
    @Bind(R.id.title)
    TextView title;
    private Intent getStateIntent;
    /**
     * Falls back to 0 when the caller sends no extra, and is passed to the adapter as its initial
     * selection.
     */
    private int selectedPosVersion;//作为外界传入的标识，标识模型版本列表某一项被选中

    @Override
    public int getLayoutId() {
        return R.layout.activity_model_version;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and model so its results arrive at
        // returnModelVersion and the loading methods below.
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("模型版本");
        // Created once and filled with extras only when ok is pressed with a non-empty list.
        getStateIntent = new Intent();

        selectedPosVersion = getIntent().getIntExtra("SelectedPosVersion", 0);//外界传入的模型版本某一项被选中

        // Token and project id are read from shared preferences on each request, so a reload picks
        // up any newer stored values.
        mPresenter.getModelVersion(SPUtils.getSharedStringData(ModelVersionActivity.this, "token"),
                SPUtils.getSharedIntData(ModelVersionActivity.this, "proId"));

        // Lets the user retry from the error state with the same request as the first load.
        loadedTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                mPresenter.getModelVersion(SPUtils.getSharedStringData(ModelVersionActivity.this, "token"),
                        SPUtils.getSharedIntData(ModelVersionActivity.this, "proId"));
            }
        });
    }

    @Override
    public void showLoading(String title) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    @Override
    public void showErrorTip(String msg) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    }

    @Override
    public void returnModelTreeData(ModelTreeData projectdata) {

    }

    /**
     * A null result leaves the list unset and ok unchanged; each non-null result builds a new
     * adapter, so the selection resets to the caller's position.
     */
    @Override
    public void returnModelVersion(ModelVersionData modelVersionData) {
        if (null != modelVersionData) {
            modelVersion = modelVersionData;

            //显示模型版本列表
            ModelVersion.setLayoutManager(new LinearLayoutManager(this));
            contactModelVersionAdapter = new ContactModelVersionAdapter(this, selectedPosVersion);
            ModelVersion.setAdapter(contactModelVersionAdapter);
            contactModelVersionAdapter.setDataSource(modelVersionData.getRows());
            contactModelVersionAdapter.notifyDataSetChanged();
            // ok is shown only after modelVersion has been stored, which the ok branch below
            // reads.
            ok.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.back, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // With zero rows there is nothing to return, so the screen just closes.
                if (modelVersion.getRows().size() > 0) {
                    // Id, number and position all come from the adapter's current selection, which
                    // starts at selectedPosVersion.
                    getStateIntent.putExtra("ModelVersionId", contactModelVersionAdapter.getSelectedPosId());
                    getStateIntent.putExtra("mSelectedPos", contactModelVersionAdapter.getSelectedPosNum());
                    getStateIntent.putExtra("ModelVersion", contactModelVersionAdapter.getSelectedPos());
                    setResult(ToModelVersion, getStateIntent);
                    finish();
                } else finish();
                break;
        }
    }


}
