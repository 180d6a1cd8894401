/*
 * Collects card number, holder name, ID number and phone for binding a bank card, and hands them
 * to BindBankCardPresenter through the getters of the contract view. Leaving a field triggers a
 * presenter check or, for the card number, a bank lookup whose answer comes back in showBankInfo;
 * the next-step button triggers a bind whose answer comes back in showBindResult. The
 * pendingNextStep flag links the two, so a successful lookup can go straight on to bind. A
 * bindBankFromType of 5 hides the name and ID layouts and uses the bindCardSkipName variant
 * throughout.
 */
package com.briletro.jrgc.cfinance.views.activities.bank.bind;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.AddBankCardResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankMessageInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.BankMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.TimeTaskEvent;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.CountTimeUtils;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// 添加银行卡 / 重设提现卡
public class BindBankCardActivity extends BackBaseActivity implements BindBankCardContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindbankcard_layout;
    }

    @BindView(R.id.bind_bank_num_edit)
    EditText mBindBankNumEdit;

    @BindView(R.id.bind_bank_name)
    TextView mBindBankName;

    @BindView(R.id.bind_bank_mobile)
    EditText mBindBankMobile;

    @BindView(R.id.bind_bank_img)
    ImageView mBindBankImg;

    @BindView(R.id.bind_user_name_edit)
    EditText mBindUserNameEdit;

    @BindView(R.id.bind_select_agreement_img)
    ImageView mBindSelectAgreementImg;

    // "选中"状态：true; 未选中：false
    private boolean agreementChecked;
    @BindView(R.id.bind_user_idcard_edit)
    EditText mBindUserIdcardEdit;

    /**
     * Set only in showToast when the card-info-empty message arrives; cleared by a plain
     * focus-loss lookup and at the end of every showBankInfo, so one flagged lookup leads to at
     * most one automatic bind.
     */
    private boolean pendingNextStep;

    @BindView(R.id.bind_bank__name_layout)
    LinearLayout mBindBankNameLayout;

    @BindView(R.id.bind_bank__id_card_layout)
    LinearLayout mBindBankIdCardLayout;

    @Override
    public BasePresenter createPresenter() {
        // Every cast of presenter to BindBankCardPresenter in this class relies on this method
        // returning that type.
        return buildPresenter();
    }

    public BindBankCardPresenter buildPresenter() {
        return new BindBankCardPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void initData() {
        super.initData();

        //动态设置标题
        if (deliveryData.bindBankFromType == 5) {
            setTitle("添加储蓄卡");
            mBindBankNameLayout.setVisibility(View.GONE);
            mBindBankIdCardLayout.setVisibility(View.GONE);
        } else {                                // 非 5
            setTitle("设置提现卡");
        }

        // Copied forward so screens opened from here with pendingDeliveryData see the same type.
        pendingDeliveryData.bindBankFromType = deliveryData.bindBankFromType;
        mBindBankNumEdit.setOnFocusChangeListener(BankNumFocusListener.create(this));
        mBindUserNameEdit.setOnFocusChangeListener(UserNameFocusListener.create(this));
        mBindUserIdcardEdit.setOnFocusChangeListener(IdCardFocusListener.create(this));
        mBindBankMobile.setOnFocusChangeListener(MobileFocusListener.create(this));

        //  填了银行卡号，清空银行卡名字和logo
        mBindBankNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: bankNumber is null until getCardNo runs, so any non-empty text clears a
                // shown bank name; after a submit it holds that number, and retyping exactly it
                // leaves name and logo in place. An empty name is what lets the next focus loss
                // run a new lookup.
                if (!StringUtils.isEmpty(s.toString()) && !s.toString().equals(bankNumber)) {
                    if (!StringUtils.isEmpty(mBindBankName.getText().toString())) {
                        //清空银行名、banklogo
                        mBindBankName.setText("");
                        mBindBankImg.setImageDrawable(null);
                    }
                }
            }
        });

        // 添加到管理队列中
        AppManager.getInstance().addTertiaryActivity(this);
    }

    /**
     * 银行卡信息输入框失去焦点
     */
    void onBankNumFocusChanged(View view, boolean hasFocus) {
        // Looks up only while no bank name is shown, and clears pendingNextStep so this lookup
        // fills in name and logo without submitting.
        if (!hasFocus) {
            if (TextUtils.isEmpty(mBindBankName.getText())) {   //未查询银行卡信息之前
                pendingNextStep = false;
                ((BindBankCardPresenter) presenter).queryBankInfo();
            }
        }
    }

    /**
     * 校验姓名合法性
     */
    void onUserNameFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            ((BindBankCardPresenter) presenter).isNameValid();
        }
    }

    /**
     * 校验身份证合法性
     */
    void onIdCardFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            ((BindBankCardPresenter) presenter).isIdCardValid();
        }
    }

    /**
     * 校验手机号合法性
     */
    void onMobileFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            ((BindBankCardPresenter) presenter).isPhoneValid();
        }
    }

    // 点击事件
    @OnClick({R.id.bind_bank_support_layout, R.id.bind_agreement_txt,
            R.id.bind_bank_next_step_btn, R.id.bind_select_agreement_img})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.bind_bank_support_layout: // 查看支持银行列表
                Navigator.gotoSupport(this);
                break;
            case R.id.bind_select_agreement_img: // 选择协议
                // Toggles the flag and the checkbox image together, so isAgreementChecked always
                // matches what is shown.
                if (agreementChecked) {
                    agreementChecked = false;
                    mBindSelectAgreementImg.setImageResource(R.drawable.consent_agreement_unselected);
                } else {
                    agreementChecked = true;  //选中
                    mBindSelectAgreementImg.setImageResource(R.drawable.consent_agreement_selected);
                }
                break;
            case R.id.bind_agreement_txt: // 查看协议
                pendingDeliveryData.web_url = "https://m.provider.example/static/loan/protocol-cost/index.html";
                pendingDeliveryData.web_title = "代扣服务协议";
                pendingDeliveryData.is_show_web_share = false;
                Navigator.gotoWebView(this, pendingDeliveryData);
                break;
            case R.id.bind_bank_next_step_btn: // 提交绑定  绑卡
                // Both branches follow one rule: if hasInfoChanged reports a change the card is
                // bound again; otherwise a live "bind_card_type" entry, the type set in
                // showBindResult, opens the code screen directly, and without it the bind is
                // retried. Type 5 passes 1 and uses bindCardSkipName; other types pass 0 and use
                // bindCard.
                if (deliveryData.bindBankFromType == 5) {
                    if (((BindBankCardPresenter) presenter).hasInfoChanged(1)) {
                        ((BindBankCardPresenter) presenter).bindCardSkipName();
                    } else {
                        if (CountTimeUtils.events.containsKey("bind_card_type")) {
                            // 进入确认验证码页面
                            Navigator.gotoSendCodeResult(this, pendingDeliveryData);
                        } else {
                            ((BindBankCardPresenter) presenter).bindCardSkipName();
                        }
                    }

                } else {
                    if (((BindBankCardPresenter) presenter).hasInfoChanged(0)) {
                        ((BindBankCardPresenter) presenter).bindCard();
                    } else {
                        if (CountTimeUtils.events.containsKey("bind_card_type")) {
                            // 进入确认验证码页面
                            Navigator.gotoSendCodeResult(this, pendingDeliveryData);
                        } else {
                            ((BindBankCardPresenter) presenter).bindCard();
                        }
                    }
                }
                break;
        }
    }

    @Override
    public String getBankName() {
        return mBindBankName.getText().toString();
    }

    @Override
    public String getCardHolderName() {
        return mBindUserNameEdit.getText().toString();
    }

    private String bankNumber;
    @Override
    public String getCardNo() {
        // Also stores the number in bankNumber, which the text watcher compares against, so each
        // read by the presenter records the number last used.
        bankNumber = mBindBankNumEdit.getText().toString();
        return mBindBankNumEdit.getText().toString();
    }

    @Override
    public String getIdCard() {
        return mBindUserIdcardEdit.getText().toString();
    }

    @Override
    public String getMobile() {
        return mBindBankMobile.getText().toString();
    }

    @Override
    public boolean isAgreementChecked() {
        return agreementChecked;
    }

    // 显示银行信息
    @Override
    public void showBankInfo(BankMessageResponse bankMessageResponse) {
        // canVerify "0" and cardType "1" are both rejected with the same unsupported-bank toast
        // and leave the name empty; any other pair shows the logo when a URL is present, and the
        // bank name.
        if (bankMessageResponse.isRet()) {
            BankMessageInfo cardInfo = bankMessageResponse.getData().cardInfo;
            //如果返回参数中的canVerify（是否可以验证）为0。不可验证
            if("0".equals(cardInfo.getCanVerify())){
                showToast(getString(R.string.unsupport_bank_tip));
            }else {
                //如果银行卡的卡为“储蓄卡”，cardType为0。。信用卡为1
                if("1".equals(cardInfo.getCardType())){
                    showToast(getString(R.string.unsupport_bank_tip));
                }else {
                    if (!StringUtils.isEmpty(cardInfo.getLogoUrl())){
                        ImageLoader.loadImageDefault(this,cardInfo.getLogoUrl(),mBindBankImg);
                    }
                    mBindBankName.setText(cardInfo.getBankName());



                    // Resumes a bind interrupted by the card-info-empty message, using the same
                    // type-5 split as the next-step button.
                    if (pendingNextStep) {
                        if (deliveryData.bindBankFromType == 5) {
                            ((BindBankCardPresenter) presenter).bindCardSkipName();
                        } else {
                            ((BindBankCardPresenter) presenter).bindCard();
                        }
                    }
                }
            }

        } else {
            // On a failed response a toast is shown only when handleResponseCode returns true.
            if(DialogHelper.handleResponseCode(this, bankMessageResponse)){
                showToast(bankMessageResponse.getMessage());
            }
        }
        // Reset on every path, including rejection and failure, so a stale flag cannot make a
        // later lookup bind on its own.
        pendingNextStep = false;
    }

    // 绑卡成功
    @Override
    public void showBindResult(AddBankCardResponse addBankCardResponse) {
        if (addBankCardResponse.isRet()) {

            // 携带电话号码参数
            pendingDeliveryData.phone =  getMobile();
            // Phone and card gid go into pendingDeliveryData for the code screen.
            pendingDeliveryData.operatorBankcardGid = addBankCardResponse.getData().bindBankInfo.getOperatorBankcardGid();

            // 开启定时器
            TimeTaskEvent timeTaskEvent = new TimeTaskEvent();
            // This type string is the key onClick checks in CountTimeUtils.events to open the code
            // screen instead of binding again.
            timeTaskEvent.setType("bind_card_type");
            CountTimeUtils countTimeUtils = new CountTimeUtils();
            countTimeUtils.startCountdown(60L,timeTaskEvent,null);
            // 进入确认验证码页面
            Navigator.gotoSendCodeResult(this, pendingDeliveryData);
        } else {
            if(DialogHelper.handleResponseCode(this, addBankCardResponse)){
                showToast(addBankCardResponse.getMessage());
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // Toasts from showBankInfo and showBindResult pass through this override, so a response
        // carrying exactly this text is not shown; it starts a new lookup and sets pendingNextStep
        // so that lookup's success goes on to bind.
        if (msg.equals("卡信息是空的")) {
            ((BindBankCardPresenter) presenter).queryBankInfo();
            pendingNextStep = true;
        } else {
            super.showToast(msg);
        }
    }
}
