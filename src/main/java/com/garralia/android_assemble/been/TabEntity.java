/*
 * Immutable tab descriptor for FlycoTabLayout: a fixed title plus the icon resource ids for the
 * selected and unselected states, handed back through the CustomTabEntity getters.
 */
package com.garralia.android_assemble.been;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 首页底部标签：标题、选中和未选中图标
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    /**
     * The icons are int resource ids, passed selected first and then unselected; swapping them
     * reverses how the tab looks.
     */
    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
