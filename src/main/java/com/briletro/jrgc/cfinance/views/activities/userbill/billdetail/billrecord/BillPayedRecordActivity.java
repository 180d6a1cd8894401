/*
 * Shows the repayment record list for one loan, with the product's logo and name above it. The
 * base recycler activity supplies paging and the inherited deliveryData. This class builds the
 * presenter and a linear list of BillPayedRecordAdapter rows. It also answers the presenter's
 * questions: which id to query, which product, and how many rows per page. Product id "11" changes
 * both the header colour and the account field used as the id.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.PayedRecordResponse;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.views.adapter.BaseRecyclerAdapter;
import com.briletro.jrgc.cfinance.views.base.BaseNewRecyclerViewActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillPayedRecordActivity extends BaseNewRecyclerViewActivity<PayedRecordResponse, PayedRecordPresenter> implements PayedRecordContract.View {

    @BindView(R.id.product_logo)
    ImageView productLogo;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.payed_record_first_layout)
    LinearLayout mFirstLayout;



    @Override
    public PayedRecordPresenter createPresenter() {
        // Delegates to newPresenter, so each call builds a new presenter with main-thread
        // callbacks and io-thread requests.
        return newPresenter();
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("还款记录");
        productName.setText(deliveryData.productName);
        if("11".equals(deliveryData.productId)){
            mFirstLayout.setBackgroundColor(getResources().getColor(R.color.color_556bb8));
        }
        // The same logo drawable is passed for both image fallbacks, whatever productImgUrl turns
        // out to be.
        ImageLoader.loadImageWithFallback(this,
                deliveryData.productImgUrl,
                R.drawable.loan_logo_icon,
                R.drawable.loan_logo_icon,
                productLogo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payed_record_layout;
    }

    @Override
    protected BaseRecyclerAdapter createAdapter() {
        return new BillPayedRecordAdapter(this);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    public PayedRecordPresenter newPresenter() {
        return new PayedRecordPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(),
                Schedulers.io());
    }

    @Override
    public String getRepaymentUuid() {
        // For product "11" the loop loan uuid is returned in place of the repayment uuid, and
        // PayedRecordPresenter sends it under the loopLoanUuid key. Every other product id falls
        // through to getRepaymentUuid.
        if("11".equals(deliveryData.productId)){
            return deliveryData.commonAccountInfo.getLoopLoanUuid();
        }
        return deliveryData.commonAccountInfo.getRepaymentUuid();
    }

    @Override
    public String getProductId() {
        return deliveryData.productId;
    }

    @Override
    public int getPageSize() {
        // A fixed page size of 10 rows is reported to the paging contract.
        return 10;
    }

}
