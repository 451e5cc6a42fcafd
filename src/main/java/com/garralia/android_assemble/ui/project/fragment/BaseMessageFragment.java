/*
 * Shows the basic information of one project. When the view is set up, the fragment asks the
 * presenter for project details using the stored token and project id, and the presenter answers
 * through returnProjectData. That method fills a picture banner and the bound text views. Coded
 * values such as structure form, build type, investment type, BIM use, demonstration level and
 * jurisdiction are mapped to fixed Chinese labels, and areas and rates are rounded to whole
 * numbers. setType chooses between single unit strings and unit lists, and it only takes effect if
 * called before the data arrives.
 */
package com.garralia.android_assemble.ui.project.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectComponentsData;
import com.garralia.android_assemble.been.ProjectDetailData;
import com.garralia.android_assemble.ui.project.contract.ProjectDetailContract;
import com.garralia.android_assemble.ui.project.model.ProjectDetailModel;
import com.garralia.android_assemble.ui.project.presenter.ProjectDetailPresenter;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.imagePager.BigImagePagerActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 项目管理项目基本信息模块
 */

public class BaseMessageFragment extends BaseFragment<ProjectDetailPresenter, ProjectDetailModel> implements ProjectDetailContract.View {

    /**
     * Declared as a Banner rather than an ImageView. It shows the project pictures as a carousel
     * and opens a full-screen pager when tapped.
     */
    @Bind(R.id.iv_projectDetailBg)
    Banner ivProjectBg;         //项目头部图片

    @Bind(R.id.tv_projectDetailContent)
    TextView tvTitle;           //项目名称

    @Bind(R.id.tv_projectDetailNumContent)
    TextView tvNum;             //项目编号

    @Bind(R.id.tv_projectDetailTypeContent)
    TextView tvType;            //项目功能(建筑类型)

    @Bind(R.id.tv_projectDetailShapeContent)
    TextView tvShape;           //结构类型(结构体系)

    @Bind(R.id.tv_projectDetailAreaContent)
    TextView tvArea;            //项目面积

    /**
     * Label for the assembly ratio. It is hidden together with tvAssembly when setType(true) was
     * called.
     */
    @Bind(R.id.tv_projectDetailAssembly)
    TextView tvAssemblyTitle;

    @Bind(R.id.tv_projectDetailAssemblyContent)
    TextView tvAssembly;        //装配比例

    @Bind(R.id.tv_projectDetailDistrictContent)
    TextView tvDistrict;        //所属区域

    @Bind(R.id.tv_projectDetailTownContent)
    TextView tvTown;            //所有街道

    @Bind(R.id.tv_projectDetailInvestContent)
    TextView tvInvest;          //投资类型.

    @Bind(R.id.tv_projectDetailStartContent)
    TextView tvStart;           //项目起止时间开始

    @Bind(R.id.tv_projectDetailEndContent)
    TextView tvEnd;             //项目起止时间结束

    @Bind(R.id.tv_projectDetailComponents)
    TextView tvComponentsTitle;

    @Bind(R.id.tv_projectDetailComponentsContent)
    TextView tvComponents;      //施工单位

    @Bind(R.id.tv_projectDetailDesign)
    TextView tvDesignTitle;

    @Bind(R.id.tv_projectDetailDesignContent)
    TextView tvDesign;          //设计单位

    @Bind(R.id.tv_projectDetailSupervise)
    TextView tvSuperviseTitle;

    @Bind(R.id.tv_projectDetailSuperviseContent)
    TextView tvSupervise;       //监理单位

    @Bind(R.id.tv_projectUnitContent)
    TextView tvProjectUnit;     //建筑单位(建设单位)

    @Bind(R.id.tv_partDetailContent)
    TextView tvPartDetailContent;   //建构件单位

    @Bind(R.id.tv_projectTypeContent)
    TextView tvProjectTypeContent;  //项目类型

    @Bind(R.id.tv_projectDetailBimContent)
    TextView tvProjectDetailBimContent; //BIM技术应用

