/*
 * Drives the loan confirmation screen. On start it asks the presenter for a trial calculation,
 * fills the three header figures and the fee line from the reply, and makes three ranges of the
 * agreement text clickable. Confirming needs the consent image tagged "show". It then either asks
 * the presenter for an SMS code or, while a countdown keyed "borrow_dialog_type" is still
 * registered in CountTimeUtils, just reopens the SMS dialog, whose confirm button submits the
 * loan. Loan status is re-queried through a five-second timer while the reported status is 1 or
 * lower, and a failure reason kept in mFailReason is later shown in the product dialog.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow.confirm;

import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMoneyResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowTrialResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.OverdueExplainResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.utils.CountdownHelper;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;
import com.briletro.jrgc.cfinance.views.widgets.ProductDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述：借款确认界面
 */

public class BorrowAffirmActivity extends BackBaseActivity implements CountdownHelper.OnFinishListener,BorrowAffirmContract.BorrowAffirmView {

    /**
     * First header figure, filled in onBorrowTrial from the trial result's account-in amount
     * string.
     */
    @BindView(R.id.layout_head_first_num) TextView mToTheAccountMoney;
    @BindView(R.id.layout_head_first_tip) TextView mFirstText;

    /**
     * Second header figure, filled from the trial result's should-repay amount string.
     */
    @BindView(R.id.layout_head_second_num) TextView mShouldRepayMoney;
    @BindView(R.id.layout_head_second_tip) TextView mSecondText;

    /**
     * Third header figure, filled from the trial result's due time string.
     */
    @BindView(R.id.layout_head_three_num) TextView mShouldRepayDate;
    @BindView(R.id.layout_head_three_tip) TextView mThreeText;

    /**
     * Fee line, built in onBorrowTrial as the borrow_m text followed by the total fee string and
     * "元".
     */
    @BindView(R.id.poundage) TextView mPoundage;

    /**
     * Agreement text; initData wraps three fixed character ranges of it (up to index 27) in spans,
     * and setSpan rejects ranges beyond the text length, so the layout string must keep those
     * ranges in place.
     */
    @BindView(R.id.protocol) TextView protocol;
    /**
     * Consent checkbox; its view tag holds "show" (agreed) or "hide" (not agreed), and that tag is
     * the only consent state the confirm branch checks.
     */
    @BindView(R.id.consent_image) ImageView mConsentImage;

