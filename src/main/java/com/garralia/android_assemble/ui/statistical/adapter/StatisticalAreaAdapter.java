/*
 * Single-choice list of dictionary items that shows each item's display name and also reports the
 * selected item's code and id.
 */
package com.garralia.android_assemble.ui.statistical.adapter;

import android.content.Context;

import com.garralia.android_assemble.been.ProjectAreaData;

/**
 * 字典项单选列表（分布区域、项目阶段），显示 showName
 */
public class StatisticalAreaAdapter extends ChoiceAdapter<ProjectAreaData.DataBean> {
    public StatisticalAreaAdapter(Context context, int selectedPos) {
        super(context, selectedPos);
    }

    @Override
    protected String name(ProjectAreaData.DataBean item) {
        return item.getShowName();
    }

    /**
     * Both getters read the selected item, so a row must be selected first or mList.get throws.
     */
    public String getSelectedCode() {
        return mList.get(mSelectedPos).getCode();
    }

    public int getSelectedPosId() {
        return mList.get(mSelectedPos).getId();
    }
}
