/*
 * Shows a statistics filter form and returns the chosen filters to the activity that opened it.
 * initView fills the form from the extras of the starting Intent. A tap on a row opens a picker
 * activity for a result, and onActivityResult writes back the picked name, code and list position,
 * which it matches by request code. Cancel empties the form and keeps the screen open. OK packs
 * every field, position and period setting into a result Intent, sets it with SELECTKEY and
 * finishes. inputWatch limits four numeric fields to whole numbers from 1 to 100.
 */
package com.garralia.android_assemble.ui.statistical.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectAreaData;
import com.garralia.android_assemble.been.ProjectStatisticalAllData;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.garralia.android_assemble.ui.statistical.contract.ProjectStatisticalContract;
import com.garralia.android_assemble.ui.statistical.model.ProjectStatisticalModel;
import com.garralia.android_assemble.ui.statistical.presenter.ProjectStatisticalPresenter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All presenter callbacks below are empty. The screen only gathers filter values and never shows
 * presenter results.
 */
public class StatisticalSelectActivity extends BaseActivity<ProjectStatisticalPresenter, ProjectStatisticalModel> implements
        ProjectStatisticalContract.View {
    /**
     * ViewBinder assigns these fields when the activity binds and sets them to null when it
     * unbinds.
     */
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_project)
    EditText tvProject;
    @Bind(R.id.rl_project)
    RelativeLayout rlProject;
    @Bind(R.id.tv_projectPosition)
    TextView tvProjectPosition;
    @Bind(R.id.rl_projectPosition)
    RelativeLayout rlProjectPosition;
    @Bind(R.id.tv_projectBuild)
    TextView tvProjectBuild;
    @Bind(R.id.rl_projectBuild)
    RelativeLayout rlProjectBuild;
    @Bind(R.id.tv_projectConstruction)
    TextView tvProjectConstruction;
    @Bind(R.id.rl_projectConstruction)
    RelativeLayout rlProjectConstruction;
    @Bind(R.id.tv_projectUnit)
    EditText tvProjectUnit;
    @Bind(R.id.rl_projectUnit)
    RelativeLayout rlProjectUnit;
    @Bind(R.id.tv_projectDesign)
    EditText tvProjectDesign;
    @Bind(R.id.rl_projectDesign)
    RelativeLayout rlProjectDesign;
    @Bind(R.id.tv_projectWork)
    EditText tvProjectWork;
    @Bind(R.id.rl_projectWork)
    RelativeLayout rlProjectWork;
    @Bind(R.id.tv_projectParts)
    EditText tvProjectParts;
    @Bind(R.id.ed_AssembleStart)
    EditText edAssembleStart;
    @Bind(R.id.ed_AssembleEnd)
    EditText edAssembleEnd;
    @Bind(R.id.tv_pointCancel)
    TextView tvPointCancel;
    @Bind(R.id.tv_pointOk)
    TextView tvPointOk;
    @Bind(R.id.rl_projectInvest)
    RelativeLayout rlProjectInvest;
    @Bind(R.id.tv_projectInvest)
    TextView tvProjectInvest;
    @Bind(R.id.ed_AreaStart)
    EditText edAreaStart;
    @Bind(R.id.ed_AreaEnd)
    EditText edAreaEnd;
    @Bind(R.id.ed_AreaStartNum)
    EditText edAreaStartNum;
    @Bind(R.id.ed_AreaEndNum)
    EditText edAreaEndNum;
    @Bind(R.id.tv_projectStage)
    TextView tvProjectStage;
    @Bind(R.id.tv_projectLevel)
    TextView tvProjectLevel;

    /**
     * A new Intent is created on every click, so extras from an earlier click never leak into the
     * next picker request.
     */
    private Intent toselectSate;
    /**
     * Each XSelectPos is the list index last chosen in that picker, with -1 meaning none; it is
     * sent to the picker on open and returned to the caller on OK. Each ToXType is the request
     * code for one picker, and onActivityResult uses it to know which picker answered, so the
     * values must stay distinct.
     */
    private int projectSelectPos = -1, ToProjectType = 1;
    private int AreaSelectPos = -1, ToAreaType = 2;
    private int BuildSelectPos = -1, ToBuildType = 3;
    private int ConstructionSelectPos = -1, ToConstructionType = 4;
    private int InvestSelectPos = -1, ToInvestType = 5, ToStageType = 6;
    private int LevelSelectPos = -1, ToLevelType = 7;
    /**
     * The result code passed to setResult when OK is pressed. The caller checks resultCode against
     * this value.
     */
    private int SELECTKEY = 1;

    /**
     * year holds the start value and endYear the end value of the chosen period. selectStage is
     * the label built in onActivityResult and shown in tvProjectStage, whose text OK sends back as
     * "StageAllName".
     */
    private String year, proSE, periodType, endYear, selectStage, stageAllName, levelCode, areaCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistical_select;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("检测条件");
        // The watchers are attached before the fields are filled below, so restored values also
        // pass through them. For example, a restored "0" in edAssembleStart is cleared by
        // afterTextChanged and shows the range toast.
        edAssembleEnd.addTextChangedListener(inputWatch(edAssembleEnd));
        edAssembleStart.addTextChangedListener(inputWatch(edAssembleStart));
        edAreaStartNum.addTextChangedListener(inputWatch(edAreaStartNum));
        edAreaEndNum.addTextChangedListener(inputWatch(edAreaEndNum));
        // Every key read here has to match a key the caller puts in the starting Intent. The
        // caller usually builds it from the result of an earlier OK.
        String project = getIntent().getStringExtra("project");
        areaCode = getIntent().getStringExtra("area");
        String area = getIntent().getStringExtra("areaName");
        String build = getIntent().getStringExtra("build");
        String construction = getIntent().getStringExtra("construction");
        String invest = getIntent().getStringExtra("invest");
        String unit = getIntent().getStringExtra("unit");
        String design = getIntent().getStringExtra("design");
        String work = getIntent().getStringExtra("work");
        String part = getIntent().getStringExtra("part");
        String start = getIntent().getStringExtra("start");
        String end = getIntent().getStringExtra("end");
        String startAreaNum = getIntent().getStringExtra("startAreaNum");
        String startEndNum = getIntent().getStringExtra("startEndNum");
        String startArea = getIntent().getStringExtra("startArea");
        String startEnd = getIntent().getStringExtra("startEnd");
        // The level code arrives under "stage" and its display name under "stageName". The period
        // state (proSE, periodType, year, endYear) is kept in fields so that OK can send it back
        // unchanged if the stage picker is never opened.
        levelCode = getIntent().getStringExtra("stage");
        String stageName = getIntent().getStringExtra("stageName");
        stageAllName = getIntent().getStringExtra("StageAllName");
        proSE = getIntent().getStringExtra("proSE");
        periodType = getIntent().getStringExtra("periodType");
        year = getIntent().getStringExtra("year");//开始年
        endYear = getIntent().getStringExtra("typeEndName");
        AreaSelectPos = getIntent().getIntExtra("AreaSelectPos", -1);
        BuildSelectPos = getIntent().getIntExtra("BuildSelectPos", -1);
        ConstructionSelectPos = getIntent().getIntExtra("ConstructionSelectPos", -1);
        InvestSelectPos = getIntent().getIntExtra("InvestSelectPos", -1);
        LevelSelectPos = getIntent().getIntExtra("LevelSelectPos", -1);

        tvProject.setText(project);
        // For a userType 0 user whose stored district is not the listed literal name, the stored
        // district is shown and cannot be changed. The same check appears again in the position
        // click and in Cancel, and all three must stay in agreement.
        if (SPUtils.getSharedIntData(StatisticalSelectActivity.this, "userType") == 0 && !SPUtils.getSharedStringData(StatisticalSelectActivity.this, "userDstrict").equals("重庆市")) {
            tvProjectPosition.setText(SPUtils.getSharedStringData(StatisticalSelectActivity.this, "userDstrict"));
        } else {
            tvProjectPosition.setText(area);
        }
        tvProjectBuild.setText(build);
        tvProjectConstruction.setText(construction);
        tvProjectInvest.setText(invest);
        tvProjectUnit.setText(unit);
        tvProjectDesign.setText(design);
        tvProjectWork.setText(work);
        tvProjectParts.setText(part);
        edAssembleStart.setText(start);
        edAssembleEnd.setText(end);
        edAreaStartNum.setText(startAreaNum);
        edAreaEndNum.setText(startEndNum);
        edAreaStart.setText(startArea);
        edAreaEnd.setText(startEnd);
        // The stage row shows the full label stored by the caller; it is not rebuilt from proSE
        // and periodType.
        tvProjectStage.setText(stageAllName);
        tvProjectLevel.setText(stageName);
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
    public void returnProjectStatisticalData(ProjectStatisticalData projectStatisticalData) {

    }

    @Override
    public void returnProjectStatisticalAllData(ProjectStatisticalAllData projectStatisticalAllData) {

    }

    @Override
    public void returnProjectAreaData(ProjectAreaData projectAreaData) {

    }

    @Override
    public void returnProjectLevelData(ProjectAreaData projectAreaData) {

    }

    @OnClick({R.id.back, R.id.rl_project, R.id.rl_projectPosition, R.id.rl_projectBuild, R.id.rl_projectConstruction, R.id.rl_projectInvest, R.id.tv_pointCancel, R.id.tv_pointOk, R.id.rl_projectStage, R.id.rl_projectLevel})
    public void onViewClicked(View view) {
        // StatisticalProjectActivity serves the area, build, construction, invest and level lists.
        // The "ToType" extra tells it which list to show, and the "Selected…Pos" extra gives the
        // position to preselect.
        toselectSate = new Intent(StatisticalSelectActivity.this, StatisticalProjectActivity.class);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_projectPosition:
                // The empty branch means a user with a fixed district gets no area picker, and the
                // tap does nothing.
                if (SPUtils.getSharedIntData(StatisticalSelectActivity.this, "userType") == 0 && !SPUtils.getSharedStringData(StatisticalSelectActivity.this, "userDstrict").equals("重庆市")) {

                } else {
                    toselectSate.putExtra("SelectedAreaPos", AreaSelectPos);
                    toselectSate.putExtra("ToType", "area");
                    startActivityForResult(toselectSate, ToAreaType);
                }
                break;
            case R.id.rl_projectBuild:
                toselectSate.putExtra("SelectedBuildPos", BuildSelectPos);
                toselectSate.putExtra("ToType", "build");
                startActivityForResult(toselectSate, ToBuildType);
                break;
            case R.id.rl_projectConstruction:
                toselectSate.putExtra("SelectedConstructionPos", ConstructionSelectPos);
                toselectSate.putExtra("ToType", "construction");
                startActivityForResult(toselectSate, ToConstructionType);
                break;
            case R.id.rl_projectInvest:
                toselectSate.putExtra("SelectedInvestPos", InvestSelectPos);
                toselectSate.putExtra("ToType", "Invest");
                startActivityForResult(toselectSate, ToInvestType);
                break;
            case R.id.rl_projectStage:
                // The stage row uses its own activity. It sends the current period state under the
                // keys typeSelect, typePosition, typeName and typeEndName so the picker can start
                // from that state.
                Intent toSelectStage = new Intent(StatisticalSelectActivity.this, StatisticalStageActivity.class);
                toSelectStage.putExtra("typeSelect", proSE);
                toSelectStage.putExtra("typePosition", periodType);
                toSelectStage.putExtra("typeName", year);
                toSelectStage.putExtra("typeEndName", endYear);
                startActivityForResult(toSelectStage, ToStageType);
                break;
            case R.id.rl_projectLevel:
                toselectSate.putExtra("SelectedLevelPos", LevelSelectPos);
                toselectSate.putExtra("ToType", "Level");
                startActivityForResult(toselectSate, ToLevelType);
                break;
            case R.id.tv_pointCancel:
                // Cancel clears the form on screen only. The caller gets nothing until OK, and
                // back still closes the screen without a result.
                tvProject.setText("");
                tvProjectBuild.setText("");
                tvProjectConstruction.setText("");
                tvProjectUnit.setText("");
                tvProjectInvest.setText("");
                tvProjectDesign.setText("");
                tvProjectWork.setText("");
                tvProjectParts.setText("");
                edAssembleStart.setText("");
                edAssembleEnd.setText("");
                tvProjectStage.setText("");
                tvProjectLevel.setText("");
                levelCode = "";
                AreaSelectPos = -1;
                BuildSelectPos = -1;
                ConstructionSelectPos = -1;
                InvestSelectPos = -1;
                LevelSelectPos = -1;
                // A user with a fixed district keeps both the shown district and areaCode after
                // Cancel.
                if (SPUtils.getSharedIntData(StatisticalSelectActivity.this, "userType") == 0 && !SPUtils.getSharedStringData(StatisticalSelectActivity.this, "userDstrict").equals("重庆市")) {
                } else {
                    tvProjectPosition.setText("");
                    areaCode = "";
                }
                // Setting the period state to "" while tvProjectStage is cleared above keeps the
                // label and the state in agreement. Because proSE becomes "" and not null, a later
                // OK still enters the period block; periodType "" matches no case, so no year,
                // quarter, month or period extra is sent.
                year = "";
                endYear = "";
                proSE = "";
                periodType = "";
                edAreaStart.setText("");
                edAreaEnd.setText("");
                edAreaStartNum.setText("");
                edAreaEndNum.setText("");
                break;
            case R.id.tv_pointOk:
                // The result Intent has no target class; setResult hands it back to the activity
                // that started this one for a result.
                Intent toStatisticalInfo = new Intent();
                toStatisticalInfo.putExtra("project", tvProject.getText().toString());
                // The area is sent twice: as the code under "area" and as the shown name under
                // "areaName".
                toStatisticalInfo.putExtra("area", areaCode);
                toStatisticalInfo.putExtra("areaName", tvProjectPosition.getText().toString());
                toStatisticalInfo.putExtra("build", tvProjectBuild.getText());
                toStatisticalInfo.putExtra("construction", tvProjectConstruction.getText());
                toStatisticalInfo.putExtra("invest", tvProjectInvest.getText());
                toStatisticalInfo.putExtra("unit", tvProjectUnit.getText().toString());
                toStatisticalInfo.putExtra("design", tvProjectDesign.getText().toString());
                toStatisticalInfo.putExtra("work", tvProjectWork.getText().toString());
                toStatisticalInfo.putExtra("part", tvProjectParts.getText().toString());
                toStatisticalInfo.putExtra("startAreaNum", edAreaStartNum.getText().toString());
                toStatisticalInfo.putExtra("endAreaNum", edAreaEndNum.getText().toString());
                toStatisticalInfo.putExtra("startArea", edAreaStart.getText().toString());
                toStatisticalInfo.putExtra("endArea", edAreaEnd.getText().toString());
                toStatisticalInfo.putExtra("stage", levelCode);
                toStatisticalInfo.putExtra("stageName", tvProjectLevel.getText().toString());
                toStatisticalInfo.putExtra("typeName", year);
                toStatisticalInfo.putExtra("typeEndName", endYear);
                toStatisticalInfo.putExtra("proSE", proSE);
                toStatisticalInfo.putExtra("periodType", periodType);
                toStatisticalInfo.putExtra("AreaSelectPos", AreaSelectPos);
                toStatisticalInfo.putExtra("BuildSelectPos", BuildSelectPos);
                toStatisticalInfo.putExtra("ConstructionSelectPos", ConstructionSelectPos);
                toStatisticalInfo.putExtra("InvestSelectPos", InvestSelectPos);
                toStatisticalInfo.putExtra("LevelSelectPos", LevelSelectPos);

                // If proSE is null, because no stage was picked and none came in, the year,
                // quarter, month and period extras are left out entirely.
                if (proSE != null) {
                    if (proSE.equals("planStart")) {
                        // periodType chooses which of the four extras carries the value: "1" uses
                        // year, "2" quarter, "3" month, "4" period. In each of these cases the
                        // other three are sent as "". For example, periodType "4" with year "X"
                        // and endYear "Y" sends period "X - Y".
                        switch (periodType) {
                            case "1":
                                toStatisticalInfo.putExtra("year", year);
                                toStatisticalInfo.putExtra("quarter", "");
                                toStatisticalInfo.putExtra("month", "");
                                toStatisticalInfo.putExtra("period", "");
                                break;
                            case "2":
                                toStatisticalInfo.putExtra("year", "");
                                // The quarter label is matched to an index and then sent as a
                                // 1-based string: the second label gives index 1, which is sent as
                                // "2". A label matching none of the four keeps index -1, so no
                                // "quarter" extra is put at all, while month and period are still
                                // "".
                                int quarterIndex = -1;
                                switch (year) {
                                    case "第一季度":
                                        quarterIndex = 0;
                                        break;
                                    case "第二季度":
                                        quarterIndex = 1;
                                        break;
                                    case "第三季度":
                                        quarterIndex = 2;
                                        break;
                                    case "第四季度":
                                        quarterIndex = 3;
                                        break;
                                }
                                switch (quarterIndex) {
                                    case 0:
                                        toStatisticalInfo.putExtra("quarter", "1");
                                        break;
                                    case 1:
                                        toStatisticalInfo.putExtra("quarter", "2");
                                        break;
                                    case 2:
                                        toStatisticalInfo.putExtra("quarter", "3");
                                        break;
                                    case 3:
                                        toStatisticalInfo.putExtra("quarter", "4");
                                        break;
                                }                                toStatisticalInfo.putExtra("month", "");
                                toStatisticalInfo.putExtra("period", "");
                                break;
                            case "3":
                                toStatisticalInfo.putExtra("year", "");
                                toStatisticalInfo.putExtra("quarter", "");
                                toStatisticalInfo.putExtra("month", year);
                                toStatisticalInfo.putExtra("period", "");
                                break;
                            case "4":
                                toStatisticalInfo.putExtra("year", "");
                                toStatisticalInfo.putExtra("quarter", "");
                                toStatisticalInfo.putExtra("month", "");
                                toStatisticalInfo.putExtra("period", year + " - " + endYear);
                                break;
                        }
                    }
                    else {
                        // Any proSE other than "planStart" gets exactly the same period mapping as
                        // the branch above, so both branches send the same extras.
                        switch (periodType) {
                            case "1":
                                toStatisticalInfo.putExtra("year", year);
                                toStatisticalInfo.putExtra("quarter", "");
                                toStatisticalInfo.putExtra("month", "");
                                toStatisticalInfo.putExtra("period", "");
                                break;
                            case "2":
                                toStatisticalInfo.putExtra("year", "");
                                int quarterIndex = -1;
                                switch (year) {
                                    case "第一季度":
                                        quarterIndex = 0;
                                        break;
                                    case "第二季度":
                                        quarterIndex = 1;
                                        break;
                                    case "第三季度":
                                        quarterIndex = 2;
                                        break;
                                    case "第四季度":
                                        quarterIndex = 3;
                                        break;
                                }
                                switch (quarterIndex) {
                                    case 0:
                                        toStatisticalInfo.putExtra("quarter", "1");
                                        break;
                                    case 1:
                                        toStatisticalInfo.putExtra("quarter", "2");
                                        break;
                                    case 2:
                                        toStatisticalInfo.putExtra("quarter", "3");
                                        break;
                                    case 3:
                                        toStatisticalInfo.putExtra("quarter", "4");
                                        break;
                                }
                                toStatisticalInfo.putExtra("month", "");
                                toStatisticalInfo.putExtra("period", "");
                                break;
                            case "3":
                                toStatisticalInfo.putExtra("year", "");
                                toStatisticalInfo.putExtra("quarter", "");
                                toStatisticalInfo.putExtra("month", year);
                                toStatisticalInfo.putExtra("period", "");
                                break;
                            case "4":
                                toStatisticalInfo.putExtra("year", "");
                                toStatisticalInfo.putExtra("quarter", "");
                                toStatisticalInfo.putExtra("month", "");
                                toStatisticalInfo.putExtra("period", year + " - " + endYear);
                                break;
                        }
                    }
                }
                // "StageAllName" comes from the label on screen. The caller can pass it back
                // unchanged when it reopens this screen.
                toStatisticalInfo.putExtra("start", edAssembleStart.getText().toString());
                toStatisticalInfo.putExtra("end", edAssembleEnd.getText().toString());
                toStatisticalInfo.putExtra("StageAllName", tvProjectStage.getText().toString());
                // setResult must come before finish so the caller receives this Intent.
                setResult(SELECTKEY, toStatisticalInfo);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ToProjectType && data != null) {
            String projectName = data.getStringExtra("projectName");
            projectSelectPos = data.getIntExtra("selectPos", -1);
            tvProject.setText(projectName);
        } else if (requestCode == ToAreaType && data != null) {
            String areaName = data.getStringExtra("areaName");
            // The area code is stored apart from the shown name, because OK sends the code under
            // "area".
            areaCode = data.getStringExtra("areaCode");
            AreaSelectPos = data.getIntExtra("selectPos", -1);
            tvProjectPosition.setText(areaName);
        } else if (requestCode == ToBuildType && data != null) {
            String buildName = data.getStringExtra("buildName");
            BuildSelectPos = data.getIntExtra("selectPos", -1);
            tvProjectBuild.setText(buildName);
        } else if (requestCode == ToConstructionType && data != null) {
            String constructionName = data.getStringExtra("constructionName");
            ConstructionSelectPos = data.getIntExtra("selectPos", -1);
            tvProjectConstruction.setText(constructionName);
        } else if (requestCode == ToInvestType && data != null) {
            String investName = data.getStringExtra("investName");
            InvestSelectPos = data.getIntExtra("selectPos", -1);
            tvProjectInvest.setText(investName);
        } else if (requestCode == ToStageType && data != null) {
            // Builds the stage label as kind, period word and value joined by "-". Only the
            // cumulative case (periodType "4") adds "/" and endYear. For example, proSE "planEnd",
            // periodType "3" and year "M" give the planned-completion prefix, the monthly word and
            // "M".
            proSE = data.getStringExtra("proSE");
            periodType = data.getStringExtra("periodType");
            year = data.getStringExtra("year");
            endYear = data.getStringExtra("endYear");
            if (proSE.equals("planStart")) {
                // periodType is first turned into a 0-based index. A value outside "1".."4" keeps
                // index -1, so selectStage keeps its earlier value.
                int periodIndex = -1;
                switch (periodType) {
                    case "1":
                        periodIndex = 0;
                        break;
                    case "2":
                        periodIndex = 1;
                        break;
                    case "3":
                        periodIndex = 2;
                        break;
                    case "4":
                        periodIndex = 3;
                        break;
                }
                switch (periodIndex) {
                    case 0:
                        selectStage = "预计开工-按年-" + year;
                        break;
                    case 1:
                        selectStage = "预计开工-按季度-" + year;
                        break;
                    case 2:
                        selectStage = "预计开工-按月-" + year;
                        break;
                    case 3:
                        selectStage = "预计开工-按累计-" + year + "/" + endYear;
                        break;
                }
            } else if (proSE.equals("planEnd")) {
                int periodIndex = -1;
                switch (periodType) {
                    case "1":
                        periodIndex = 0;
                        break;
                    case "2":
                        periodIndex = 1;
                        break;
                    case "3":
                        periodIndex = 2;
                        break;
                    case "4":
                        periodIndex = 3;
                        break;
                }
                switch (periodIndex) {
                    case 0:
                        selectStage = "预计竣工-按年-" + year;
                        break;
                    case 1:
                        selectStage = "预计竣工-按季度-" + year;
                        break;
                    case 2:
                        selectStage = "预计竣工-按月-" + year;
                        break;
                    case 3:
                        selectStage = "预计竣工-按累计-" + year + "/" + endYear;
                        break;
                }
            } else if (proSE.equals("actualStart")) {
                int periodIndex = -1;
                switch (periodType) {
                    case "1":
                        periodIndex = 0;
                        break;
                    case "2":
                        periodIndex = 1;
                        break;
                    case "3":
                        periodIndex = 2;
                        break;
                    case "4":
                        periodIndex = 3;
                        break;
                }
                switch (periodIndex) {
                    case 0:
                        selectStage = "实际开工-按年-" + year;
                        break;
                    case 1:
                        selectStage = "实际开工-按季度-" + year;
                        break;
                    case 2:
                        selectStage = "实际开工-按月-" + year;
                        break;
                    case 3:
                        selectStage = "实际开工-按累计-" + year + "/" + endYear;
                        break;
                }
            } else if (proSE.equals("actualEnd")) {
                int periodIndex = -1;
                switch (periodType) {
                    case "1":
                        periodIndex = 0;
                        break;
                    case "2":
                        periodIndex = 1;
                        break;
                    case "3":
                        periodIndex = 2;
                        break;
                    case "4":
                        periodIndex = 3;
                        break;
                }
                switch (periodIndex) {
                    case 0:
                        selectStage = "实际结束-按年-" + year;
                        break;
                    case 1:
                        selectStage = "实际结束-按季度-" + year;
                        break;
                    case 2:
                        selectStage = "实际结束-按月-" + year;
                        break;
                    case 3:
                        selectStage = "实际结束-按累计-" + year + "/" + endYear;
                        break;
                }
            }
            // If proSE matches none of the four kinds, the label set earlier, or null, is shown
            // again.
            tvProjectStage.setText(selectStage);
        } else if (requestCode == ToLevelType && data != null) {
            String levelName = data.getStringExtra("levelName");
            // The level code is kept for OK, which sends it under "stage".
            levelCode = data.getStringExtra("levelCode");
            LevelSelectPos = data.getIntExtra("selectPos", -1);
            tvProjectLevel.setText(levelName);
        }
    }

    /**
     * Returns a separate watcher for each field, each with its own outStr. Together the three
     * callbacks keep the field to whole numbers from 1 to 100: beforeTextChanged saves the last
     * two-digit value, onTextChanged rolls back longer text that fails the pattern, and
     * afterTextChanged clears zero.
     */
    public TextWatcher inputWatch(final EditText input) {
        return new TextWatcher() {
            // Holds the last two-character value of 10 or more seen before an edit. It is "" until
            // one is seen, so a rollback before then empties the field.
            private String outStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This callback sees the text before the change. "99" parses to 99 and is saved;
                // "07" parses to 7 and is not.
                String edit = s.toString();
                if (edit.length() == 2) {
                    int secondData = Integer.parseInt(edit);
                    if (secondData >= 10) {//判断第二个数如果大于等于10
                        outStr = edit;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String words = s.toString();
                if (!TextUtils.isEmpty(words)) {
                    // The pattern accepts 0 to 100 with no leading zero. "0" passes here and is
                    // cleared later in afterTextChanged. "101" fails, and since it is longer than
                    // two characters it is rolled back.
                    Pattern p = Pattern.compile("^(100|[1-9]\\d|\\d)$");
                    Matcher m = p.matcher(words);
                    if (!m.find()) {
                        if ("".equals(words)) {

                        } else {
                            // Only input longer than two characters is rolled back. Example:
                            // typing "5" after "99" restores "99". If outStr was never set, the
                            // field is emptied. Calling setText from inside the watcher starts all
                            // three callbacks again.
                            if (words.length() > 2) {
                                input.setText(outStr);
                                input.setSelection(outStr.length());
                            }
                            // The toast also appears for failing two-character input such as "05",
                            // which is not rolled back and stays in the field.
                            ToastUitl.showLong("请输入范围在1-100之间的整数");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field, not s: after a rollback above, s still holds the rejected text.
                String words = input.getText().toString();
                if (!TextUtils.isEmpty(words)) {
                    // "0" and "00" both parse to 0 and are cleared. Clearing runs the watcher
                    // again on empty text, which every callback skips, so the loop ends there.
                    int test = Integer.parseInt(words);
                    if (test <= 0) {
                        input.setText("");
                        ToastUitl.showLong("请输入范围在1-100之间的整数");
                    }
                }
            }
        };
    }
}
