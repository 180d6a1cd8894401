/*
 * Runs the phone-number step of login: the activity takes a number of up to 11 digits, asks
 * PhonePresenter for a verification code, and on the reply opens either the registration screen or
 * the password-result screen. The presenter calls back through getPhone, hideKeyboard and
 * onVerifyCodeResult, and pendingDeliveryData carries the phone, code token and reset flag to the
 * next screen. While a "register_type" countdown exists, onClick compares the typed number with
 * lastCheckedPhone to choose between a new request and reusing the last one. A WEIXIN
 * authorization button and a static double-back exit timer sit alongside.
 */
package com.briletro.jrgc.cfinance.views.activities.login.phone;

import android.content.Intent;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.VerifyCodeResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.KeyboardUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.PrefManager;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.base.BaseActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PhoneActivity extends BaseActivity implements PhoneContract.PhoneContractView {
    /**
     * Static, so the two-second window is shared by every PhoneActivity instance in the process.
     */
    private static long lastBackPressTime = 0L;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.login_btn_go_back)
    LinearLayout mLoginBtnGoBack;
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
    @BindView(R.id.login_edit_layout)
    RelativeLayout loginEditLayout;
    @BindView(R.id.login_wechat_layout)
    LinearLayout login_wechat_layout;

    private String phone;
    private String savedPhone;
    /**
     * Number last sent to requestVerifyCode from onClick; onClick compares it with the current
     * text to decide whether the running countdown and the earlier code token can be reused.
     */
    private String lastCheckedPhone;

    /**
     * Only reports the outcome of the WEIXIN authorization as a toast; the returned data map is
     * not read.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Toast.makeText(getApplicationContext(), "Authorize succeed", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return providePresenter();
    }

    /**
     * Passes io for the network call and the main thread for results, the pairing PhonePresenter
     * relies on.
     */
    public PhonePresenter providePresenter() {
        return new PhonePresenter(ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(),
                Schedulers.io());
    }

    @Override
    public void initData() {
        super.initData();
        mLoginEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Together with TYPE_CLASS_NUMBER, this caps input at 11 digits before the presenter's own
        // mobile check runs.
        mLoginEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        adjustStatusBarHeight(llBar);
        mLoginImgEye.setVisibility(View.VISIBLE);
        mLoginBtnGoBack.setVisibility(View.GONE);
        mLoginImgEye.setImageResource(R.drawable.login_close_icon);
        phone = PrefManager.getInstance(this).getString("key_mobile");
        if (!TextUtils.isEmpty(phone)) {
            mLoginEditText.setText(phone);
            mLoginEditText.setSelection(phone.length());
        } else {
            // Posted so the keyboard is requested after the field is laid out and attached, when
            // it can take focus.
            mLoginEditText.post(() -> showKeyboard());
        }
        mLoginTitleTxt.setText(getString(R.string.app_name));
        AppManager.getInstance().addSecondaryActivity(this);
        // Copies the caller's isGoToMain flag into the data handed to whichever screen opens next.
        pendingDeliveryData.isGoToMain = deliveryData.isGoToMain;
    }

    void showKeyboard() {
        KeyboardUtils.showKeyboard(mLoginEditText, this);
        focusEditText(mLoginEditText);
    }

    @Override
    public String getPhone() {
        // Reads the live text on each call, so edits made after initData are seen; the stored
        // phone field is not consulted.
        return mLoginEditText.getText().toString();
    }

    @Override
    public void onVerifyCodeResult(VerifyCodeResponse response) {
        // Set before the branch, so the phone reaches both the register and the password-result
        // screens.
        pendingDeliveryData.phone = getPhone();
        if (response.isRet()){
            pendingDeliveryData.codeToken = response.getData().getCodeToken();
            // Code type "2" marks the reset-password case; any other value, including null, gives
            // false.
            if ("2".equals(response.getData().getCodeType())) {
                pendingDeliveryData.isResetPwd = true;
            } else {
                pendingDeliveryData.isResetPwd = false;
            }
            Navigator.gotoRegister(this, pendingDeliveryData);
        }else {
            if (response.getCode() == Constants.ErrorCode.CODE_201003){
                // Error 201003 opens the password-result screen with request code 10001 instead of
                // showing a toast.
                Navigator.gotoPasswordResult(this, pendingDeliveryData, 10001);
            }else {
                // The server message is shown as a toast only when DialogHelper returns true.
                if (DialogHelper.handleResponseCode(this, response)) {
                    showToast(response.getMessage());
                }
            }
        }
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(mLoginEditText, this);
    }

    @OnClick(R.id.login_btn)
    public void onClick() {
        // Without a running registration countdown a new code is always requested
        if (!CountTimeUtils.events.containsKey("register_type")) {
            ((PhonePresenter) presenter).requestVerifyCode();
            lastCheckedPhone = getPhone();
        } else {
            if (StringUtils.isEmpty(getPhone())) {
                showFloatingToast("请输入正确的手机号");
            } else if (StringUtils.isEmpty(lastCheckedPhone)) {
                ((PhonePresenter) presenter).requestVerifyCode();
                lastCheckedPhone = getPhone();
            } else if (lastCheckedPhone.equals(getPhone())) {
                // The number is unchanged while the countdown runs, so no new request is sent and
                // the register screen reuses the codeToken already in pendingDeliveryData.
                Navigator.gotoRegister(this, pendingDeliveryData);
            } else {
                // A changed number cancels every running countdown before a fresh code is
                // requested.
                CountTimeUtils.cancelAll();
                ((PhonePresenter) presenter).requestVerifyCode();
                lastCheckedPhone = getPhone();
            }
        }
    }

    @OnClick(R.id.login_wechat_layout)
    void clickWeChat() {
        // The result reaches authListener only because onActivityResult passes the platform reply
        // on to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @OnClick(R.id.login_img_eye)
    void clearPhone() {
        // The eye icon, shown with the close drawable, empties the field rather than toggling
        // visibility.
        mLoginEditText.setText("");
    }

    @Override
    public void onBackPressed() {
        // A second press within two seconds exits the app
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            AppManager.getInstance().finishAllActivities();
        } else {
            showToast(getString(R.string.exit));
        }
        // Updated on every press, so each toast restarts the two-second window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
