/*
 * Lists viewpoints in an ExpandableListView: each ViewPointData.DataBean is a group row showing
 * its name, and its children are rows showing a view name plus one of two labels chosen by the
 * child's type. Data comes in through addAll, which appends and redraws, and leaves through Clean,
 * which empties the list and also redraws. Rows are inflated once with a holder kept in the view
 * tag, scaled by AutoUtils and then reused, so each bind resets the visibilities and icons it
 * sets. Group rows use the same layout and the same arrow and divider rules as the property list
 * adapter above.
 */
package com.garralia.android_assemble.ui.bimview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ViewPointData;
import com.jaydenxiao.common.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class BimPointViewExpanAdapter extends BaseExpandableListAdapter {
    private Context mContext;

    private Boolean flage = false;
    private int selectParentNum,modelTreeId;
    private String voiceDate;
    private static final String TAG = "BimSelectExpanAdapter";
    //数据集
    private List<ViewPointData.DataBean> mViewPointGroups = new ArrayList<>();
    public BimPointViewExpanAdapter(Context context) {
        mContext = context;
    }
    // 获得组中的元素数或组数
    @Override
    public int getGroupCount() {
        return mViewPointGroups.size();
    }
    // 获得给定组中子项目的个数。
    @Override
    public int getChildrenCount(int groupPosition) {
        // A null children list counts as zero children, so such a group shows as a row without an
        // arrow and cannot expand into anything.
        return mViewPointGroups.get(groupPosition).getChildren() !=null?mViewPointGroups.get(groupPosition).getChildren().size():0;
    }

    // 获得组的 id
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    // 获得特定组中 child 的 id
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within a group, so the same id repeats across groups and moves
        // whenever the data changes.
        return childPosition;
    }

    // 获得特定的组
    @Override
    public Object getGroup(int groupPosition) {
        return mViewPointGroups.get(groupPosition);
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mViewPointGroups.get(groupPosition).getChildren().get(childPosition);
    }
    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        //因为convertView被复用了，所以在这里需要针对convertView的情况进行针对性配置
        ParentViewHolder parentViewHolder;
        // A new row gets inflated and a holder stored in its tag; a recycled row reuses that
        // holder instead of looking its views up again.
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
        parentViewHolder.select_title.setText(mViewPointGroups.get(groupPosition).getName());
        // Groups without children hide the arrow; both branches re-show the divider, since a
        // recycled row may have had it hidden.
        if (getChildrenCount(groupPosition) == 0) {
            parentViewHolder.select_xiala.setVisibility(View.GONE);
            parentViewHolder.select_view.setVisibility(View.VISIBLE);
        } else {
            parentViewHolder.select_xiala.setVisibility(View.VISIBLE);
            parentViewHolder.select_view.setVisibility(View.VISIBLE);
        }
        // The last group hides its divider while collapsed and shows it again once expanded; with
        // four groups, only group 3 toggles, groups 0 to 2 keep theirs.
        if (groupPosition == mViewPointGroups.size() - 1) {
            parentViewHolder.select_view.setVisibility(View.GONE);
        }
        if (isExpanded && groupPosition == mViewPointGroups.size() - 1) {
            parentViewHolder.select_view.setVisibility(View.VISIBLE);
        }
        // Both branches set the arrow icon so a reused row never keeps the icon from its earlier
        // state.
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_bim_select_pointview_single_item, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            //将控件容器放入convertView
            convertView.setTag(childViewHolder);
            AutoUtils.auto(convertView);//绑定
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();//取出控件容器
        }

        // Only the last child in a group shows its divider; getChildren() is non-null here because
        // child views are requested only for groups with a positive getChildrenCount.
        if (childPosition == mViewPointGroups.get(groupPosition).getChildren().size() - 1) {
            childViewHolder.select_childview.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.select_childview.setVisibility(View.GONE);
        }
        childViewHolder.select_childtitle.setText(mViewPointGroups.get(groupPosition).getChildren().get(childPosition).getViewName());
        // Type "1" shows the label with id model and hides the one with id panorama, and "2" does
        // the reverse; INVISIBLE keeps the hidden label's space, so the row layout does not shift
        // between types. getType() must be non-null, since equals is called on it.
        if(mViewPointGroups.get(groupPosition).getChildren().get(childPosition).getType().equals("1")){
            childViewHolder.modelView.setVisibility(View.VISIBLE);
            childViewHolder.panoramaView.setVisibility(View.INVISIBLE);
        }else {
            if(mViewPointGroups.get(groupPosition).getChildren().get(childPosition).getType().equals("2")){
                childViewHolder.panoramaView.setVisibility(View.VISIBLE);
                childViewHolder.modelView.setVisibility(View.INVISIBLE);
            }
        }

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
    public void addAll(List<ViewPointData.DataBean> elements) {

        // Appends to what is already there, so reloading needs Clean first; the notification makes
        // the list requery counts and rebind visible rows.
        mViewPointGroups.addAll(elements);
        notifyDataSetChanged();//更新数据
    }
    //清空数据列表
    public void Clean() {

        // Notifies straight away, so the list shows empty at once rather than waiting for the next
        // addAll.
        mViewPointGroups.clear();
        notifyDataSetChanged();//更新数据
    }
    /********************************************viewholder*********************************************/
    private class ChildViewHolder {
        /**
         * Cached title, type labels and divider of one child row, filled once per inflated view.
         */
        private TextView select_childtitle;
        private TextView modelView,panoramaView;
        private View select_childview;

        /**
         * Binds the title, divider and the two type labels by their ids so that getChildView can
         * set them without lookups.
         */
        public ChildViewHolder(View convertView) {
            select_childtitle = convertView.findViewById(R.id.bim_project_select_siglename);

            select_childview = convertView.findViewById(R.id.bim_project_top_sigledivider);
            modelView = convertView.findViewById(R.id.model);
            panoramaView = convertView.findViewById(R.id.panorama);
            modelView = convertView.findViewById(R.id.model);
        }
    }
    /**
     * Caches a group row's title, arrow and divider; select_xiala is a TextView used only for its
     * background icon and its visibility.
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
