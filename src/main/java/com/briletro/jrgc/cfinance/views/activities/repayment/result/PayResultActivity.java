/*
 * Shows the result of a repayment identified by deliveryData.repaymentGid. Result type 0 makes
 * ResultPresenter query getRepaymentStatus as soon as initData runs, with no delay. The response
 * returns through showResult, which picks a pending, success or failure layout from the status
 * string and toggles which texts and buttons are visible. Both buttons share onClick, which either
 * opens a credit-list web page or calls Navigator.gotoFangXinHua, and in both cases finishes this
 * activity through AppManager.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment.result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.QueryRepaymentResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PayResultActivity extends BackBaseActivity implements RepaymentResultContract.ResultView {
    @BindView(R.id.pay_result_img)
    ImageView mPayResultImg;
    @BindView(R.id.pay_result_txt)
    TextView mPayResultTxt;
    @BindView(R.id.pay_result_welcome_txt)
    TextView mPayResultWelcomeTxt;
    @BindView(R.id.pay_result_pay_num)
    TextView mPayResultNum;
    @BindView(R.id.pay_result_contact_us_txt)
    TextView mTxtContact;
    @BindView(R.id.pay_result_btn_promote_amount)
    Button mBtnPromoteAmount;
    @BindView(R.id.pay_result_btn_apply_money)
    Button mBtnApplyMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result_layout;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("还款");
        ((ResultPresenter) presenter).query();
    }

    @Override
    public BasePresenter createPresenter() {
        return createResultPresenter();
    }

    public ResultPresenter createResultPresenter() {
        return new ResultPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    /**
     * One handler serves both buttons and dispatches by view id after passing the click to
     * VdsAgent. The promote button navigates before finishing, while the apply button finishes
     * before navigating.
     */
    @OnClick({R.id.pay_result_btn_promote_amount, R.id.pay_result_btn_apply_money})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.pay_result_btn_promote_amount:
                // The credit-list URL is built from the current uid and token.
                Navigator.gotoWebPage(this, StringUtils.buildCreditListUrl(getUid(), getToken()));
                AppManager.getInstance().finishActivity(PayResultActivity.this);
                break;
            case R.id.pay_result_btn_apply_money:
                AppManager.getInstance().finishActivity(PayResultActivity.this);
                Navigator.gotoFangXinHua(this);
                break;
        }
    }

    @Override
    public String getRepaymentGid() {
        return deliveryData.repaymentGid;
    }

    @Override
    public void showResult(QueryRepaymentResponse response) {
        if (response.isRet()) {
            // In the pending state both action buttons are hidden, and a processing note and a
            // contact line are shown.
            if ("0".equals(response.getData().getStatus())) {
                mPayResultImg.setImageResource(R.drawable.borrowing_waiting);
                mPayResultTxt.setText("还款中");
                mPayResultWelcomeTxt.setVisibility(View.VISIBLE);
                mPayResultWelcomeTxt.setText(getString(R.string.pay_result_dealing));
                mTxtContact.setVisibility(View.VISIBLE);
                // The colour split at offset 8 depends on the wording of
                // pay_result_contact_service.
                mTxtContact.setText(StringUtils.colorSplit(this, getString(R.string.pay_result_contact_service), R.color.color_999, R.color.color_6aa4f0, 8));
                mBtnApplyMoney.setVisibility(View.GONE);
                mBtnPromoteAmount.setVisibility(View.GONE);
            } else if ("1".equals(response.getData().getStatus())) {
                // Just as in the loop result screen, a non-empty activity URL opens a web view
                // right away while the success layout is still filled in.
                if (!StringUtils.isEmpty(response.getData().getActivityRecomUrl())) {
                    pendingDeliveryData.web_url = response.getData().getActivityRecomUrl();
                    Navigator.gotoWebView(this, pendingDeliveryData);
                }
                mPayResultImg.setImageResource(R.drawable.default_repayment_success);
                mPayResultTxt.setText("还款成功");

                mPayResultWelcomeTxt.setVisibility(View.VISIBLE);
                String amount = response.getData().getLoanLeftAmountStr();
                // For example, "35" parses to 35 > 0 and shows the remaining-balance tip, while
                // "0.00" or an empty string shows the plain success tip. This branch leaves both
                // buttons' visibility unchanged.
                if (!StringUtils.isEmpty(amount) && Double.parseDouble(amount) > 0) {
                    mPayResultWelcomeTxt.setText(String.format(getString(R.string.pay_result_left_tip), amount));
                } else {
                    mPayResultWelcomeTxt.setText(getString(R.string.pay_result_success_tip));
                }


                mPayResultNum.setVisibility(View.VISIBLE);
                String num = String.format(getString(R.string.pay_result_num_tip), response.getData().getRepaymentAmountStr());
                // The colour range uses offsets 4 and num.length() - 1, so it depends on the
                // wording of pay_result_num_tip.
                mPayResultNum.setText(StringUtils.colorSplitWithGap(this, num, R.color.color_666, R.color.color_6aa4f0, 4, num.length() - 1));
            } else {
                // Any status other than "0" or "1", including null, shows the failure layout with
                // the server's failReason.
                mPayResultImg.setImageResource(R.drawable.default_repayment_failure);
                mPayResultTxt.setText("还款失败");
                mPayResultWelcomeTxt.setVisibility(View.VISIBLE);
                mPayResultWelcomeTxt.setText(response.getData().getFailReason());
                mTxtContact.setVisibility(View.VISIBLE);
                mTxtContact.setText(StringUtils.colorSplit(this, getString(R.string.pay_result_contact_service), R.color.color_999, R.color.color_6aa4f0, 8));
                mBtnApplyMoney.setVisibility(View.GONE);
                mBtnPromoteAmount.setVisibility(View.GONE);
            }
        } else {
            // When isRet is false, the message is toasted only if DialogHelper.handleResponseCode
            // returns true.
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public int getResultType() {
        // 0 makes the presenter call getRepaymentStatus, keyed by repaymentGid.
        return 0;
    }
}
