/*
 * Shows the detail page of one project or one single building. initView asks the presenter for
 * detail data using a token and a project id read from shared preferences, and the presenter
 * answers through returnProjectData, which fills an image banner and about thirty text views.
 * Coded fields in the data, such as structure form, building type, investment type, BIM use,
 * demonstration level and jurisdiction, are turned into fixed labels. The isShowAssembly flag, set
 * through setType before the data arrives, chooses between listing the participating units as
 * plain lines and showing one composed name-and-contact entry per unit. The loading and error
 * callbacks are empty, so an unsuccessful response leaves the page exactly as inflated.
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
 * mPresenter and mModel, used below but not declared here, are inherited from BaseFragment.
 * Implementing ProjectDetailContract.View is what lets the presenter call returnProjectData back.
 */
public class ChildBaseMessageFragment extends BaseFragment<ProjectDetailPresenter, ProjectDetailModel> implements ProjectDetailContract.View {

    //数据
    private ProjectDetailData.DataBean projectDetailDataData;
    private String partDetail;
    //bim应用
    private StringBuilder builderBim;
    /**
     * Read only inside returnProjectData and written only by setType. The initial false keeps the
     * unboxing in the if from meeting a null.
     */
    private Boolean isShowAssembly=false;

    /**
     * Adapter that lets the Banner load its pages through Glide. It shows a placeholder while an
     * image loads and a failure image if loading fails.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path is cast to String, so every entry handed to the Banner must be a URL
            // string; any other type throws ClassCastException here.
            Glide.with(context).load((String) path)
                    .placeholder(R.mipmap.img_load_placeholder)
                    .error(R.mipmap.img_load_fail)
                    .into(imageView);
        }
    }
    /**顶部图片*/
    @Bind(R.id.iv_projectDetailBg) Banner ivProjectBg;
    /**
     * Rebuilt on each returnProjectData call. It feeds both the Banner pages and the full-screen
     * pager opened on click.
     */
    private List<String> picList;
    //标题
    @Bind(R.id.tv_projectDetailContent) TextView tvTitle;
    /**
     * This label's text is replaced by the project or single-building caption, depending on
     * getParentId.
     */
    @Bind(R.id.tv_projectDetailNum) TextView tvProjectDetailNum;
    @Bind(R.id.tv_projectDetailNumContent) TextView tvNum;
    @Bind(R.id.tv_projectDetailTypeContent) TextView tvType;
    @Bind(R.id.tv_projectDetailShapeContent) TextView tvShape;
    /**
     * Made visible only in the project branch. In the single-building branch it keeps whatever
     * visibility the layout gives it.
     */
    @Bind(R.id.tv_projectDetailArea) TextView tvProjectDetailArea;
    @Bind(R.id.tv_projectDetailAreaContent) TextView tvArea;
    @Bind(R.id.tv_projectDetailAssembly) TextView tvAssemblyTitle;
    @Bind(R.id.tv_projectDetailAssemblyContent) TextView tvAssembly;
    @Bind(R.id.tv_projectDetailDistrictContent) TextView tvDistrict;
    @Bind(R.id.tv_projectDetailTownContent) TextView tvTown;
    @Bind(R.id.tv_projectDetailInvestContent) TextView tvInvest;
    @Bind(R.id.tv_projectDetailStartContent) TextView tvStart;
    @Bind(R.id.tv_projectDetailEndContent) TextView tvEnd;
    @Bind(R.id.tv_projectDetailComponents) TextView tvComponentsTitle;
    @Bind(R.id.tv_projectDetailComponentsContent) TextView tvComponents;
    @Bind(R.id.tv_projectDetailDesign) TextView tvDesignTitle;
    @Bind(R.id.tv_projectDetailDesignContent) TextView tvDesign;
    @Bind(R.id.tv_projectDetailSupervise) TextView tvSuperviseTitle;
    @Bind(R.id.tv_projectDetailSuperviseContent) TextView tvSupervise;
    @Bind(R.id.tv_projectUnitContent) TextView tvProjectUnit;
    @Bind(R.id.tv_partDetailContent) TextView tvPartDetailContent;
    @Bind(R.id.tv_projectTypeContent) TextView tvProjectTypeContent;
    @Bind(R.id.tv_projectDetailBimContent) TextView tvProjectDetailBimContent;
    @Bind(R.id.tv_projectDetailEpcContent) TextView tvProjectDetailEpcContent;
    @Bind(R.id.tv_projectDetailStageContent) TextView tvProjectDetailStageContent;
    @Bind(R.id.tv_projectDetailRangeContent) TextView tvProjectDetailRangeContent;
    @Bind(R.id.tv_projectDetailLimitContent) TextView tvProjectDetailLimitContent;
    @Bind(R.id.tv_projectAreaContent) TextView tvProjectArea;
    @Bind(R.id.tv_projectAreaRatioContent) TextView tvProjectRatio;
    @Bind(R.id.tv_projectDetailTitle) TextView tvProjectDetailTitle;

