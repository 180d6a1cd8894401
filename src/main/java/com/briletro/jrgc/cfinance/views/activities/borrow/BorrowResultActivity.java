/*
 * Shows the outcome of a loan application by polling its status while a 56-second countdown runs.
 * initData starts pollTask on a Handler and starts the CountdownHelper. Each poll calls
 * BorrowPresenter.queryBorrowStatus, whose reply reaches showBorrowStatus and then renderStatus,
 * which redraws the status images and texts. A final status stops the polling and sets
 * resultStatus, which decides where the bottom button leads. The poll loop and renderStatus share
 * tickCount, so the last poll can show a waiting layout.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.CountdownHelper;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BorrowResultActivity extends BackBaseActivity implements CountdownHelper.OnFinishListener, BorrowContract.View {

    @BindView(R.id.result_image)
    ImageView mResultImage;
    @BindView(R.id.status_image)
    ImageView mStatusImage;
    @BindView(R.id.character_describe_one)
    TextView mCharacterDescribeOne;
    @BindView(R.id.status_image_two)
    ImageView mStatusImageTwo;
    @BindView(R.id.character_describe_two)
    TextView mCharacterDescribeTwo;
    @BindView(R.id.character_describe_subhead)
    TextView mCharacterDescribeSubhead;
    @BindView(R.id.indeterminacy_btn)
    Button mIndeterminacyBtn;
    @BindView(R.id.count_down)
    TextView mCountDown;

    /**
     * Created and started in initData, cancelled in onDestroy.
     */
    CountdownHelper countDownTimer;
    Handler handler;
    Runnable pollTask;
    /**
     * Number of polls started so far; it is incremented before each query, and renderStatus reads
     * it to tell the seventh poll from the earlier ones.
     */
    int tickCount;
    /**
     * Stays 0 until a final status arrives, becomes 1 after status "5" and 2 after status "6";
     * click() reads it.
     */
    int resultStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_result_layout;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle(getString(R.string.borrow_result));
        handler = new Handler();
        tickCount = 0;

        // Queries the loan status seven times over 56 seconds, in step with the countdown.
        pollTask = new Runnable() {
            @Override
            public void run() {
                // Timeline: the first run is at 0 s (tick 1), ticks 2 to 6 follow at 10, 20, 30,
                // 40 and 50 s, and the shorter 6-second delay puts tick 7 at 56 s, the countdown's
                // length. Tick 7 posts nothing further, so its query is the last one.
                tickCount++;
                if (tickCount == 7) {
                    handler.removeCallbacks(pollTask);
                } else if(tickCount == 6){
                    handler.postDelayed(this, 6000);
                } else {
                    handler.postDelayed(this, 10000);
                }
                ((BorrowPresenter) presenter).queryBorrowStatus();
            }
        };

        // A delay of 0 queues the first poll on the main looper instead of running it inside
        // initData.
        handler.postDelayed(pollTask, 0);

        // Counts down 56000 ms in 1000 ms steps into mCountDown; the starting text is the
        // prediction string formatted with 0.
        countDownTimer = new CountdownHelper(56000, 1000, mCountDown, BorrowResultActivity.this, String.format(getString(R.string.predict_result), 0), this);
        countDownTimer.start();
    }

    @Override
    public void onFinish() {

    }

    @OnClick(R.id.indeterminacy_btn)
    void click() {
        // Other tertiary screens are closed first, whichever branch follows.
        AppManager.getInstance().finishTertiaryActivities();
        // Status 2 opens the credit list page built from uid and token; status 1, or no final
        // status yet, just closes this screen.
        if(resultStatus == 2){
            Navigator.gotoWebPage(this, StringUtils.buildCreditListUrl(getUid(), getToken()));
        } else {
            finish();
        }
        Constants.setAllReady();
    }

    @OnClick(R.id.call)
    void callClick() {
        Intent intent;
        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in, so no call
        // permission is needed.
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:400-555-0100"));
        startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        // The base class keeps this object as presenter, and pollTask casts it back to
        // BorrowPresenter, so this method must keep returning one.
        return createBorrowPresenter();
    }

    public BorrowPresenter createBorrowPresenter() {
        return new BorrowPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void showBorrowStatus(BorrowStatusResponse response) {
        // A failed response shows its message only when DialogHelper.handleResponseCode returns
        // true; otherwise nothing more happens here.
        if (response.isRet()) {
            renderStatus(response.getData());
        } else if (DialogHelper.handleResponseCode(this, response)){
            showToast(response.getMessage());
        }
    }

    @Override
    public void showPaymentWay(PaymentWayResponse response) {

    }

    @Override
    public void showProducts(ProductResponse response) {

    }

    @Override
    public void showProductList(List<ProductInfo> productList) {

    }

    /**
     * This screen only issues queryBorrowStatus, which reads getOrderGid, token and uid, so the
     * getters here that return null are not used by its requests.
     */
    @Override
    public String getLoanAmount() {
        return null;
    }

    @Override
    public String getOrioleOrderGid() {
        return null;
    }

    @Override
    public String getWithdrawCardGid() {
        return null;
    }

    /**
     * queryBorrowStatus reads this on every poll, so paymentWayInfo in deliveryData must be set
     * before initData posts the first poll.
     */
    @Override
    public String getOrderGid() {
        return deliveryData.paymentWayInfo.getOrderGid();
    }

    @Override
    public String getLoanGid() {
        return deliveryData.paymentWayInfo.getLoanGid();
    }

    @Override
    public String getProductId() {
        return null;
    }

    @Override
    public void showUserBank(UserBankResponse response) {

    }

    private void renderStatus(BorrowStatusInfo info) {
        // A status other than "4", "5" or "6" matches no case, leaves the screen as it is and lets
        // polling continue.
        switch (info.getLoanStatus()) {
            case "4":
                // If the seventh (last) poll still returns status "4", the waiting picture and
                // subhead replace the countdown; on earlier polls the countdown stays visible.
                if(tickCount == 7){
                    mResultImage.setImageResource(R.drawable.borrowing_waiting);
                    mStatusImage.setImageResource(R.drawable.borrowing_success_icon);
                    mCharacterDescribeOne.setText(getString(R.string.apply_succeed));
                    mStatusImageTwo.setImageResource(R.drawable.borrowing_success_icon);
                    mCharacterDescribeTwo.setText(getString(R.string.borrow_check));
                    mCharacterDescribeSubhead.setVisibility(View.VISIBLE);
                    mCharacterDescribeSubhead.setText(getString(R.string.one_hour));
                    mIndeterminacyBtn.setVisibility(View.GONE);
                    mCountDown.setVisibility(View.GONE);
                } else {
                    mResultImage.setImageResource(R.drawable.borrowing_picture);
                    mStatusImage.setImageResource(R.drawable.borrowing_success_icon);
                    mCharacterDescribeOne.setText(getString(R.string.apply_succeed));
                    mStatusImageTwo.setImageResource(R.drawable.consent_agreement_unselected);
                    mCharacterDescribeSubhead.setVisibility(View.GONE);
                    mIndeterminacyBtn.setVisibility(View.GONE);
                    mCountDown.setVisibility(View.VISIBLE);
                }
                break;
            case "5":
                mResultImage.setImageResource(R.drawable.borrowing_picture);
                mStatusImage.setImageResource(R.drawable.borrowing_success_icon);
                mCharacterDescribeOne.setText(getString(R.string.apply_succeed));
                mStatusImageTwo.setImageResource(R.drawable.failure_icon);
                mCharacterDescribeTwo.setText(getString(R.string.borrow_fail));
                mCharacterDescribeSubhead.setVisibility(View.VISIBLE);
                mCharacterDescribeSubhead.setText(info.getFailReason());
                mIndeterminacyBtn.setVisibility(View.VISIBLE);
                mIndeterminacyBtn.setText(getString(R.string.again_borrow_money));
                mCountDown.setVisibility(View.GONE);
                // Status "5" is final: the pending poll is removed so no further query runs, and
                // resultStatus 1 makes the button just close the screen.
                handler.removeCallbacks(pollTask);
                resultStatus = 1;
                break;
            case "6":
                // When the reply carries a recommendation URL, the screen navigates to a web view
                // with it; the result layout below is still filled in.
                if(!StringUtils.isEmpty(info.getActivityRecomUrl())){
                    pendingDeliveryData.web_url = info.getActivityRecomUrl();
                    Navigator.gotoWebView(this, pendingDeliveryData);
                }
                mResultImage.setImageResource(R.drawable.borrowing_picture);
                mStatusImage.setImageResource(R.drawable.borrowing_success_icon);
                mCharacterDescribeOne.setText(getString(R.string.apply_succeed));
                mStatusImageTwo.setImageResource(R.drawable.borrowing_success_icon);
                mCharacterDescribeTwo.setText(getString(R.string.already_loan));
                // The subhead text set next needs a card number of at least four characters: for
                // "12345678", substring(length - 4) gives "5678", and a shorter value throws.
                mCharacterDescribeSubhead.setVisibility(View.VISIBLE);
                // Bank name followed by the last four digits of the withdrawal card
                mCharacterDescribeSubhead.setText(getString(R.string.bank_card).concat("(").concat(info.getWithdrawBankShortName()).concat(info.getWithdrawCardNo().substring(info.getWithdrawCardNo().length() - 4, info.getWithdrawCardNo().length())).concat(")"));
                mIndeterminacyBtn.setVisibility(View.VISIBLE);
                mIndeterminacyBtn.setText(getString(R.string.goto_limit));
                mCountDown.setVisibility(View.GONE);
                // Status "6" is also final: polling stops, and resultStatus 2 sends the button to
                // the credit list.
                handler.removeCallbacks(pollTask);
                resultStatus = 2;
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the main screen with main_page_index 0, and polling stops before the activity
        // finishes.
        pendingDeliveryData.main_page_index = 0;
        Navigator.gotoMain(this, pendingDeliveryData);
        Constants.setAllReady();
        handler.removeCallbacks(pollTask);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The screen can also close without a back press; no poll or tick runs after that.
        handler.removeCallbacks(pollTask);
        countDownTimer.cancel();
    }
}
