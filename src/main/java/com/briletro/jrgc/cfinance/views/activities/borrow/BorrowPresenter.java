/*
 * Turns the borrow screen's requests into signed network calls and sends each result back to the
 * view. Every public method collects parameters from the view, shows progress and has the view
 * sign the map. It then runs the call on the IO scheduler and delivers the reply on the main
 * scheduler to one of the small consumer classes. Those call back into the package-private
 * on…Loaded or on…Error methods here. Each subscription is handed to addDisposable, and every
 * callback checks isViewAttached first, so a reply that arrives after the view is detached does
 * nothing.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class BorrowPresenter extends BasePresenter<BorrowContract.View> implements BorrowContract.Presenter{

    public BorrowPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void loadUserBank() {
        // Only token and uid are sent; the view signs the finished map just before the call.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        getView().showProgress();
        addDisposable(dataManager.userBank(getView().signParams(params)).observeOn(mainScheduler).subscribeOn(ioScheduler).subscribe(UserBankConsumer.create(this), UserBankErrorConsumer.create(this)));
    }

    /**
     * Package-private so the consumer classes in this package can reach it; hideProgress pairs
     * with the showProgress in loadUserBank.
     */
    void onUserBankLoaded(UserBankResponse response) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showUserBank(response);
        }
    }

    /**
     * The throwable is not inspected; every failure of this request shows the same fixed toast.
     */
    void onUserBankError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void queryBorrowStatus() {
        HashMap<String, String> params = new HashMap<>();
        // orderGid comes from the view, so the screen must already know its order before it polls.
        params.put("orderGid", getView().getOrderGid());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        getView().showProgress();
        addDisposable(dataManager.borrowStatus(getView().signParams(params)).observeOn(mainScheduler).subscribeOn(ioScheduler).subscribe(BorrowStatusConsumer.create(this), BorrowStatusErrorConsumer.create(this)));
    }

    void onBorrowStatusLoaded(BorrowStatusResponse response) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showBorrowStatus(response);
        }
    }

    void onBorrowStatusError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void applyLoan() {
        // Checked before showProgress, so this early return leaves no spinner running and no
        // request is made.
        if(StringUtils.isEmpty(getView().getWithdrawCardGid())){
            getView().showToast("获取提现卡信息失败，请稍候重试");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("loanAmount", getView().getLoanAmount());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        params.put("withdrawCardGid", getView().getWithdrawCardGid());
        // productId is sent as the literal "1" and is not read from getProductId.
        params.put("productId", "1");
        params.put("orioleOrderGid", getView().getOrioleOrderGid());
        getView().showProgress();
        // The loan application's reply is a PaymentWayResponse, so it goes through the payment-way
        // consumers and ends in showPaymentWay.
        addDisposable(dataManager.applyLoan(getView().signParams(params)).observeOn(mainScheduler).subscribeOn(ioScheduler).subscribe(PaymentWayConsumer.create(this), PaymentWayErrorConsumer.create(this)));
    }

    void onPaymentWayLoaded(PaymentWayResponse response) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showPaymentWay(response);
        }
    }

    void onPaymentWayError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void loadProducts() {

        // Starts from the base getParams map and adds paging: page 1, page size 50 and display
        // type 3.
        Map<String, String> params = getParams();
        params.put("pageIndex", "1");
        params.put("pageSize", "50");
        params.put("productDisplayType", "3");
        getView().showProgress();
        addDisposable(dataManager.productList(getView().signParams(params)).observeOn(mainScheduler).subscribeOn(ioScheduler).subscribe(ProductConsumer.create(this), ProductErrorConsumer.create(this)));
    }

    /**
     * Unlike the other callbacks, this one shows the list before it hides the progress indicator.
     */
    void onProductsLoaded(ProductResponse response) throws Exception {
        if (isViewAttached()) {
            getView().showProducts(response);
            getView().hideProgress();
        }
    }

    void onProductsError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().showToast("当前网络不可用，请检查网络设置");
            getView().hideProgress();
        }
    }
}
