/*
 * Shows a model's property details in an ExpandableListView: each DetailBean in the backing list
 * is a group row showing its name, and the entries from its getChildren() are child rows showing a
 * property name and value. Callers fill the adapter through addAll, which appends and asks the
 * list to redraw, and empty it through clean. Row views are inflated once, paired with a holder
 * kept in the view tag, scaled by AutoUtils and then reused, so each bind resets every visibility
 * and icon it sets.
 */
package com.garralia.android_assemble.ui.bimview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ModelPropertyData;
import com.jaydenxiao.common.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class BimModelPropertyExpandAdapter extends BaseExpandableListAdapter {
    private Context mContext;

    private Boolean flage = false;
    private int selectParentNum,modelTreeId;
    private String voiceDate;
    private static final String TAG = "BimSelectExpanAdapter";
    //数据集
    private List<ModelPropertyData.DataBean.DetailBean> mPropertyGroups = new ArrayList<>();
    public BimModelPropertyExpandAdapter(Context context) {
        mContext = context;
    }
    // 获得组中的元素数或组数
    @Override
    public int getGroupCount() {
        return mPropertyGroups.size();
    }
    // 获得给定组中子项目的个数。
    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null counts as having no children, so it is still shown
        // as a row, just without an expand arrow.
        return mPropertyGroups.get(groupPosition).getChildren() !=null?mPropertyGroups.get(groupPosition).getChildren().size():0;
    }

    // 获得组的 id
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // 获得特定组中 child 的 id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child id is unique only within its group, and ids shift
        // whenever the list contents change.
        return childPosition;
    }

    // 获得特定的组
    @Override
    public Object getGroup(int groupPosition) {
        return mPropertyGroups.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mPropertyGroups.get(groupPosition).getChildren().get(childPosition);
    }
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        //因为convertView被复用了，所以在这里需要针对convertView的情况进行针对性配置
        ParentViewHolder parentViewHolder;
        // Inflate and build a holder only for a brand-new row; a recycled convertView already
        // carries its holder as its tag, which avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_bim_select_more_item, parent, false);
            parentViewHolder = new ParentViewHolder(convertView);
            //将控件容器放入convertView
            convertView.setTag(parentViewHolder);

            AutoUtils.auto(convertView);//绑定
        } else {
            parentViewHolder = (ParentViewHolder) convertView.getTag();//取出控件容器
        }

        //组item内容
        parentViewHolder.select_title.setText(mPropertyGroups.get(groupPosition).getName());
        // Groups without children hide the arrow; both branches set the divider visible again
        // because a recycled row may still have it hidden from its last use.
        if (getChildrenCount(groupPosition) == 0) {
            parentViewHolder.select_xiala.setVisibility(View.GONE);
            parentViewHolder.select_view.setVisibility(View.VISIBLE);
        } else {
            parentViewHolder.select_xiala.setVisibility(View.VISIBLE);
            parentViewHolder.select_view.setVisibility(View.VISIBLE);
        }
        // Divider rule for the last group: collapsed, it has no divider under it; expanded, the
        // divider comes back above its children. With three groups, group 2 shows the divider only
        // while expanded, while groups 0 and 1 always show it.
        if (groupPosition == mPropertyGroups.size() - 1) {
            parentViewHolder.select_view.setVisibility(View.GONE);
        }
        if (isExpanded && groupPosition == mPropertyGroups.size() - 1) {
            parentViewHolder.select_view.setVisibility(View.VISIBLE);
        }
        // The arrow background is set on both branches so a recycled row never keeps the icon of
        // its previous expanded state.
        if (isExpanded) {//伸展状态，设置向上的箭头
            parentViewHolder.select_xiala.setBackgroundResource(R.mipmap.project_list_shangla_icon);
        } else {
            parentViewHolder.select_xiala.setBackgroundResource(R.mipmap.project_list_xiala_icon);
        }

        return convertView;
    }
    // 获取显示指定组的子元素数据
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        //因为convertView被复用了，所以在这里需要针对convertView的情况进行针对性配置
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

        // Only the last child of a group shows its divider; getChildren() is non-null here because
        // the list requests child views only for groups whose getChildrenCount is above zero.
        if (childPosition == mPropertyGroups.get(groupPosition).getChildren().size() - 1) {//判断是否为最后一个child
            childViewHolder.select_childview.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.select_childview.setVisibility(View.GONE);
        }

        childViewHolder.select_childtitle.setText(mPropertyGroups.get(groupPosition).getChildren().get(childPosition).getPropertyName());
        childViewHolder.select_childvalue.setText(mPropertyGroups.get(groupPosition).getChildren().get(childPosition).getPropertyValue());

        return convertView;
    }
    @Override
    public boolean hasStableIds() {
        return true;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
    //填充数据列表
    public void addAll(List<ModelPropertyData.DataBean.DetailBean> elements) {

        // Appends rather than replaces, so a reload needs clean first; notifyDataSetChanged makes
        // the list requery counts and rebind its visible rows.
        mPropertyGroups.addAll(elements);
        notifyDataSetChanged();//更新数据
    }
    //清空数据列表
    public void clean() {

        // Does not call notifyDataSetChanged itself, so the view is refreshed only by a later
        // notification such as the one in addAll.
        mPropertyGroups.clear();
    }
    /********************************************viewholder*********************************************/
    private class ChildViewHolder {
        /**
         * Cached name, value and divider views of one child row, filled once per inflated view.
         */
        private TextView select_childtitle,select_childvalue;
        private View select_childview;

        public ChildViewHolder(View convertView) {
            select_childtitle = convertView.findViewById(R.id.bim_project_select_siglename);
            select_childvalue =convertView.findViewById(R.id.bim_project_select_siglevalue);
            select_childview = convertView.findViewById(R.id.bim_project_top_sigledivider);
        }
    }
    /**
     * Caches a group row's title, arrow and divider; select_xiala is a TextView used only for its
     * background icon and visibility.
     */
    public static class ParentViewHolder {
        private TextView select_title;
        private TextView select_xiala;
        private View select_view;

        public ParentViewHolder(View convertView) {
            select_title = convertView.findViewById(R.id.bim_project_select_morename);
            select_xiala =convertView.findViewById(R.id.bim_project_list_xiala);
            select_view = convertView.findViewById(R.id.bim_project_top_moredivider);
        }
    }
}
