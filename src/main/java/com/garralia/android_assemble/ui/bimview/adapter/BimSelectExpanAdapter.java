/*
 * Feeds an ExpandableListView from ModelTreeData: each DataBean is a group, and each SubBean in
 * its sub list is a child. The list starts empty and grows only through addAll, which appends and
 * refreshes the view. Group and child rows each inflate their own layout once and keep a holder in
 * the view tag, so a recycled row is rebound by resetting its text, arrow and divider on every
 * call. A group whose sub is null counts as having no children, and both the group arrow and
 * getChild rely on that count.
 */
package com.garralia.android_assemble.ui.bimview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ModelTreeData;
import com.jaydenxiao.common.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 模型目录：组为整体项目或单体楼栋，子项为楼栋下的整栋或楼层
 */
public class BimSelectExpanAdapter extends BaseExpandableListAdapter {
    /**
     * Used only to get a LayoutInflater for the two row layouts.
     */
    private Context mContext;
    //数据集
    private List<ModelTreeData.DataBean> mModelTree = new ArrayList<>();

    /**
     * Starts with an empty list, so nothing shows until addAll is called.
     */
    public BimSelectExpanAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mModelTree.size();
    }

    // 子项为空时按 0 个计
    @Override
    public int getChildrenCount(int groupPosition) {
        List<ModelTreeData.SubBean> sub = mModelTree.get(groupPosition).getSub();
        return sub != null ? sub.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mModelTree.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // There is no null check on sub because the list only asks for children below
        // getChildrenCount, which is 0 for a null sub.
        return mModelTree.get(groupPosition).getSub().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: group 2 has id 2, and its first child has id 0, the same id as
        // every other group's first child.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentViewHolder parentViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_bim_select_more_item, parent, false);
            parentViewHolder = new ParentViewHolder(convertView);
            //将控件容器放入convertView
            convertView.setTag(parentViewHolder);
            AutoUtils.auto(convertView);//绑定
        } else {
            // The list recycles group rows and child rows separately, so the tag here holds a
            // ParentViewHolder.
            parentViewHolder = (ParentViewHolder) convertView.getTag();//取出控件容器
        }
        parentViewHolder.select_title.setText(mModelTree.get(groupPosition).getName());
        // 没有子项（整体项目）时不显示箭头；展开时箭头向上
        parentViewHolder.select_xiala.setVisibility(getChildrenCount(groupPosition) == 0 ? View.GONE : View.VISIBLE);
        // Set on every bind because a recycled row keeps the previous group's icon; otherwise an
        // expanded group's up arrow could show on a collapsed one.
        parentViewHolder.select_xiala.setBackgroundResource(isExpanded ? R.mipmap.project_list_shangla_icon : R.mipmap.project_list_xiala_icon);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_bim_modelprotery_single_item, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            //将控件容器放入convertView
            convertView.setTag(childViewHolder);
            AutoUtils.auto(convertView);//绑定
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();//取出控件容器
        }
        // The same lookup as getChild; the list only calls this for a group whose sub is non-null.
        childViewHolder.select_childtitle.setText(mModelTree.get(groupPosition).getSub().get(childPosition).getName());
        // 只有最后一个子项显示分隔线
        childViewHolder.select_childview.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list pass child clicks on to an OnChildClickListener.
        return true;
    }

    //填充数据列表
    public void addAll(List<ModelTreeData.DataBean> elements) {
        // Appends without clearing, so calling addAll twice with the same tree shows every group
        // twice, and a null list throws.
        mModelTree.addAll(elements);
        notifyDataSetChanged();
    }

    /********************************************viewholder*********************************************/
    private static class ChildViewHolder {
        private TextView select_childtitle;
        private View select_childview;

        /**
         * Looks up the two views once per inflated row so that rebinding skips findViewById.
         */
        public ChildViewHolder(View convertView) {
            select_childtitle = convertView.findViewById(R.id.bim_project_select_siglename);
            select_childview = convertView.findViewById(R.id.bim_project_top_sigledivider);
        }
    }

    private static class ParentViewHolder {
        private TextView select_title;
        private View select_xiala;

        /**
         * The same caching for the group title and its arrow.
         */
        public ParentViewHolder(View convertView) {
            select_title = convertView.findViewById(R.id.bim_project_select_morename);
            select_xiala = convertView.findViewById(R.id.bim_project_list_xiala);
        }
    }
}
