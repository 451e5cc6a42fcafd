/*
 * Shows one project's details in a ViewPager with a TabLayout and picks the set of pages from the
 * intent. initView reads the Group, ProjectId and ProjectName extras and writes ProjectId to
 * shared preferences. It then builds three pages when Group is true or absent, and four pages when
 * Group is false. Each pager builder attaches the adapter, links and labels the tabs, and then
 * reaches into TabLayout's private tab strip by reflection to give every tab an equal width with
 * side margins.
 */
package com.garralia.android_assemble.ui.project.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.ui.project.adapter.ProjectInforAdapter;
import com.garralia.android_assemble.ui.project.fragment.BaseMessageFragment;
import com.garralia.android_assemble.ui.project.fragment.ChildBaseMessageFragment;
import com.garralia.android_assemble.ui.project.fragment.ComponentsFragment;
import com.garralia.android_assemble.ui.project.fragment.OtherMessageFragment;
import com.garralia.android_assemble.ui.project.fragment.PartFragment;
import com.garralia.android_assemble.utils.DensityUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class ProjectInfoActivity extends BaseActivity {

    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.bar)
    RelativeLayout bar;
    @Bind(R.id.tb_projectInfo)
    TabLayout tbProjectInfo;
    @Bind(R.id.vp_projectInfo)
    ViewPager vpProjectInfo;

    /**
     * Assigned only in the three-page path, where setType is called on it; it stays null when
     * Group is false.
     */
    private BaseMessageFragment baseMessageFragment;
    /**
     * Selects the set of pages; defaults to true when the intent has no Group extra.
     */
    private boolean group;
    /**
     * Defaults to 0 when no ProjectId extra is given; the value is stored in shared preferences
     * under ProjectId even when it is 0.
     */
    private int projectId;
    private String projectName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        group = getIntent().getBooleanExtra("Group", true);
        projectId = getIntent().getIntExtra("ProjectId", 0);
        SPUtils.setSharedIntData(this, "ProjectId", projectId);
        projectName = getIntent().getStringExtra("ProjectName");
        if (group)
            initViewGroupPager();
        else {
            initViewChildPager();
        }
        title.setText(projectName);
        // The title is capped at about six ems on a single line with a trailing ellipsis, so a
        // long project name is cut short instead of wrapping.
        title.setMaxEms(6);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
    }

    private void initViewChildPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        //子工点
        fragments.add(new ChildBaseMessageFragment());
        fragments.add(new PartFragment());
        fragments.add(new ComponentsFragment());
        fragments.add(new OtherMessageFragment());
        ProjectInforAdapter projectInfoAdapter = new ProjectInforAdapter(getSupportFragmentManager(), fragments);
        vpProjectInfo.setAdapter(projectInfoAdapter);
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels must be set after
        // it. Indexes 0 to 3 match the four fragments above.
        tbProjectInfo.setupWithViewPager(vpProjectInfo);
        tbProjectInfo.getTabAt(0).setText(R.string.msg_projectDetailTb);
        tbProjectInfo.getTabAt(1).setText(R.string.msg_projectProgressTb);
        tbProjectInfo.getTabAt(2).setText(R.string.msg_projectAnalyzeTb);
        tbProjectInfo.getTabAt(3).setText(R.string.msg_projectProgress);
        setTabLines(tbProjectInfo, 20, 20);
    }

    private void initViewGroupPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        //总工点
        baseMessageFragment = new BaseMessageFragment();
        fragments.add(baseMessageFragment);
        fragments.add(new PartFragment());                  //分部分项
        fragments.add(new ComponentsFragment());            //构件
        ProjectInforAdapter projectInfoAdapter = new ProjectInforAdapter(getSupportFragmentManager(), fragments);
        vpProjectInfo.setAdapter(projectInfoAdapter);
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.setupWithViewPager(vpProjectInfo);
        // group is true on this path, so the fragment is always told it sits in the three-page
        // layout.
        baseMessageFragment.setType(group);
        // The labels are set after setup for the same reason as in the four-page path; indexes 0
        // to 2 match the three fragments.
        tbProjectInfo.getTabAt(0).setText(R.string.msg_projectDetailTb);
        tbProjectInfo.getTabAt(1).setText(R.string.msg_projectProgressTb);
        tbProjectInfo.getTabAt(2).setText(R.string.msg_projectAnalyzeTb);
        setTabLine(tbProjectInfo, 20, 20);
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Gives each tab view in TabLayout's private mTabStrip zero padding, an equal share of the
     * strip through weight 1, and 30 dp start and end margins. The lookup calls getDeclaredField
     * on the runtime class, so a TabLayout subclass or a layout without mTabStrip raises
     * NoSuchFieldException. That exception is only printed and the tabs keep their default layout.
     */
    public void setTabLine(TabLayout tab, int left, int right) {
        try {
            Field tabStrip = tab.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tab);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the remaining space evenly. With three tabs on a
                // strip of width W, each child gets (W minus 3 × 60 dp of margins) / 3.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(DensityUtil.dp2px(this, 30));
                params.setMarginEnd(DensityUtil.dp2px(this, 30));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same reflection as setTabLine but with 20 dp margins; it is used for the four-tab
     * layout, where each tab has less room.
     */
    public void setTabLines(TabLayout tab, int left, int right) {
        try {
            Field tabStrip = tab.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(tab);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(DensityUtil.dp2px(this, 20));
                params.setMarginEnd(DensityUtil.dp2px(this, 20));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
