/*
 * Single-choice list over plain strings, where each string is both the row text and the selected
 * value.
 */
package com.garralia.android_assemble.ui.statistical.adapter;

import android.content.Context;

/**
 * 投资性质单选列表
 */
public class StatisticalInvestAdapter extends ChoiceAdapter<String> {
    public StatisticalInvestAdapter(Context context, int selectedPos) {
        super(context, selectedPos);
    }

    @Override
    protected String name(String item) {
        return item;
    }
}
