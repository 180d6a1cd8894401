/*
 * Shows the user's withdrawal bank cards in a list and can show an auth dialog that opens a credit
 * list web page. initViews asks BankManagerPresenter for the cards once. onLoadBankCards shows
 * them when ret is true and otherwise lets DialogHelper decide whether to toast. The dialog's
 * confirm button reaches onAuthDialogConfirm through AuthDialogConfirmListener.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankListInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.adapter.ManagerBankCardAdapter;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ManagerBankCardActivity extends BackBaseActivity implements BankCardListContract.View {


    @BindView(R.id.manager_recycler)
    RecyclerView managerRecycler;
    @BindView(R.id.manager_tip_1)
    TextView mTxtTip1;
    @BindView(R.id.manager_tip_2)
    TextView mTxtTip2;
    private ManagerBankCardAdapter adapter;
    /**
     * Filled only by showBankCards and handed to the adapter.
     */
    List<UserBankInfo> cardList;

    @Override
    public BasePresenter createPresenter() {
        // buildPresenter builds the BankManagerPresenter, and initViews' cast depends on that
        // type.
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_layout;
    }

    @Override
    public void initViews() {
        // cardList must exist before onLoadBankCards runs, because showBankCards appends to it.
        super.initViews();
        setTitle("银行卡管理");
        adapter = new ManagerBankCardAdapter(this);
        cardList = new ArrayList<>();
        ((BankManagerPresenter) presenter).loadBankCards();
        managerRecycler.setLayoutManager(new LinearLayoutManager(this));
        managerRecycler.setAdapter(adapter);
        managerRecycler.setNestedScrollingEnabled(false);
        AppManager.getInstance().addTertiaryActivity(this);
    }

    /**
     * Each call builds a new presenter on the ApiProvider data source, with work on the io
     * scheduler and results on the Android main thread.
     */
    public BankManagerPresenter buildPresenter() {
        return new BankManagerPresenter(
                ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(),
                Schedulers.io());
    }

    @Override
    public void onLoadBankCards(UserBankResponse bankResponse) {
        // When ret is false, the server message is toasted only if DialogHelper.handleResponseCode
        // returns true.
        if (bankResponse.isRet()) {
            UserBankResponse.DataBean bean = bankResponse.getData();
            showBankCards(bean.userBankList);
        } else if (DialogHelper.handleResponseCode(this, bankResponse)) {
            showToast(bankResponse.getMessage());
        }
    }

    @Override
    public void showAuthDialog() {
        // The dialog has a close button, its message comes from a string resource, and the
        // positive button is wired through AuthDialogConfirmListener.
        CustomDialogFragment dialog = new CustomDialogFragment.Builder()
                .showClose(true)
                .message(getString(R.string.go_to_auth_tip))
                .positiveButton("去认证", AuthDialogConfirmListener.create(this))
                .build();
        FragmentManager fm = getSupportFragmentManager();
        // Shown through the GrowingIO VdsAgent hook with the tag "auth".
        VdsAgent.showDialogFragment(dialog, fm, "auth");
    }

    void onAuthDialogConfirm(CustomDialogFragment dialog) {
        // The URL is built from the current uid and token.
        String url = StringUtils.buildCreditListUrl(getUid(), getToken());
        Navigator.gotoWebPage(this, url);
    }

    private void showBankCards(BankListInfo userBankList) {
        // A null or empty withdrawal list leaves the adapter untouched; cards are appended to
        // cardList rather than replacing it.
        if (userBankList.withdrawBankcard != null && userBankList.withdrawBankcard.size() > 0) {
            cardList.addAll(userBankList.withdrawBankcard);
            adapter.setData(cardList);
        }
    }


}
