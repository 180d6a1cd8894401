/*
 * Turns BillInfo records into rows of the repaying layout used by the type 2 bill tab.
 * onBindViewHolder fills the product name, overdue marker, term, due time, loan time and remaining
 * amount. It attaches a RepaymentClickListener to the repay button only, not to the whole row.
 * onRepayClick then opens the repay screen directly, or for product 21 hands the record to the
 * ResultCallback, which BillChildFragment routes to its new bill detail screen.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.bill;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.BillInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;

public class BillRepaymentChildAdapter extends BaseRecyclerAdapter<BillInfo> {

    private ResultCallback<BillInfo> listener;

    public BillRepaymentChildAdapter(Context context, ResultCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BillChildViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_bill_child_list_repaying_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BillChildViewHolder viewHolder = (BillChildViewHolder) holder;
        BillInfo info = getItem(position);
        viewHolder.productName.setText(info.getProductName());
        // Visibility is set in both branches so that a recycled holder doesn't keep a previous
        // row's overdue marker.
        if (info.isOverdueStatus()){
            viewHolder.overdue.setVisibility(View.VISIBLE);
        }else{
            viewHolder.overdue.setVisibility(View.GONE);
        }
        // Term and due time are set straight from the record, unlike loan time and amount, which
        // fall back to an empty string.
        viewHolder.loanLimitTime.setText(info.getTermNumStr());
        viewHolder.repaymentTime.setText(info.getDueTimeStr());
        if (!StringUtils.isEmpty(info.getLoanTimeStr())) {
            viewHolder.loanTime.setText(info.getLoanTimeStr());
        } else {
            viewHolder.loanTime.setText("");
        }
        if (!StringUtils.isEmpty(info.getLoanLeftAmtStr())) {
            // The repayment_money format string receives the remaining amount, loanLeftAmtStr,
            // rather than the full loan amount.
            viewHolder.loanMoneyNum.setText(String.format(mContext.getString(R.string.repayment_money), info.getLoanLeftAmtStr()));
        } else {
            viewHolder.loanMoneyNum.setText("");
        }
        viewHolder.btnRepay.setOnClickListener(RepaymentClickListener.create(this,info));
    }

    void onRepayClick(BillInfo info,View view){
        // Products other than 21 get a new DeliveryData with id, name, gid, logo and uuid, then go
        // to Navigator.gotoRePay. For example, product 11 goes to the repay screen, while 21 goes
        // to the listener instead.
        if (!"21".equals(info.getProductId())){
            DeliveryData data=new DeliveryData();
            data.productId=info.getProductId();
            data.productName=info.getProductName();
            data.loanGid=info.getLoanGid();
            data.productImgUrl=info.getProductLogo();
            data.loanUuid=info.getUuid();
            Navigator.gotoRePay(mContext,data);
        }else{
            listener.onResult(info);
        }
    }

    /**
     * The holder's fields stay package-visible so the binding class can fill them.
     */
    public class BillChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bill_child_repaying_item_product_name)
        TextView productName;
        @BindView(R.id.bill_child_repaying_item_repay_money)
        TextView loanMoneyNum;
        @BindView(R.id.bill_child_repaying_item_limit_txt)
        TextView loanLimitTime;
        @BindView(R.id.bill_child_repaying_item_btn_repay)
        TextView btnRepay;
        @BindView(R.id.bill_child_repaying_item_loan_time_txt)
        TextView loanTime;
        @BindView(R.id.bill_child_repaying_item_overdue_txt)
        TextView overdue;
        @BindView(R.id.bill_child_repaying_item_repayment_time_txt)
        TextView repaymentTime;

        public BillChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
