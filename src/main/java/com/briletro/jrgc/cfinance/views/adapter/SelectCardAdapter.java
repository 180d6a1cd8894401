/*
 * Lets the user pick a bank card from a RecyclerView. Each row shows the bank logo, the short bank
 * name with the last four digits of the card number, and a check mark on the card flagged as the
 * default repay card. A row click goes through BankCardClickListener to onCardClick, which reports
 * the card to the ResultCallback and then, through selectDefaultCard, makes it the only flagged
 * card.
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
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;

public class SelectCardAdapter extends BaseRecyclerAdapter<UserBankInfo> {

    private ResultCallback<UserBankInfo> listener;


    public SelectCardAdapter(Context context, ResultCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(mContext).
                inflate(R.layout.list_select_card_item, parent, false);
        return new CardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        UserBankInfo action = getItem(position);

        ImageLoader.loadImageDefault(mContext, action.getLogoUrl(), cardViewHolder.mListCardItemImg);
        if (!StringUtils.isEmpty(action.getCardNo())) {
            // Example: the short name Bank with a card number ending in 1234 gives "Bank(1234)".
            String cardText = action.getBankShortName().concat("(").concat(action.getCardNo().substring(action.getCardNo().length() - 4, action.getCardNo().length())).concat(")");
            cardViewHolder.mListCardItemText.setText(cardText);
        } else {
            // Without a card number, only the short name is shown.
            cardViewHolder.mListCardItemText.setText(action.getBankShortName());
        }

        // A new listener is made on each bind, so it always carries the card this row now shows.
        cardViewHolder.itemView.setOnClickListener(BankCardClickListener.create(SelectCardAdapter.this, action));

        if (action.is_default_repay_card()) {
            cardViewHolder.mListCardItemSelectImg.setVisibility(View.VISIBLE);
        } else {
            cardViewHolder.mListCardItemSelectImg.setVisibility(View.GONE);
        }

    }

    /**
     * The callback runs before the flags change, so it sees the old default card still flagged.
     */
    void onCardClick(UserBankInfo action, View view) {
        if (listener != null) {
            listener.onResult(action);
        }
        selectDefaultCard(action.getCardGid());

    }

    /**
     * Clears the flag on every card and sets it again on each card whose gid equals cardGid, so an
     * unknown gid leaves no card flagged. notifyDataSetChanged then rebinds every row so the check
     * marks follow.
     */
    public void selectDefaultCard(String cardGid) {
        for (UserBankInfo action : mData) {
            action.setIs_default_repay_card(false);
            if (action.getCardGid().equals(cardGid)) {
                action.setIs_default_repay_card(true);
            }
        }
        notifyDataSetChanged();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_card_item_layout)
        View itemView;

        @BindView(R.id.list_card_item_img)
        ImageView mListCardItemImg;

        @BindView(R.id.list_card_item_text)
        TextView mListCardItemText;

        @BindView(R.id.list_card_item_select_img)
        ImageView mListCardItemSelectImg;

        public CardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
