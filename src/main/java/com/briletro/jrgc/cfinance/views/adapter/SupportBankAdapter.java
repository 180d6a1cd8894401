/*
 * Shows a list of SupportBankInfo entries in a RecyclerView. Each row shows the entry's logo,
 * loaded with ImageLoader's default call, and its full bank name. Rows have no click handling in
 * this adapter.
 */
package com.briletro.jrgc.cfinance.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.SupportBankInfo;
import com.briletro.jrgc.cfinance.utils.ImageLoader;

public class SupportBankAdapter extends BaseRecyclerAdapter<SupportBankInfo> {


    public SupportBankAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View itemView = LayoutInflater.
                from(mContext).
                inflate(R.layout.support_bank_list_item, parent, false);
        return new SupportBankViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SupportBankViewHolder bankHolder = (SupportBankViewHolder) holder;
        SupportBankInfo item = getItem(position);
        ImageLoader.loadImageDefault(mContext, item.getLogoUrl(), bankHolder.bankListItemIcon);
        bankHolder.bankListItemName.setText(getItem(position).getBankName());
    }

    public class SupportBankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bank_list_item_icon)
        ImageView bankListItemIcon;

        @BindView(R.id.bank_list_item_name)
        TextView bankListItemName;

        public SupportBankViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the two @BindView fields from the row view; until this line runs
            // they are null.
            ButterKnife.bind(this, itemView);
        }
    }
}