    @Override
    protected int getLayoutResource() {
        // Every id bound by the ViewBinder must exist in this layout, or binding fails.
        return R.layout.fragment_child_base_message;
    }

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model. initView calls through mPresenter, so
        // it relies on this link being in place.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        // The token is read as a string and ProjectId as an int, then converted to text for the
        // request. Example: a stored id 42 is sent as "42".
        mPresenter.getProjectDetailData(SPUtils.getSharedStringData(getContext(), "token"), String.valueOf(SPUtils.getSharedIntData(getContext(),"ProjectId")));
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
        // A null response or one whose isSuccess is false changes nothing on screen. The
        // presenter's reply is the only place the page gets filled.
        if(projectDetailData!=null&& projectDetailData.isSuccess()){
            projectDetailDataData=projectDetailData.getData();
            // A null parent id marks a whole project; any non-null value marks a single building
            // and picks the other captions.
            if(projectDetailData.getData().getParentId()==null) {
                //项目
                tvProjectDetailTitle.setText("项目名称:");
                tvProjectDetailNum.setText("项目编号:");
                tvAssemblyTitle.setText("平均装配率");
                // Both area rows are shown only for projects. In the single-building branch their
                // visibility is left as the layout sets it.
                tvArea.setVisibility(View.VISIBLE);
                tvProjectDetailArea.setVisibility(View.VISIBLE);
            }else{
                //单体
                tvProjectDetailTitle.setText("单体项目名称:");
                tvProjectDetailNum.setText("单体项目编号:");
                tvAssemblyTitle.setText("装配率");
            }
            //top
            ivProjectBg.setBannerStyle(2);
            // A fresh list is built on each call. The click listener reads this field when
            // clicked, so it always sees the latest list.
            picList = new ArrayList<>();
            ivProjectBg.setImageLoader(new MyLoader());
            // Each file's URL becomes one banner page, in the order of the file list.
            if(projectDetailData.getData().getProjectFiles()!=null && projectDetailData.getData().getProjectFiles().size()>0){
                for (int i = 0; i < projectDetailDataData.getProjectFiles().size(); i++) {
                    picList.add(projectDetailDataData.getProjectFiles().get(i).getUrl());
                }
            }else{
                // With no files the Banner gets a fallback background and an empty image list,
                // rather than being hidden.
                ivProjectBg.setBackgroundResource(R.mipmap.img_baner_fail);
            }
            // The images are set after the loader, so the Banner has a way to display them. start
            // below applies the whole configuration.
            ivProjectBg.setImages(picList);
            ivProjectBg.isAutoPlay(true);
            ivProjectBg.setIndicatorGravity(7);
            //点击图片查看大图
            ivProjectBg.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    BigImagePagerActivity.startImagePagerActivity(getActivity(), picList,  position);
                }
            });
            // Called last, after the style, loader, images, autoplay, indicator and listener are
            // set.
            ivProjectBg.start();

            tvTitle.setText(projectDetailDataData.getName());
            tvNum.setText(projectDetailDataData.getCode());
            // Zero, negative and null areas leave the text unchanged. Rounding is ROUND_HALF_UP,
            // so 1234.5 shows as "1235m²".
            if (projectDetailDataData.getAssembledFloorArea()!=null&&projectDetailDataData.getAssembledFloorArea()>0) {
                // Example: an area of 99.5 becomes "100m²". Values of zero or below skip the block
                // and keep the layout text.
                BigDecimal bigDecimal = new BigDecimal(projectDetailDataData.getAssembledFloorArea());
                tvProjectArea.setText(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP) + "m²");
            }
            // There is no rounding or null check here, so the rate shows as the plain string form
            // of its value followed by %.
            tvProjectRatio.setText(projectDetailData.getData().getAssembledFloorRate()+"%");
            //结构形式
            switch (projectDetailDataData.getStructForm()){
                // The codes "0" to "4" each pick one fixed structure-form label. Other codes leave
                // the text unchanged, and a null code throws NullPointerException, because
                // switching on a null String does.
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
            //建筑类型
            switch (projectDetailDataData.getBuildType()){
                // The same rules apply as for the structure form: codes "0" to "2" pick one
                // building-type label each, anything else leaves the text, and null throws.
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
            // The building area is rounded like the assembled area. Example: 1500.4 becomes
            // "1500m²".
            if(projectDetailDataData.getBuildArea()!=null&&projectDetailDataData.getBuildArea()>0) {
                BigDecimal bigDecimal = new BigDecimal(projectDetailDataData.getBuildArea());
                tvArea.setText(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP) + "m²");
            }
            // Example: an assembly rate of 87.5 becomes "88%". Zero or null leaves the layout
            // text.
            if(projectDetailDataData.getAssemblyRate()!=null&&projectDetailDataData.getAssemblyRate()>0) {
                BigDecimal bigDecimal = new BigDecimal(projectDetailDataData.getAssemblyRate());
                tvAssembly.setText(bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP) + "%");
            }

            // In this mode the assembly-rate row is hidden and each unit view lists names from a
            // list, rather than one composed contact line.
            if(isShowAssembly){
                tvAssembly.setVisibility(View.GONE);
                tvAssemblyTitle.setVisibility(View.GONE);
                StringBuilder ProjectUnit = new StringBuilder();
                // Each list must be non-null. Every entry is followed by a newline, so a list of
                // two names gives "A\nB\n", and an empty list gives an empty text.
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

                tvProjectUnit.setText(ProjectUnit.toString());
                tvComponents.setText(Components.toString());
                tvDesign.setText(Design.toString());
                tvSupervise.setText(Supervise.toString());

            }else{
                // Otherwise every unit shows "name  (contact:mobile)". The row (with its title where
                // it has one bound) is hidden only when all three strings are empty, and each of them
                // must be non-null. If the contact
                // is empty only the mobile is shown in the brackets, so an empty mobile as well
                // gives "name  ()".
                if(projectDetailDataData.getBuildUnit().isEmpty()&&projectDetailDataData.getBuildUnitContract().isEmpty()&&projectDetailDataData.getBuildUnitMobile().isEmpty()){
                    // Only the content view is hidden for the build unit. The other three units
                    // also hide their title view.
                    tvProjectUnit.setVisibility(View.GONE);
                }else {
                    if(projectDetailDataData.getBuildUnitContract().isEmpty()){
                        tvProjectUnit.setText(projectDetailDataData.getBuildUnit() + "  (" + projectDetailDataData.getBuildUnitMobile() + ")");
                    }else{
                        if(projectDetailDataData.getBuildUnitMobile().isEmpty()){
                            tvProjectUnit.setText(projectDetailDataData.getBuildUnit() + "  (" + projectDetailDataData.getBuildUnitContract() +  ")");
                        }else {
                            tvProjectUnit.setText(projectDetailDataData.getBuildUnit() + "  (" + projectDetailDataData.getBuildUnitContract()+":" + projectDetailDataData.getBuildUnitMobile()  + ")");
                        }
                    }
                }
                if(projectDetailDataData.getConstructionUnit().isEmpty()&&projectDetailDataData.getConstructionUnitContract().isEmpty()&&projectDetailDataData.getConstructionUnitMobile().isEmpty()){
                    tvComponents.setVisibility(View.GONE);
                    tvComponentsTitle.setVisibility(View.GONE);
                }else {
                    if(projectDetailDataData.getConstructionUnitContract().isEmpty()){
                        tvComponents.setText(projectDetailDataData.getConstructionUnit() + "  (" + projectDetailDataData.getConstructionUnitMobile() + ")");
                    }else{
                        if(projectDetailDataData.getConstructionUnitMobile().isEmpty()){
                            tvComponents.setText(projectDetailDataData.getConstructionUnit() + "  (" + projectDetailDataData.getConstructionUnitContract() + ")");
                        }else {
                            tvComponents.setText(projectDetailDataData.getConstructionUnit() + "  (" + projectDetailDataData.getConstructionUnitContract()+":" + projectDetailDataData.getConstructionUnitMobile()  + ")");
                        }
                    }
                }
                if(projectDetailDataData.getDesignUnit().isEmpty()&&projectDetailDataData.getDesignUnitContract().isEmpty()&&projectDetailDataData.getDesignUnitMobile().isEmpty()){
                    tvDesign.setVisibility(View.GONE);
                    tvDesignTitle.setVisibility(View.GONE);
                }else {
                    if(projectDetailDataData.getDesignUnitContract().isEmpty()){
                        tvDesign.setText(projectDetailDataData.getDesignUnit() + "  ("  + projectDetailDataData.getDesignUnitMobile()+ ")");
                    }else{
                        if(projectDetailDataData.getDesignUnitMobile().isEmpty()){
                            tvDesign.setText(projectDetailDataData.getDesignUnit() + "  ("  + projectDetailDataData.getDesignUnitContract() + ")");
                        }else {
                            tvDesign.setText(projectDetailDataData.getDesignUnit() + "  (" + projectDetailDataData.getDesignUnitContract()+":" + projectDetailDataData.getDesignUnitMobile() + ")");
                        }
                    }
                }
                if(projectDetailDataData.getControlUnit().isEmpty()&&projectDetailDataData.getControlUnitContract().isEmpty()&&projectDetailDataData.getControlUnitMobile().isEmpty()){
                    tvSupervise.setVisibility(View.GONE);
                    tvSuperviseTitle.setVisibility(View.GONE);
                }else {
                    if(projectDetailDataData.getControlUnitContract().isEmpty()){
                        tvSupervise.setText(projectDetailDataData.getControlUnit() + "  (" + projectDetailDataData.getControlUnitMobile() + ")");
                    }else{
                        if(projectDetailDataData.getControlUnitMobile().isEmpty()){
                            tvSupervise.setText(projectDetailDataData.getControlUnit() + "  (" + projectDetailDataData.getControlUnitContract() + ")");
                        }
                        else {
                            tvSupervise.setText(projectDetailDataData.getControlUnit() + "  (" + projectDetailDataData.getControlUnitContract()+":" + projectDetailDataData.getControlUnitMobile() + ")");
                        }
                    }
                }
            }

            // The district and address are copied as they are, with no formatting.
            tvDistrict.setText(projectDetailDataData.getDistrict());
            tvTown.setText(projectDetailDataData.getAddress());
            //投资类型
            switch (projectDetailDataData.getInvestmentType()){
                // Codes "0" to "2" pick an investment-type label. Other codes leave the text
                // unchanged, and null throws.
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
            tvProjectTypeContent.setText(projectDetailDataData.getProjectType());
            // The BIM text is parsed only when it is non-empty. A null value throws on length().
            if (projectDetailDataData.getBimApplication().length() > 0) {
                // The first character is dropped before splitting on commas. Example: ",0,2" gives
                // ["0","2"], which becomes two label lines. Codes other than "0" to "3" add
                // nothing.
                List<String> BimList = Arrays.asList(projectDetailDataData.getBimApplication().substring(1, projectDetailDataData.getBimApplication().length()).split(","));
                builderBim = new StringBuilder();
                for (int i = 0; i < BimList.size(); i++) {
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
                // The trailing newline of the last label is cut off. If no code matched, the view
                // keeps its layout text.
                if (!builderBim.toString().isEmpty()) {
                    String splitLast = builderBim.toString().substring(0, builderBim.toString().length() - 1);
                    tvProjectDetailBimContent.setText(splitLast);
                }
            }
            tvProjectDetailEpcContent.setText(projectDetailDataData.getEpcApplication());
            tvProjectDetailStageContent.setText(projectDetailDataData.getProjectStage());
            // Only "0" gives the national-level label; any other value, including an empty string,
            // gives the municipal label. A null value throws on equals.
            if (projectDetailDataData.getDemonstration().equals("0")) {
                tvProjectDetailRangeContent.setText("国家级");
            } else {
                tvProjectDetailRangeContent.setText("市级");
            }
            // Only "0" gives the city-managed label; any other non-null value gives the
            // district-managed label.
            if (projectDetailDataData.getJurisdiction().equals("0")) {
                tvProjectDetailLimitContent.setText("市管");
            } else {
                tvProjectDetailLimitContent.setText("区管");
            }
            // Both dates are passed as stored to StringUtils.longToDate for display.
            tvStart.setText(StringUtils.longToDate(projectDetailDataData.getStartDate()));
            tvEnd.setText(StringUtils.longToDate(projectDetailDataData.getCompletionDate()));
            //参建单位
            StringBuilder builder = new StringBuilder();
            // The list must be non-null. Each entry ends with a newline, the same as the lists in
            // the isShowAssembly branch.
            for (int i = 0; i < projectDetailDataData.getComponentUnitList().size(); i++) {
                builder.append(projectDetailDataData.getComponentUnitList().get(i)).append("\n");
            }
            tvPartDetailContent.setText(builder.toString());
        }
    }

    /**
     * Components data is requested elsewhere; this page ignores any that reaches it.
     */
    @Override
    public void returnProjectComponentsData(ProjectComponentsData projectComponentsData) {

    }

    /**
     * Takes effect only on the next returnProjectData call, so it must be called before the
     * response arrives to change how that response is shown.
     */
    public void setType(boolean group) {
        isShowAssembly=group;
    }
}
