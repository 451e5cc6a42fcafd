/*
 * Shows a count and a built area for three investment categories, each in its own row. initView
 * asks the presenter for all statistical data, sending the token and district code stored in
 * shared preferences. The presenter, given this view and the model in initPresenter, answers
 * through returnProjectStatisticalAllData, which walks the nested result lists and fills the
 * matching rows. The other callbacks of the contract are empty here, so loading states, errors and
 * the other kinds of data show nothing.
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
import java.util.List;

public class InvestFragment extends BaseFragment<ProjectStatisticalPresenter, ProjectStatisticalModel> implements ProjectStatisticalContract.View {
    /**
     * These rows and labels are set by the view binder and are null outside binding.
     * returnProjectStatisticalAllData writes to them directly.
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

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_invest;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // The presenter must already hold this view and the model from initPresenter. The result
        // reaches the screen only through returnProjectStatisticalAllData.
        mPresenter.getProjectStatisticalAllData(SPUtils.getSharedStringData(getContext(), "token"), SPUtils.getSharedStringData(getContext(), "userDstrictCode"));
    }

    /**
     * Left empty, so no progress indicator appears while the request runs.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Left empty, so a failed request leaves the rows unchanged and shows no message.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnProjectStatisticalData(ProjectStatisticalData projectStatisticalData) {

    }

    @Override
    public void returnProjectStatisticalAllData(ProjectStatisticalAllData projectStatisticalAllData) {
        // Nothing changes when the response is not a success or carries no data list.
        if (projectStatisticalAllData.isSuccess()) {
            if (projectStatisticalAllData.getData() != null) {
                // Data is a list of lists, and every inner entry is checked, so categories may
                // arrive in any grouping. If two entries match one category, the later one's text
                // replaces the earlier.
                for (int i = 0; i < projectStatisticalAllData.getData().size(); i++) {
                    for (int m = 0; m < projectStatisticalAllData.getData().get(i).size(); m++) {
                        // Only entries of option type investment_type are shown, and values 0, 1
                        // and 2 select the construction, steel and wood rows. Any other value is
                        // skipped. Both strings must be non-null, since equals is called on them.
                        if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("investment_type") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("0")) {
                            // A row is made visible only when its category is found, so rows for
                            // absent categories keep the visibility set by the layout.
                            rlConstruction.setVisibility(View.VISIBLE);
                            tvConstructionNum.setText("数量: "+projectStatisticalAllData.getData().get(i).get(m).getCount());
                            if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea()!=null) {
                                // BigDecimal.valueOf takes the double's decimal text, so 12.345
                                // rounds half-up to 12.35, not down by its binary error.
                                BigDecimal b = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                                // Rounding to two decimals always prints two places, so 12.3 shows
                                // as 12.30 and 7 as 7.00.
                                tvAreaNum.setText("建筑面积: "+b.setScale(2,   BigDecimal.ROUND_HALF_UP)+"m²");
                            } else {
                                // A missing area prints as 0m² rather than a rounded figure.
                                tvAreaNum.setText("建筑面积: 0m²");
                            }
                        } else if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("investment_type") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("1")) {
                            // Same steps as the construction row, for value 1.
                            rlSteel.setVisibility(View.VISIBLE);
                            tvSteelNum.setText("数量: "+projectStatisticalAllData.getData().get(i).get(m).getCount());
                            if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea()!=null) {
                                BigDecimal b = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                                tvAreaSteelNum.setText("建筑面积: "+b.setScale(2,   BigDecimal.ROUND_HALF_UP)+"m²");
                            } else {
                                tvAreaSteelNum.setText("建筑面积: 0m²");
                            }
                        } else if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("investment_type") && projectStatisticalAllData.getData().get(i).get(m).getOptionTypeValue().equals("2")) {
                            // Same steps again, for value 2.
                            rlWood.setVisibility(View.VISIBLE);
                            tvWoodNum.setText("数量: "+projectStatisticalAllData.getData().get(i).get(m).getCount());
                            if (projectStatisticalAllData.getData().get(i).get(m).getBuildArea()!=null) {
                                BigDecimal b = BigDecimal.valueOf(projectStatisticalAllData.getData().get(i).get(m).getBuildArea().doubleValue());
                                tvAreaWoodNum.setText("建筑面积: "+b.setScale(2, BigDecimal.ROUND_HALF_UP)+"m²");
                            } else {
                                tvAreaWoodNum.setText("建筑面积: 0m²");
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Left empty, since this fragment uses only the all-data callback.
     */
    @Override
    public void returnProjectAreaData(ProjectAreaData projectAreaData) {

    }

    @Override
    public void returnProjectLevelData(ProjectAreaData projectAreaData) {

    }

}
