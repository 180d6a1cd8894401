/*
 * Renders repayment records as list rows showing amount, time, a bank and card line, and a divider
 * between rows. onCreateViewHolder inflates one row layout whose views the holder binds through
 * ButterKnife. onBindViewHolder fills them from the PayedRecord at that position. Every field is
 * set on each bind, because RecyclerView reuses holders.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.PayedRecord;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;

public class BillPayedRecordAdapter extends BaseRecyclerAdapter<PayedRecord> {


    public BillPayedRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent without attaching gives the row the parent's layout params,
        // while RecyclerView does the attaching itself.
        return new BillPayedRecordHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_bill_payed_record_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillPayedRecordHolder mHolder = (BillPayedRecordHolder) holder;
        PayedRecord record = getItem(position);
        mHolder.payedMoney.setText(record.repaymentAmtStr);
        mHolder.payedTime.setText(record.createTimeStr);
        // The bank line is set only when both the bank name and the card number are non-empty.
        // Otherwise it is cleared, because holders are reused.
        if (!StringUtils.isEmpty(record.bankShortName) && !StringUtils.isEmpty(record.cardNo)) {
            // Only the last four characters of cardNo are shown. For a 16-character number the
            // substring runs from index 12 to 16.
            mHolder.payedBankCard.setText(String.format(mContext.getString(R.string.payed_record_bank),
                    record.bankShortName, record.cardNo.substring(record.cardNo.length() - 4,
                            record.cardNo.length())));
        } else {
            mHolder.payedBankCard.setText("");
        }
        // The divider is hidden on the last row only. With 3 items, position 2 hides it and
        // positions 0 and 1 show it. Visibility is set in both branches, so a reused holder cannot
        // keep the previous row's state.
        if (position == getItemCount() - 1) {
            mHolder.line.setVisibility(View.GONE);
        } else {
            mHolder.line.setVisibility(View.VISIBLE);
        }
    }


    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class BillPayedRecordHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.payed_record_item_money)
        TextView payedMoney;
        @BindView(R.id.payed_record_item_time)
        TextView payedTime;
        @BindView(R.id.payed_record_item_card)
        TextView payedBankCard;
        @BindView(R.id.payed_record_item_line)
        View line;

        public BillPayedRecordHolder(View view) {
            super(view);
            // Binding here fills the four annotated fields before the first onBindViewHolder reads
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
