/*
 * Lists a user's bank cards as colored card rows. Each bind cycles the background through red,
 * green and blue by position, loads the bank logo, and shows the short bank name and the card
 * number passed through StringUtils.maskMiddle. It then turns on one or both label images
 * according to the comma-separated authPlatform value.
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
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankInfo;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.StringUtils;

public class ManagerBankCardAdapter extends BaseRecyclerAdapter<UserBankInfo> {


    public ManagerBankCardAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(mContext).
                inflate(R.layout.manager_list_item, parent, false);
        return new SupportBankViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SupportBankViewHolder bankHolder = (SupportBankViewHolder) holder;
        UserBankInfo item = getItem(position);
        // Example: positions 0, 1, 2 and 3 get red, green, blue and red.
        switch (position % 3) {
            case 0:
                bankHolder.item.setBackgroundResource(R.drawable.bank_card_red);
                break;
            case 1:
                bankHolder.item.setBackgroundResource(R.drawable.bank_card_green);
                break;
            case 2:
                bankHolder.item.setBackgroundResource(R.drawable.bank_card_blue);
                break;
        }
        ImageLoader.loadImageDefault(mContext, item.getLogoUrl(), bankHolder.bankListItemIcon);
        bankHolder.bank_name.setText(item.getBankShortName());
        // A reused row may still show the labels of the card it held before.
        bankHolder.label_fangxinhua.setVisibility(View.GONE);
        bankHolder.label_loop.setVisibility(View.GONE);
        // An empty authPlatform shows only the fangxinhua label.
        if (StringUtils.isEmpty(item.getAuthPlatform())) {
            bankHolder.label_fangxinhua.setVisibility(View.VISIBLE);
        } else {
            // Example: "1" shows only the fangxinhua label, and any other single value shows only
            // the loop label. "1,2", or any value that splits into two or more parts, shows both
            // labels.
            String[] split = item.getAuthPlatform().split(",");
            if (split.length == 1) {
                if (split[0].equals("1")) {
                    bankHolder.label_fangxinhua.setVisibility(View.VISIBLE);
                } else {
                    bankHolder.label_loop.setVisibility(View.VISIBLE);
                }
            } else {
                bankHolder.label_fangxinhua.setVisibility(View.VISIBLE);
                bankHolder.label_loop.setVisibility(View.VISIBLE);
            }
        }
        // The card number is passed to maskMiddle before display, so this row never sets the raw
        // number as text.
        bankHolder.bank_card_num.setText(StringUtils.maskMiddle(item.getCardNo()));
    }

    /**
     * ButterKnife.bind in the constructor fills these fields, and the matching ViewBinding's
     * unbind clears them.
     */
    public class SupportBankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.manager_list_item_bank_icon)
        ImageView bankListItemIcon;

        @BindView(R.id.manager_list_item_bank_name)
        TextView bank_name;

        @BindView(R.id.manager_bank_list_item_label_fangxinhua)
        ImageView label_fangxinhua;

        @BindView(R.id.manager_bank_list_item_label_loop)
        ImageView label_loop;

        @BindView(R.id.manager_list_item_user_bank_num)
        TextView bank_card_num;

        @BindView(R.id.manager_list_item_layout)
        View item;

        public SupportBankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
