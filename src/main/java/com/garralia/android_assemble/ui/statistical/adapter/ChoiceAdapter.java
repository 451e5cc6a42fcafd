/*
 * Base for single-choice filter lists. Subclasses only say which text a row shows, while the base
 * keeps the list, the selected index and the click handling. A click stores the row index and
 * redraws every row so that only that row's box is checked. Callers read the choice back either by
 * index or by row text.
 */
package com.garralia.android_assemble.ui.statistical.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garralia.android_assemble.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件的单选列表：每行一个名称和勾选框，点一行即选中该行；mSelectedPos 为 -1 表示未选
 */
public abstract class ChoiceAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mInflater;
    protected List<T> mList = new ArrayList<>();
    protected int mSelectedPos;

    public ChoiceAdapter(Context context, int selectedPos) {
        mInflater = LayoutInflater.from(context);
        mSelectedPos = selectedPos;
    }

    /** 行上显示的名称，也是 getSelectedPos() 返回的值 */
    protected abstract String name(T item);

    /**
     * The list is taken as given and no notify call is made, so the caller must refresh the
     * adapter after setting it.
     */
    public void setDataSource(List<T> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_statistical_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_choiceName)).setText(name(mList.get(position)));
        ((CheckBox) holder.itemView.findViewById(R.id.cb_choice)).setChecked(position == mSelectedPos);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition reads the holder's current index instead of the bind-time
                // position, which goes stale once holders are reused.
                mSelectedPos = holder.getAdapterPosition();
                // Rebinding every row clears the check on the previously chosen row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * mSelectedPos must lie inside the list; at -1 mList.get throws.
     */
    public String getSelectedPos() {
        return name(mList.get(mSelectedPos));
    }

    public int getSelectedPosNum() {
        return mSelectedPos;
    }
}
