/*
 * Loads the home product page for a HomeContract.View and reports back to it. loadProducts runs
 * the request on the io scheduler and hands the result or error to SuccessConsumer or
 * ErrorConsumer. These call onLoadSuccess or onLoadError with the same state number, so the view
 * stops the right indicator.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import com.briletro.jrgc.cfinance.data.DataSource;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.Scheduler;

import java.util.HashMap;
import java.util.Map;

public class HomePresenter extends BasePresenter<HomeContract.View>
    implements HomeContract.Presenter {

    public HomePresenter(DataSource dataManager, Scheduler mainScheduler,
        Scheduler ioScheduler) {
        super(dataManager, mainScheduler, ioScheduler);
    }

    @Override
    public void loadProducts(int position) {
        // Page index, page size and signing all come from the view, so a view must be attached
        // when this is called.
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", getView().getPageIndex());
        params.put("pageSize", getView().getPageSize());
        addDisposable(
            dataManager.product(getView().signParams(params))
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(SuccessConsumer.create(this, position), ErrorConsumer.create(this,
                    position)));
    }

    /**
     * 数据加载成功
     */
    void onLoadSuccess(int position, ProductResponse productInfoList) throws Exception {
        // The response can arrive after the view has detached; then nothing happens.
        if (isViewAttached()) {
            getView().hideLoadingState(position);
            getView().onProductsLoaded(productInfoList);
        }
    }

    void onLoadError(int position, Throwable throwable) throws Exception {
        if (isViewAttached()) {
            getView().hideLoadingState(position);
            // Every failure shows the same fixed message whatever the throwable;
            // HomeFragment.showToast also switches to the 404 state when its list is empty.
            getView().showToast("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
        }
    }
}
