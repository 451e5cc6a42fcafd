/*
 * Shows a list of names in a popup whose content is a frame holding a full-width list. The row at
 * one stored position is drawn in a highlight colour and every other row in a plain colour. Row
 * clicks go straight to the listener given to the constructor, and setPosiiton changes which row
 * is highlighted.
 */
package com.garralia.android_assemble.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 视图选择弹窗（所有视图/我的视图/其他人的视图），选中的一行高亮
 */
public class ModelViewPopWindow extends PopupWindow {
    /**
     * Position of the highlighted row; -1 matches no row, so nothing is highlighted until
     * setPosiiton is called.
     */
    private int selected = -1;
    private final ArrayAdapter<String> adapter;

    public ModelViewPopWindow(Context context, List<String> names, AdapterView.OnItemClickListener listener) {
        super(context);
        adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter builds a TextView from simple_list_item_1 and only its colour
                // is changed here; recycled rows pass through again, so each row's colour is reset
                // on every redraw.
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextColor(position == selected ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
                return row;
            }
        };
        ListView list = new ListView(context);
        list.setBackgroundColor(Color.WHITE);
        list.setAdapter(adapter);
        list.setOnItemClickListener(listener);
        FrameLayout content = new FrameLayout(context);
        content.setBackgroundColor(0x66000000);
        // The list wraps its content height inside the frame, so the frame's background shows
        // below the rows when the popup is taller than the list.
        content.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 标记选中的一行
     */
    public void setPosiiton(int position) {
        selected = position;
        adapter.notifyDataSetChanged();
    }
}