    /**
     * SMS dialog, rebuilt on each showSmsDialog call; getSmsCode, onRepaymentResponse,
     * onBorrowResult and onBorrowStatus call into it, so they depend on showSmsDialog having run
     * first.
     */
    private CustomDialogFragment mSmsDialog;
    /**
     * Failure text taken from a 603002 borrow reply or from the status reply, later passed to the
     * product dialog as its reason.
     */
    private String mFailReason;
    private int mPendingState;
    /**
     * One-shot five-second timer whose finish triggers a status query; onBorrowStatus starts it
     * again while the status is still pending, which gives one query every five seconds.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_affirm_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        // Create the presenter
        return newPresenter();
    }

    /**
     * Sets up the labels and agreement spans, copies the payment method into pendingDeliveryData,
     * requests the trial calculation, and creates the polling timer without starting it.
     */
    @Override
    public void initData() {
        super.initData();
        setTitle(getString(R.string.affirm_message));

        mFirstText.setText(getString(R.string.account_money));
        mSecondText.setText("应还金额(元)");
        mThreeText.setText(getString(R.string.repay_date));

        // Consent starts out granted, so the confirm branch goes ahead unless the user unticks it.
        mConsentImage.setTag("show");
        // Each call rebuilds the spannable from protocol's current text, which already carries the
        // spans from earlier calls, so all three ranges end up clickable.
        setClickableSpan(1, 2, 10);
        setClickableSpan(2, 11, 18);
        setClickableSpan(3, 19, 27);


        // The payment method is copied because pendingDeliveryData, not deliveryData, is the
        // object handed to the result, charge-detail and web-view screens.
        pendingDeliveryData.paymentWayInfo = deliveryData.paymentWayInfo;

        ((BorrowConfirmPresenter) presenter).requestTrial();

        AppManager.getInstance().addTertiaryActivity(this);

        // 5000 ms total with a 1000 ms tick interval; the ticks do nothing, and only the finish
        // matters.
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            // Each expiry issues one status query, and onBorrowStatus then decides whether to
            // start the timer again.
            @Override
            public void onFinish() {
                ((BorrowConfirmPresenter) presenter).queryBorrowStatus();
            }
        };
    }

    /**
     * Wraps characters from start (inclusive) to end (exclusive) in a span for the given agreement
     * type; for example, (1, 2, 10) covers indices 2 to 9. LinkMovementMethod is what lets the
     * TextView pass taps to the span.
     */
    private void setClickableSpan(int type, int start, int end) {
        SpannableStringBuilder spanString = new SpannableStringBuilder(protocol.getText());
        spanString.setSpan(new ProtocolClickableSpan(type), start, end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        protocol.setMovementMethod(LinkMovementMethod.getInstance());
        protocol.setText(spanString);

    }

    @OnClick({R.id.confirm,
              R.id.poundage_layout,
              R.id.overdue_explain,
              R.id.consent_layout})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.overdue_explain:
                ((BorrowConfirmPresenter) presenter).requestOverdueExplain();
                break;
            case R.id.poundage_layout:
                openPoundageInfo();
                break;
            case R.id.consent_layout:
                // Toggles consent by changing the tag and the drawable together, so the tag the
                // confirm branch reads matches the image shown.
                if (mConsentImage.getTag().equals("hide")) {
                    mConsentImage.setTag("show");
                    mConsentImage.setImageResource(R.drawable.consent_agreement_selected);
                } else {
                    mConsentImage.setImageResource(R.drawable.consent_agreement_unselected);
                    mConsentImage.setTag("hide");
                }
                break;
            case R.id.confirm:
                if (mConsentImage.getTag().equals("hide")) {
                    showToast(getString(R.string.consent_protocol));
                } else {
                    // A countdown still registered under "borrow_dialog_type" means an earlier
                    // code request's resend countdown is running, so the dialog is reopened
                    // instead of requesting another code.
                    if (!CountTimeUtils.events.containsKey("borrow_dialog_type")) {
                        ((BorrowConfirmPresenter) presenter).requestSmsCode();
                    } else {
                        showSmsDialog();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passes the data source plus the main-thread and IO schedulers to the presenter.
     */
    public BorrowConfirmPresenter newPresenter() {
        return new BorrowConfirmPresenter(ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public String getBorrowMoney() {
        return deliveryData.borrowMoney;
    }

    @Override
    public String getBorrowOrderGid() {
        return deliveryData.borrowMessage.getOrioleOrderGid();
    }

    /**
     * Reads the order id of the payment method that initData copied from deliveryData.
     */
    @Override
    public String getPaymentOrderGid() {
        return deliveryData.paymentWayInfo.getOrderGid();
    }

    /**
     * Reads the code typed into the current SMS dialog, which exists only after showSmsDialog has
     * run.
     */
    @Override
    public String getSmsCode() {
        return mSmsDialog.getInputText();
    }

    /**
     * On success, opens the SMS dialog and starts one status query at once. On failure, the
     * message is toasted only when DialogHelper.handleResponseCode returns true.
     */
    @Override
    public void onPreBorrowResult(BorrowMoneyResponse result) {
        if (result.isRet()) {
            showSmsDialog();
            ((BorrowConfirmPresenter) presenter).queryBorrowStatus();
        } else {
            if (DialogHelper.handleResponseCode(this, result)) {
                showToast(result.getMessage());
            }
        }
    }

    @Override
    public void onRepaymentResponse(RepaymentResponse response) {
        if (response.isRet()) {
            // RetCode "1" counts as a sent code: the dialog's countdown restarts and one status
            // query is issued. Any other code shows retMsg.
            if (response.getData().getRetCode().equals("1")) {
                mSmsDialog.startCountdown();
                ((BorrowConfirmPresenter) presenter).queryBorrowStatus();
            } else {
                showToast(response.getData().getRetMsg());
            }
        } else {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    /**
     * On success, closes the dialog, cancels the polling timer and the registered countdown, and
     * then opens the result screen, so the timer cannot fire another status query from here.
     */
    @Override
    public void onBorrowResult(BorrowMoneyResponse result) {
        if (result.isRet()) {
            mSmsDialog.dismiss();
            mCountDownTimer.cancel();
            if (CountTimeUtils.events.containsKey("borrow_dialog_type"))
                CountTimeUtils.cancelCountdowns("borrow_dialog_type");
            Navigator.gotoBorrowResult(this, pendingDeliveryData);
        } else {
            if (DialogHelper.handleResponseCode(this, result)) {
                // Code 603002 takes the same path as a failed loan status: teardown, keeping the
                // message as the failure reason, then the presenter's failure handling.
                if (result.getCode() == 603002) {
                    if (CountTimeUtils.events.containsKey("borrow_dialog_type"))
                        CountTimeUtils.cancelCountdowns("borrow_dialog_type");
                    mCountDownTimer.cancel();
                    mSmsDialog.dismiss();

                    mFailReason = result.getMessage();
                    ((BorrowConfirmPresenter) presenter).handleBorrowFailure();
                } else {
                    showToast(result.getMessage());
                }
            }
        }
    }

    /**
     * Stores the trial data in pendingDeliveryData, which the charge-detail and result screens
     * receive, and shows its preformatted strings.
     */
    @Override
    public void onBorrowTrial(BorrowTrialResponse response) {
        if (response.isRet()) {
            pendingDeliveryData.mBorrowTrialInfo = response.getData();
            mShouldRepayMoney.setText(pendingDeliveryData.mBorrowTrialInfo.getShouldRepaymentAmountStr());
            mToTheAccountMoney.setText(pendingDeliveryData.mBorrowTrialInfo.getAccountInAmountStr());
            mShouldRepayDate.setText(pendingDeliveryData.mBorrowTrialInfo.getDueTimeStr());
            // For example, a fee string of "12.00" gives the borrow_m text followed by "12.00元".
            mPoundage.setText(getString(R.string.borrow_m).concat(pendingDeliveryData.mBorrowTrialInfo.getTotalFeeAmountStr()).concat("元"));
        } else {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public void onOverdueExplain(OverdueExplainResponse response) {
        if (response.isRet()) {
            // Shows the returned late-payment description in a closable dialog tagged "over".
            CustomDialogFragment dialogFragment = new CustomDialogFragment.Builder()
                    .title(getString(R.string.overdue))
                    .messageMore(response.getData().getLatedescription())
                    .positiveButton(getString(R.string.i_know), null)
                    .showClose(true)
                    .build();

            dialogFragment.show(getSupportFragmentManager(), "over");
        } else {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public void onBorrowStatus(BorrowStatusResponse response) {
        if (response.isRet()) {
            // An empty status does not restart the timer; a non-empty one must be an integer
            // string, or parseInt throws NumberFormatException.
            if (!StringUtils.isEmpty(response.getData().getLoanStatus())) {
                int loanStatus = Integer.parseInt(response.getData().getLoanStatus());
                // A status of 1 or lower (for example 0 or 1) restarts the five-second timer. A
                // status of 2 or 3 ends the flow as a failure. Any higher value starts nothing, so
                // polling stops.
                if (loanStatus <= 1) {
                    mCountDownTimer.start();
                } else if (loanStatus <= 3) {
                    if (CountTimeUtils.events.containsKey("borrow_dialog_type"))
                        CountTimeUtils.cancelCountdowns("borrow_dialog_type");
                    mSmsDialog.dismiss();

                    // This reason is what showProductDialog later shows alongside the product
                    // list.
                    mFailReason = response.getData().getFailReason();
                    ((BorrowConfirmPresenter) presenter).handleBorrowFailure();
                }
            }
        } else {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    /**
     * Passes the returned product list to showProductDialog.
     */
    @Override
    public void onProductResponse(ProductResponse response) {
        if (response.isRet()) {
            List<ProductInfo> products = response.getData().resultList;
            showProductDialog(products);
        } else {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public void showProductDialog(List<ProductInfo> products) {
        // Title and mFailReason are fixed when the dialog is built, so mFailReason has to be set
        // before this runs. This dialog uses getFragmentManager, while the other dialogs use
        // getSupportFragmentManager.
        ProductDialogFragment dialog = new ProductDialogFragment.Builder().setTitle("审核未通过").setProducts(products).setReason(mFailReason).build();
        dialog.show(getFragmentManager(), "loan");
    }

    /**
     * Builds a new dialog on each call, with dismissOnClick set to false so a button click does
     * not close it by itself. The "borrow_dialog_type" key ties the dialog's resend countdown to
     * the CountTimeUtils entry that onclick and the result handlers check.
     */
    private void showSmsDialog() {
        // The message shows the last four characters of the mobile number; for example,
        // "13800005678" shows "5678". A number shorter than four characters would make substring
        // throw.
        final String mobile = AccountSession.getInstance(this).getUserInfo().getMobile();
        mSmsDialog = new CustomDialogFragment.Builder()
                .title(getString(R.string.sms_verify))
                .dismissOnClick(false)
                .positiveButton(getString(R.string.confirm), this::onSmsConfirm)
                .negativeButton(getString(R.string.dialog_button_cancel), null)
                .sendClickListener(this::onSmsResend)
                .sendCode(true, "borrow_dialog_type")
                .messageMore(String.format(getString(R.string.send_phone_number),
                        mobile.substring(mobile.length() - 4, mobile.length())))
                .showClose(true)
                .build();
        mSmsDialog.show(getSupportFragmentManager(), "borrow_code");
    }

    /**
     * 点击确认按钮
     */
    void onSmsConfirm(CustomDialogFragment dialog) {

        ((BorrowConfirmPresenter) presenter).submitBorrow();

    }

    /**
     * 重新发送验证码
     */
    void onSmsResend(CustomDialogFragment dialog) {
        ((BorrowConfirmPresenter) presenter).resendSmsCode();
    }

    /**
     * 去服务费说明页面
     */
    private void openPoundageInfo() {
        Navigator.gotoChargeDetail(this, pendingDeliveryData);
    }

    /**
     * CountdownHelper finish callback; all it does is cancel the polling timer.
     */
    @Override
    public void onFinish() {
        mCountDownTimer.cancel();
    }

    /**
     * Link span for one agreement. It is drawn in the link colour without an underline, and a
     * click opens that agreement's page in the in-app web view; any type other than 1 to 3 does
     * nothing.
     */
    class ProtocolClickableSpan extends ClickableSpan {
        int type;

        ProtocolClickableSpan(int protocolType) {
            type = protocolType;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            ds.setColor(getResources().getColor(R.color.color_6aa4f0));
        }

        @Override
        public void onClick(View widget) {
            switch (type) {
                case 1:
                    openWebPage(getString(R.string.fang_serve_deal), "https://m.app.example/static/loan/protocol-borrowing/index.html");
                    break;

                case 2:
                    openWebPage(getString(R.string.fang_borrow_deal), "https://m.app.example/static/loan/protocol-partner/index.html");
                    break;

                case 3:
                    openWebPage(getString(R.string.fang_deduct_money_agreement), "https://m.app.example/static/loan/protocol-cost/index.html");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Writes the title, the address and a no-share flag into pendingDeliveryData before
     * navigating, and these values stay in that shared object afterwards.
     */
    private void openWebPage(String title, String url) {
        pendingDeliveryData.web_title = title;
        pendingDeliveryData.web_url = url;
        pendingDeliveryData.is_show_web_share = false;
        Navigator.gotoWebView(this, pendingDeliveryData);
    }

    /**
     * Cancels polling and removes the dialog's countdown so that neither outlives the screen. The
     * null check covers the case where the timer was never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (CountTimeUtils.events.containsKey("borrow_dialog_type")) {
            CountTimeUtils.cancelCountdowns("borrow_dialog_type");
        }
    }
}
