/*
 * The same dictionary single-choice list as the area adapter, used for building types without
 * changes.
 */
package com.garralia.android_assemble.ui.statistical.adapter;

import android.content.Context;

/**
 * 建筑类型单选列表
 */
public class StatisticalBuildAdapter extends StatisticalAreaAdapter {
    public StatisticalBuildAdapter(Context context, int selectedPos) {
        super(context, selectedPos);
    }
}
