package com.briletro.jrgc.cfinance.views.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.data.remote.model.response.PoundageDetailInfo;

/**
 * Fee items of a loan trial, one cell each: the fee name over its amount.
 */
public class BorrowDetailAdapter extends BaseRecyclerAdapter<PoundageDetailInfo> {

    public BorrowDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 16, 0, 16);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.addView(new TextView(mContext));
        cell.addView(new TextView(mContext));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup cell = (ViewGroup) holder.itemView;
        ((TextView) cell.getChildAt(0)).setText(getItem(position).getFeeName());
        ((TextView) cell.getChildAt(1)).setText(getItem(position).getFeeAmountStr());
    }
}
