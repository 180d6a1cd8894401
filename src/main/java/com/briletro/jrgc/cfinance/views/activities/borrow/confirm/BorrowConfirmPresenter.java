/*
 * Runs the borrow-confirmation screen's network calls: sending and resending the SMS code,
 * submitting the loan with the entered code, the status query, the trial calculation, the
 * overdue-fee policy and a product list. Each public method builds a string map
 * (handleBorrowFailure starts from getParams()), has the view sign it with signParams, and sends
 * it through dataManager on ioScheduler, observing results on mainScheduler. Replies come back
 * through a pair of small consumer classes per call, which forward to the package-private handlers
 * here. Those handlers check isViewAttached before touching the view, because a reply can arrive
 * after the screen is gone. Every error handler ignores the throwable and shows the same fixed
 * network-error toast.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMoneyResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowTrialResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.OverdueExplainResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class BorrowConfirmPresenter extends BasePresenter<BorrowAffirmContract.BorrowAffirmView>
        implements BorrowAffirmContract.BorrowAffirmPresenter {
    /**
     * Keeps no fields of its own: dataManager, mainScheduler and ioScheduler used below are
     * inherited, and this class adds nothing to them.
     */
    public BorrowConfirmPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void requestSmsCode() {
        // Token, uid and order gid are read from the view at call time and nothing is cached, so a
        // repeated call picks up changed values; only the signed map that signParams returns is
        // sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        params.put("orderGid", getView().getPaymentOrderGid());
        // showProgress is called before the request is sent, whatever the request's outcome
        // turns out to be.
        getView().showProgress();
        // This sends the order to sendLoanSmsCode. Its reply reaches the view through
        // onPreBorrowResult, while submitBorrow's reply uses onBorrowResult.
        addDisposable(dataManager.sendLoanSmsCode(getView().signParams(params))
                .observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe(BorrowMoneySuccessConsumer.create(this),
                        BorrowMoneyErrorConsumer.create(this)));
    }

    /**
     * Reached through BorrowMoneySuccessConsumer on mainScheduler; if the view detached while the
     * request was in flight, the reply is dropped and progress is left as it is.
     */
    void showBorrowMoney(BorrowMoneyResponse data) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onPreBorrowResult(data);
        }
    }

    /**
     * The throwable is not read, so a failed request and an exception thrown inside
     * showBorrowMoney both end in this same toast.
     */
    void onBorrowMoneyError(Throwable t) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void resendSmsCode() {
        // Sends the same three keys as requestSmsCode, but the reply is typed RepaymentResponse
        // rather than BorrowMoneyResponse and has its own handler pair.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderGid", getView().getPaymentOrderGid());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        getView().showProgress();
        // The order is sent to resendLoanVerifyCode, and the reply is delivered through showRepayment.
        addDisposable(dataManager.resendLoanVerifyCode(getView().signParams(params))
                .observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe(RepaymentSuccessConsumer.create(this),
                        RepaymentErrorConsumer.create(this)));
    }

    /**
     * Progress is hidden first and then the reply goes to the view; nothing happens at all when no
     * view is attached.
     */
    void showRepayment(RepaymentResponse data) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onRepaymentResponse(data);
        }
    }

    void onRepaymentError(Throwable t) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    /**
     * 查询借款状态
     */
    @Override
    public void queryBorrowStatus() {
        // Uses the same three keys as the SMS calls, so the status looked up is for the order that
        // getPaymentOrderGid returns.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderGid", getView().getPaymentOrderGid());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());

        // Unlike the other requests, this one does not call showProgress first.
        addDisposable(dataManager.borrowStatus(getView().signParams(params))
                .observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe(BorrowStatusSuccessConsumer.create(this),
                        BorrowStatusErrorConsumer.create(this)));
    }

    /**
     * The status handlers are the only ones that do not call hideProgress.
     */
    void showBorrowStatus(BorrowStatusResponse data) throws Exception {
        if (isViewAttached()) {
            getView().onBorrowStatus(data);
        }
    }

    /**
     * Only a toast: queryBorrowStatus shows no progress, so there is no indicator of its own here
     * to hide.
     */
    void onBorrowStatusError(Throwable t) throws Exception {
        if (isViewAttached()) {
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    /**
     * 获取用户借款产品
     */
    @Override
    public void handleBorrowFailure() {
        // Starts from the map that getParams() returns instead of a new one, then adds fixed
        // paging and display values: pageIndex "1", pageSize "50", productDisplayType "3".
        Map<String, String> params = getParams();
        params.put("pageIndex", "1");
        params.put("pageSize", "50");
        params.put("productDisplayType", "3");
        getView().showProgress();
        addDisposable(dataManager.productList(getView().signParams(params))
                .observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe(ProductSuccessConsumer.create(this),
                        ProductErrorConsumer.create(this)));
    }

    /**
     * Here the data is delivered before hideProgress, the reverse of the other success handlers.
     */
    void showProducts(ProductResponse data) throws Exception {
        if (isViewAttached()) {
            getView().onProductResponse(data);
            getView().hideProgress();
        }
    }

    /**
     * Shows the toast before hiding progress, the same view-call-then-hide order that showProducts
     * uses.
     */
    void onProductError(Throwable t) throws Exception {
        if (isViewAttached()) {
            getView().showToast("当前网络不可用，请检查网络设置");
            getView().hideProgress();
        }
    }

    /**
     * 验证码确认放款
     */
    @Override
    public void submitBorrow() {
        // An empty or absent code stops here with a toast. No request is sent and showProgress
        // is not called.
        if (StringUtils.isEmpty(getView().getSmsCode())) {
            getView().showToast("请输入验证码");
            return;
        }
        // getSmsCode is read a second time here, so verifyCode holds whatever the view returns
        // now, after the emptiness check has passed.
        HashMap<String, String> params = new HashMap<>();
        params.put("orderGid", getView().getPaymentOrderGid());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        params.put("verifyCode", getView().getSmsCode());
        getView().showProgress();
        addDisposable(dataManager.borrowMoney(getView().signParams(params))
                .observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe(VerifyCodeSuccessConsumer.create(this),
                        VerifyCodeErrorConsumer.create(this)));
    }

    void onVerifyCodeSuccess(BorrowMoneyResponse data) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onBorrowResult(data);
        }
    }

    /**
     * Every failure of the borrowMoney chain reaches the user only as the fixed network toast, and
     * onBorrowResult is not called.
     */
    void onVerifyCodeError(Throwable e) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    /**
     * 借款试算
     */
    @Override
    public void requestTrial() {
        // The only request that uses getBorrowOrderGid, sent as orioleOrderGid, instead of
        // getPaymentOrderGid; loanAmount is the view's getBorrowMoney string, passed on as it is.
        HashMap<String, String> params = new HashMap<>();
        params.put("loanAmount", getView().getBorrowMoney());
        params.put("orioleOrderGid", getView().getBorrowOrderGid());
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        getView().showProgress();
        addDisposable(dataManager.borrowTrial(getView().signParams(params))
                .observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe(BorrowTrialSuccessConsumer.create(this),
                        BorrowTrialErrorConsumer.create(this)));
    }

    void showBorrowTrial(BorrowTrialResponse data) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onBorrowTrial(data);
        }
    }

    void onBorrowTrialError(Throwable t) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    /**
     * 查询逾期费相关政策
     */
    @Override
    public void requestOverdueExplain() {
        // Sends only token and uid; this is the only request built from a fresh map that carries
        // no order identifier.
        HashMap<String, String> params = new HashMap<>();
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        getView().showProgress();
        addDisposable(dataManager.overdueExplain(getView().signParams(params))
                .observeOn(mainScheduler).subscribeOn(ioScheduler)
                .subscribe(OverdueExplainSuccessConsumer.create(this),
                        OverdueExplainErrorConsumer.create(this)));
    }

    /**
     * Reached only through OverdueExplainSuccessConsumer on mainScheduler; if the view has
     * detached, the reply is discarded.
     */
    void showOverdueExplain(OverdueExplainResponse data) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().onOverdueExplain(data);
        }
    }

    void onOverdueExplainError(Throwable t) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
