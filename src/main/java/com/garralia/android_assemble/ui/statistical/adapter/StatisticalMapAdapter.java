/*
 * Shows the project list under the map, one row per project with its name and district. A click
 * records the row and redraws all rows so that only that row is tinted. It then posts the row
 * index on the RxBus under the tag "selectMap". mSelectedPos is shared by binding and clicks, and
 * setSelectSource lets outside code set it.
 */
package com.garralia.android_assemble.ui.statistical.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectStatisticalData;
import com.jaydenxiao.common.baserx.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图下方的项目列表：点一行即高亮该行，并以 "selectMap" 发出行号，由地图定位到该项目
 */
public class StatisticalMapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mInflater;
    private List<ProjectStatisticalData.DataBean> mList = new ArrayList<>();
    private int mSelectedPos;

    public StatisticalMapAdapter(Context context, int selectedPos) {
        mInflater = LayoutInflater.from(context);
        mSelectedPos = selectedPos;
    }

    /**
     * This setter, setDataSource and clear do not notify the adapter, so the caller must refresh
     * it afterwards.
     */
    public void setSelectSource(int selectedPos) {
        mSelectedPos = selectedPos;
    }

    public void setDataSource(List<ProjectStatisticalData.DataBean> list) {
        mList = list;
    }

    public void clear() {
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_statistical_map, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ProjectStatisticalData.DataBean project = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_projectName)).setText(project.getName());
        ((TextView) holder.itemView.findViewById(R.id.tv_projectDistrict)).setText(project.getDistrict());
        // Every row sets its background on each bind, so a reused holder never keeps a tint left
        // over from an earlier row.
        holder.itemView.setBackgroundColor(position == mSelectedPos ? Color.rgb(0xD6, 0xE4, 0xFA) : Color.WHITE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedPos = holder.getAdapterPosition();
                notifyDataSetChanged();
                // The index is boxed as an Integer, so receivers of this tag get an Integer that
                // indexes the same list the adapter holds.
                RxBus.getInstance().post("selectMap", Integer.valueOf(mSelectedPos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
