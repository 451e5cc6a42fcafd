/*
 * Adapts a list of project rows to an expandable list: each RowsBean is a group and its
 * getChildren() entries are its child rows. Group and child views reuse inflated layouts through
 * view holders. Each view loads its picture with Glide into a rounded bitmap and shows the name
 * with start and completion dates. Group rows carry open and close buttons that call expandGroup
 * and collapseGroup on the SExpandableListView given to the constructor. addAll, replaceAll and
 * clear change the backing list and then notify the list to redraw.
 */
package com.garralia.android_assemble.ui.project.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.bean.PageBean;
import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ProjectData;
import com.garralia.android_assemble.widget.SExpandableListView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jaydenxiao.common.commonutils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectAdapter extends BaseExpandableListAdapter {

    /**
     * Backing list. getDataList returns this same object, and setDataList swaps it without
     * notifying, so a notifyDataSetChanged call must follow before the list redraws.
     */
    private List<ProjectData.RowsBean> dataList;
    private Context mContent;
    /**
     * Created empty in the constructor and exposed only through getPageBean; nothing in the
     * adapter reads or updates it.
     */
    private PageBean pageBean;
    private SExpandableListView mExpandableListView;

    public ProjectAdapter(Context context, SExpandableListView mExpandableListView) {
        this.mContent = context;
        this.mExpandableListView = mExpandableListView;
        pageBean = new PageBean();
        dataList = new ArrayList<>();
    }

    public List<ProjectData.RowsBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<ProjectData.RowsBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A row whose getChildren() is null throws here; an empty list gives 0 children.
        return dataList.get(groupPosition).getChildren().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, and child ids restart in each group, so child 2 of
        // group 0 and child 2 of group 5 both have id 2.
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
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;
        final ProjectData.RowsBean projectData = dataList.get(groupPosition);
        // Views are inflated and looked up only for a new row; a recycled convertView brings its
        // holder back through the tag.
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContent)
                    .inflate(R.layout.project_group_item, parent, false);
            groupViewHolder.ivProjectIcon = (ImageView) convertView.findViewById(R.id.iv_projectIcon);
            groupViewHolder.tvProjectTitle = (TextView) convertView.findViewById(R.id.tv_projectTitle);
            groupViewHolder.tvOpenChildren = (TextView) convertView.findViewById(R.id.tv_OpenChildren);
            groupViewHolder.tvCloseChildren = (TextView) convertView.findViewById(R.id.tv_CloseChildren);
            groupViewHolder.tvStartTime = (TextView) convertView.findViewById(R.id.tv_startTime);
            groupViewHolder.tvEndTime = (TextView) convertView.findViewById(R.id.tv_endTime);
            groupViewHolder.diver = convertView.findViewById(R.id.diver);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // This final copy lets the anonymous Glide target reach the holder.
        final GroupViewHolder finalGroupViewHolder = groupViewHolder;

        // Requests a 160 by 120 bitmap, center-cropped. The first mipmap shows while loading and
        // the second shows if loading fails.
        Glide.with(mContent).load(projectData.getPicture()).asBitmap().override(160, 120).centerCrop()
                .placeholder(R.mipmap.bim_zanwu_pc)
                .error(R.mipmap.project_zanwu_pc)
                .into(new BitmapImageViewTarget(groupViewHolder.ivProjectIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContent.getResources(), resource);
                        // The corner radius is in pixels, so the rounding looks smaller on denser
                        // screens.
                        circularBitmapDrawable.setCornerRadius(10);
                        finalGroupViewHolder.ivProjectIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });

        groupViewHolder.tvProjectTitle.setText(projectData.getName());
        groupViewHolder.tvStartTime.setText("开工:" + StringUtils.longToDate(projectData.getStartDate()));
        groupViewHolder.tvEndTime.setText("截止:" + StringUtils.longToDate(projectData.getCompletionDate()));

        // An expanded row hides the divider but keeps its space, and swaps the open button for the
        // close button.
        if (isExpanded) {
            groupViewHolder.diver.setVisibility(View.INVISIBLE);
            groupViewHolder.tvOpenChildren.setVisibility(View.GONE);
            groupViewHolder.tvCloseChildren.setVisibility(View.VISIBLE);
        } else {
            groupViewHolder.diver.setVisibility(View.VISIBLE);
            groupViewHolder.tvOpenChildren.setVisibility(View.VISIBLE);
            groupViewHolder.tvCloseChildren.setVisibility(View.GONE);
        }
        // The last group never shows its divider, whatever its expanded state.
        if (dataList.size() - 1 == groupPosition) {
            groupViewHolder.diver.setVisibility(View.GONE);
        }
        // The listeners are set on every bind because a recycled row may now stand for a different
        // groupPosition.
        groupViewHolder.tvOpenChildren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExpandableListView.expandGroup(groupPosition);
            }
        });
        groupViewHolder.tvCloseChildren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mExpandableListView.collapseGroup(groupPosition);
            }
        });
        // A group with no children never shows the open button. For example, a collapsed empty
        // group ends with both open and close gone, which leaves no toggle. When children exist
        // and the row is collapsed, open stays visible as set above.
        if (dataList.get(groupPosition).getChildren().size() > 0) {
            if (groupViewHolder.tvCloseChildren.getVisibility() == View.GONE) {
                groupViewHolder.tvOpenChildren.setVisibility(View.VISIBLE);
            }
        } else {
            groupViewHolder.tvOpenChildren.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;

        final ProjectData.RowsBean.ChildrenBean childrenBean = dataList.get(groupPosition).getChildren().get(childPosition);
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContent)
                    .inflate(R.layout.project_children_item, parent, false);
            childViewHolder.ivProjectIcon = (ImageView) convertView.findViewById(R.id.iv_projectIcon);
            childViewHolder.tvProjectTitle = (TextView) convertView.findViewById(R.id.tv_projectTitle);
            childViewHolder.tvStartTime = (TextView) convertView.findViewById(R.id.tv_startTime);
            childViewHolder.tvEndTime = (TextView) convertView.findViewById(R.id.tv_endTime);
            childViewHolder.diver = convertView.findViewById(R.id.diver);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final ChildViewHolder finalChildViewHolder = childViewHolder;

        // Loads the same way as the group icon, but the same mipmap serves as both the placeholder
        // and the error image.
        Glide.with(mContent).load(childrenBean.getPicture()).asBitmap().override(160, 120).centerCrop()
                .placeholder(R.mipmap.project_zanwu_pc)
                .error(R.mipmap.project_zanwu_pc)
                .into(new BitmapImageViewTarget(childViewHolder.ivProjectIcon) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContent.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        finalChildViewHolder.ivProjectIcon.setImageDrawable(circularBitmapDrawable);
                    }
                });

        childViewHolder.tvProjectTitle.setText(childrenBean.getName());
        childViewHolder.tvStartTime.setText("开工:" + StringUtils.longToDate(childrenBean.getStartDate()));
        childViewHolder.tvEndTime.setText("截止:" + StringUtils.longToDate(childrenBean.getCompletionDate()));
        // Only the last child of a group shows its divider, taking the place of the group divider
        // that is hidden while expanded. With three children, positions 0 and 1 hide it and
        // position 2 shows it.
        if (childPosition == dataList.get(groupPosition).getChildren().size() - 1) {
            childViewHolder.diver.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.diver.setVisibility(View.GONE);
        }
        return convertView;
    }

    //加载更多
    public void addAll(List<ProjectData.RowsBean> elements) {
        // Appends after the current rows, so the positions of existing groups stay unchanged.
        dataList.addAll(elements);
        notifyDataSetChanged();
    }

    //刷新
    public void replaceAll(List<ProjectData.RowsBean> elements) {
        // The list is cleared before adding, so passing getDataList() itself leaves the list
        // empty.
        if (dataList.size() > 0) {
            dataList.clear();
        }
        dataList.addAll(elements);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and always notifies, even when it was already empty.
     */
    public void clear() {
        if (dataList.size() > 0) {
            dataList.clear();
        }
        notifyDataSetChanged();
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    /**
     * Caches a group row's views so findViewById runs once per inflated layout.
     */
    private class GroupViewHolder {
        ImageView ivProjectIcon;
        TextView tvProjectTitle;
        TextView tvOpenChildren;
        TextView tvCloseChildren;
        TextView tvStartTime;
        TextView tvEndTime;
        View diver;
    }

    /**
     * The child-row counterpart, without open and close buttons.
     */
    private class ChildViewHolder {
        ImageView ivProjectIcon;
        TextView tvProjectTitle;
        TextView tvStartTime;
        TextView tvEndTime;
        View diver;
    }
}
