/*
 * Screen for setting a password after a phone verification code, used both for new registration
 * and for password reset. initData picks one of three page types from deliveryData. The page type
 * decides the title, which sections are shown, and whether a verification countdown is resumed,
 * newly started or first requested. The countdown state is shared through CountTimeUtils, and
 * ticks arrive as TimeTaskEvent through EventBus, where onTimeTick filters them by page type.
 * Clicks go to RegisterPresenter, which reads input through the getters and reports back through
 * the show methods; a successful result saves the login and opens the main screen.
 */
package com.briletro.jrgc.cfinance.views.activities.register;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.ResetPasswordResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.TimeTaskEvent;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.VerifyCodeResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.KeyboardUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BackBaseActivity implements RegisterContract.RegisterViewApi {
    String phone = "";
    /**
     * Holds the latest verification code token. Each startCountdown call replaces it, and
     * getCodeToken returns it.
     */
    String codeToken = "";
    /**
     * Starts as true, so the agreement counts as accepted until the user taps the agreement row;
     * onClick flips it and isAgreed reports it.
     */
    private boolean agreed = true;

    @BindView(R.id.phone_number)
    TextView mPhoneNumber;

    @BindView(R.id.phone_code)
    EditText mPhoneCode;

    @BindView(R.id.user_password)
    EditText mUserPassword;

    @BindView(R.id.show_hide_image)
    ImageView mShowHideImage;

    @BindView(R.id.register_tip_layout)
    LinearLayout mTipLayout;

    @BindView(R.id.get_code_txt)
    TextView mSendCodeText;

    @BindView(R.id.register_agree_layout)
    LinearLayout mAgreementLayout;

    @BindView(R.id.register_select_agreement_img)
    ImageView mSelectImg;

    @BindView(R.id.register_come_from_jrgc_tip)
    TextView mComeFromJrgcTip;

    @BindView(R.id.invite_code_layout)
    RelativeLayout mInviteCodeLayout;

    @BindView(R.id.invite_code_edit)
    EditText mInviteCodeEdit;

    /**
     * Set in initData to register_type, pwd_reset_type or pwd_not_reset_type. It is the key into
     * the shared countdown maps and the filter for tick events.
     */
    private String pageType;

    @Override
    public BasePresenter createPresenter() {
        // The presenter comes from newPresenter, which builds a RegisterPresenter on the
        // main thread and io schedulers.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_layout;
    }

    @Override
    public void initData() {
        super.initData();
        phone = deliveryData.phone;
        mShowHideImage.setTag("hide");
        // A reset without a code token has no code sent yet, so it becomes pwd_reset_type and a
        // code is requested below. A reset with a token shows the extra tip. Both reset cases hide
        // the agreement row and the invite code.
        if (deliveryData.isResetPwd) {
            mInviteCodeLayout.setVisibility(View.GONE);
            if (StringUtils.isEmpty(deliveryData.codeToken)) {
                setTitle(getString(R.string.set_new_password));
                pageType="pwd_reset_type";
                mAgreementLayout.setVisibility(View.GONE);
            } else {
                setTitle(getString(R.string.set_password));
                pageType="pwd_not_reset_type";
                mComeFromJrgcTip.setVisibility(View.VISIBLE);
                mAgreementLayout.setVisibility(View.GONE);
            }
        } else {
            pageType="register_type";
            setTitle(getString(R.string.set_password));
            mInviteCodeLayout.setVisibility(View.VISIBLE);
        }
        // Resume a countdown still running for this page type, otherwise request or start a new one
        if (CountTimeUtils.events.containsKey(pageType)) {
            // Resuming passes isStart false, so the stored token from CountTimeUtils.extras is
            // reused and only the current count is shown; no second countdown is started.
            startCountdown(CountTimeUtils.extras.get(pageType), pageType, false);
        }else if(pageType.equals("pwd_reset_type")){
            ((RegisterPresenter) presenter).sendVerifyCode();
        }else {
            // Reached for register_type or pwd_not_reset_type when no countdown is running: the
            // token handed in through deliveryData starts a fresh 60-tick countdown.
            startCountdown(deliveryData.codeToken, pageType, true);
        }
        // From here on, ticks are delivered to onTimeTick until onDestroy unregisters the
        // activity.
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the masked phone and disables resend. With isStart true, a new 60-tick countdown
     * tagged with type is started. With false, only the current count is shown. Storing codeToken
     * here means getCodeToken returns the latest token.
     */
    private void startCountdown(String codeToken, String type, boolean isStart) {
        this.codeToken = codeToken;
        mPhoneNumber.setText(StringUtils.maskMobile(phone));
        mSendCodeText.setClickable(false);
        mTipLayout.setVisibility(View.VISIBLE);
        if (isStart) {
            TimeTaskEvent registerEvent = new TimeTaskEvent();
            registerEvent.setType(type);
            // onTimeTick compares the event's type with pageType, so ticks from a countdown
            // started under another page type leave this screen unchanged.
            new CountTimeUtils().startCountdown(60L, registerEvent, codeToken);
        } else {
            // For example, a stored event with count 42 shows 42s; later ticks then update the
            // text through onTimeTick.
            mSendCodeText.setText(CountTimeUtils.events.get(type).getCount() + "s");
        }
    }

    public RegisterPresenter newPresenter() {
        return new RegisterPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @OnClick({R.id.confirm, R.id.get_code_txt, R.id.show_hide_image, R.id.register_agree_layout, R.id.register_agreement_txt})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Runs the presenter action that matches the mode: resetPassword when
                // deliveryData.isResetPwd is set, register otherwise. The results come back
                // through showResetPasswordResult or showRegisterResult.
                if (deliveryData.isResetPwd) {
                    ((RegisterPresenter) presenter).resetPassword();
                } else {
                    ((RegisterPresenter) presenter).register();
                }
                break;

            // Resend is possible only once a zero tick has made the text clickable again; a
            // successful send starts a new countdown through showVerifyCodeResult.
            case R.id.get_code_txt:
                ((RegisterPresenter) presenter).sendVerifyCode();
                break;
            case R.id.show_hide_image:
                // The tag tracks the current state and starts as hide from initData;
                // HideReturnsTransformationMethod shows the password as plain text.
                if (mShowHideImage.getTag().equals("hide")) {
                    mUserPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowHideImage.setImageResource(R.drawable.login_show_password);
                    mShowHideImage.setTag("show");
                } else {
                    mUserPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowHideImage.setImageResource(R.drawable.login_hidden_password);
                    mShowHideImage.setTag("hide");
                }
                // Changing the transformation method moves the cursor, so it is put back at the
                // end of the text.
                mUserPassword.setSelection(mUserPassword.getText().length());
                break;
            case R.id.register_agree_layout:
                if (agreed) {
                    agreed = false;
                    mSelectImg.setImageResource(R.drawable.consent_agreement_unselected);
                } else {
                    agreed = true;
                    mSelectImg.setImageResource(R.drawable.consent_agreement_selected);
                }
                break;
            case R.id.register_agreement_txt:
                // Opens the registration agreement page in the in-app web view with sharing turned
                // off.
                pendingDeliveryData.web_title = "易享贷用户注册协议";
                pendingDeliveryData.is_show_web_share = false;
                pendingDeliveryData.web_url = "https://m.lendapp.example/static/loan/protocol-register/index.html";
                Navigator.gotoWebView(this, pendingDeliveryData);
                break;
            default:
                break;
        }
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPassword() {
        return mUserPassword.getText().toString();
    }

    @Override
    public String getCodeToken() {
        return codeToken;
    }

    @Override
    public String getVerifyCode() {
        return mPhoneCode.getText().toString();
    }

    @Override
    public String getRegisterType() {
        // The presenter receives "2" in reset mode and "3" for a new registration.
        return deliveryData.isResetPwd ? "2" : "3";
    }

    @Override
    public String getChannelCode() {
        return AppUtils.getChannel(this);
    }

    @Override
    public String getInviteCode() {
        return mInviteCodeEdit.getText().toString();
    }

    @Override
    public void showVerifyCodeResult(VerifyCodeResponse response) {
        // A successful send starts a new 60-tick countdown with the token returned in the
        // response, which also replaces codeToken.
        if (response.isRet()) {
            startCountdown(response.getData().getCodeToken(), pageType, true);
        } else {
            showToast(response.getMessage());
        }
    }

    @Override
    public void showRegisterResult(UserResponse response) {
        if (response.isRet()) {
            saveLoginAndNavigate(response.getData().getUserLogin().getUid(), response.getData().getUserLogin());
        } else {
            showToast(response.getMessage());
        }
    }

    @Override
    public void showResetPasswordResult(ResetPasswordResponse response) {
        if (response.isRet()) {
            // Both success paths go through saveLoginAndNavigate, each taking the uid and user
            // info from its own response object.
            saveLoginAndNavigate(response.getData().getUserPasswordOption().getUid(), response.getData().getUserPasswordOption());
        } else {
            // The message toast is shown only when DialogHelper.handleResponseCode returns true
            // for this response.
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(mUserPassword, this);
    }

    @Override
    public boolean isAgreed() {
        return agreed;
    }

    /**
     * Stores the new session and leaves the flow. The remembered default card is cleared only when
     * the uid differs from the stored key_userid. Then the uid and phone are stored, and the login
     * is saved with the mobile from userInfo and the typed password. Finally the secondary
     * activities are finished and the main screen opens with pendingDeliveryData.
     */
    public void saveLoginAndNavigate(String uid, UserInfo userInfo) {
        Constants.setAllReady();
        // A different user logged in: drop the previous user's default card selection
        if (!uid.equals(preferenceHelper.getString("key_userid"))) {
            preferenceHelper.remove("select_default_cardGid");
            preferenceHelper.remove("select_default_card");
        }
        preferenceHelper.putString("key_userid", uid);
        preferenceHelper.putString("key_mobile", phone);

        AccountSession.getInstance(this).saveLoginWithMobile(userInfo.getMobile(), getPassword(), userInfo);

        AppManager.getInstance().finishSecondaryActivities();
        Navigator.gotoMain(this, pendingDeliveryData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeTick(TimeTaskEvent event) {
        // Tick events of every page type reach this subscriber; only those with this page's type
        // change the resend text.
        if (pageType.equals(event.getType())) {
            // A count of zero ends the countdown: the label goes back to the get-code text and
            // resend becomes clickable again. Any other count is shown as, for example, 15s.
            if (event.getCount() == 0) {
                mSendCodeText.setText(getString(R.string.get_code));
                mSendCodeText.setClickable(true);
            } else {
                mSendCodeText.setText(event.getCount() + "s");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops tick delivery to a destroyed activity; otherwise onTimeTick would
        // still write to its views.
        EventBus.getDefault().unregister(this);
    }
}
