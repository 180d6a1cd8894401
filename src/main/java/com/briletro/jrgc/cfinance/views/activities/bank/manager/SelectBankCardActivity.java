/*
 * Lists the user's withdrawal bank cards so one can be picked, and returns the pick to the caller.
 * Cards are loaded through BankManagerPresenter on every onResume and handled in onLoadBankCards,
 * which marks the default card from preferences, drops type "1" cards and hides the add menu item
 * once 10 cards exist. Picking a card through the ResultCallback stores it as the default in
 * preferences, sets RESULT_OK with the card and finishes.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;
import com.briletro.jrgc.cfinance.views.adapter.SelectCardAdapter;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectBankCardActivity extends BackBaseActivity implements BankCardListContract.View,
        ResultCallback<UserBankInfo> {

    @BindView(R.id.select_card_recycler)
    RecyclerView mCardRecycler;
    List<UserBankInfo> cardList;
    private SelectCardAdapter adapter;
    /**
     * Read by onPrepareOptionsMenu to hide the add item.
     */
    private boolean cardLimitReached;

    @Override
    public void initViews() {
        super.initViews();
        setTitle("选择银行卡");
        adapter = new SelectCardAdapter(this, this);
        cardList = new ArrayList<>();
        mCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        mCardRecycler.setAdapter(adapter);
    }

    @Override
    public void onLoadBankCards(UserBankResponse bankResponse) {
        if (bankResponse.isRet()) {
            if (bankResponse.getData().userBankList.withdrawBankcard != null
                    && bankResponse.getData().userBankList.withdrawBankcard.size() > 0) {
                // Clearing first matters because onResume reloads, for example after returning
                // from the bind screen; without it cards would repeat.
                cardList.clear();
                cardList.addAll(bankResponse.getData().userBankList.withdrawBankcard);
                // cards of type "1" are not offered for selection
                List<UserBankInfo> infos = new ArrayList<>();
                // This is the gid saved by onResult; the card that matches it gets the default
                // flag.
                String default_card_gid = preferenceHelper.getString("select_default_cardGid");
                for (UserBankInfo bank : cardList) {
                    if (default_card_gid.equals(bank.getCardGid())) {
                        bank.setIs_default_repay_card(true);
                    }
                    if ("1".equals(bank.getCardType())) {
                        infos.add(bank);
                    }
                }
                // With no saved gid, the first card of the unfiltered list is marked default
                // instead.
                if (StringUtils.isEmpty(default_card_gid)) {
                    cardList.get(0).setIs_default_repay_card(true);
                }
                cardList.removeAll(infos);
                adapter.setData(cardList);
                // The limit counts the server list before type "1" cards are removed: 10 cards
                // with 3 of type "1" still hide the add item while 7 are shown.
                if (bankResponse.getData().userBankList.withdrawBankcard.size() >= 10) {
                    cardLimitReached = true;
                    invalidateOptionsMenu();
                }
            }
        } else if (DialogHelper.handleResponseCode(this, bankResponse)) {
            showToast(bankResponse.getMessage());
        }
    }

    @Override
    public void showAuthDialog() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.select_bank_menu, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The add item opens the bind screen with bindBankFromType set to 5 and reports a handled
        // click to VdsAgent; other items fall through to the base class.
        if (item.getItemId() == R.id.action_add) {
            pendingDeliveryData.bindBankFromType = 5;
            Navigator.gotoBindBankCard(this, pendingDeliveryData);
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Also runs after invalidateOptionsMenu is called in onLoadBankCards, so the item hides
        // once the limit is reached.
        menu.findItem(R.id.action_add).setVisible(!cardLimitReached);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_card_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public BankManagerPresenter buildPresenter() {
        return new BankManagerPresenter(
                ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(),
                Schedulers.io());
    }

    @Override
    public void onResult(UserBankInfo bean) {
        Intent data = new Intent();
        data.putExtra("flag", bean);
        // The stored cardGid is what the next onLoadBankCards matches to mark the default card.
        preferenceHelper.putString("select_default_card", bean.getCardNo());
        preferenceHelper.putString("select_default_cardGid", bean.getCardGid());
        // The caller receives the chosen UserBankInfo under the extra "flag".
        setResult(RESULT_OK, data);
        AppManager.getInstance().finishActivity(SelectBankCardActivity.this);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, the first one included, so newly bound cards appear.
        super.onResume();
        ((BankManagerPresenter) presenter).loadBankCards();
    }
}
