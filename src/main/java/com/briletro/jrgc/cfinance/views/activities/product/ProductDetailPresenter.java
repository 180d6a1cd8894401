/*
 * Runs the three network loads of the product screen and routes each outcome back to the view.
 * Each load method builds a parameter map, signs it through the view, and subscribes on the io
 * scheduler while observing on the main scheduler. It then registers the subscription with
 * addDisposable. Results come back through the small Consumer classes, which call the
 * package-private onXLoaded or onXError methods here; those touch the view only while it is still
 * attached.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.DmStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductDetailResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailPresenter extends BasePresenter<ProductDetailContract.ProductDetailViewApi> implements ProductDetailContract.ProductDetailPresenterApi {

    public ProductDetailPresenter(DataSource dataManager, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void loadProductDetail() {
        // Sends only productId, read from the view, before signing.
        Map<String, String> params = new HashMap<>();
        params.put("productId", getView().getProductId());
        // observeOn(mainScheduler) makes the consumers run on the main scheduler so they can
        // update the view. subscribeOn(ioScheduler) moves the request itself to io wherever it
        // sits in the chain.
        addDisposable(dataManager.productDetail(getView().signParams(params)).observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(ProductDetailSuccessConsumer.create(this),
                        ProductDetailErrorConsumer.create(this)));
    }

    void onProductDetailLoaded(ProductDetailResponse productDetailResponse) throws Exception {
        // The response can arrive after the view has detached, so the view is touched only when
        // isViewAttached is true; otherwise the result is dropped.
        if (isViewAttached()) {
            // hideProgress runs on both the success and the error path, so the progress ends
            // whichever way the request finishes.
            getView().hideProgress();
            getView().showProductDetail(productDetailResponse);
        }
    }

    void onProductDetailError(Throwable throwable) throws Exception {
        // When a view is attached, each error ends in the same network toast; the throwable itself
        // is not inspected.
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    /**
     * Sends the token and uid from the view, signed. Progress is shown before subscribing so that
     * onDmStatusLoaded or onDmStatusError can hide it again.
     */
    @Override
    public void loadDmStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        getView().showProgress();
        addDisposable(dataManager.dmStatus(getView().signParams(params)).observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(DmStatusSuccessConsumer.create(this),
                        DmStatusErrorConsumer.create(this)));
    }

    void onDmStatusLoaded(DmStatusResponse dmStatusResponse) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showDmStatus(dmStatusResponse);
        }
    }

    void onDmStatusError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }

    @Override
    public void loadBorrowMessage() {
        Map<String, String> params = new HashMap<>();
        // The product id here is the fixed string "1", not the value of the view's getProductId.
        params.put("productId", "1");
        params.put("token", getView().getToken());
        params.put("uid", getView().getUid());
        // Progress starts before the request and is hidden by whichever borrow-message callback
        // runs.
        getView().showProgress();
        addDisposable(dataManager.borrowMessage(getView().signParams(params)).observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(BorrowMessageSuccessConsumer.create(this),
                        BorrowMessageErrorConsumer.create(this)));
    }

    void onBorrowMessageLoaded(BorrowMessageResponse borrowMessageResponse) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showBorrowMessage(borrowMessageResponse);
        }
    }

    void onBorrowMessageError(Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideProgress();
            getView().showToast("当前网络不可用，请检查网络设置");
        }
    }
}
