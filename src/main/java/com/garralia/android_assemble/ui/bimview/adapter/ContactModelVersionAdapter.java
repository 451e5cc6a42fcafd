/*
 * Shows model versions as a single-choice RecyclerView list, each row a checkbox plus a
 * "scanTime_name" label. The chosen index lives only in mSelectedPos: tapping a row checks it and
 * refreshes the previously chosen row through a payload bind, and the getters read the chosen row
 * back from the list.
 */
package com.garralia.android_assemble.ui.bimview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.garralia.android_assemble.R;
import com.garralia.android_assemble.been.ModelVersionData;

import java.util.ArrayList;
import java.util.List;

public class ContactModelVersionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private List<ModelVersionData.RowsBean> mList;
    /**
     * Index of the checked row, with -1 treated as none; the constructor seeds it so an earlier
     * choice can be shown again.
     */
    private int mSelectedPos = 0;

    public ContactModelVersionAdapter(Context context,int mSelectedPosNum) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mList = new ArrayList<>();
        mSelectedPos=mSelectedPosNum;
    }

    /**
     * Replaces the list reference without copying it or notifying the RecyclerView.
     */
    public void setDataSource(List<ModelVersionData.RowsBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactHolder(mInflater.inflate(R.layout.activity_question_batch, parent, false));
    }

    /**
     * Left empty because RecyclerView routes every bind through the three-argument overload below.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List payloads) {
        final ContactHolder contact = (ContactHolder) holder;
        // Empty payloads mean a full bind of label and checkbox; the payload sent by
        // notifyItemChanged(pos, 0) refreshes only the checkbox.
        if(payloads.isEmpty()) {
            ModelVersionData.RowsBean version = mList.get(position);
            contact.versionName.setText(version.getScanTime() + "_"+ version.getName());
            contact.checkBox.setChecked(mSelectedPos == position);
        }else {
            contact.checkBox.setChecked(mSelectedPos == position);
        }
        // Example: row 2 is selected and row 5 is tapped. Row 5 is checked directly,
        // notifyItemChanged(2, 0) schedules a payload bind, and mSelectedPos becomes 5 before that
        // bind runs on a later layout pass, so row 2 comes out unchecked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelectedPos != position) {
                    contact.checkBox.setChecked(true);
                    if (mSelectedPos != -1)
                        notifyItemChanged(mSelectedPos,0);
                    mSelectedPos = position;
                }
            }
        });
    }

    /**
     * Needs mSelectedPos to be a valid index into the current list; with -1 or an empty list the
     * lookup throws.
     */
    public int getSelectedPosId() {
        return  mList.get(mSelectedPos).getId();
    }
    public String getSelectedPos() {
        return  mList.get(mSelectedPos).getScanTime()+"_" + mList.get(mSelectedPos).getName();
    }
    public int getSelectedPosNum() {
        return  mSelectedPos;
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ContactHolder extends RecyclerView.ViewHolder {
        TextView versionName;
        CheckBox checkBox = null;

        ContactHolder(View itemView) {
            super(itemView);
            versionName = (TextView) itemView.findViewById(R.id.ContactSelect_list_item_user_employeeId);
            checkBox = (CheckBox) itemView.findViewById(R.id.ContactSelect_list_item_checkBox);
        }
    }
}
