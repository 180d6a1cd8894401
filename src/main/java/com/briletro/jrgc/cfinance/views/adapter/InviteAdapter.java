/*
 * Shows invite records in a RecyclerView, one layout_list_invite_item row per record. Each row
 * copies the record's phone number, status and creation time as text from the record at that
 * position.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.InviteRecordInfo;

public class InviteAdapter extends BaseRecyclerAdapter<InviteRecordInfo> {

    public InviteAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext comes from the base adapter. The row is inflated with attachToRoot set to false
        // so that RecyclerView can attach it itself.
        View itemView = LayoutInflater.
                from(mContext).
                inflate(R.layout.layout_list_invite_item, parent, false);
        return new InviteHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InviteHolder viewHolder = (InviteHolder) holder;
        InviteRecordInfo item = getItem(position);
        viewHolder.mPhoneNumber.setText(item.getMobile());
        viewHolder.mStatus.setText(item.getUserStatus());
        viewHolder.mDate.setText(item.getCreateTime());
    }

    public class InviteHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.phone_number)
        TextView mPhoneNumber;

        @BindView(R.id.status)
        TextView mStatus;

        @BindView(R.id.date)
        TextView mDate;

        public InviteHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; they are null until this line runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
