/*
 * Shows a single-choice list chosen by the "ToType" extra and returns the picked entry to the
 * caller through setResult. initView reads the type and does one of two things: it builds a fixed
 * list (build, construction, Invest), or it asks the presenter for data (project, area, Level).
 * Presenter data arrives in a return… callback, which builds the adapter. Each adapter starts from
 * the position the caller passed in. The ok handler reads the selection back from the same
 * adapter, so the adapter field for the current type has to exist before ok is tapped. For Level,
 * two requests are chained and their results accumulate in levelList.
 */
package com.garralia.android_assemble.ui.statistical.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.garralia.android_assemble.ui.statistical.adapter.StatisticalAreaAdapter;
import com.garralia.android_assemble.ui.statistical.adapter.StatisticalBuildAdapter;
import com.garralia.android_assemble.ui.statistical.adapter.StatisticalConstructionAdapter;
import com.garralia.android_assemble.ui.statistical.adapter.StatisticalInvestAdapter;
import com.garralia.android_assemble.ui.statistical.adapter.StatisticalProjectAdapter;
import com.garralia.android_assemble.ui.statistical.contract.ProjectStatisticalContract;
import com.garralia.android_assemble.ui.statistical.model.ProjectStatisticalModel;
import com.garralia.android_assemble.ui.statistical.presenter.ProjectStatisticalPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 *
 *  选择项目
 */

