/*
 * Supplies plain text rows to a list widget from a fixed list of strings, with each row one
 * inflated text view.
 */
package com.garralia.android_assemble.ui.statistical.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garralia.android_assemble.R;

import java.util.List;

/**
 * 开/竣工时间弹窗的选项列表（统计方式或季度），每行一个文字
 */
public class StageAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<String> mList;

    public StageAdapter(Context context, List<String> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the string itself, and getItemId below uses the position as the row id.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is. The inflated layout's root must be a
        // TextView, or the cast throws.
        TextView view = (TextView) (convertView != null ? convertView
                : mInflater.inflate(R.layout.item_statistical_stage, parent, false));
        view.setText(mList.get(position));
        return view;
    }
}
