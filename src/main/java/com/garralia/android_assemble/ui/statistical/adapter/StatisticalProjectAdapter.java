/*
 * Single-choice list of statistics projects; each row shows the project name, which is also what
 * getSelectedPos returns.
 */
package com.garralia.android_assemble.ui.statistical.adapter;

import android.content.Context;

import com.garralia.android_assemble.been.ProjectStatisticalData;

/**
 * 项目单选列表，显示项目名称
 */
public class StatisticalProjectAdapter extends ChoiceAdapter<ProjectStatisticalData.DataBean> {
    public StatisticalProjectAdapter(Context context, int selectedPos) {
        super(context, selectedPos);
    }

    @Override
    protected String name(ProjectStatisticalData.DataBean item) {
        return item.getName();
    }
}
