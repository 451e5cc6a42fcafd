/*
 * Builds a home screen where a tab bar switches between fragments that are all added to one
 * container, fl_body. The set of tabs and fragments depends on the userType value stored in shared
 * preferences. onCreate creates the fragments for that user type, or after a restore finds them
 * again by tag, and shows the first one. initView sets the tab titles and icons and installs a
 * select listener. Each selection reads userType again and calls the matching Switch method, which
 * hides the other fragments of the set and shows the one at the tab's position in one transaction.
 */
package com.garralia.android_assemble.ui.main.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.TabEntity;
import com.garralia.android_assemble.ui.main.fragment.ComponentFragment;
import com.garralia.android_assemble.ui.main.fragment.ModelFragment;
import com.garralia.android_assemble.ui.main.fragment.ProjectFragment;
import com.garralia.android_assemble.ui.main.fragment.SettingFragment;
import com.garralia.android_assemble.ui.main.fragment.StatisticsFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

    /**
     * Set in initView for the current user type; every init tab method loops over its length, so
     * it must be set before they run.
     */
    private String[] mTitles;
    @Bind(R.id.tab_layout)
    CommonTabLayout tabLayout;
    /**
     * Parallel icon arrays indexed model, projects, statistics, component, setting; index i pairs
     * with mTitles[i] in the default five-tab layout.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.model_default_icon, R.mipmap.projects_default_icon,
            R.mipmap.statistics_default_icon, R.mipmap.component_default_icon,
            R.mipmap.setting_default_icon};

    private int[] mIconSelectIds = {
            R.mipmap.model_selected_icon, R.mipmap.projects_selected_icon,
            R.mipmap.statistics_selected_icon, R.mipmap.component_selected_icon,
            R.mipmap.setting_selected_icon};

    /**
     * Icons for the two factory tabs, component then setting, matching the two titles set for
     * userType 4.
     */
    private int[] UnSelectFactory = {
            R.mipmap.component_default_icon,
            R.mipmap.setting_default_icon};

    private int[] SelectFactory = {
            R.mipmap.component_selected_icon,
            R.mipmap.setting_selected_icon};

    /**
     * Icons for the four tabs of userTypes 1 and 3; the fourth tab, titled str_drawing, uses the
     * setting icons.
     */
    private int[] UnSelectComm = {
            R.mipmap.model_default_icon, R.mipmap.projects_default_icon,
            R.mipmap.component_default_icon,
            R.mipmap.setting_default_icon};

    private int[] SelectComm = {
            R.mipmap.model_selected_icon, R.mipmap.projects_selected_icon,
            R.mipmap.component_selected_icon,
            R.mipmap.setting_selected_icon};

    /**
     * Icons for the three design tabs of userType 2: model, projects, then setting for the
     * str_drawing tab.
     */
    private int[] UnSelectDesign = {R.mipmap.model_default_icon, R.mipmap.projects_default_icon,
            R.mipmap.setting_default_icon};
    private int[] SelectDesign = {R.mipmap.model_selected_icon, R.mipmap.projects_selected_icon,
            R.mipmap.setting_selected_icon};

    /**
     * Filled by whichever init tab method runs and passed to setTabData; entries are only ever
     * added, never removed.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Only the fields assigned by the init fragment method for the current user type are non-null;
     * the rest stay null.
     */
    private Fragment modelFragment;
    private Fragment projectFragment;
    private Fragment statisticsFragment;
    private Fragment componentFragment;
    private Fragment settingFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initPresenter() {

    }
    @Override
    public void initView() {
        // Picks the titles and the matching init tab method from the stored userType; the number
        // of titles fixes how many tabs exist.
        switch (SPUtils.getSharedIntData(HomeActivity.this, "userType")) {
            // UserTypes 1 and 3 get the same four titles and the same initComm setup.
            case 1:
                mTitles = new String[]{getString(R.string.str_model), getString(R.string.str_project),
                        getString(R.string.str_component), getString(R.string.str_drawing)};
                initComm();
                break;
            case 2:
                mTitles = new String[]{getString(R.string.str_model), getString(R.string.str_project),
                        getString(R.string.str_drawing)};
                initDesign();
                break;

            case 3:
                mTitles = new String[]{getString(R.string.str_model), getString(R.string.str_project),
                        getString(R.string.str_component), getString(R.string.str_drawing)};
                initComm();
                break;
            case 4:
                mTitles = new String[]{getString(R.string.str_component), getString(R.string.str_drawing)};
                initFactory();
                break;
            // Four tabs for userType 6; onCreate has no case 6, so the fragments come from
            // initFragment, which creates all five.
            case 6:
                mTitles = new String[]{getString(R.string.str_model), getString(R.string.str_project), getString(R.string.str_statistics), getString(R.string.str_drawing)};
                initSupervisorTab();
                break;
            // Any other userType, including a missing or unknown value, gets all five tabs and the
            // full icon arrays.
            default:
                mTitles = new String[]{getString(R.string.str_model), getString(R.string.str_project), getString(R.string.str_statistics), getString(R.string.str_component), getString(R.string.str_drawing)};
                initTab();
                break;
        }

        // Overwrites the stored viewType preference every time the tabs are built.
        SPUtils.setSharedStringData(this, "viewType", "");

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fragment set-up below calls tabLayout.setCurrentTab, so tabLayout must already be
        // bound and given tab data when super.onCreate returns.
        super.onCreate(savedInstanceState);
        // The case choices must stay in step with initView: a user type's fragment set-up must
        // create every fragment that its Switch method hides or shows.
        switch (SPUtils.getSharedIntData(HomeActivity.this, "userType")) {
            case 1:
                initCommFragment(savedInstanceState);
                break;
            case 2:
                initDesignFragment(savedInstanceState);
                break;
            case 3:
                initCommFragment(savedInstanceState);
                break;
            case 4:
                initFactoryFragment(savedInstanceState);
                break;
            // UserType 6 also lands here, so it gets all five fragments, including
            // componentFragment, which no supervisor tab shows.
            default:
                initFragment(savedInstanceState);
                break;
        }
    }

    /**
     * Three fragments for userType 2: model, project and setting; statisticsFragment and
     * componentFragment stay null.
     */
    private void initDesignFragment(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Always 0, so the first tab is shown even after a restore.
        int currentTabPosition = 0;
        // After a restore the fragment manager already holds the fragments, so they are found by
        // the tags used when they were added rather than created again.
        if (savedInstanceState != null) {
            modelFragment = getSupportFragmentManager().findFragmentByTag("modelFragment");
            projectFragment = getSupportFragmentManager().findFragmentByTag("projectFragment");
            settingFragment = getSupportFragmentManager().findFragmentByTag("settingFragment");
        } else {
            modelFragment = new ModelFragment();
            projectFragment = new ProjectFragment();
            settingFragment = new SettingFragment();
            fragmentTransaction.add(R.id.fl_body, modelFragment, "modelFragment");
            fragmentTransaction.add(R.id.fl_body, projectFragment, "projectFragment");
            fragmentTransaction.add(R.id.fl_body, settingFragment, "settingFragment");
        }
        // Committed even when nothing was added in the restore branch; the transaction is then
        // empty.
        fragmentTransaction.commit();
        // Hides all but the first fragment, then marks the first tab as current so the tab bar and
        // the visible fragment agree.
        SwitchToDesign(currentTabPosition);
        tabLayout.setCurrentTab(currentTabPosition);

    }

    /**
     * Four fragments for userTypes 1 and 3; statisticsFragment stays null, so SwitchToComm never
     * touches it.
     */
    private void initCommFragment(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int currentTabPosition = 0;

        if (savedInstanceState != null) {
            modelFragment = getSupportFragmentManager().findFragmentByTag("modelFragment");
            projectFragment = getSupportFragmentManager().findFragmentByTag("projectFragment");
            componentFragment = getSupportFragmentManager().findFragmentByTag("componentFragment");
            settingFragment = getSupportFragmentManager().findFragmentByTag("settingFragment");
        } else {

            modelFragment = new ModelFragment();
            projectFragment = new ProjectFragment();
            componentFragment = new ComponentFragment();
            settingFragment = new SettingFragment();
            fragmentTransaction.add(R.id.fl_body, modelFragment, "modelFragment");
            fragmentTransaction.add(R.id.fl_body, projectFragment, "projectFragment");
            fragmentTransaction.add(R.id.fl_body, componentFragment, "componentFragment");
            fragmentTransaction.add(R.id.fl_body, settingFragment, "settingFragment");
        }
        fragmentTransaction.commit();
        SwitchToComm(currentTabPosition);
        tabLayout.setCurrentTab(currentTabPosition);
    }

    /**
     * Only componentFragment and settingFragment are set, matching the two factory tabs and
     * SwitchToFactory.
     */
    private void initFactoryFragment(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int currentTabPosition = 0;
        if (savedInstanceState != null) {
            componentFragment = getSupportFragmentManager().findFragmentByTag("componentFragment");
            settingFragment = getSupportFragmentManager().findFragmentByTag("settingFragment");
        } else {
            componentFragment = new ComponentFragment();
            settingFragment = new SettingFragment();
            fragmentTransaction.add(R.id.fl_body, componentFragment, "componentFragment");
            fragmentTransaction.add(R.id.fl_body, settingFragment, "settingFragment");
        }
        fragmentTransaction.commit();
        SwitchToFactory(currentTabPosition);
        tabLayout.setCurrentTab(currentTabPosition);
    }

    /**
     * Creates or finds all five fragments; used for the default user type and for userType 6.
     */
    private void initFragment(Bundle savedInstanceState) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        int currentTabPosition = 0;

        if (savedInstanceState != null) {
            modelFragment = getSupportFragmentManager().findFragmentByTag("modelFragment");
            projectFragment = getSupportFragmentManager().findFragmentByTag("projectFragment");
            statisticsFragment = getSupportFragmentManager().findFragmentByTag("statisticsFragment");
            componentFragment = getSupportFragmentManager().findFragmentByTag("componentFragment");
            settingFragment = getSupportFragmentManager().findFragmentByTag("settingFragment");
        } else {
            modelFragment = new ModelFragment();
            projectFragment = new ProjectFragment();
            statisticsFragment = new StatisticsFragment();
            componentFragment = new ComponentFragment();
            settingFragment = new SettingFragment();
            fragmentTransaction.add(R.id.fl_body, modelFragment, "modelFragment");
            fragmentTransaction.add(R.id.fl_body, projectFragment, "projectFragment");
            fragmentTransaction.add(R.id.fl_body, statisticsFragment, "statisticsFragment");
            fragmentTransaction.add(R.id.fl_body, componentFragment, "componentFragment");
            fragmentTransaction.add(R.id.fl_body, settingFragment, "settingFragment");
        }
        fragmentTransaction.commit();
        SwitchTo(currentTabPosition);
        tabLayout.setCurrentTab(currentTabPosition);
    }

    private void initComm() {
        // Icons are indexed by title position, so SelectComm and UnSelectComm need at least as
        // many entries as mTitles (four for userTypes 1 and 3).
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], SelectComm[i], UnSelectComm[i]));
        }
        tabLayout.setTabData(mTabEntities);
        // The listener reads userType again on every selection, not the value used to build the
        // tabs.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (SPUtils.getSharedIntData(HomeActivity.this, "userType")) {
                    case 1:
                        SwitchToComm(position);
                        break;
                    case 2:
                        SwitchToDesign(position);
                        break;
                    case 3:
                        SwitchToComm(position);
                        break;
                    case 4:
                        SwitchToFactory(position);
                        break;
                    default:
                        SwitchTo(position);
                        break;

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Builds the three design tabs; each title position takes its icons from the same index in the
     * design arrays.
     */
    private void initDesign() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], SelectDesign[i], UnSelectDesign[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (SPUtils.getSharedIntData(HomeActivity.this, "userType")) {
                    case 1:
                        SwitchToComm(position);
                        break;
                    case 2:
                        SwitchToDesign(position);
                        break;
                    case 3:
                        SwitchToComm(position);
                        break;
                    case 4:
                        SwitchToFactory(position);
                        break;
                    default:
                        SwitchTo(position);
                        break;

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Builds the two factory tabs, component then setting.
     */
    private void initFactory() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], SelectFactory[i], UnSelectFactory[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (SPUtils.getSharedIntData(HomeActivity.this, "userType")) {
                    case 1:
                        SwitchToComm(position);
                        break;
                    case 2:
                        SwitchToDesign(position);
                        break;
                    case 3:
                        SwitchToComm(position);
                        break;
                    case 4:
                        SwitchToFactory(position);
                        break;
                    default:
                        SwitchTo(position);
                        break;

                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Tabs for userType 6. It reuses the full icon arrays, taking the setting icons (index 4) for
     * the fourth tab, str_drawing. Only this listener routes case 6 to SwitchToSupervisor.
     */
    private void initSupervisorTab() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i == 3 ? 4 : i], mIconUnselectIds[i == 3 ? 4 : i]));
        }
        tabLayout.setTabData(mTabEntities);
        // With userType 6, a selection at position p reaches SwitchToSupervisor(p); for example,
        // tapping the third tab gives p = 2, which shows statisticsFragment.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (SPUtils.getSharedIntData(HomeActivity.this, "userType")) {
                    case 1:
                        SwitchToComm(position);
                        break;
                    case 2:
                        SwitchToDesign(position);
                        break;
                    case 3:
                        SwitchToComm(position);
                        break;
                    case 4:
                        SwitchToFactory(position);
                        break;
                    case 6:
                        SwitchToSupervisor(position);
                        break;
                    default:
                        SwitchTo(position);
                        break;

                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Works on the five fragments created by initFragment. componentFragment is hidden in every
     * case, and tab 3 (str_drawing) shows settingFragment.
     */
    private void SwitchToSupervisor(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        switch (position) {
            case 0:
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(statisticsFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(modelFragment);
                // Positions 0 and 3 use commitAllowingStateLoss, which schedules the change;
                // positions 1 and 2 use commitNowAllowingStateLoss, which applies it at once.
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(statisticsFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(projectFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            case 2:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(statisticsFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            case 3:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(statisticsFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.show(settingFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            // Any other position leaves the transaction uncommitted, so nothing changes on screen.
            default:
                break;


        }
    }

    /**
     * Default five-tab layout: tab i takes icon index i, so tab 2 gets the statistics icons and
     * tab 4 the setting icons.
     */
    private void initTab() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (SPUtils.getSharedIntData(HomeActivity.this, "userType")) {
                    case 1:
                        SwitchToComm(position);
                        break;
                    case 2:
                        SwitchToDesign(position);
                        break;
                    case 3:
                        SwitchToComm(position);
                        break;
                    case 4:
                        SwitchToFactory(position);
                        break;
                    default:
                        SwitchTo(position);
                        break;

                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Two-fragment switch for userType 4: position 0 shows componentFragment and position 1 shows
     * settingFragment. Other positions do nothing.
     */
    private void SwitchToFactory(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        switch (position) {
            case 0:
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(componentFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            case 1:
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.show(settingFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }

    }

    /**
     * Three-fragment switch for userType 2. Position 2, the str_drawing tab, shows
     * settingFragment.
     */
    private void SwitchToDesign(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(modelFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(projectFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            case 2:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.show(settingFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }

    }

    /**
     * Four-fragment switch for userTypes 1 and 3. Positions map to model, project, component and
     * setting, in the order the titles were set.
     */
    private void SwitchToComm(int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        switch (position) {
            case 0:
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(modelFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(projectFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            case 2:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(componentFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            // The last tab, titled str_drawing, shows settingFragment.
            case 3:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.show(settingFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }

    }

    /**
     * Five-fragment switch used by the default layout; it relies on all five fragment fields
     * having been set by initFragment.
     */
    private void SwitchTo(int position) {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        switch (position) {
            case 0:
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(statisticsFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(modelFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            case 1:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(statisticsFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(projectFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            case 2:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(statisticsFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            // Position 3 is the component tab; its fragment is shown with an immediate commit.
            case 3:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(statisticsFragment);
                fragmentTransaction.hide(settingFragment);
                fragmentTransaction.show(componentFragment);
                fragmentTransaction.commitNowAllowingStateLoss();
                break;
            // Position 4, the str_drawing tab, shows settingFragment.
            case 4:
                fragmentTransaction.hide(modelFragment);
                fragmentTransaction.hide(projectFragment);
                fragmentTransaction.hide(statisticsFragment);
                fragmentTransaction.hide(componentFragment);
                fragmentTransaction.show(settingFragment);
                fragmentTransaction.commitAllowingStateLoss();
                break;
            default:
                break;
        }
    }
}
