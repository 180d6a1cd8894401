/*
 * Lists fee declarations in a RecyclerView: each LoanDeclare item fills the type, rate and message
 * text views of one row. The adapter creates only MyDeclareHolder rows from
 * bill_declare_list_item, so onBindViewHolder can cast every holder to that type.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.remote.model.response.LoanDeclare;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;

public class DeclareAdapter extends BaseRecyclerAdapter<LoanDeclare> {

    public DeclareAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyDeclareHolder(LayoutInflater.from(mContext).inflate
                (R.layout.bill_declare_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyDeclareHolder myDeclareHolder = (MyDeclareHolder) holder;

        // getItem and mContext come from BaseRecyclerAdapter; ProductDetailActivity fills the data
        // through setData before the dialog holding this list is shown.
        LoanDeclare loanDeclare = getItem(position);

        myDeclareHolder.declareType.setText(loanDeclare.getDeclareType());
        myDeclareHolder.declareMsg.setText(loanDeclare.getDeclareMsg());
        myDeclareHolder.declareRate.setText(loanDeclare.getDeclareRate());
    }

    public class MyDeclareHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bill_declare_rate)
        TextView declareRate;
        @BindView(R.id.bill_declare_type)
        TextView declareType;
        @BindView(R.id.bill_declare_txt)
        TextView declareMsg;

        public MyDeclareHolder(View itemView) {
            super(itemView);
            // Fills declareRate, declareType and declareMsg from itemView; onBindViewHolder needs
            // all three set before it writes row text.
            ButterKnife.bind(this, itemView);

        }
    }
}
