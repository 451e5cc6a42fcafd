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
    private Context mContext;
    //数据集
    private List<ModelTreeData.DataBean> mModelThree = new ArrayList<>();

    public BimSelectExpanAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return mModelThree.size();
    }

    // 子项为空时按 0 个计
    @Override
    public int getChildrenCount(int groupPosition) {
        List<ModelTreeData.SubBean> sub = mModelThree.get(groupPosition).getSub();
        return sub != null ? sub.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mModelThree.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mModelThree.get(groupPosition).getSub().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        if (convertView == null) {
            convertView = inflate(R.layout.activity_bim_select_more_item, parent);
        }
        ((TextView) convertView.findViewById(R.id.bim_project_select_morename)).setText(mModelThree.get(groupPosition).getName());
        // 没有子项（整体项目）时不显示箭头；展开时箭头向上
        View arrow = convertView.findViewById(R.id.bim_project_list_xiala);
        arrow.setVisibility(getChildrenCount(groupPosition) == 0 ? View.GONE : View.VISIBLE);
        arrow.setBackgroundResource(isExpanded ? R.mipmap.project_list_shangla_icon : R.mipmap.project_list_xiala_icon);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflate(R.layout.activity_bim_modelprotery_single_item, parent);
        }
        ((TextView) convertView.findViewById(R.id.bim_project_select_siglename)).setText(mModelThree.get(groupPosition).getSub().get(childPosition).getName());
        // 只有最后一个子项显示分隔线
        convertView.findViewById(R.id.bim_project_top_sigledivider).setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private View inflate(int layoutId, ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        AutoUtils.auto(view);//绑定
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    //填充数据列表
    public void addAll(List<ModelTreeData.DataBean> elements) {
        mModelThree.addAll(elements);
        notifyDataSetChanged();
    }
}
