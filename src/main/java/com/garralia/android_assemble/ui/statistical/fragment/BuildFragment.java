/*
 * Shows counts and building areas for three building-type categories in fixed blocks of the
 * layout. initView only sends the all-statistics request, with the token and district code from
 * shared preferences. returnProjectStatisticalAllData, on a successful result with non-null data,
 * scans every entry of every nested list. An entry with option type "build_type" and value "0",
 * "1" or "2" makes its block visible and fills that block's count and area text. Entries of any
 * other type or value are ignored, and the remaining contract callbacks do nothing.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.garralia.android_assemble.ui.statistical.contract.ProjectStatisticalContract;
import com.garralia.android_assemble.ui.statistical.model.ProjectStatisticalModel;
import com.garralia.android_assemble.ui.statistical.presenter.ProjectStatisticalPresenter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.math.BigDecimal;

public class BuildFragment extends BaseFragment<ProjectStatisticalPresenter, ProjectStatisticalModel> implements ProjectStatisticalContract.View {


    @Bind(R.id.tv_constructionNum)
    TextView tvConstructionNum;
    @Bind(R.id.tv_areaNum)
    TextView tvAreaNum;
    /**
     * Only ever set to VISIBLE here, once a matching entry arrives; the same holds for rlSteel and
     * rlWood, so any hidden starting state comes from the layout.
     */
    @Bind(R.id.rl_construction)
    RelativeLayout rlConstruction;
    @Bind(R.id.tv_steelNum)
    TextView tvSteelNum;
    @Bind(R.id.tv_areaSteelNum)
    TextView tvAreaSteelNum;
    @Bind(R.id.rl_steel)
    RelativeLayout rlSteel;
    @Bind(R.id.tv_woodNum)
    TextView tvWoodNum;
    @Bind(R.id.tv_areaWoodNum)
    TextView tvAreaWoodNum;
    @Bind(R.id.rl_wood)
    RelativeLayout rlWood;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_build;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view with the inherited model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        // Nothing is drawn here; the blocks are filled later by returnProjectStatisticalAllData.
        mPresenter.getProjectStatisticalAllData(SPUtils.getSharedStringData(BuildFragment.this.getContext(), "token"), SPUtils.getSharedStringData(getContext(), "userDstrictCode"));

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Empty, so any error message passed here is not shown.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Per-project statistics are ignored; only the all-statistics callback updates this view.
     */
    @Override
    public void returnProjectStatisticalData(ProjectStatisticalData projectStatisticalData) {

    }

    @Override
    public void returnProjectStatisticalAllData(ProjectStatisticalAllData projectStatisticalAllData) {
        // If the result failed or has null data, no block is changed.
        if (projectStatisticalAllData.isSuccess() && projectStatisticalAllData.getData() != null) {
            // build_type 取值 "0"、"1"、"2" 分别对应三个统计区块
            for (int i = 0; i < projectStatisticalAllData.getData().size(); i++) {
                for (int m = 0; m < projectStatisticalAllData.getData().get(i).size(); m++) {
                    // Conditions are tested in order for each entry; if two entries carry the same
                    // value, the one visited last decides that block's text.
                    if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("build_type") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("0")) {
                        rlConstruction.setVisibility(View.VISIBLE);
                        tvConstructionNum.setText("数量: " + projectStatisticalAllData.getData().get(i).get(m).getCount());
                        // A non-null area is rounded half-up to two places, e.g. 12.345 shows as
                        // 12.35; a null area shows as 0m².
                        if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea() != null) {
                            BigDecimal bigDecimal = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                            tvAreaNum.setText("建筑面积: " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                        } else {
                            tvAreaNum.setText("建筑面积: 0m\u00B2");
                        }
                    } else if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("build_type") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("1")) {
                        rlSteel.setVisibility(View.VISIBLE);
                        tvSteelNum.setText("数量: " + projectStatisticalAllData.getData().get(i).get(m).getCount());
                        if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea() != null) {
                            BigDecimal bigDecimal = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                            tvAreaSteelNum.setText("建筑面积: " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                        } else {
                            tvAreaSteelNum.setText("建筑面积: 0m\u00B2");
                        }
                    } else if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("build_type") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("2")) {
                        rlWood.setVisibility(View.VISIBLE);
                        tvWoodNum.setText("数量: " + projectStatisticalAllData.getData().get(i).get(m).getCount());
                        if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea() != null) {
                            BigDecimal bigDecimal = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                            tvAreaWoodNum.setText("建筑面积: " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                        } else {
                            tvAreaWoodNum.setText("建筑面积: 0m\u00B2");
                        }
                    }
                }
            }
        }
    }

    /**
     * Area and level results are not used by this fragment.
     */
    @Override
    public void returnProjectAreaData(ProjectAreaData projectAreaData) {

    }

    @Override
    public void returnProjectLevelData(ProjectAreaData projectAreaData) {

    }
}
