package com.aspsine.irecyclerview.universaladapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.irecyclerview.bean.PageBean;
import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for irecyclerview's CommonRecycleViewAdapter: one row per item, inflated from the given
 * layout and filled by convert; the list is changed by addAll, replaceAll and clear.
 */
public abstract class CommonRecycleViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {
    protected Context mContext;
    private final int layoutId;
    private final List<T> mDatas = new ArrayList<>();
    private final PageBean pageBean = new PageBean();

    public CommonRecycleViewAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolderHelper helper, T t);

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderHelper(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        convert(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public void addAll(List<T> elements) {
        mDatas.addAll(elements);
        notifyDataSetChanged();
    }

    public void replaceAll(List<T> elements) {
        mDatas.clear();
        mDatas.addAll(elements);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
