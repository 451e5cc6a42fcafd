/*
 * Shows a project's components as a vertical list. initView builds the row adapter and attaches it
 * to the bound RecyclerView. It then asks the ProjectDetailPresenter for component data, using the
 * token and ProjectId kept in shared preferences and type flag 0. The presenter answers through
 * returnProjectComponentsData, which adds the rows to the adapter. Both methods share the adapter
 * field, so the request must stay after the adapter is created.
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

public class ComponentsFragment extends BaseFragment<ProjectDetailPresenter, ProjectDetailModel>
        implements ProjectDetailContract.View {
    @Bind(R.id.rv_component)
    RecyclerView rvComponent;
        private CommonRecycleViewAdapter<ProjectComponentsData.RowsBean> ComponentsAdapter;    //构件适配器
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_components;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and to mModel; the getProjectComponentsData call at
        // the end of initView relies on this link.
        mPresenter.setVM(this, mModel);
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
    public void returnProjectData(ProjectDetailData projectDetailData) {

    }

    @Override
    public void returnProjectComponentsData(ProjectComponentsData projectComponentsData) {
        // Rows are added only for a non-null response whose isReq flag is true; otherwise the list
        // stays as it was, and since showErrorTip is empty nothing is shown.
        if (projectComponentsData!=null&&projectComponentsData.isReq()){
            ComponentsAdapter.addAll(projectComponentsData.getRows());
        }

    }

    @Override
    public void initView() {
        ComponentsAdapter = new CommonRecycleViewAdapter<ProjectComponentsData.RowsBean>(getContext(), R.layout.activity_components_item) {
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
                // Each count follows its label: a use count of 5 becomes "使用数量5", and a total of
                // 12 becomes "总量12".
                tvNum.setText("使用数量"+componentsBean.getUseCount());
                tvAllNum.setText("总量"+componentsBean.getTotal());
            }
        };
        rvComponent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvComponent.setAdapter(ComponentsAdapter);
        // Type flag 0 is the only difference between this request and PartFragment's otherwise
        // identical call, which passes 1.
        mPresenter.getProjectComponentsData(
                SPUtils.getSharedStringData(getContext(), "token")
                ,SPUtils.getSharedIntData(getContext(),"ProjectId"),0);
    }
}
