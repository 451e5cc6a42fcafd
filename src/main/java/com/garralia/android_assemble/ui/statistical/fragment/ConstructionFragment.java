/*
 * Shows five building-structure categories as rows, each with a count and a building area, filled
 * from one statistics request. initPresenter hands this view and mModel to mPresenter, and
 * initView then starts the request with a token and a district code read from shared preferences.
 * Of the contract's callbacks, only returnProjectStatisticalAllData changes the screen. It scans
 * every returned entry and fills the row that matches the entry's option value. The loading, error
 * and other data callbacks do nothing.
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
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.math.BigDecimal;

public class ConstructionFragment extends BaseFragment<ProjectStatisticalPresenter, ProjectStatisticalModel> implements ProjectStatisticalContract.View {
    /**
     * Each category's RelativeLayout is made visible only when an entry for that category arrives.
     */
    @Bind(R.id.tv_constructionNum)
    TextView tvConstructionNum;
    @Bind(R.id.tv_areaNum)
    TextView tvAreaNum;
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
    @Bind(R.id.tv_shimmeredNum)
    TextView tvShimmeredNum;
    @Bind(R.id.tv_areaShimmeredNum)
    TextView tvAreaShimmeredNum;
    @Bind(R.id.rl_shimmered)
    RelativeLayout rlShimmered;
    @Bind(R.id.tv_otherNum)
    TextView tvOtherNum;
    @Bind(R.id.tv_areaOtherNum)
    TextView tvAreaOtherNum;
    @Bind(R.id.rl_other)
    RelativeLayout rlOther;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;

    /**
     * The layout must contain every id bound below, or binding fails when the view is created.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_construction;
    }

    @Override
    public void initPresenter() {
        // This call gives the presenter this fragment as the view to answer to. It must happen
        // before the request in initView, or the result has nowhere to go.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Both values are read from shared preferences under the keys "token" and
        // "userDstrictCode". The request carries whatever earlier code stored there.
        mPresenter.getProjectStatisticalAllData(SPUtils.getSharedStringData(getContext(), "token"), SPUtils.getSharedStringData(getContext(), "userDstrictCode"));

    }

    /**
     * Loading start and stop draw nothing here, so loadedTip is not driven by these calls.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Errors are dropped. The rows keep whatever visibility and text they already had.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * The single-project result is ignored. Only the all-data callback updates this screen.
     */
    @Override
    public void returnProjectStatisticalData(ProjectStatisticalData projectStatisticalData) {

    }

    @Override
    public void returnProjectStatisticalAllData(ProjectStatisticalAllData projectStatisticalAllData) {
        // A failed response or null data changes nothing, because there is no else branch.
        if (projectStatisticalAllData.isSuccess()) {
            if (projectStatisticalAllData.getData() != null) {
                // getData is a list of lists, and both levels are scanned in full. An entry is
                // used only if its type is "struct_form" and its value is "0" to "4"; any other
                // entry is skipped. If two entries share a value, the later one overwrites the
                // text written by the earlier one.
                for (int i = 0; i < projectStatisticalAllData.getData().size(); i++) {
                    for (int m = 0; m < projectStatisticalAllData.getData().get(i).size(); m++) {
                        // Value "0" maps to the construction row, "1" to steel, "2" to wood, "3"
                        // to shimmered and "4" to other. For example, an entry with value "2" and
                        // count 5 makes rlWood visible and sets tvWoodNum to "数量: 5".
                        if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("struct_form") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("0")) {
                            // setVisibility is only ever called with VISIBLE. A row shown by one
                            // response therefore stays shown after a later response that lacks its
                            // category.
                            rlConstruction.setVisibility(View.VISIBLE);
                            // The labels read "数量" (quantity) and "建筑面积" (building area), and the
                            // area ends with the m² unit.
                            tvConstructionNum.setText("数量: " + projectStatisticalAllData.getData().get(i).get(m).getCount());
                            if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea() != null) {
                                // BigDecimal.valueOf takes the double's decimal text, so it
                                // carries no binary error. setScale(2, ROUND_HALF_UP) rounds
                                // half up: 12.345 gives 12.35 and 7.125 gives 7.13.
                                BigDecimal b = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                                tvAreaNum.setText("建筑面积: " + b.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                            } else {
                                // A null area prints a bare "0", while an area of 0.0 goes through
                                // rounding and prints "0.00". So "建筑面积: 0m²" means no area was
                                // sent, and "建筑面积: 0.00m²" means a zero was sent.
                                tvAreaNum.setText("建筑面积: 0m\u00B2");
                            }
                        } else if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("struct_form") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("1")) {
                            rlSteel.setVisibility(View.VISIBLE);
                            tvSteelNum.setText("数量: " + projectStatisticalAllData.getData().get(i).get(m).getCount());
                            if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea() != null) {
                                // Same two-decimal half-up rounding as the construction row: 3.005
                                // becomes 3.01.
                                BigDecimal b = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                                tvAreaSteelNum.setText("建筑面积: " + b.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                            } else {
                                // As in the construction row, a missing area shows "0" without
                                // decimals.
                                tvAreaSteelNum.setText("建筑面积: 0m\u00B2");
                            }
                        } else if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("struct_form") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("2")) {
                            rlWood.setVisibility(View.VISIBLE);
                            tvWoodNum.setText("数量: " + projectStatisticalAllData.getData().get(i).get(m).getCount());
                            if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea() != null) {
                                BigDecimal b = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                                tvAreaWoodNum.setText("建筑面积: " + b.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                            } else {
                                tvAreaWoodNum.setText("建筑面积: 0m\u00B2");
                            }
                        } else if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("struct_form") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("3")) {
                            rlShimmered.setVisibility(View.VISIBLE);
                            tvShimmeredNum.setText("数量: " + projectStatisticalAllData.getData().get(i).get(m).getCount());
                            if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea() != null) {
                                BigDecimal b = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                                tvAreaShimmeredNum.setText("建筑面积: " + b.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                            } else {
                                tvAreaShimmeredNum.setText("建筑面积: 0m\u00B2");
                            }
                        } else if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("struct_form") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("4")) {
                            rlOther.setVisibility(View.VISIBLE);
                            tvOtherNum.setText("数量: " + projectStatisticalAllData.getData().get(i).get(m).getCount());
                            if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea() != null) {
                                BigDecimal b = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                                tvAreaOtherNum.setText("建筑面积: " + b.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                            } else {
                                tvAreaOtherNum.setText("建筑面积: 0m\u00B2");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Area results are not used by this screen.
     */
    @Override
    public void returnProjectAreaData(ProjectAreaData projectAreaData) {

    }

    /**
     * Level results are not used by this screen either.
     */
    @Override
    public void returnProjectLevelData(ProjectAreaData projectAreaData) {

    }
}