    @Bind(R.id.tv_projectDetailEpcContent)
    TextView tvProjectDetailEpcContent; //EPC管理应用

    @Bind(R.id.tv_projectDetailStageContent)
    TextView tvProjectDetailStageContent;

    @Bind(R.id.tv_projectDetailRangeContent)
    TextView tvProjectDetailRangeContent;

    @Bind(R.id.tv_projectDetailLimitContent)
    TextView tvProjectDetailLimitContent;

    @Bind(R.id.tv_projectAreaContent)
    TextView tvProjectArea;

    @Bind(R.id.tv_projectAreaRatioContent)
    TextView tvProjectRatio;

    /**
     * Banner picture URLs, rebuilt on each successful returnProjectData. The click listener reads
     * this field at click time, so clicks open the most recently loaded list.
     */
    private List<String> picList;

    /**
     * Set by setType. When true, the unit views show multi-line lists and the assembly ratio row
     * is hidden; when false, the single unit strings are shown.
     */
    private Boolean isShowAssembly = false;

    private ProjectDetailData.DataBean projectDetailDataData;

    private String partDetail;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_base_message;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Reads the login token and the integer project id from shared preferences and turns the
        // id into a string for the request. The answer comes back through returnProjectData. This
        // relies on initPresenter having connected the presenter to this view and the model.
        mPresenter.getProjectDetailData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(SPUtils.getSharedIntData(getContext(), "ProjectId")));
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

    /**
     * Only assigned when the BIM field is non-empty, so otherwise it keeps whatever an earlier
     * call left in it.
     */
    private StringBuilder builderBim;

    @Override
    public void returnProjectData(ProjectDetailData projectDetailData) {
        // A null response, or one whose success flag is false, leaves every view untouched.
        if (projectDetailData != null && projectDetailData.isSuccess()) {
            projectDetailDataData = projectDetailData.getData();
            //头部图片轮播
            ivProjectBg.setBannerStyle(2);
            //设置图片加载器
            picList = new ArrayList<>();
            // The loader is installed before setImages and start, so the banner loads each entry
            // of picList through MyLoader.
            ivProjectBg.setImageLoader(new MyLoader());
            //设置图片集合
            if (projectDetailData.getData().getProjectFiles() != null && projectDetailData.getData().getProjectFiles().size() > 0) {
                for (int i = 0; i < projectDetailDataData.getProjectFiles().size(); i++) {
                    picList.add(projectDetailDataData.getProjectFiles().get(i).getUrl());
                }
            } else {
                // With no project files, picList stays empty and a fallback background resource is
                // shown behind the banner.
                ivProjectBg.setBackgroundResource(R.mipmap.img_baner_fail);
            }
            ivProjectBg.setImages(picList);
            //设置自动轮播，默认为true
            ivProjectBg.isAutoPlay(true);
            //设置指示器位置（当banner模式中有指示器时）
            ivProjectBg.setIndicatorGravity(7);
            //设置Banner点击监听
            ivProjectBg.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Passes the whole list and the tapped index, so the pager opens at the
                    // picture that was tapped.
                    BigImagePagerActivity.startImagePagerActivity(getActivity(), picList, position);
                }
            });
            //Banner根据上面设置开始
            ivProjectBg.start();
            tvTitle.setText(projectDetailDataData.getName());  //项目名称
            tvNum.setText(projectDetailDataData.getCode()); //项目编号

            // Only a non-null, positive area is written; otherwise the view keeps its layout text.
            // The value is rounded half up to a whole number, so 1234.5 shows as 1235 followed by
            // the superscript-two square-metre sign.
            if (projectDetailDataData.getAssembledFloorArea()!=null&&projectDetailDataData.getAssembledFloorArea() > 0) {
                BigDecimal assembledFloorArea = new BigDecimal(projectDetailDataData.getAssembledFloorArea());
                tvProjectArea.setText(assembledFloorArea.setScale(0, BigDecimal.ROUND_HALF_UP) + "m\u00B2");
            }
            // The rate is appended with a percent sign exactly as returned, without rounding.
            tvProjectRatio.setText(projectDetailData.getData().getAssembledFloorRate() + "%"); //项目装配面积占比

            // Codes 0 to 4 map to concrete, steel, timber, steel-concrete and other. Any other
            // code leaves tvShape unchanged.
            switch (projectDetailDataData.getStructForm()) {
                case "0":
                    tvShape.setText("混凝土结构");
                    break;
                case "1":
                    tvShape.setText("钢结构");
                    break;
                case "2":
                    tvShape.setText("木结构");
                    break;
                case "3":
                    tvShape.setText("钢混结构");
                    break;
                case "4":
                    tvShape.setText("其他");
                    break;
            }

            // Codes 0 to 2 map to industrial, residential and public building. Any other code
            // leaves tvType unchanged.
            switch (projectDetailDataData.getBuildType()) {
                case "0":
                    tvType.setText("工业建筑");
                    break;
                case "1":
                    tvType.setText("居住建筑");
                    break;
                case "2":
                    tvType.setText("公共建筑");
                    break;
            }

            if (projectDetailDataData.getBuildArea()!=null&&projectDetailDataData.getBuildArea() > 0) {
                BigDecimal buildArea = new BigDecimal(projectDetailDataData.getBuildArea());
                tvArea.setText(buildArea.setScale(0, BigDecimal.ROUND_HALF_UP) + "m\u00B2"); //项目面积
            }

            // Rounded the same way as the areas, so an assembly rate of 62.5 shows as 63%.
            if (projectDetailDataData.getAssemblyRate()!=null&&projectDetailDataData.getAssemblyRate() > 0) {
                BigDecimal assemblyRate = new BigDecimal(projectDetailDataData.getAssemblyRate());
                tvAssembly.setText(assemblyRate.setScale(0, BigDecimal.ROUND_HALF_UP) + "%"); //装配比例
            }

            // In list mode, each unit view gets one line per list entry, each line ending in a
            // newline. For example, build units A and B give "A\nB\n". The assembly ratio row is
            // hidden in this mode.
            if (isShowAssembly) {
                tvAssembly.setVisibility(View.GONE);
                tvAssemblyTitle.setVisibility(View.GONE);

                StringBuilder ProjectUnit = new StringBuilder();
                for (int i = 0; i < projectDetailDataData.getBuildUnitList().size(); i++) {
                    ProjectUnit.append(projectDetailDataData.getBuildUnitList().get(i)).append("\n");
                }

                StringBuilder Components = new StringBuilder();
                for (int i = 0; i < projectDetailDataData.getConstructionUnitList().size(); i++) {
                    Components.append(projectDetailDataData.getConstructionUnitList().get(i)).append("\n");
                }

                StringBuilder Design = new StringBuilder();
                for (int i = 0; i < projectDetailDataData.getDesignUnitList().size(); i++) {
                    Design.append(projectDetailDataData.getDesignUnitList().get(i)).append("\n");
                }

                StringBuilder Supervise = new StringBuilder();
                for (int i = 0; i < projectDetailDataData.getControlUnitList().size(); i++) {
                    Supervise.append(projectDetailDataData.getControlUnitList().get(i)).append("\n");
                }

                tvProjectUnit.setText(ProjectUnit.toString()); //建筑单位(建设单位)
                tvComponents.setText(Components.toString());//施工单位
                tvDesign.setText(Design.toString());//设计单位
                tvSupervise.setText(Supervise.toString());//监理单位

            } else {
                tvProjectUnit.setText(projectDetailDataData.getBuildUnit()); //建筑单位(建设单位)
                tvComponents.setText(projectDetailDataData.getConstructionUnit());//施工单位
                tvDesign.setText(projectDetailDataData.getDesignUnit());//设计单位
                tvSupervise.setText(projectDetailDataData.getControlUnit());//监理单位
            }

            tvDistrict.setText(projectDetailDataData.getDistrict()); //所属区域
            // tvTown is filled from the address field.
            tvTown.setText(projectDetailDataData.getAddress());

            // Codes 0 to 2 map to social, state-owned and foreign investment. Any other code
            // leaves tvInvest unchanged.
            switch (projectDetailDataData.getInvestmentType()) {
                case "0":
                    tvInvest.setText("社会投资");
                    break;
                case "1":
                    tvInvest.setText("国有投资");
                    break;
                case "2":
                    tvInvest.setText("外资投资");
                    break;
            }

            tvProjectTypeContent.setText(projectDetailDataData.getProjectType()); //项目类型

            if (projectDetailDataData.getBimApplication().length() > 0) {
                // Drops the first character before splitting on commas, so a value like ",0,2"
                // yields the codes 0 and 2. The length check above ensures substring has a
                // character to skip.
                String bimCodes = projectDetailDataData.getBimApplication().substring(1, projectDetailDataData.getBimApplication().length());
                List<String> BimList = Arrays.asList(bimCodes.split(","));

                builderBim = new StringBuilder();
                for (int i = 0; i < BimList.size(); i++) {
                    // Codes 0 to 3 add lines for BIM use in design, in construction, in operation,
                    // and no BIM use. Any other piece, including an empty one left by the split,
                    // adds nothing.
                    switch (BimList.get(i)) {
                        case "0":
                            builderBim.append("设计阶段使用BIM").append("\n");
                            break;
                        case "1":
                            builderBim.append("施工阶段使用BIM").append("\n");
                            break;
                        case "2":
                            builderBim.append("运维阶段使用BIM").append("\n");
                            break;
                        case "3":
                            builderBim.append("未使用BIM技术").append("\n");
                            break;
                    }
                }

                // The emptiness check keeps the substring below from running on an empty builder
                // when no code matched.
                if (!builderBim.toString().isEmpty()) {
                    // Strips the final newline so the view shows no trailing blank line. For
                    // example, codes 0 and 2 display as exactly two lines.
                    String splitLast = builderBim.toString().substring(0, builderBim.toString().length() - 1);
                    tvProjectDetailBimContent.setText(splitLast);
                }

            }

            tvProjectDetailEpcContent.setText(projectDetailDataData.getEpcApplication()); //EPC应用
            tvProjectDetailStageContent.setText(projectDetailDataData.getProjectStage()); //项目阶段
            // "0" shows national level, and any other value shows city level.
            if (projectDetailDataData.getDemonstration().equals("0")) //示范级别
                tvProjectDetailRangeContent.setText("国家级");
            else
                tvProjectDetailRangeContent.setText("市级");

            // "0" shows city-managed, and any other value shows district-managed.
            if (projectDetailDataData.getJurisdiction().equals("0")) //管理权限
                tvProjectDetailLimitContent.setText("市管");
            else
                tvProjectDetailLimitContent.setText("区管");

            tvStart.setText(StringUtils.longToDate(projectDetailDataData.getStartDate()));
            tvEnd.setText(StringUtils.longToDate(projectDetailDataData.getCompletionDate()));

            // Component units are always listed one per line, whatever setType chose.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < projectDetailDataData.getComponentUnitList().size(); i++) {
                builder.append(projectDetailDataData.getComponentUnitList().get(i)).append("\n");
            }
            tvPartDetailContent.setText(builder.toString()); //建构件单位

        }

    }

    @Override
    public void returnProjectComponentsData(ProjectComponentsData projectComponentsData) {

    }

    /**
     * The flag is read only inside returnProjectData, so this must be called before the data
     * arrives. Calling it later does not redraw views that are already filled.
     */
    public void setType(boolean group) {
        isShowAssembly = group;
    }

    /**
     * Banner image loader that passes each entry to Glide, with a placeholder while loading and a
     * failure image on error. The entries are the URL strings put into picList, which is why path
     * is cast to String.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load((String) path).placeholder(R.mipmap.img_load_placeholder).error(R.mipmap.img_load_fail)
                    .into(imageView);

        }

    }


}
