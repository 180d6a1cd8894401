/*
 * Shows one loan bill, using account info that the presenter loads on every resume and returns
 * through showAccountInfo. That method stores the info and picks a status handler by product id:
 * the extend status for product "1" and the loan status for product "11". The handler sets the
 * status image, whether the detail rows show, and how the bottom repay button looks, and
 * showStatus then fills in the amounts. initData copies the loan and product fields from
 * deliveryData into pendingDeliveryData, and both the repay button and the payed-record menu item
 * hand that object to the next screen.
 */
package com.briletro.jrgc.cfinance.views.activities.userbill.billdetail;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BillDetailActivity extends BackBaseActivity implements BillDetailContract.View {
    @BindView(R.id.bill_detail_due_time)
    TextView billDetailDueTime;
    @BindView(R.id.bill_detail_will_pay_item_num)
    TextView billDetailPayingItemNum;
    @BindView(R.id.bill_detail_punish_item_num)
    TextView billDetailPunishItemNum;
    @BindView(R.id.bill_detail_arrive_account_item_num)
    TextView receiveMoney;
    @BindView(R.id.bill_detail_loan_amount)
    TextView billDetailBorrowItemNum;
    @BindView(R.id.bill_detail_loan_limit_time)
    TextView billDetailLoanLimitTime;
    @BindView(R.id.bill_detail_has_payed_item_num)
    TextView hasPayedMoney;
    @BindView(R.id.bill_detail_borrow_item_time)
    TextView billDetailBorrowItemTime;
    @BindView(R.id.bottom_layout_jump_btn)
    Button billDetailRepayBtn;
    @BindView(R.id.bill_detail_status_img)
    ImageView mStatusImg;
    @BindView(R.id.bill_detail_first_layout)
    LinearLayout firstLayout;
    @BindView(R.id.bill_detail_overdue_money_layout)
    LinearLayout overdueMoneyLayout;
    @BindView(R.id.bill_detail_overdue_money_layout_line)
    View overdueLine;
    @BindView(R.id.bill_detail_due_time_layout)
    LinearLayout dueTimeLayout;
    @BindView(R.id.bill_detail_due_time_layout_line)
    View dueTimeLayoutLine;
    @BindView(R.id.bill_detail_product_name)
    TextView productName;
    @BindView(R.id.bill_detail_product_img)
    ImageView productLogo;
    @BindView(R.id.bottom_btn_layout)
    View bottomLayout;
    @BindView(R.id.bottom_layout_shadow)
    ImageView shodow;
    @BindView(R.id.bill_detail_second_layout)
    LinearLayout secondLayout;
    @BindView(R.id.bill_detail_header_first_layout)
    View mHeaderFirstLayout;
    /**
     * Starts true so the payed-record menu item stays hidden until loaded data reports a repayment
     * record; onPrepareOptionsMenu reads it.
     */
    private boolean recordHidden = true;  //menu的再还款记录


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }


    /**
     * The presenter gets the shared data source, the main-thread scheduler and the io scheduler,
     * in that order.
     */
    public BillDetailPresenter newPresenter() {
        return new BillDetailPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_detail_layout;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("账单详情");
        //将当前的activity加入管理中心
        AppManager.getInstance().addTertiaryActivity(this);
        // Copied here so the repay button and the record menu item forward the same loan and
        // product fields; showAccountInfo later adds the account info to this same object.
        pendingDeliveryData.loanGid = deliveryData.loanGid;
        pendingDeliveryData.loanUuid = deliveryData.loanUuid;
        pendingDeliveryData.productName = deliveryData.productName;
        pendingDeliveryData.productImgUrl = deliveryData.productImgUrl;
        pendingDeliveryData.productId = deliveryData.productId;

        productName.setText(deliveryData.productName);

        // Product id "11" gets a different header background; every other id keeps the color set
        // in the layout.
        if ("11".equals(deliveryData.productId)) {
            mHeaderFirstLayout.setBackgroundColor(getResources().getColor(R.color.color_556bb8));
        }

        ImageLoader.loadImageWithFallback(this, deliveryData.productImgUrl, R.drawable.loan_logo_icon, R.drawable.loan_logo_icon, productLogo);
        // The bottom repay bar stays hidden until a status handler decides to show it.
        setBottomVisible(false);

    }

    @OnClick({R.id.bottom_layout_jump_btn})
    @Instrumented
    public void onClick(View v) {
        // The click is reported to VdsAgent before it is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.bottom_layout_jump_btn:
                // Once a successful response has arrived, pendingDeliveryData already carries its
                // account info.
                Navigator.gotoRePay(this, pendingDeliveryData);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bill_detail_menu, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // An item this screen handles reports true to VdsAgent; any other item goes to the base
        // class, and its result is both reported and returned.
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();
        if (id == R.id.action_payed_record) {
            Navigator.gotoBillPayedRecord(this, pendingDeliveryData);
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem payedRecord = menu.findItem(R.id.action_payed_record);
        // Runs again after invalidateOptionsMenu in showStatus, so the item's visibility follows
        // the current recordHidden.
        payedRecord.setVisible(!recordHidden);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public String getLoanGid() {
        return deliveryData.loanGid;
    }

    @Override
    public String getLoanUuid() {
        return deliveryData.loanUuid;
    }

    @Override
    public void showAccountInfo(CommonAccountResponse response) {
        // On a failed response, DialogHelper.handleResponseCode decides whether a toast with the
        // server message is still shown.
        if (response.isRet()) {
            pendingDeliveryData.commonAccountInfo = response.getData();
            // Only product ids "1" and "11" update the views; any other id stores the account info
            // but leaves the screen unchanged. productId must be non-null, because a switch on a
            // null String throws.
            switch (pendingDeliveryData.productId) {

                case "1":

                    updateStatusByExtend(response.getData().getExtendStatus(),
                            response.getData());

                    break;

                case "11":

                    updateStatusByLoan(response.getData().getLoanStatus(),
                            response.getData());

                    break;
            }
        } else {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    /**
     * Extend-status mapping. "0", "1" and "4" show the applying image and hide the details. "2",
     * "3" and "5" show the pass image and hide the details. "101" to "103" show the details, the
     * repaying image and the bottom bar, and "101" also grays out the button. "100" shows the
     * success image and hides the bar. Unknown codes change nothing.
     */
    private void updateStatusByExtend(String status, CommonAccountInfo info) {

        switch (status) {
            case "0":
            case "1":
            case "4":
                showStatus(true, R.drawable.details_apply_in, info);
                break;

            // Falls through to the same branch as "3" and "5".
            case "2":

            case "3":
            case "5":
                showStatus(true, R.drawable.details_pass, info);
                break;

            case "102":
            case "103":
                setBottomVisible(true);
                billDetailRepayBtn.setText("立即还款");
                showStatus(false, R.drawable.details_repayment_in_blue, info);
                break;

            // The gray background and setClickable(false) put the button in a state that cannot be
            // used.
            case "101":
                showStatus(false, R.drawable.details_repayment_in_blue, info);
                setBottomVisible(true);
                billDetailRepayBtn.setBackgroundResource(R.drawable.background_gray_btn);
                billDetailRepayBtn.setClickable(false);
                billDetailRepayBtn.setText("还款中");
                billDetailRepayBtn.setTextColor(getResources().getColor(R.color.white));
                break;

            case "100":
                setBottomVisible(false);
                showStatus(false, R.drawable.details_repayment_success, info);
                break;
        }
    }

    /**
     * Loan-status mapping. "1" shows the applying image and "4" the pass image, both with the
     * details hidden. "2" shows the details and the bar: the button is grayed and unclickable when
     * the left amount is 0, and active otherwise. "3" shows the success image and hides the bar.
     */
    private void updateStatusByLoan(String status, CommonAccountInfo info) {

        switch (status) {
            case "1":
                showStatus(true, R.drawable.details_apply_in, info);
                break;

            case "4":
                showStatus(true, R.drawable.details_pass, info);
                break;

            case "2":

                setBottomVisible(true);

                // getLoanLeftAmount must parse as a number. For example, "0.00" gives 0.0 and
                // takes the disabled-button branch, while "120.5" takes the active-button branch.
                if (Double.parseDouble(info.getLoanLeftAmount()) == 0) {
                    showStatus(false, R.drawable.details_repayment_in_blue, info);

                    billDetailRepayBtn.setBackgroundResource(R.drawable.background_gray_btn);
                    billDetailRepayBtn.setClickable(false);
                    billDetailRepayBtn.setText("还款中");
                    billDetailRepayBtn.setTextColor(getResources().getColor(R.color.white));

                } else {
                    billDetailRepayBtn.setText("立即还款");
                    showStatus(false, R.drawable.details_repayment_in_blue, info);
                }
                break;

            case "3":
                setBottomVisible(false);
                showStatus(false, R.drawable.details_repayment_success, info);
                break;
        }

    }


    @Override
    public String getProductId() {
        return deliveryData.productId;
    }


    /**
     * The shadow and the bar are always toggled together.
     */
    private void setBottomVisible(boolean visible) {
        if (visible) {
            shodow.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            shodow.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Every call updates the status image (hidden for -1), the amount, period and loan time, and
     * shows the second layout. With hideDetails true, the first layout and the due-time row are
     * hidden. With it false, the payout, repaid, overdue, left amount and due time are filled in,
     * and the record menu item is refreshed.
     */
    private void showStatus(boolean hideDetails, int resId, CommonAccountInfo info) {
        System.out.println("-------------1-----------" + resId);
        if (resId != -1) {
            mStatusImg.setVisibility(View.VISIBLE);
            mStatusImg.setImageResource(resId);
            System.out.println("----------------2--------" + resId);
        } else {
            mStatusImg.setVisibility(View.GONE);
        }

        billDetailBorrowItemNum.setText(info.getLoanAmountStr());
        billDetailLoanLimitTime.setText(info.getProductPeriod());
        billDetailBorrowItemTime.setText(info.getLoanTimeStr());
        secondLayout.setVisibility(View.VISIBLE);

        if (hideDetails) {
            firstLayout.setVisibility(View.GONE);
            dueTimeLayout.setVisibility(View.GONE);
            dueTimeLayoutLine.setVisibility(View.GONE);
        } else {
            firstLayout.setVisibility(View.VISIBLE);
            receiveMoney.setText(info.getNetAmountStr());

            hasPayedMoney.setText(info.getRepaymentAmountStr());

            // The overdue row shows only when the fee parses above zero. "", "0" or "-1" hide it,
            // and "15.00" shows it. The isEmpty check comes first, so parseDouble is skipped when
            // it is true.
            if (StringUtils.isEmpty(info.getOverdueFeeStr()) || !(Double.parseDouble(info.getOverdueFeeStr()) > 0)) {
                overdueMoneyLayout.setVisibility(View.GONE);
                overdueLine.setVisibility(View.GONE);
            } else {
                overdueMoneyLayout.setVisibility(View.VISIBLE);
                overdueLine.setVisibility(View.VISIBLE);
                billDetailPunishItemNum.setText(info.getOverdueFeeStr());
            }

            billDetailPayingItemNum.setText(info.getLoanLeftAmountStr());
            billDetailDueTime.setText(info.getDueTimeStr());

            if (!info.getHaveRepaymentRecord()) {
                recordHidden = true;
            } else {
                recordHidden = false;
            }
            // Makes onPrepareOptionsMenu run again so the new recordHidden takes effect.
            invalidateOptionsMenu();
        }
    }

    @Override
    protected void onResume() {
        // Loading on every resume refreshes the status whenever the screen returns to the
        // foreground, for example after the repay or record screen closes.
        super.onResume();
        ((BillDetailPresenter) presenter).loadData();
    }
}
