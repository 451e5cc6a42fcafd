/*
 * Shows a project's design stages and construction stages in two lists. initView sends both data
 * requests and then builds the two adapters. Each data callback stores its rows and asks for a
 * code table. The matching code callback then rewrites each row's stage code into its display name
 * and adds the rows to its adapter. The rows are held in fields between the two callbacks, so each
 * code callback depends on its data callback having stored them first.
 */
package com.garralia.android_assemble.ui.project.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.CodeBeen;
import com.garralia.android_assemble.been.ProjectConstructionData;
import com.garralia.android_assemble.been.ProjectDesignData;
import com.garralia.android_assemble.ui.project.contract.ProjectOtherContract;
import com.garralia.android_assemble.ui.project.model.ProjectOtherModel;
import com.garralia.android_assemble.ui.project.presenter.ProjectOtherPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.List;

public class OtherMessageFragment extends BaseFragment<ProjectOtherPresenter, ProjectOtherModel> implements ProjectOtherContract.View {
    @Bind(R.id.iv_designList)
    RecyclerView designList;
    @Bind(R.id.iv_constructionList)
    RecyclerView constructionList;
    @Bind(R.id.loadedTip)
    LoadingTip loadingTip;
    private CommonRecycleViewAdapter<ProjectDesignData.RowsBean> designAdapter;
    private CommonRecycleViewAdapter<ProjectConstructionData.RowsBean> constructionAdapter;
    /**
     * Holds rows from the data responses until the code tables arrive; each list is filled by its
     * return...Data callback and read by the matching return...Code callback.
     */
    private List<ProjectDesignData.RowsBean> projectDesignDataRows;
    private List<ProjectConstructionData.RowsBean> projectConstructionDataRows;
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_other_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        //1、调用接口获取数据
        mPresenter.getProjectDesignData(SPUtils.getSharedStringData(getContext(),"token"), String.valueOf(SPUtils.getSharedIntData(getContext(),"ProjectId")));
        // ProjectId is stored as an int and sent as text, so 42 becomes "42"; both requests use
        // the same token and project id.
        mPresenter.getProjectConstruction(SPUtils.getSharedStringData(getContext(),"token"), String.valueOf(SPUtils.getSharedIntData(getContext(),"ProjectId")));
        //2、初始化2个适配器，设置布局
        designAdapter = new CommonRecycleViewAdapter<ProjectDesignData.RowsBean>(getContext(),R.layout.project_design_item) {
            @Override
            public void convert(ViewHolderHelper holder, ProjectDesignData.RowsBean rowsBean) {
                TextView tvTitle=holder.getView(R.id.tv_designTitle);
                TextView tvStart=holder.getView(R.id.tv_designStartContent);
                TextView tvEnd=holder.getView(R.id.tv_designEndContent);
                TextView tvProgress=holder.getView(R.id.tv_designProgress);
                tvTitle.setText(rowsBean.getStageType());
                tvStart.setText(rowsBean.getStartDate());
                tvEnd.setText(rowsBean.getCompleteDate());
                // Progress is shown as the percentage followed by a sign, so 60 becomes "60%".
                tvProgress.setText(rowsBean.getPercentComplete()+"%");
            }
        };
        designList.setAdapter(designAdapter);
        designList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Construction rows reuse the design row layout, and only this adapter fills its plan
        // views.
        constructionAdapter = new CommonRecycleViewAdapter<ProjectConstructionData.RowsBean>(getContext(),R.layout.project_design_item) {
            @Override
            public void convert(ViewHolderHelper holder, ProjectConstructionData.RowsBean rowsBean) {
                TextView tvTitle=holder.getView(R.id.tv_designTitle);
                TextView tvStart=holder.getView(R.id.tv_designStartContent);
                TextView tvEnd=holder.getView(R.id.tv_designEndContent);
                TextView tvProgress=holder.getView(R.id.tv_designProgress);
                TextView tvPlan=holder.getView(R.id.tv_designPlan);
                TextView tvPlanContent=holder.getView(R.id.tv_designPlanContent);
                tvTitle.setText(rowsBean.getStageType());
                tvStart.setText(rowsBean.getStartDate());
                tvEnd.setText(rowsBean.getCompleteDate());
                tvProgress.setText(rowsBean.getPercentComplete()+"%");
                // A recycled holder may have shown a position, so a row without one hides the
                // plan views again.
                if (rowsBean.getPostion()!=null){
                    tvPlan.setVisibility(View.VISIBLE);
                    tvPlanContent.setVisibility(View.VISIBLE);
                    tvPlanContent.setText(rowsBean.getPostion());
                } else {
                    tvPlan.setVisibility(View.GONE);
                    tvPlanContent.setVisibility(View.GONE);
                }
            }
        };
        constructionList.setAdapter(constructionAdapter);
        constructionList.setLayoutManager(new LinearLayoutManager(getContext()));

        //3、回调后显示到页面
    }

    /**
     * The loading and error callbacks do nothing, so a failed request leaves its list empty and
     * shows no message.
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
    public void returnProjectDesignData(ProjectDesignData projectDesignData) {
        // Only a non-null response with isReq true goes on to the code lookup; otherwise no code
        // request is made and the design rows are never added to the list.
        if (projectDesignData != null && projectDesignData.isReq()) {
            mPresenter.getCode(SPUtils.getSharedStringData(getContext(),"token"),"stage_type_design");
            projectDesignDataRows = projectDesignData.getRows();
        }
    }

    @Override
    public void returnProjectConstructionData(ProjectConstructionData projectConstructionData) {
        if (projectConstructionData != null && projectConstructionData.isReq()) {
            // The construction code table is requested under the key stage_type_build, separate
            // from the design key, and the answer comes back through returnCodeConstructionData.
            mPresenter.getCodeConstruction(SPUtils.getSharedStringData(getContext(),"token"),"stage_type_build");
            projectConstructionDataRows = projectConstructionData.getRows();
        }
    }

    @Override
    public void returnCodeData(CodeBeen codeBeen) {
        // Every row is checked against every code entry. When a code equals the row's stage type,
        // the stage type is replaced by that entry's display name: a row with stage type "A" and
        // an entry with code "A" and show name "Design" ends up with "Design". Rows with no match
        // keep their raw code.
        for (int i=0;i<projectDesignDataRows.size();i++){
            for (int j=0;j<codeBeen.getData().size();j++){
                if (codeBeen.getData().get(j).getCode().equals(projectDesignDataRows.get(i).getStageType()))
                {
                    projectDesignDataRows.get(i).setStageType(codeBeen.getData().get(j).getShowName());
                }
            }
        }
        // The rows are added only after the names are rewritten, so matched rows never show their
        // raw codes in the list.
        designAdapter.addAll(projectDesignDataRows);
    }

    @Override
    public void returnCodeConstructionData(CodeBeen codeBeen) {
        // Applies the same replacement as returnCodeData, here to the construction rows with the
        // construction code table.
        for (int i=0;i<projectConstructionDataRows.size();i++){
            for (int j=0;j<codeBeen.getData().size();j++){
                if (codeBeen.getData().get(j).getCode().equals(projectConstructionDataRows.get(i).getStageType()))
                {
                    projectConstructionDataRows.get(i).setStageType(codeBeen.getData().get(j).getShowName());
                }
            }
        }
        constructionAdapter.addAll(projectConstructionDataRows);
    }

}
