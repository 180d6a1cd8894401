/*
 * Password step of the phone login: the screen reads the phone number handed in through
 * deliveryData, takes a password of up to 16 characters and lets PasswordPresenter run the
 * request. The presenter pulls getPhone and getPassword, then calls back hideKeyboard and
 * onLoginResponse. On success, onLoginResponse stores the user id, saves the login through
 * AccountSession and closes the secondary activities. When AccountManager opened the screen, the
 * response taken from the intent in initViews is answered once, in finish(), with either the
 * account name built on success or a cancel error.
 */
package com.briletro.jrgc.cfinance.views.activities.login.passward;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.ImageUtils;
import com.briletro.jrgc.cfinance.utils.KeyboardUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PasswordActivity extends BackBaseActivity implements PasswordContract.ViewContract {
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.login_title_txt)
    TextView mLoginTitleTxt;
    @BindView(R.id.login_img_head)
    ImageView mLoginImgHead;
    @BindView(R.id.login_welcome_txt)
    TextView mLoginWelcomeTxt;
    @BindView(R.id.login_edit_text)
    EditText mLoginEditText;
    @BindView(R.id.login_img_eye)
    ImageView mLoginImgEye;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    @BindView(R.id.login_forget_btn)
    TextView mLoginForgetBtn;
    @BindView(R.id.login_background_img)
    ImageView mBackGroundImg;

    /**
     * Set from the launching intent in initViews and null when the screen was not started through
     * AccountManager; cleared in finish() so the caller gets at most one reply.
     */
    private AccountAuthenticatorResponse authResponse = null;
    /**
     * Stays null until a successful login; finish() treats null here as the signal to report
     * cancellation instead of a result.
     */
    private Bundle resultBundle = null;

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    /**
     * Wires the presenter to the app data source, running the request on the io scheduler and
     * delivering results on the main thread.
     */
    public PasswordPresenter providePresenter() {
        return new PasswordPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void initViews() {
        super.initViews();

        authResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        // Tells the AccountManager caller that the request is still being handled while the user
        // types the password.
        if (authResponse != null) {
            authResponse.onRequestContinued();
        }
        adjustStatusBarHeight(llBar);
        mLoginBtn.setText(getString(R.string.login_btn));
        mLoginImgEye.setVisibility(View.VISIBLE);
        mLoginForgetBtn.setVisibility(View.VISIBLE);
        mLoginEditText.setHint(getString(R.string.login_pwd_txt_hint));
        // Caps the password field at 16 characters; longer input or pastes are cut to that length.
        mLoginEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
        mLoginWelcomeTxt.setVisibility(View.VISIBLE);

        // The welcome line is only filled in when a phone number was passed in; the number is
        // shown masked, in a highlight colour, between two white text fragments.
        if (!TextUtils.isEmpty(deliveryData.phone)) {
            mLoginWelcomeTxt.setText(StringUtils.colorThreeParts(this, getString(R.string.dear), R.color.white, StringUtils.maskMobile(deliveryData.phone), R.color.color_fce87c, getString(R.string.login_welcome_back), R.color.white));
        }

        Drawable drawable = getResources().getDrawable(R.drawable.login_password_icon);
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mLoginEditText.setCompoundDrawables(drawable, null, null, null);
        mLoginEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mLoginImgEye.setImageResource(R.drawable.login_hidden_password);
        // Posting defers showing the keyboard until after the current setup pass, once the edit
        // text is in place.
        mLoginEditText.post(new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        });

        // Registers this screen as a secondary activity, the group that onLoginResponse closes
        // through finishSecondaryActivities.
        AppManager.getInstance().addSecondaryActivity(this);
        ImageUtils.setScaledImage(this, mBackGroundImg, R.drawable.login_bg2);
    }

    void showKeyboard() {
        KeyboardUtils.showKeyboard(mLoginEditText, this);
        focusEditText(mLoginEditText);
    }

    @Override
    public String getPhone() {
        return deliveryData.phone;
    }

    @Override
    public String getPassword() {
        return mLoginEditText.getText().toString();
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(mLoginEditText, this);
    }

    @Override
    public void onLoginResponse(UserResponse response) {
        // isRet marks a successful login; every other reply goes to DialogHelper.
        if (response.isRet()) {
            preferenceHelper.putString("key_mobile", deliveryData.phone);
            String localUid = preferenceHelper.getString("key_userid");
            String serverUid = response.getData().getUserLogin().getUid();
            // A missing stored id, as on a first login, also counts as a change because equals
            // returns false for null, so the saved card selection is dropped then too.
            if (!serverUid.equals(localUid)) {
                //evicting selected card if userId changes
                preferenceHelper.remove("select_default_cardGid");
                preferenceHelper.remove("select_default_card");
            }
            preferenceHelper.putString("key_userid", serverUid);

            // Saves the phone and the typed password with the returned user record; getPassword
            // reads the edit text, so it must still hold the value that was sent.
            AccountSession.getInstance(this).saveLogin(getPhone(), getPassword(), response.getData().getUserLogin());
            Constants.setAllReady();
            Constants.protocolAccepted = true;

            // A successful login continues to the main screen only when the caller asked for it,
            // and the flag is passed on through pendingDeliveryData.
            if (deliveryData.isGoToMain) {
                pendingDeliveryData.isGoToMain = true;
                Navigator.gotoMain(this, pendingDeliveryData);
            }
            // The reply that finish() gives a caller that opened this screen through AccountManager.
            resultBundle = new Bundle();
            resultBundle.putString(AccountManager.KEY_ACCOUNT_NAME, getPhone());
            // resultBundle is filled in before this call, so if closing the secondary activities
            // finishes this screen, finish() reports success to AccountManager rather than cancel.
            AppManager.getInstance().finishSecondaryActivities();
        } else {
            // The toast is shown only when handleResponseCode returns true; otherwise the helper
            // is left to deal with that response code.
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    /**
     * The four click targets reach this method through PasswordActivity_ViewBinding.
     */
    @OnClick({R.id.login_img_eye, R.id.login_btn, R.id.login_forget_btn, R.id.login_btn_go_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_img_eye:
                //点击眼睛显示密码，再点击隐藏
                PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
                HideReturnsTransformationMethod hideReturnsTransformationMethod = HideReturnsTransformationMethod.getInstance();
                // The field starts masked, so the first tap reveals the password; comparing
                // against the shared instance tells the two states apart.
                if (method.equals(mLoginEditText.getTransformationMethod())) {
                    mLoginEditText.setTransformationMethod(hideReturnsTransformationMethod);
                    mLoginImgEye.setImageResource(R.drawable.login_show_password);
                } else {
                    mLoginEditText.setTransformationMethod(method);
                    mLoginImgEye.setImageResource(R.drawable.modify_pasword_hidden_password);
                }
                // Moves the cursor back to the end of the text after the transformation is
                // swapped.
                mLoginEditText.setSelection(mLoginEditText.getText().length());
                break;

            case R.id.login_btn:
                ((PasswordPresenter) presenter).login();
                break;

            case R.id.login_forget_btn:
                // Passes the current phone number to the register screen with isResetPwd set, so
                // that flow runs as a password reset.
                pendingDeliveryData.isResetPwd = true;
                pendingDeliveryData.phone = deliveryData.phone;
                Navigator.gotoRegister(this, pendingDeliveryData);
                break;

            case R.id.login_btn_go_back:
                KeyboardUtils.hideKeyboard(mLoginEditText, this);
                // Leaving without a successful login keeps resultBundle null, so finish() reports
                // cancellation.
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        if (authResponse != null) {
            if (resultBundle != null)
                authResponse.onResult(resultBundle);
            else
                authResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            // Cleared so a second call to finish() cannot answer the same request again.
            authResponse = null;
        }
        super.finish();
    }

}
