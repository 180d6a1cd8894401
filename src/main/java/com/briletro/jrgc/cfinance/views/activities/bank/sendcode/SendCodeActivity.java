/*
 * Screen where the user confirms a bank-card binding with an SMS code. Its two buttons call
 * SendCodePresenter: the get button asks for a new code and starts a countdown from 60 whose ticks
 * arrive as TimeTaskEvent over EventBus, and the sure button submits the typed code. After the
 * code is accepted, the screen checks bind status through a Handler and StatusPollRunnable, spaced
 * 5000 ms apart, and counts responses in retryCount. It ends with a toast, a dialog or navigation,
 * depending on status, transCode and bindBankFromType. EventBus registration lasts only from
 * onStart to onStop, so ticks sent while the screen is stopped are not received.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.sendcode;

import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankStatusInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.TimeTaskEvent;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.BaseResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.ThreadMode;

public class SendCodeActivity extends BackBaseActivity implements SendCodeContract.View {

    @BindView(R.id.send_code_tip_text)
    TextView mTipText;
    @BindView(R.id.send_code_txt)
    TextView mSendCodeTxt;
    @BindView(R.id.send_code_edit)
    EditText mSendCodeBtnEdit;
    @BindView(R.id.send_code_btn_get)
    TextView mSendCodeBtnGet;
    @BindView(R.id.send_code_btn_sure)
    Button mSendCodeBtnSure;

    /**
     * Counts status responses in the current polling run. It is reset to 0 when a verified code
     * starts a run and when polling gives up after the fifth check.
     */
    private int retryCount;

    /**
     * onClick and pollBankStatus cast presenter to SendCodePresenter, so the object built here
     * must stay that type.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sendcode_layout;
    }

    @Override
    public void initViews() {
        super.initViews();
        setTitle("验证手机号");
        // Keeps the phone number from index 7 to the end; for an 11-character number this is its
        // last 4 characters, which fill the tip template.
        String phoneEnd = deliveryData.phone.substring(7, deliveryData.phone.length());
        mTipText.setText(String.format(getString(R.string.send_code_tip), phoneEnd));
        // The get button starts unclickable; in this class it becomes clickable again only when a
        // bind_card_type tick reports 0.
        mSendCodeBtnGet.setClickable(false);
        // If a bind_card_type countdown is already tracked in CountTimeUtils.events, its current
        // count is shown at once instead of waiting for the next tick.
        if (CountTimeUtils.events.containsKey("bind_card_type")) {
            mSendCodeBtnGet.setText(CountTimeUtils.events.get("bind_card_type").getCount() + "s");
        }
        // Joining the tertiary group lets finishTertiaryActivities close this screen, both after a
        // successful bind and when the processing dialog is closed.
        AppManager.getInstance().addTertiaryActivity(this);
    }

    @OnClick({R.id.send_code_btn_get, R.id.send_code_btn_sure})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.send_code_btn_get:
                ((SendCodePresenter) presenter).sendCode();
                break;
            case R.id.send_code_btn_sure:
                ((SendCodePresenter) presenter).verifyCode();
                break;
        }
    }

    public SendCodePresenter buildPresenter() {
        return new SendCodePresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(),Schedulers.io());
    }

    @Override
    public String getBankcardGid() {
        // The gid comes from deliveryData, and all three presenter requests send it as
        // operatorBankcardGid.
        return deliveryData.operatorBankcardGid;
    }

    @Override
    public String getVerifyCode() {
        // The raw edit text is returned untrimmed; verifyCode rejects it only when
        // StringUtils.isEmpty says it is empty.
        return mSendCodeBtnEdit.getText().toString();
    }

    @Override
    public void onSendCodeResult(BaseResponse response) {
        // On success the button stays unclickable and a bind_card_type countdown from 60 starts,
        // ticking into onTimeTaskEvent. On failure DialogHelper handles the response code.
        if (response.isRet()) {
            mSendCodeBtnGet.setClickable(false);
            TimeTaskEvent event = new TimeTaskEvent();
            event.setType("bind_card_type");
            new CountTimeUtils().startCountdown(60, event, null);
        } else {
            DialogHelper.handleResponseCode(this, response);
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeTaskEvent(TimeTaskEvent event) {
        // Ticks of other types are ignored. At count 0 the label goes back to the get-code text
        // and the button becomes clickable; any other count shows as, for example, 42s.
        if (event.getType().equals("bind_card_type")) {
            if (event.getCount() == 0) {
                mSendCodeBtnGet.setText(getString(R.string.get_code));
                mSendCodeBtnGet.setClickable(true);
            } else {
                mSendCodeBtnGet.setText(event.getCount() + "s");
            }
        }
    }

    @Override
    public void onVerifyResult(BaseResponse response) {
        if (response.isRet()) {
            Constants.setAllReady();
            // A verified code does not yet mean the card is bound. The result comes from status
            // polling, which makes its first check after 5000 ms. hideProgress is left to
            // onBankStatusResult.
            retryCount = 0;
            scheduleStatusCheck();
        } else {
            hideProgress();
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public void onBankStatusResult(BankStatusResponse response) {
        // Every status response is counted before branching, failed ones included. For example,
        // the fifth still-processing response raises retryCount to 5, so the retryCount < 5 check
        // fails and the processing dialog is shown.
        ++retryCount;
        if (response.isRet()) {
            BankStatusInfo bindBankInfo = response.getData().bindStatus;
            // With status 0, transCode 1001 ends the run with the fail reason as a toast, and any
            // other transCode goes to the retry check.
            if ("0".equals(bindBankInfo.getStatus())) {
                if ("1001".equals(bindBankInfo.getTransCode())) {
                    hideProgress();
                    showToast(bindBankInfo.getFailReason());
                } else {
                    // still processing: poll again, give up after five checks
                    if (retryCount < 5) {
                        scheduleStatusCheck();
                    } else {
                        hideProgress();
                        showBankDialog(1, getString(R.string.bind_card_dealing));
                        // For bindBankFromType 5, tokenReady is left unchanged both here and on
                        // success.
                        if (deliveryData.bindBankFromType != 5) {
                            Constants.tokenReady = true;
                        }
                        retryCount = 0;
                    }
                }
            } else if ("1".equals(bindBankInfo.getStatus())) {
                hideProgress();
                AppManager.getInstance().finishTertiaryActivities();
                switch (deliveryData.bindBankFromType) {
                    case 2: {
                        pendingDeliveryData.isHasCredit = 0;
                        Constants.tokenReady = true;
                        Navigator.gotoManagerBankCard(this, pendingDeliveryData);
                    }
                    break;
                    case 5:
                        break;
                    default: {
                        pendingDeliveryData.isHasCredit = 0;
                        Constants.tokenReady = true;
                    }
                    break;
                }
            } else {
                // Any status other than 0 or 1 ends the run with the fail dialog (result 0), whose
                // button closes only this activity.
                hideProgress();
                showBankDialog(0, bindBankInfo.getFailReason());
            }
        } else {
            // A response with isRet false also stops polling, because nothing is scheduled; the
            // message is toasted only when DialogHelper.handleResponseCode returns true.
            hideProgress();
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    // result 0: binding failed, otherwise still being processed
    private void showBankDialog(int result, String reason) {
        // For result 0 the reason is placed into the fail template under the fail title; for any
        // other result the reason is shown as is, under the processing title.
        String message = reason;
        String title;
        if (result == 0) {
            message = String.format(getString(R.string.bind_card_fail), message);
            title = getString(R.string.bind_card_fail_title);
        } else {
            title = getString(R.string.bind_card_dealing_title);
        }

        // The listener carries result back to onBankDialogClosed when the button is pressed, and
        // that method decides which screens to finish.
        CustomDialogFragment dialog = new CustomDialogFragment.Builder()
                .title(title)
                .message(message)
                .positiveButton("确定", SendCodeDialogListener.create(this, result))
                .build();
        FragmentManager fm = getSupportFragmentManager();
        if (dialog instanceof DialogFragment) {
            com.growingio.android.sdk.agent.VdsAgent.showDialogFragment((DialogFragment) dialog, fm, "card");
        } else {
            dialog.show(fm, "card");
        }
    }

    void onBankDialogClosed(int result, CustomDialogFragment dialog) {
        // Result 0 finishes just this activity; any other result closes the whole tertiary group,
        // this screen included.
        if (result == 0) {
            AppManager.getInstance().finishActivity(this);
        } else {
            AppManager.getInstance().finishTertiaryActivities();
        }
    }

    private void scheduleStatusCheck() {
        // Handler() binds to the calling thread's looper. Both callers run in view callbacks on
        // the main thread, so the check is posted there.
        Handler handler = new Handler();
        // Each posted check holds this activity until it runs 5000 ms later, and each check
        // schedules at most one more.
        handler.postDelayed(StatusPollRunnable.create(this), 5000);
    }

    void pollBankStatus() {
        // A check posted before the screen was destroyed finds no view to ask or answer.
        if (!isDestroyed())
            ((SendCodePresenter) presenter).queryBankStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration here is what lets countdown ticks update the get button while the screen is
        // visible.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

}