public class StatisticalProjectActivity extends BaseActivity<ProjectStatisticalPresenter, ProjectStatisticalModel> implements ProjectStatisticalContract.View {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.rv_project)
    RecyclerView rvProject;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.ok)
    TextView ok;

    /**
     * Only the adapter matching selectType is ever created; the others stay null for the life of
     * the activity.
     */
    private StatisticalProjectAdapter statisticalProjectAdapter;
    private StatisticalAreaAdapter statisticalAreaAdapter;
    private StatisticalBuildAdapter statisticalBuildAdapter;
    private StatisticalConstructionAdapter statisticalConstructionAdapter;
    private StatisticalInvestAdapter statisticalInvestAdapter;
    /**
     * Result intent filled by the ok handler; created once in initView and reused for whichever
     * type is active.
     */
    private Intent getStateIntent;
    /**
     * Result codes handed to setResult. They start at 1, so they stay apart from RESULT_CANCELED
     * (0), which the caller receives when back finishes without setting a result.
     */
    private int ToTypeProject = 1;
    private int ToTypeArea = 2;
    private int ToTypeBuild = 3;
    private int ToTypeConstruction = 4;
    /**
     * Value of the "ToType" extra; it picks both the list built in initView and the extras written
     * in onViewClicked.
     */
    private String selectType;
    /**
     * Positions chosen earlier, passed in by the caller with default 0 and used as each adapter's
     * initial selection.
     */
    private int mSelectedProjectPos;
    private int mSelectedAreaPos;
    private int mSelectedBuildPos;
    private int mSelectedConstructionPos;
    private int mSelectedInvestPos;
    private List<ProjectStatisticalData.DataBean> projectsBeanList;
    /**
     * Shared by area and Level. Both return callbacks append to it with addAll, so for Level it
     * holds the "stage_type_build" entries followed by the "stage_type_design" ones.
     */
    private List<ProjectAreaData.DataBean> levelList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistical_project;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);

        getStateIntent = new Intent();
        // A switch on a null String throws NullPointerException, so callers must always send
        // "ToType". A value matching no case shows no list, and ok then does nothing.
        selectType = getIntent().getStringExtra("ToType");
        switch (selectType) {
            case "project":
                title.setText("项目列表");
                mSelectedProjectPos = getIntent().getIntExtra("SelectedProjectPos", 0);
                // Sends the stored token with all 22 remaining arguments null; the answer comes
                // back in returnProjectStatisticalData.
                mPresenter.getProjectStatisticalData(SPUtils.getSharedStringData(this, "token"),
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null);
                break;
            case "area":
                title.setText("分布区域");
                mSelectedAreaPos = getIntent().getIntExtra("SelectedAreaPos", 0);
                // The answer arrives in returnProjectAreaData, which builds the area adapter over
                // levelList.
                mPresenter.getProjectAreaData(SPUtils.getSharedStringData(this, "token"), "district");
                break;
           case "Level":
                title.setText("项目阶段");
               // Stored in mSelectedAreaPos because the Level list ends up in the same
               // StatisticalAreaAdapter, which returnProjectAreaData builds from that field.
               mSelectedAreaPos = getIntent().getIntExtra("SelectedLevelPos", 0);
                // First of two requests. returnProjectLevelData appends this result and then
                // issues the "stage_type_design" request, whose answer goes through
                // returnProjectAreaData.
                mPresenter.getProjectLevelData(SPUtils.getSharedStringData(this, "token"), "stage_type_build");
               break;
            case "build":
                title.setText("建筑类型");
                mSelectedBuildPos = getIntent().getIntExtra("SelectedBuildPos", 0);
                // Fixed local list with no request. Its order fixes which entry sits at each
                // position: 0 工业建筑, 1 居住建筑, 2 公共建筑.
                List<ProjectAreaData.DataBean> commDataList = new ArrayList<>();

                ProjectAreaData.DataBean industrialBuilding = new ProjectAreaData.DataBean();
                industrialBuilding.setShowName("工业建筑");
                ProjectAreaData.DataBean residentialBuilding = new ProjectAreaData.DataBean();
                residentialBuilding.setShowName("居住建筑");
                ProjectAreaData.DataBean publicBuilding = new ProjectAreaData.DataBean();
                publicBuilding.setShowName("公共建筑");
                commDataList.add(industrialBuilding);
                commDataList.add(residentialBuilding);
                commDataList.add(publicBuilding);
                rvProject.setLayoutManager(new LinearLayoutManager(this));
                statisticalBuildAdapter = new StatisticalBuildAdapter(this, mSelectedBuildPos);
                rvProject.setAdapter(statisticalBuildAdapter);
                statisticalBuildAdapter.setDataSource(commDataList);
                // notifyDataSetChanged after setDataSource makes the adapter already attached to
                // rvProject redraw with the new list.
                statisticalBuildAdapter.notifyDataSetChanged();
                ok.setVisibility(View.VISIBLE);
                break;
            case "construction":
                title.setText("结构类型");
                mSelectedConstructionPos = getIntent().getIntExtra("SelectedConstructionPos", 0);
                // Five fixed entries, at positions 0 to 4 in the order they are added below.
                List<ProjectAreaData.DataBean> constructionList = new ArrayList<>();

                ProjectAreaData.DataBean concreteStructure = new ProjectAreaData.DataBean();
                concreteStructure.setShowName("混凝土结构");
                ProjectAreaData.DataBean steelStructure = new ProjectAreaData.DataBean();
                steelStructure.setShowName("钢结构");
                ProjectAreaData.DataBean timberStructure = new ProjectAreaData.DataBean();
                timberStructure.setShowName("木结构");
                ProjectAreaData.DataBean steelConcreteStructure = new ProjectAreaData.DataBean();
                steelConcreteStructure.setShowName("钢混结构");
                ProjectAreaData.DataBean otherStructure = new ProjectAreaData.DataBean();
                otherStructure.setShowName("其他");

                constructionList.add(concreteStructure);
                constructionList.add(steelStructure);
                constructionList.add(timberStructure);
                constructionList.add(steelConcreteStructure);
                constructionList.add(otherStructure);
                rvProject.setLayoutManager(new LinearLayoutManager(this));
                statisticalConstructionAdapter = new StatisticalConstructionAdapter(this, mSelectedConstructionPos);
                rvProject.setAdapter(statisticalConstructionAdapter);
                statisticalConstructionAdapter.setDataSource(constructionList);
                statisticalConstructionAdapter.notifyDataSetChanged();
                ok.setVisibility(View.VISIBLE);
                break;
            case "Invest":
                title.setText("投资性质");
                mSelectedInvestPos = getIntent().getIntExtra("SelectedInvestPos", 0);
                // Invest holds plain strings rather than DataBean items, so its adapter takes a
                // List<String>.
                List<String> investDataList = new ArrayList<>();
                investDataList.add("社会投资");
                investDataList.add("国有投资");
                investDataList.add("外资投资");

                rvProject.setLayoutManager(new LinearLayoutManager(this));
                statisticalInvestAdapter = new StatisticalInvestAdapter(this, mSelectedInvestPos);
                rvProject.setAdapter(statisticalInvestAdapter);
                statisticalInvestAdapter.setDataSource(investDataList);
                statisticalInvestAdapter.notifyDataSetChanged();
                ok.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
    }

    @Override
    public void stopLoading() {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
    }

    /**
     * Only the LoadingTip shows the failure; msg is not displayed and the list stays as it was.
     */
    @Override
    public void showErrorTip(String msg) {
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
    }

    @Override
    public void returnProjectStatisticalData(ProjectStatisticalData projectStatisticalData) {
        // Needs both non-null data and the success flag. Otherwise no adapter is built, and
        // statisticalProjectAdapter stays null.
        if (projectStatisticalData.getData() != null) {
            if (projectStatisticalData.isSuccess()) {
                projectsBeanList = projectStatisticalData.getData();
                rvProject.setLayoutManager(new LinearLayoutManager(this));
                // The project adapter is built only here, after the response, using the position
                // the caller passed in.
                statisticalProjectAdapter = new StatisticalProjectAdapter(this, mSelectedProjectPos);
                rvProject.setAdapter(statisticalProjectAdapter);
                statisticalProjectAdapter.setDataSource(projectsBeanList);
                statisticalProjectAdapter.notifyDataSetChanged();
                // Across all branches, ok is made visible only after that type's adapter has been
                // created.
                ok.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void returnProjectStatisticalAllData(ProjectStatisticalAllData projectStatisticalAllData) {

    }

    @Override
    public void returnProjectAreaData(ProjectAreaData projectAreaData) {
        // Runs for both area and Level (the latter reached from returnProjectLevelData). Each call
        // creates a fresh adapter over levelList.
        if (projectAreaData.isSuccess()) {
            if (projectAreaData.getData() != null) {
                rvProject.setLayoutManager(new LinearLayoutManager(this));
                statisticalAreaAdapter = new StatisticalAreaAdapter(this, mSelectedAreaPos);
                rvProject.setAdapter(statisticalAreaAdapter);
                // Appends rather than replaces. For Level the list already holds the first
                // request's entries, so 3 entries followed by 2 give a 5-item list with the second
                // set at positions 3 and 4.
                levelList.addAll(projectAreaData.getData());
                statisticalAreaAdapter.setDataSource(levelList);
                statisticalAreaAdapter.notifyDataSetChanged();
                ok.setVisibility(View.VISIBLE);

            }
        }

    }

    @Override
    public void returnProjectLevelData(ProjectAreaData projectAreaData) {
        if (projectAreaData.isSuccess()) {
            if (projectAreaData.getData() != null) {
                // These entries wait here for the second answer. If that answer is unsuccessful or
                // has null data, returnProjectAreaData builds no adapter and they are never shown.
                levelList.addAll(projectAreaData.getData());
                // Chained request; its answer is handled by returnProjectAreaData, which shows the
                // combined list.
                mPresenter.getProjectAreaData(SPUtils.getSharedStringData(this, "token"), "stage_type_design");
            }
        }

    }

    /**
     * Also reached through the view binder's debounced listeners. Back finishes without setResult,
     * so the caller gets RESULT_CANCELED.
     */
    @OnClick({R.id.back, R.id.ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ok:
                // Reads the selection from the adapter created for selectType. Each branch puts a
                // name under a type-specific key and the index under "selectPos".
                switch (selectType) {
                    case "project":
                        getStateIntent.putExtra("projectName", statisticalProjectAdapter.getSelectedPos());
                        getStateIntent.putExtra("selectPos", statisticalProjectAdapter.getSelectedPosNum());
                        setResult(ToTypeProject, getStateIntent);
                        finish();
                        break;
                    case "area":
                        // A value of -1 or lower means nothing is selected, so the activity stays
                        // open and a toast asks for a choice.
                        if (statisticalAreaAdapter.getSelectedPosNum()>-1) {
                            getStateIntent.putExtra("areaName", statisticalAreaAdapter.getSelectedPos());
                            getStateIntent.putExtra("selectPos", statisticalAreaAdapter.getSelectedPosNum());
                            getStateIntent.putExtra("areaCode", statisticalAreaAdapter.getSelectedCode());
                            setResult(ToTypeArea, getStateIntent);
                            finish();
                        }else {
                            ToastUitl.showLong("请选择分部区域");
                        }
                        break;
                    case "build":
                        if (statisticalBuildAdapter.getSelectedPosNum()>-1) {
                            getStateIntent.putExtra("buildName", statisticalBuildAdapter.getSelectedPos());
                            getStateIntent.putExtra("selectPos", statisticalBuildAdapter.getSelectedPosNum());
                            setResult(ToTypeBuild, getStateIntent);
                            finish();
                        }else {
                            ToastUitl.showLong("请选择建筑类型");
                        }
                        break;
                    case "construction":
                        if (statisticalConstructionAdapter.getSelectedPosNum()>-1) {
                            getStateIntent.putExtra("constructionName", statisticalConstructionAdapter.getSelectedPos());
                            getStateIntent.putExtra("selectPos", statisticalConstructionAdapter.getSelectedPosNum());
                            setResult(ToTypeConstruction, getStateIntent);
                            finish();
                        }else {
                            ToastUitl.showLong("请选择结构类型");
                        }
                        break;
                    case "Invest":
                        if (statisticalInvestAdapter.getSelectedPosNum()>-1) {
                            getStateIntent.putExtra("investName", statisticalInvestAdapter.getSelectedPos());
                            getStateIntent.putExtra("selectPos", statisticalInvestAdapter.getSelectedPosNum());
                            setResult(ToTypeConstruction, getStateIntent);
                            finish();
                        }else {
                            ToastUitl.showLong("请选择投资性质");
                        }
                        break;
                    case "Level":
                        // Level reuses the area adapter, so its selection check and getters are
                        // the area ones.
                        if (statisticalAreaAdapter.getSelectedPosNum()>-1) {
                            getStateIntent.putExtra("levelName", statisticalAreaAdapter.getSelectedPos());
                            getStateIntent.putExtra("selectPos", statisticalAreaAdapter.getSelectedPosNum());
                            // String.valueOf makes levelCode a String whatever type
                            // getSelectedPosId returns; areaCode is stored exactly as
                            // getSelectedCode returns it.
                            getStateIntent.putExtra("levelCode", String.valueOf(statisticalAreaAdapter.getSelectedPosId()));
                            setResult(ToTypeArea, getStateIntent);
                            finish();
                        }else {
                            ToastUitl.showLong("请选择项目阶段");
                        }
                        break;
                }
                break;
        }
    }
}
