/*
 * Shows the home product list under a banner header and drives loading through HomePresenter.
 * initData starts the first load with state 0. Pull-to-refresh loads with state 1, and a click on
 * the error view reloads with state 0. Responses reach onProductsLoaded, which fills the adapter
 * or shows an error state, and failures reach showToast. A tapped item arrives in onResult, which
 * opens the matching screen.
 */
package com.briletro.jrgc.cfinance.views.fragment.main.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.ExpandProduct;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.ImageUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.adapter.callback.ResultCallback;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements OnRefreshListener,
    ResultCallback<ProductInfo>, HomeContract.View {

    @BindView(R.id.home_recycler)
    IRecyclerView mHomeRecycler;
    @BindView(R.id.errorView)
    ErrorView mErrorView;
    private HomeAdapter mAdapter;
    /**
     * Sent as the pageIndex request parameter; onRefresh sets it back to 1.
     */
    private int mPageIndex = 1;

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    @Override
    protected void initData() {
        super.initData();
        ((HomePresenter) presenter).loadProducts(0);
        mAdapter = new HomeAdapter(getActivity(), this);
        //管理器
        mHomeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        //头部添加广告
        mHomeRecycler.addHeaderView(createBannerView());
        mHomeRecycler.setOnRefreshListener(this);
        mHomeRecycler.setIAdapter(mAdapter);
    }

    public HomePresenter buildPresenter() {
        return new HomePresenter(ApiProvider.provideDataSource(), AndroidSchedulers
            .mainThread(), Schedulers.io());
    }

    @Override
    public String getPageIndex() {
        return mPageIndex + "";
    }

    @Override
    public String getPageSize() {
        return "10";
    }

    @Override
    public void showLoadingState(int type) {
        // The type is the state number given to loadProducts: 0 shows the error view's loading
        // state, 1 shows the refresh spinner, and 2 shows nothing.
        switch (type) {
            case 0:
                mErrorView.showLoading(true);
                break;
            case 1:
                mHomeRecycler.setRefreshing(true);
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onProductsLoaded(ProductResponse resultList) {
        // A successful response needs non-null getData(). With results, it replaces the adapter
        // data. With none, it clears the list and shows no_record. A failed response goes to
        // DialogHelper.handleResponseCode, and its message is shown only when that returns true.
        if (resultList.isRet()) {
            if (resultList.getData().resultList != null && resultList.getData()
                .resultList.size() > 0) {
                hideErrorView();
                mAdapter.setData(convertToProductList(resultList.getData()));
            } else {
                mAdapter.clearData();
                showError("no_record");
            }
        } else {
            if (DialogHelper.handleResponseCode(getActivity(), resultList)) {
                showFloatingToast(resultList.getMessage());
            }
        }
    }

    /**
     * Puts all recommended results first, then one ProductInfo per extension item. For example 10
     * results and 2 extension items give 12 rows, with the last 2 being description rows when
     * their URLs are non-empty.
     */
    private List<ProductInfo> convertToProductList(ProductResponse.ProductListInfo info) {
        List<ProductInfo> infoList = new ArrayList<>();
        //资讯推荐
        infoList.addAll(info.resultList);
        //拓展资讯
        if (info.extList != null && info.extList.size() > 0) {
            for (ExpandProduct expandProduct : info.extList) {
                ProductInfo temp = new ProductInfo();
                temp.setProductLogo(expandProduct.iconUrl);
                temp.setProductName(expandProduct.firstTitle);
                temp.setDescInfo(expandProduct.secondTitle);
                temp.setForwardUrl(expandProduct.forwardUrl);
                infoList.add(temp);
            }
        }
        return infoList;
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
        // When the list is still empty, as after a failed first load, the error view switches to
        // the 404 state instead of leaving a blank screen.
        if (mAdapter.getItemCount() == 0) {
            showError("404");
        }
    }

    @Override
    public void hideLoadingState(int type) {
        // Only state 1 has an indicator that is stopped here.
        switch (type) {
            case 0:
                break;
            case 1:
                mHomeRecycler.setRefreshing(false);
                break;
            case 2:
                break;
        }
    }

    protected void hideErrorView() {
        mErrorView.setVisibility(View.GONE);
    }

    protected void showError(String resultState) {
        // A response may arrive after the fragment has detached, so the state is shown only while
        // an activity is present.
        if (getActivity() != null) {
            mErrorView.showState(resultState);
        }
    }

    /**
     * 界面按钮点击,重新加载数据
     */
    @OnClick(R.id.errorView)
    void onEmptyViewClick() {
        ((HomePresenter) presenter).loadProducts(0);
    }

    @Override
    public void onRefresh() {
        // A refresh always asks for the first page again.
        mPageIndex = 1;
        ((HomePresenter) presenter).loadProducts(1);
    }

    @Override
    public void onResult(ProductInfo productInfo) {
        // The app-named item opens its own screen. An item without a forward URL opens product
        // detail by product ID. Any other item opens the web view with its name as title and its
        // URL.
        if (getString(R.string.app_name).equals(productInfo.getProductName())) {
            //消金，热点
            Navigator.gotoFangXinHua(getActivity());
        } else if (StringUtils.isEmpty(productInfo.getForwardUrl())) {
            pendingDeliveryData.productId = productInfo.getProductId();
            Navigator.gotoProductDetail(getActivity(), pendingDeliveryData);
        } else {
            pendingDeliveryData.web_title = productInfo.getProductName();
            pendingDeliveryData.web_url = productInfo.getForwardUrl();
            Navigator.gotoWebView(getActivity(), pendingDeliveryData);
        }
    }

    /**
     * 创建Banner广告条
     */
    private ImageView createBannerView() {
        // CENTER_CROP keeps the image's aspect ratio and crops what overflows the view, which is
        // passed to ImageUtils.setViewAspectHeight with a 960 by 405 ratio.
        ImageView bannerView = new ImageView(getActivity());
        bannerView.setImageResource(R.drawable.loan_banner);
        bannerView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageUtils.setViewAspectHeight(getActivity(), bannerView, 960.0F, 405.0F);
        return bannerView;
    }
}
