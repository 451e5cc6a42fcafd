/*
 * Shows four fragments in a ViewPager under tabs titled for expected and actual start and
 * completion. initView opens the tab named by "typeSelect" and hands every fragment the same
 * earlier choice from "typePosition", "typeName" and "typeEndName". Back simply finishes.
 */
package com.garralia.android_assemble.ui.statistical.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.ui.project.adapter.ProjectInforAdapter;
import com.garralia.android_assemble.ui.statistical.fragment.EndWorkFragment;
import com.garralia.android_assemble.ui.statistical.fragment.RealEndFragment;
import com.garralia.android_assemble.ui.statistical.fragment.RealStartFragment;
import com.garralia.android_assemble.ui.statistical.fragment.StartedWorkFragment;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.ArrayList;

/**
 * 开/竣工时间选择
 */

public class StatisticalStageActivity extends BaseActivity {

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

    @Override
    public int getLayoutId() {
        return R.layout.activity_statistical_stage;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        back.setVisibility(View.VISIBLE);
        title.setVisibility(View.VISIBLE);
        title.setText("开/竣工时间");

        // typeSelect and typePosition are null-checked before use; typeName and typeEndName are
        // passed on as they are, possibly null.
        String typeSelect = getIntent().getStringExtra("typeSelect");
        String typePosition = getIntent().getStringExtra("typePosition");
        String typeName = getIntent().getStringExtra("typeName");
        String typeEndName = getIntent().getStringExtra("typeEndName");
        ArrayList<Fragment> fragments = new ArrayList<>();

        //添加”预计开工“、”预计竣工“、”实际开工“、”实际竣工“四个Fragment
        StartedWorkFragment startedWorkFragment = new StartedWorkFragment();
        EndWorkFragment endWorkFragment = new EndWorkFragment();
        RealStartFragment realStartFragment = new RealStartFragment();
        RealEndFragment realEndFragment = new RealEndFragment();
        // The order added here is the page order, matching the tab titles set below at indexes 0
        // to 3.
        fragments.add(startedWorkFragment);
        fragments.add(endWorkFragment);
        fragments.add(realStartFragment);
        fragments.add(realEndFragment);

        //设置Fragment适配器
        ProjectInforAdapter projectInfoAdapter = new ProjectInforAdapter(getSupportFragmentManager(), fragments);
        vpProjectInfo.setAdapter(projectInfoAdapter);
        //tablelayout增加tab
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
        tbProjectInfo.addTab(tbProjectInfo.newTab());
//        为 TabLayout 设置 ViewPager
        tbProjectInfo.setupWithViewPager(vpProjectInfo);
        // 设置各Tab的标题
        tbProjectInfo.getTabAt(0).setText("预计开工");
        tbProjectInfo.getTabAt(1).setText("预计竣工");
        tbProjectInfo.getTabAt(2).setText("实际开工");
        tbProjectInfo.getTabAt(3).setText("实际竣工");



        // A missing or unmatched typeSelect leaves whichever tab setup selected.
        if (typeSelect != null && typeSelect.equals("planStart")) {
            tbProjectInfo.getTabAt(0).select();
        } else if (typeSelect != null && typeSelect.equals("planEnd")) {
            tbProjectInfo.getTabAt(1).select();
        } else if (typeSelect != null && typeSelect.equals("actualStart")) {
            tbProjectInfo.getTabAt(2).select();
        } else if (typeSelect != null && typeSelect.equals("actualEnd")) {
            tbProjectInfo.getTabAt(3).select();
        }
        //传递时间
        if (typePosition != null && !typePosition.equals("")) {
            startedWorkFragment.setCheckPosition(Integer.parseInt(typePosition) - 1, typeName, typeEndName);
            endWorkFragment.setCheckPosition(Integer.parseInt(typePosition) - 1, typeName, typeEndName);
            realStartFragment.setCheckPosition(Integer.parseInt(typePosition) - 1, typeName, typeEndName);
            realEndFragment.setCheckPosition(Integer.parseInt(typePosition) - 1, typeName, typeEndName);
        }
        // Set by hand because this class declares no @OnClick, and its view binder only assigns
        // fields.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

}
