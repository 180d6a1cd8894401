/*
 * Loads the borrow message and the account totals for the account screen, and sends results to
 * AccountContract.View through small consumer classes. Both loads build a parameter map with the
 * token and uid from the view and let the view sign it. They run the request on the io scheduler
 * and deliver results on the main scheduler, and the base presenter keeps the disposable. Handlers
 * skip the view once it has detached. The load methods read getView() with no check, so they must
 * run while a view is attached.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.AccountSumResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class MorePresenter extends BasePresenter<AccountContract.View>
        implements AccountContract.Presenter {


    public MorePresenter(DataSource apiService, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(apiService, mainScheduler, ioScheduler);
    }

    @Override
    public void loadBorrowMessage() {
        Map<String, String> signParams = new HashMap<>();
        // The product id is fixed to "1" here, unlike the apply screen, which takes it from the
        // view.
        signParams.put("productId", "1");
        signParams.put("token", getView().getToken());
        signParams.put("uid", getView().getUid());
        getView().showProgress();
        addDisposable(dataManager.borrowMessage(getView().signParams(signParams))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(MoreBorrowSuccessConsumer.create(this),
                        MoreBorrowErrorConsumer.create(this)));
    }

    /**
     * Both outcomes call hideProgress. Results that arrive after the view has detached are dropped.
     */
    void onBorrowMessageLoaded(BorrowMessageResponse response) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showBorrowMessage(response);
        }
    }

    void onBorrowMessageError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }


    @Override
    public void loadAccountSum(final boolean refreshing) {
        Map<String, String> signParams = new HashMap<>();
        signParams.put("token", getView().getToken());
        signParams.put("uid", getView().getUid());
        // The loading state opened here is closed by finishLoading with the same flag, in either
        // handler.
        getView().setLoading(refreshing);
        addDisposable(dataManager.accountSum(getView().signParams(signParams))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(MoreAccountSuccessConsumer.create(this, refreshing),
                        MoreAccountErrorConsumer.create(this, refreshing)));
    }

    void onAccountSumLoaded(final boolean refreshing, AccountSumResponse response) throws Exception {
        if (isViewAttached()) {
            // Loading ends before the totals are shown, the reverse of the order in the apply
            // screen's borrow handler.
            getView().finishLoading(refreshing);
            getView().showAccountSum(response);
        }
    }

    void onAccountSumError(final boolean refreshing, Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().finishLoading(refreshing);
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
