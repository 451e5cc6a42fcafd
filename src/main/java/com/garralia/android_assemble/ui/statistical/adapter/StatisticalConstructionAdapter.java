/*
 * The same dictionary single-choice list as the area adapter, used for structure types without
 * changes.
 */
package com.garralia.android_assemble.ui.statistical.adapter;

import android.content.Context;

/**
 * 结构类型单选列表
 */
public class StatisticalConstructionAdapter extends StatisticalAreaAdapter {
    public StatisticalConstructionAdapter(Context context, int selectedPos) {
        super(context, selectedPos);
    }
}
