/*
 * Shows a loan's repayment details and takes the user through paying it, with two flows chosen by
 * product id. initData asks the presenter for account info, and a successful reply fills the
 * screen, enables the repay button and sets the bank card label. Tapping repay either requests an
 * SMS code (product "11") or submits the repayment. A successful showSmsCodeResult or
 * showPaymentWayResult then opens an SMS dialog, and onSmsConfirm and onResendCode choose the
 * presenter call by product id. Each presenter result arrives through a show...Result method,
 * where a failed response toasts its message only when DialogHelper.handleResponseCode returns
 * true. The dialog's countdown is tracked in CountTimeUtils.events under "repay_dialog_type", a
 * key that onClick reads and onDestroy clears.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment;

import android.content.Intent;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.RepaymentResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SmsCodeResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RePayActivity extends BackBaseActivity implements RePayContract.View {
    @BindView(R.id.bottom_layout_jump_btn)
    Button mBtnRepay;
    @BindView(R.id.repay_money_edit)
    EditText mPayingMoneyEdit;
    @BindView(R.id.repay_btn_all_money)
    TextView mBtnPayingAll;
    @BindView(R.id.product_logo)
    ImageView mProductLogo;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.repay_due_time)
    TextView mDueTime;
    @BindView(R.id.repay_has_repay_num)
    TextView mHasPayedNum;
    @BindView(R.id.repay_layout_overdue_num)
    TextView mOverdueNum;
    @BindView(R.id.repay_layout_repay_num)
    TextView mLoanLeftAmt;
    @BindView(R.id.right_arrow1)
    ImageView mPayedArrow;
    @BindView(R.id.right_arrow2)
    ImageView mBankArrow;
    /**
     * This layout's visibility is the switch getRepayAmount uses. When it is visible, the fixed
     * remaining amount is paid instead of the edited amount.
     */
    @BindView(R.id.repay_repay_money_blow_200_layout)
    LinearLayout mUnder200Layout;
    @BindView(R.id.repay_money_txt)
    TextView mUnder200Txt;
    @BindView(R.id.repay_edit_money_layout)
    View mRepayMoneyEditLayout;
    @BindView(R.id.repay_first_layout)
    View firstLayout;
    @BindView(R.id.repay_bank_card_layout)
    ConstraintLayout mRepayBankCardLayout;
    @BindView(R.id.repay_has_repay_layout)
    View mHasRePayLayout;
    @BindView(R.id.repay_bank_card)
    TextView mRepayBankCard;

    /**
     * repaymentUuid is null until showSmsCodeResult succeeds. loopLoanUuid is set only by
     * showAccountInfo for products other than "1". selectedCardGid comes from preferences or from
     * the card picker result.
     */
    private String repaymentUuid, loopLoanUuid, selectedCardGid;
    /**
     * showSmsDialog replaces this each time it runs, so the getters and handlers that read it act
     * on the most recently built dialog. It is null before the first dialog is shown.
     */
    private CustomDialogFragment dialogFragment;

    /**
     * Stays null until showPaymentWayResult gets a successful response.
     */
    private PaymentWayInfo paymentWayInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_repay_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public RePayPresenter newPresenter() {
        return new RePayPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("还款明细");

        // These copies travel in pendingDeliveryData to the paid-record and result screens opened
        // through Navigator.
        pendingDeliveryData.productId = deliveryData.productId;
        pendingDeliveryData.loanUuid = deliveryData.loanUuid;
        pendingDeliveryData.productName = deliveryData.productName;
        pendingDeliveryData.productImgUrl = deliveryData.productImgUrl;

        // Product "11" gets its own colours, and its bank card row is made unclickable with the
        // arrow hidden, so the card picker cannot be opened for it.
        if ("11".equals(deliveryData.productId)) {
            mBtnRepay.setBackgroundResource(R.drawable.background_556bb8_btn);
            firstLayout.setBackgroundColor(getResources().getColor(R.color.color_556bb8));
            mRepayBankCardLayout.setClickable(false);
            mBankArrow.setVisibility(View.GONE);
        }

        mBtnRepay.setText(getString(R.string.promptly_repay));
        // The button stays unclickable until showAccountInfo runs on a successful account
        // response.
        mBtnRepay.setClickable(false);
        mProductName.setText(deliveryData.productName);

        ImageLoader.loadImageWithFallback(this, deliveryData.productImgUrl, R.drawable.loan_logo_icon, R.drawable.loan_logo_icon, mProductLogo);

        ((RePayPresenter) presenter).loadAccountInfo();

        // Only afterTextChanged acts: after each edit it passes the whole current text to
        // limitDecimalInput together with the field.
        mPayingMoneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                StringUtils.limitDecimalInput(mPayingMoneyEdit, s.toString());
            }
        });

        // Registers this activity with AppManager; onRepaySuccess later asks the same manager to
        // finish the tertiary activities.
        AppManager.getInstance().addTertiaryActivity(this);

    }

    @OnClick({R.id.repay_bank_card_layout, R.id.bottom_layout_jump_btn, R.id.repay_btn_all_money, R.id.repay_has_repay_layout})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.bottom_layout_jump_btn:
                // Reopen the SMS dialog while its countdown is still running
                if (!CountTimeUtils.events.containsKey("repay_dialog_type")) {
                    // Product "11" requests an SMS code, and every other product submits the
                    // repayment.
                    if ("11".equals(deliveryData.productId))
                        ((RePayPresenter) presenter).requestSmsCode();
                    else
                        ((RePayPresenter) presenter).submitRepayment();
                } else
                    showSmsDialog();
                break;
            case R.id.repay_btn_all_money:
                // Pay-all copies the remaining-amount label into the edit field, so getRepayAmount
                // then returns that same text.
                mPayingMoneyEdit.setText(mLoanLeftAmt.getText().toString());
                break;
            case R.id.repay_bank_card_layout:
                // The request code must match the check in onActivityResult.
                Navigator.gotoSelectBankCardResult(this, Constants.REQUEST_CODE_PICK_B);
                break;
            case R.id.repay_has_repay_layout:
                Navigator.gotoBillPayedRecord(this, pendingDeliveryData);
                break;
        }
    }

    @Override
    public String getLoanGid() {
        return deliveryData.loanGid;
    }

    @Override
    public void showCommonAccountResult(CommonAccountResponse commonAccountResponse) {
        // The account info is stored in pendingDeliveryData before it is rendered, so later
        // navigation carries it along.
        if (commonAccountResponse.isRet()) {
            pendingDeliveryData.commonAccountInfo = commonAccountResponse.getData();
            showAccountInfo(commonAccountResponse.getData());
        } else if (DialogHelper.handleResponseCode(this, commonAccountResponse)) {
            showToast(commonAccountResponse.getMessage());
        }
    }

    @Override
    public String getSelectedCardGid() {
        // Returns "" rather than null when no card has been chosen or restored from preferences.
        return selectedCardGid == null ? "" : selectedCardGid;
    }

    @Override
    public void showPaymentWayResult(PaymentWayResponse paymentWayResponse) {
        // Success keeps the payment way info that getOrderGid reads, then opens the SMS dialog.
        // Failure hides progress only when handleResponseCode returns true.
        if (paymentWayResponse.isRet()) {
            paymentWayInfo = paymentWayResponse.getData();
            hideProgress();
            showSmsDialog();
        } else if (DialogHelper.handleResponseCode(this, paymentWayResponse)) {
            showToast(paymentWayResponse.getMessage());
            hideProgress();
        }
    }

    @Override
    public String getOrderGid() {
        // May only be called after showPaymentWayResult has stored paymentWayInfo; before that the
        // field is null.
        return paymentWayInfo.getOrderGid();
    }

    @Override
    public void showCodeResendResult(RepaymentResponse repaymentResponse) {
        // A successful response with retCode "1" restarts the dialog countdown. Any other retCode
        // toasts retMsg. A failed response toasts only when handleResponseCode allows it.
        // dialogFragment must already exist.
        if (repaymentResponse.isRet()) {
            if ("1".equals(repaymentResponse.getData().getRetCode())) {
                dialogFragment.startCountdown();
            } else
                showToast(repaymentResponse.getData().getRetMsg());
        } else if (DialogHelper.handleResponseCode(this, repaymentResponse)) {
            showToast(repaymentResponse.getMessage());
        }
    }

    @Override
    public String getVerifyCode() {
        // Reads from the dialog built last, so a dialog must have been shown first.
        return dialogFragment.getInputText();
    }

    @Override
    public void showRepaymentResult(RepaymentResponse repaymentResponse) {
        // On success nothing is hidden here and the delayed runnable takes over. new Handler()
        // binds to the calling thread's Looper, so this needs a thread that has one. On failure,
        // progress is hidden before any toast.
        if (repaymentResponse.isRet()) {
            // Finish the repayment after a 5 second delay
            new Handler().postDelayed(RepaymentRunnable.create(this, repaymentResponse), 5000);
        } else {
            hideProgress();
            if (DialogHelper.handleResponseCode(this, repaymentResponse))
                showToast(repaymentResponse.getMessage());
        }
    }

    /**
     * Requires dialogFragment to be set. The repayment gid is stored before navigating so the pay
     * result screen receives it; the screen is then opened and the tertiary activities are
     * finished.
     */
    void onRepaySuccess(RepaymentResponse repaymentResponse) {
        hideProgress();
        dialogFragment.dismiss();

        pendingDeliveryData.repaymentGid = repaymentResponse.getData().getRepaymentGid();
        Navigator.gotoPayResult(this, pendingDeliveryData);
        AppManager.getInstance().finishTertiaryActivities();
    }

    @Override
    public String getRepayAmount() {
        // Example: a remaining amount of "150.00" makes showUnder200Info show the fixed layout, so
        // "150.00" is returned whatever the edit field holds. At "350.00" the layout stays hidden
        // and the edited text is returned.
        return mUnder200Layout.getVisibility() == View.VISIBLE ? mLoanLeftAmt.getText().toString() : mPayingMoneyEdit.getText().toString();
    }

    @Override
    public String getLoanLeftAmount() {
        return mLoanLeftAmt.getText().toString();
    }

    @Override
    public String getProductId() {
        return deliveryData.productId;
    }

    @Override
    public String getLoanUuid() {
        return deliveryData.loanUuid;
    }

    @Override
    public String getRepaymentUuid() {
        return repaymentUuid;
    }

    @Override
    public String getLoopLoanUuid() {
        return loopLoanUuid;
    }

    @Override
    public void showSmsCodeResult(SmsCodeResponse smsCodeResponse) {
        if (smsCodeResponse.isRet()) {
            // The same uuid is also stored as pendingDeliveryData.repaymentGid, so the result
            // screens see it before any repayment response arrives.
            repaymentUuid = smsCodeResponse.getData().repaymentUuid;
            pendingDeliveryData.repaymentGid = repaymentUuid;
            showSmsDialog();
        } else if (DialogHelper.handleResponseCode(this, smsCodeResponse)) {
            showToast(smsCodeResponse.getMessage());
        }
    }

    @Override
    public void showLoopCodeResendResult(BaseResponse baseResponse) {
        // A successful resend shows nothing; only a failed response that handleResponseCode lets
        // through produces a toast.
        if (!baseResponse.isRet() && DialogHelper.handleResponseCode(this, baseResponse)) {
            showToast(baseResponse.getMessage());
        }
    }

    @Override
    public void showVerifyCodeSubmitResult(BaseResponse baseResponse) {
        // Success closes the dialog, opens the loop pay result screen with pendingDeliveryData and
        // finishes this activity.
        if (baseResponse.isRet()) {
            dialogFragment.dismiss();
            Navigator.gotoLoopPayResult(this, pendingDeliveryData);
            finish();
        } else if (DialogHelper.handleResponseCode(this, baseResponse)) {
            showToast(baseResponse.getMessage());
        }
    }

    private void showSmsDialog() {
        // dismissOnClick(false) keeps the dialog open after confirm until a success handler
        // dismisses it. The sendCode key ties its countdown to the entry that onClick and
        // onDestroy look up.
        dialogFragment = new CustomDialogFragment.Builder()
                .title(getString(R.string.sms_verify))
                .dismissOnClick(false)
                .positiveButton(getString(R.string.confirm), DialogConfirmListener.create(this))
                .negativeButton("取消", null)
                .sendClickListener(ResendCodeListener.create(this))
                .sendCode(true, "repay_dialog_type")
                .messageMore(String.format(getString(R.string.send_phone_sms), mRepayBankCard.getText().toString()))
                .showClose(false)
                .build();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // When the built object is a DialogFragment, it is shown through
        // VdsAgent.showDialogFragment; otherwise show is called directly. Both paths use the tag
        // "code".
        if (!(dialogFragment instanceof DialogFragment)) {
            dialogFragment.show(fragmentManager, "code");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fragmentManager, "code");
        }
    }

    /**
     * Product "1" confirms the payment, and every other product submits the verify code.
     */
    void onSmsConfirm(CustomDialogFragment dialog) {
        if ("1".equals(deliveryData.productId))
            ((RePayPresenter) presenter).confirmPayment();
        else
            ((RePayPresenter) presenter).submitVerifyCode();

    }

    void onResendCode(final CustomDialogFragment dialog) {
        // Product "1" resends the repayment code. Other products resend the loop loan code.
        if ("1".equals(deliveryData.productId))
            ((RePayPresenter) presenter).resendRepaymentCode();
        else
            ((RePayPresenter) presenter).resendLoopCode();
    }

    /**
     * The repay button becomes clickable here, so this is the first point at which a repayment can
     * start.
     */
    private void showAccountInfo(CommonAccountInfo commonAccountInfo) {
        mBtnRepay.setClickable(true);

        // Example: "350.5" parses to 350.5, which is not below 200, so the pay-all button appears.
        // "120" shows the fixed under-200 layout instead. A non-numeric string makes parseDouble
        // throw.
        if (!StringUtils.isEmpty(commonAccountInfo.getLoanLeftAmountStr())) {
            double loanLeftAmt = Double.parseDouble(commonAccountInfo.getLoanLeftAmountStr());
            if (loanLeftAmt < 200) {
                showUnder200Info(commonAccountInfo, loanLeftAmt);
            } else {
                mBtnPayingAll.setVisibility(View.VISIBLE);
            }
        } else {
            showUnder200Info(commonAccountInfo, 0);
        }

        mDueTime.setText(commonAccountInfo.getDueTimeStr());

        // The paid-record row is clickable and shows its arrow only when the paid amount parses
        // above 0; an empty or zero amount leaves it unclickable.
        if (!StringUtils.isEmpty(commonAccountInfo.getRepaymentAmountStr())) {
            double hasPayedNum = Double.parseDouble(commonAccountInfo.getRepaymentAmountStr());
            if (hasPayedNum > 0) {
                mHasRePayLayout.setClickable(true);
                mPayedArrow.setVisibility(View.VISIBLE);
            } else {
                mHasRePayLayout.setClickable(false);
            }
        } else {
            mHasRePayLayout.setClickable(false);
        }

        mHasPayedNum.setText(commonAccountInfo.getRepaymentAmountStr());
        mOverdueNum.setText(commonAccountInfo.getOverdueFeeStr());
        mLoanLeftAmt.setText(commonAccountInfo.getLoanLeftAmountStr());

        // Product "1" restores the card label and gid that onActivityResult saved in preferences,
        // and only when a saved label exists. Other products take the card and loopLoanUuid from
        // the account info.
        if ("1".equals(deliveryData.productId)) {
            if (!StringUtils.isEmpty(preferenceHelper.getString("select_default_card"))) {
                mRepayBankCard.setText(preferenceHelper.getString("select_default_card"));
                selectedCardGid = preferenceHelper.getString("select_default_cardGid");
            }
        } else {
            loopLoanUuid = commonAccountInfo.getLoopLoanUuid();
            String bankName = commonAccountInfo.getBankName(), cardNo = commonAccountInfo.getWithdrawCardNo();
            // The label is the bank name plus the card's last four characters in brackets.
            // Example: "Bank" with card "12345678" gives "Bank(5678)". The card number needs at
            // least four characters, or substring throws.
            String bankShortName = StringUtils.isEmpty(cardNo) ? bankName :
                    bankName.concat("(").concat(commonAccountInfo.getWithdrawCardNo().substring(cardNo.length() - 4, cardNo.length())).concat(")");
            mRepayBankCard.setText(bankShortName);
        }

    }

    /**
     * Hides the amount edit field and shows the remaining amount as fixed text. It marks the
     * button as repaying for product "1" when extendStatus is "101", and for other products when
     * the amount is exactly 0.
     */
    private void showUnder200Info(CommonAccountInfo commonAccountInfo, double loanLeftAmt) {
        mUnder200Layout.setVisibility(View.VISIBLE);
        mUnder200Txt.setText(commonAccountInfo.getLoanLeftAmountStr());
        mRepayMoneyEditLayout.setVisibility(View.GONE);

        if ("1".equals(deliveryData.productId)) {
            if ("101".equals(commonAccountInfo.getExtendStatus())) {
                setRepayingButton();
            }
        } else {
            if (loanLeftAmt == 0)
                setRepayingButton();
        }
    }

    /**
     * Greys out the button, disables it and relabels it, so no further repayment can start from
     * it.
     */
    private void setRepayingButton() {
        mBtnRepay.setBackgroundResource(R.drawable.background_gray_btn);
        mBtnRepay.setClickable(false);
        mBtnRepay.setText("还款中");
        mBtnRepay.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the request code passed to the card picker is handled, and
        // the Intent must carry a UserBankInfo under "flag".
        if (requestCode == Constants.REQUEST_CODE_PICK_B && resultCode == RESULT_OK) {
            UserBankInfo userBankInfo = data.getParcelableExtra("flag");
            String bankShortName = userBankInfo.getBankShortName();
            // The label is built the same way as in showAccountInfo. Example: short name "Bank"
            // with card "87654321" gives "Bank(4321)".
            bankShortName = StringUtils.isEmpty(userBankInfo.getCardNo()) ? bankShortName :
                    bankShortName.concat("(").concat(userBankInfo.getCardNo().substring(userBankInfo.getCardNo().length() - 4, userBankInfo.getCardNo().length())).concat(")");
            // These keys are the ones showAccountInfo reads for product "1", so the choice
            // persists for later visits.
            preferenceHelper.putString("select_default_card", bankShortName);
            preferenceHelper.putString("select_default_cardGid", userBankInfo.getCardGid());

            selectedCardGid = userBankInfo.getCardGid();
            mRepayBankCard.setText(bankShortName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown for the dialog key. Otherwise the entry could remain in
        // CountTimeUtils.events, and onClick would take its reopen-dialog branch.
        if (CountTimeUtils.events.containsKey("repay_dialog_type"))
            CountTimeUtils.cancelCountdowns("repay_dialog_type");
    }
}
