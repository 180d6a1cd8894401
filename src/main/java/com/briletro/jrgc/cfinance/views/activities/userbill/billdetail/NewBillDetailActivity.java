/*
 * Shows a bill's detail from an order-detail response. initViews hides the jump button and asks
 * the presenter to load, and showDetail fills in the logo, name, due time, amount and term. The
 * button shows unless the base status is 3 or 4. Tapping it builds a web URL from the token, loan
 * uuid and uid, opens it with the product name as the title, and closes this screen.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BillInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.OrderDetailResponse;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NewBillDetailActivity extends BackBaseActivity implements OrderDetailContract.View {
    @BindView(R.id.product_logo)
    ImageView orderDetailProductLogo;
    @BindView(R.id.product_name)
    TextView orderDetailProductName;
    @BindView(R.id.order_detail_loan_amount)
    TextView orderDetailLoanAmount;
    @BindView(R.id.order_detail_limit_time_txt)
    TextView orderDetailLoanLimitTime;
    @BindView(R.id.order_detail_due_time)
    TextView orderDetailDueTime;
    @BindView(R.id.bottom_layout_jump_btn)
    Button mJumpBtn;
    /**
     * Set from the response's product name and used as the web page title; it stays null when the
     * name is empty.
     */
    String productTitle;

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public OrderDetailPresenter newPresenter() {
        return new OrderDetailPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle(getString(R.string.bill_info));
        // Hidden until showDetail decides from the base status, so it cannot be tapped before data
        // arrives.
        mJumpBtn.setVisibility(View.GONE);
        ((OrderDetailPresenter) presenter).loadDetail();
    }

    @Override
    public String getLoanUuid() {
        return deliveryData.loanUuid;
    }

    @Override
    public void showDetail(OrderDetailResponse response) {
        if (response.isRet()) {
            BillInfo info = response.getData();
            ImageLoader.loadImageWithFallback(this, info.getProductLogo(), R.drawable.loan_logo_icon, R.drawable.loan_logo_icon, orderDetailProductLogo);
            if (!StringUtils.isEmpty(info.getProductName())) {
                orderDetailProductName.setText(info.getProductName());
                productTitle = info.getProductName();
            }
            orderDetailDueTime.setText(info.getDueTimeStr());
            // The isEmpty check comes first, so parseInt runs only on a non-empty status; a
            // non-numeric status would throw. For example, "3" hides the button and "1" shows it.
            if (!StringUtils.isEmpty(info.getBaseStatus())
                    && (3 == Integer.parseInt(info.getBaseStatus()) || 4 == Integer.parseInt(info.getBaseStatus()))) {
                mJumpBtn.setVisibility(View.GONE);
            } else {
                mJumpBtn.setVisibility(View.VISIBLE);
                mJumpBtn.setText(getString(R.string.go_to_h5_detail));
            }
            // An empty amount or term string leaves whatever text the view already has.
            if (!StringUtils.isEmpty(info.getLoanAmtStr())) {
                orderDetailLoanAmount.setText(info.getLoanAmtStr());
            }
            if (!StringUtils.isEmpty(info.getTermNumStr())) {
                orderDetailLoanLimitTime.setText(info.getTermNumStr());
            }
        } else {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    @OnClick(R.id.bottom_layout_jump_btn)
    public void onViewClicked() {
        // Without a loan uuid, the tap does nothing and the screen stays open.
        if (!StringUtils.isEmpty(deliveryData.loanUuid)) {
            pendingDeliveryData.web_url = AppUtils.buildOrderJumpUrl(getToken(), deliveryData.loanUuid, getUid());
            // A fixed fallback title is used when no product name was loaded.
            pendingDeliveryData.web_title = StringUtils.isEmpty(productTitle) ? "读秒" : productTitle;
            pendingDeliveryData.web_ShowCloseBtn = true;
            Navigator.gotoWebView(this, pendingDeliveryData);
            // Finishing here removes this screen, so going back from the web view skips it.
            finish();
        }
    }
}
