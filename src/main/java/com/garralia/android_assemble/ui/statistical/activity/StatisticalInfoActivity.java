/*
 * Builds a four-page statistics screen. initView puts the construction, build, area and invest
 * fragments into a ViewPager through ProjectInforAdapter, links a TabLayout to the pager, and
 * labels each tab. It then reshapes the tab strip's children through setTabLines. setTabLines
 * reaches the TabLayout's private mTabStrip by reflection and gives every tab child equal weight
 * with fixed side margins. The back view closes the activity.
 */
package com.garralia.android_assemble.ui.statistical.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.ui.project.adapter.ProjectInforAdapter;
import com.garralia.android_assemble.ui.statistical.fragment.AreaFragment;
import com.garralia.android_assemble.ui.statistical.fragment.BuildFragment;
import com.garralia.android_assemble.ui.statistical.fragment.ConstructionFragment;
import com.garralia.android_assemble.ui.statistical.fragment.InvestFragment;
import com.garralia.android_assemble.utils.DensityUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class StatisticalInfoActivity extends BaseActivity {
    @Bind(R.id.back)
    TextView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tb_projectInfo)
    TabLayout tbProjectInfo;
    @Bind(R.id.vp_projectInfo)
    ViewPager vpProjectInfo;

    @Bind(R.id.bar)
    RelativeLayout bar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_statistical_info;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("信息汇总信息");
        // List order fixes page order: index 0 is construction through index 3 invest, matching
        // the labels set on tabs 0 to 3 below.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ConstructionFragment constructionFragment = new ConstructionFragment();
        BuildFragment buildFragment = new BuildFragment();
        AreaFragment areaFragment = new AreaFragment();
        InvestFragment investFragment = new InvestFragment();
        fragments.add(constructionFragment);
        fragments.add(buildFragment);
        fragments.add(areaFragment);
        fragments.add(investFragment);
        ProjectInforAdapter projectInfoAdapter = new ProjectInforAdapter(getSupportFragmentManager(), fragments);
        vpProjectInfo.setAdapter(projectInfoAdapter);
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.setupWithViewPager(vpProjectInfo);
        // Labels are applied only after setupWithViewPager, so they land on the tabs that exist
        // once the pager is linked. Indexes 0 to 3 assume four tabs, one per fragment.
        tbProjectInfo.getTabAt(0).setText(R.string.msg_ConstructionTb);
        tbProjectInfo.getTabAt(1).setText(R.string.msg_BuildTb);
        tbProjectInfo.getTabAt(2).setText(R.string.msg_AreaTb);
        tbProjectInfo.getTabAt(3).setText(R.string.msg_InvestTb);
        // Runs last because it reshapes the children already present in the tab strip; tabs added
        // afterwards would keep the default layout.
        setTabLines(tbProjectInfo, 140, 140);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
    /**
     * 解决更改indicator宽度无效的问题
     */
    public void setTabLines(TabLayout tab, final int leftDip, final int rightDip) {
        // Each child gets width 0, weight 1, no padding and 20dp margins on both sides. On a
        // 400dp-wide strip with four tabs, 160dp goes to margins and the remaining 240dp is split
        // into 60dp per tab.
        Class<?> tabLayout = tab.getClass();
        Field tabStrip = null;
        try {
            // If this TabLayout has no field by that name, NoSuchFieldException is caught and
            // printed, and the tabs keep their default sizes.
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = null;

            llTab = (LinearLayout) tabStrip.get(tab);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // A width of 0 with weight 1 makes the LinearLayout split its free space evenly
                // among the children instead of sizing each child to its content.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                // dp2px converts the 20dp margin into pixels for the current display, so the gap
                // looks the same across screen densities.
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
