/*
 * Loads the borrow message and the product list for the apply screen, and routes each result back
 * to the view through small consumer classes. Each load builds a parameter map and has the view
 * sign it. It then runs the request on the io scheduler and delivers results on the main
 * scheduler, and the base presenter keeps the disposable. Result handlers touch the view only
 * while it is attached. The load methods call getView() with no check, so they must be called
 * while a view is attached.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class ApplyPresenter extends BasePresenter<ApplyContract.View>
        implements ApplyContract.Presenter {


    public ApplyPresenter(DataSource apiService, Scheduler mainScheduler, Scheduler ioScheduler) {
        super(apiService, mainScheduler, ioScheduler);
    }

    @Override
    public void loadBorrowMessage(final boolean refreshing) {
        // These are only the inputs; the map actually sent is whatever getView().signParams
        // returns for them.
        HashMap<String, String> signParams = new HashMap<>();
        signParams.put("productId", getView().getProductId());
        signParams.put("token", getView().getToken());
        signParams.put("uid", getView().getUid());
        // Opens the loading state in the mode named by refreshing; either result handler closes it
        // with finishLoading(refreshing).
        getView().setLoading(refreshing);
        addDisposable(dataManager.borrowMessage(getView().signParams(signParams))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(ApplyBorrowSuccessConsumer.create(this, refreshing),
                        ApplyBorrowErrorConsumer.create(this, refreshing)));
    }

    /**
     * The refreshing value here is the one the matching request started with, carried by its
     * consumer.
     */
    void onBorrowMessageLoaded(final boolean refreshing, BorrowMessageResponse response) throws Exception {
        if (isViewAttached()) {
            getView().showBorrowMessage(response);
            getView().finishLoading(refreshing);
        }
    }

    void onBorrowMessageError(final boolean refreshing, Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().showToast("当前网络不可用，请检查网络设置");
            getView().finishLoading(refreshing);
        }
    }


    @Override
    public void loadProducts() {
        Map<String, String> signParams = getParams();
        // Asks only for the first page, with up to 50 products and the display type fixed at 3.
        signParams.put("pageIndex", "1");
        signParams.put("pageSize", "50");
        signParams.put("productDisplayType", "3");
        getView().showProgress();
        addDisposable(dataManager.productList(getView().signParams(signParams))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(ApplyProductSuccessConsumer.create(this),
                        ApplyProductErrorConsumer.create(this)));
    }

    /**
     * hideProgress runs after both success and failure.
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
