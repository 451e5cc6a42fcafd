/*
 * Lists project statistics grouped by district in a RecyclerView. initView asks the presenter for
 * all statistics, passing the token and district code read from shared preferences. It then
 * creates the row adapter and attaches it with a vertical linear layout. When
 * returnProjectStatisticalAllData receives a successful result, it walks the nested lists, keeps
 * only entries whose option type is "district", and hands them to the adapter in one call. The
 * loading, error and other data callbacks have empty bodies.
 */
package com.garralia.android_assemble.ui.statistical.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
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
import java.util.ArrayList;
import java.util.List;

public class AreaFragment extends BaseFragment<ProjectStatisticalPresenter, ProjectStatisticalModel> implements ProjectStatisticalContract.View {

    @Bind(R.id.rv_Area)
    RecyclerView rvArea;
    /**
     * Assigned in initView and used by returnProjectStatisticalAllData, so a result must not be
     * delivered before initView has created it.
     */
    CommonRecycleViewAdapter<ProjectStatisticalAllData.DataBean> areaAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_area;
    }

    @Override
    public void initPresenter() {
        // Registers this fragment as the presenter's view together with the inherited model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mPresenter.getProjectStatisticalAllData(SPUtils.getSharedStringData(getContext(), "token"), SPUtils.getSharedStringData(AreaFragment.this.getContext(), "userDstrictCode"));
        // Each row shows the option type value as its name, the count, and the building area in
        // square metres.
        areaAdapter = new CommonRecycleViewAdapter<ProjectStatisticalAllData.DataBean>(getContext(), R.layout.activity_area_item_layout) {
            @Override
            public void convert(ViewHolderHelper helper, ProjectStatisticalAllData.DataBean dataBean) {

                TextView tvAreaName = helper.getView(R.id.tv_constructionName);
                TextView tvAreaNum = helper.getView(R.id.tv_constructionNum);
                TextView tvAreaContentNum = helper.getView(R.id.tv_areaNum);

                tvAreaName.setText(dataBean.getOptionTypeValue());
                tvAreaNum.setText("数量: " + dataBean.getCount());
                if (dataBean.getBuildArea() != null) {
                    // The double's decimal text goes into BigDecimal and is rounded half-up to two
                    // places, e.g. 1234.565 shows as 1234.57.
                    BigDecimal bigDecimal = BigDecimal.valueOf(dataBean.getBuildArea().doubleValue());
                    tvAreaContentNum.setText("建筑面积: " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
                } else {
                    // A missing build area is shown as zero rather than dereferenced.
                    tvAreaContentNum.setText("建筑面积: 0m\u00B2");
                }

            }
        };
        //布局管理器
        rvArea.setLayoutManager(new LinearLayoutManager(getContext()));
        //设置adapter
        rvArea.setAdapter(areaAdapter);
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

    @Override
    public void returnProjectStatisticalData(ProjectStatisticalData projectStatisticalData) {

    }

    @Override
    public void returnProjectStatisticalAllData(ProjectStatisticalAllData projectStatisticalAllData) {
        // A failed response or null data leaves the adapter untouched.
        if (projectStatisticalAllData.isSuccess() && projectStatisticalAllData.getData() != null) {
            // 只保留按区域统计的条目
            List<ProjectStatisticalAllData.DataBean> beanList = new ArrayList<>();
            // getData() is a list of groups; every entry of every group is checked, and district
            // entries keep their group-then-position order.
            for (int i = 0; i < projectStatisticalAllData.getData().size(); i++) {
                for (int m = 0; m < projectStatisticalAllData.getData().get(i).size(); m++) {
                    if (projectStatisticalAllData.getData().get(i).get(m).getOptionType().equals("district")) {
                        beanList.add(projectStatisticalAllData.getData().get(i).get(m));
                    }
                }
            }

            // The adapter gets the whole filtered list at once, after both loops finish; an empty
            // list is passed if no entry matches.
            areaAdapter.addAll(beanList);
        }

    }

    @Override
    public void returnProjectAreaData(ProjectAreaData projectAreaData) {

    }

    @Override
    public void returnProjectLevelData(ProjectAreaData projectAreaData) {

    }
}
