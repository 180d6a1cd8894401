/*
 * Loads the user's bank cards for the card-list view. loadBankCards builds token and uid params,
 * shows progress, and runs the signed userBank request on the io scheduler. The result comes back
 * on the main scheduler to handleBankInfo or handleBankInfoError through the two consumer classes.
 * Both handlers check isViewAttached first, so a result that arrives after the view is gone is
 * dropped.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.manager;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class BankManagerPresenter extends BasePresenter<BankCardListContract.View> implements BankCardListContract.Presenter {
    public BankManagerPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    /**
     * hideProgress runs before the cards are handed to the view.
     */
    void handleBankInfo(UserBankResponse userBankResponse) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onLoadBankCards(userBankResponse);
        }
    }

    @Override
    public void loadBankCards() {
        Map<String, String> params = new HashMap<>();
        // getView() is used here with no attachment check, so this must only be called while a
        // view is attached.
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        // Progress is shown before the request, so each of the two handlers is responsible for
        // hiding it.
        getView().showProgress();

        addDisposable(
                dataManager.userBank(getView().signParams(params))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(BankManagerSuccessConsumer.create(this),
                        BankManagerErrorConsumer.create(this)));
    }

    void handleBankInfoError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            // Every failure, whatever its cause, gets the same fixed network message.
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
