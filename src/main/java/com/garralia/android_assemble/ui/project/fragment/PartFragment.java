/*
 * Shows a project's parts as a vertical list, built like ComponentsFragment but with its own row
 * layout and type flag 1. initView creates the adapter, attaches it to rvPart and then requests
 * data with the token and ProjectId from shared preferences. returnProjectComponentsData adds the
 * returned rows to that adapter, so the request must follow the adapter's creation.
 */
package com.garralia.android_assemble.ui.project.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectComponentsData;
import com.garralia.android_assemble.been.ProjectDetailData;
import com.garralia.android_assemble.ui.project.contract.ProjectDetailContract;
import com.garralia.android_assemble.ui.project.model.ProjectDetailModel;
import com.garralia.android_assemble.ui.project.presenter.ProjectDetailPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;

public class PartFragment extends BaseFragment<ProjectDetailPresenter,ProjectDetailModel> implements ProjectDetailContract.View {
    @Bind(R.id.rv_part)
    RecyclerView rvPart;
    /**
     * Uses the same row type as ComponentsFragment's adapter; only the layout and the request flag
     * differ.
     */
    private CommonRecycleViewAdapter<ProjectComponentsData.RowsBean> ComponentsAdapter;    //部品部件适配器
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_part;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to mModel; the request at the end of initView
        // relies on this link.
        mPresenter.setVM(this, mModel);
    }

    /**
     * The loading and error callbacks are empty, so no progress or failure is shown to the user.
     */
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
    public void returnProjectData(ProjectDetailData projectDetailData) {

    }

    @Override
    public void returnProjectComponentsData(ProjectComponentsData projectComponentsData) {
        // Rows are added only when the response is non-null and isReq is true; each accepted
        // response adds its rows to those already shown.
        if (projectComponentsData!=null&&projectComponentsData.isReq()){
            ComponentsAdapter.addAll(projectComponentsData.getRows());
        }

    }

    @Override
    protected void initView() {
        ComponentsAdapter = new CommonRecycleViewAdapter<ProjectComponentsData.RowsBean>(getContext(), R.layout.activity_part_item) {
            @Override
            public void convert(ViewHolderHelper holder, ProjectComponentsData.RowsBean componentsBean) {
                TextView tvUnit = holder.getView(R.id.tv_componentsUnitContent);             //生产厂家
                TextView tvTitle = holder.getView(R.id.tv_componentsTitleContent);           //构件名称
                TextView tvPosition = holder.getView(R.id.tv_componentsPositionContent);     //施工部位
                TextView tvNum = holder.getView(R.id.tv_numContent);                         //使用数量
                TextView tvAllNum = holder.getView(R.id.tv_numAllContent);
                tvUnit.setText(componentsBean.getProducer());
                tvTitle.setText(componentsBean.getNameShow());
                tvPosition.setText(componentsBean.getApplyPosition());
                // Labels come before the numbers: a use count of 3 shows "使用数量3", and a total of
                // 10 shows "总量10".
                tvNum.setText("使用数量"+componentsBean.getUseCount());
                tvAllNum.setText("总量"+componentsBean.getTotal());
            }
        };
        rvPart.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPart.setAdapter(ComponentsAdapter);
        // Type flag 1 is the only difference between this presenter call and ComponentsFragment's.
        mPresenter.getProjectComponentsData(
                SPUtils.getSharedStringData(getContext(), "token")
                ,SPUtils.getSharedIntData(getContext(),"ProjectId"),1);
    }
}
