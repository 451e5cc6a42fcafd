/*
 * Pager adapter over a caller-supplied list of Fragments: page n shows fragments.get(n), and the
 * page count is the size of the list.
 */
package com.garralia.android_assemble.ui.project.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 详情页各标签页的适配器，一页一个Fragment
 */
public class ProjectInforAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public ProjectInforAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // Keeps the caller's list itself rather than a copy, so later changes to that list reach
        // getCount and getItem.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
