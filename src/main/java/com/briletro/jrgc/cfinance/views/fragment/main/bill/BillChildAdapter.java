/*
 * Turns a list of BillInfo records into rows of the bill_child_list_item layout, for every bill
 * tab except the type 2 one. onBindViewHolder fills a BillChildViewHolder from the record, colors
 * and labels its status, and installs a BillChildClickListener. That listener calls onItemClick,
 * which hands the record to the ResultCallback given at construction; BillChildFragment passes
 * itself.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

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
import com.briletro.jrgc.cfinance.data.remote.model.response.BillInfo;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;

public class BillChildAdapter extends BaseRecyclerAdapter<BillInfo> {

    private ResultCallback<BillInfo> listener;

    /**
     * Status label ids indexed by baseStatus - 1: status 1 reads index 0 (bill_applying) and
     * status 4 reads index 3 (bill_payed).
     */
    private int[] statusTexts = new int[]{R.string.bill_applying, R.string.paying_immediate, R.string.bill_not_pass, R.string.bill_payed};

    public BillChildAdapter(Context context, ResultCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillChildViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bill_child_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillChildViewHolder viewHolder = (BillChildViewHolder) holder;
        BillInfo info = getItem(position);

        ImageLoader.loadImageWithFallback(mContext,
                info.getProductLogo(),
                R.drawable.loan_logo_icon,
                R.drawable.loan_logo_icon,
                viewHolder.productImg);
        // Status arrives as a numeric string and is parsed only when it is non-empty.
        if (!StringUtils.isEmpty(info.getBaseStatus())) {
            int baseStatus = Integer.parseInt(info.getBaseStatus());
            int color;
            // Statuses 2, 3 and 4 each get their own color; 1 and any other value fall to
            // color_649cfe.
            switch (baseStatus) {
                case 2:
                    color = R.color.color_fb7663;
                    break;
                case 3:
                    color = R.color.colorAccent;
                    break;
                case 4:
                    color = R.color.color_999;
                    break;
                case 1:
                default:
                    color = R.color.color_649cfe;
                    break;
            }
            viewHolder.loanType.setTextColor(mContext.getResources().getColor(color));
            // Example: for baseStatus 3 the label is statusTexts[2], bill_not_pass, shown in
            // colorAccent.
            viewHolder.loanType.setText(mContext.getString(statusTexts[baseStatus - 1]));
        }
        // Each text field is set to an empty string when its value is missing, because a recycled
        // holder would otherwise still show the previous row's text.
        if (!StringUtils.isEmpty(info.getTermNumStr())) {
            viewHolder.loanLimitTime.setText(String.format(mContext.getString(R.string.loan_limit_time), info.getTermNumStr()));
        } else {
            viewHolder.loanLimitTime.setText("");
        }
        if (!StringUtils.isEmpty(info.getLoanTimeStr())) {
            viewHolder.loanTime.setText(info.getLoanTimeStr());
        } else {
            viewHolder.loanTime.setText("");
        }
        if (!StringUtils.isEmpty(info.getLoanAmtStr())) {
            viewHolder.loanMoneyNum.setText(String.format(mContext.getString(R.string.loan_money), info.getLoanAmtStr()));
        } else {
            viewHolder.loanMoneyNum.setText("");
        }
        // Each bind creates a new listener that captures this position's BillInfo, so a recycled
        // view never reports the record it showed before.
        viewHolder.itemView.setOnClickListener(BillChildClickListener.create(this, info));

        // Only the final row hides its divider: with 5 items, position 4 gets GONE and positions 0
        // to 3 get VISIBLE. The else branch restores the divider on recycled holders.
        if (getItemCount() - 1 == position) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Target of BillChildClickListener; it forwards the tapped record to the callback, and the
     * fragment decides where to navigate.
     */
    void onItemClick(BillInfo info, View view) {
        listener.onResult(info);
    }

    /**
     * Holds the row's views; the fields stay package-visible so the binding class can assign them.
     */
    public class BillChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bill_child_item_img)
        ImageView productImg;
        @BindView(R.id.bill_child_item_loan_money)
        TextView loanMoneyNum;
        @BindView(R.id.bill_child_item_loan_limit_time)
        TextView loanLimitTime;
        @BindView(R.id.bill_child_item_loan_type)
        TextView loanType;
        @BindView(R.id.bill_child_item_loan_time)
        TextView loanTime;
        @BindView(R.id.line)
        ImageView line;

        public BillChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
