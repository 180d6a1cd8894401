/*
 * Shows the result of a repayment identified by deliveryData.repaymentGid, reporting result type 1
 * so ResultPresenter sends that id as repaymentUuid to getLoopRepaymentStatus. initData shows
 * progress and starts a five-second timer, and the presenter's query runs once when the timer
 * finishes. The presenter passes the response back through showResult. showResult sets the image
 * and texts and stores a status code, which onViewClicked later reads to choose where the single
 * button leads before the activity finishes.
 */
package com.briletro.jrgc.cfinance.views.activities.repayment.result;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.QueryRepaymentResponse;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoopPayResultActivity extends BackBaseActivity implements RepaymentResultContract.ResultView {
    /**
     * Held as a field so onDestroy can cancel it, which stops onFinish from querying after the
     * screen is gone.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.loop_pay_result_img)
    ImageView mPayResultImg;
    @BindView(R.id.loop_pay_result_status)
    TextView mPayResultTxt;
    @BindView(R.id.loop_pay_result_text1)
    TextView mPayResultDetailTxt;
    @BindView(R.id.loop_pay_result_text2)
    TextView mPayResultTipTxt;
    @BindView(R.id.loop_pay_result_btn)
    Button mBtnJump;
    /**
     * Holds the server status from showResult ("0" pending, "1" success, anything else failure),
     * or "3" after a success that leaves no loan balance. While it is still null, a click takes
     * the last branch of onViewClicked.
     */
    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loop_pay_result_layout;
    }

    @Override
    public void initData() {
        super.initData();
        setTitle("还款结果");
        showProgress();
        // Counts 5 * 1000 ms in 1000 ms ticks, and only onFinish acts, so the query starts about
        // five seconds after initData.
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //do nothing
            }

            @Override
            public void onFinish() {
                ((ResultPresenter) presenter).query();
            }
        };
        countDownTimer.start();
    }

    @Override
    public BasePresenter createPresenter() {
        return createResultPresenter();
    }

    public ResultPresenter createResultPresenter() {
        return new ResultPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public String getRepaymentGid() {
        return deliveryData.repaymentGid;
    }

    @Override
    public void showResult(QueryRepaymentResponse response) {
        // When isRet is false, DialogHelper handles the response code first, and the server
        // message is toasted only if that call returns true.
        if (response.isRet()) {
            status = response.getData().getStatus();
            mBtnJump.setText(getString(R.string.watch_order));
            mBtnJump.setVisibility(View.VISIBLE);
            if ("0".equals(response.getData().getStatus())) {
                mPayResultImg.setImageResource(R.drawable.repayment_wait);
                mPayResultTxt.setText("还款中");
                mPayResultDetailTxt.setText(getString(R.string.loop_pay_result_tip4));
                mPayResultTipTxt.setVisibility(View.VISIBLE);
                mPayResultTipTxt.setText(getString(R.string.loop_pay_result_tip5));
                mBtnJump.setText(getString(R.string.i_know));
            } else if ("1".equals(response.getData().getStatus())) {
                // A non-empty activity URL opens a web view immediately, while this screen still
                // renders the success state underneath.
                if (!StringUtils.isEmpty(response.getData().getActivityRecomUrl())) {
                    pendingDeliveryData.web_url = response.getData().getActivityRecomUrl();
                    Navigator.gotoWebView(this, pendingDeliveryData);
                }
                mPayResultImg.setImageResource(R.drawable.repayment_success);
                mPayResultTxt.setText("还款成功");

                mPayResultTipTxt.setVisibility(View.VISIBLE);
                String amount = response.getData().getLoanLeftAmountStr();
                // For example, "120.50" parses to 120.5 > 0 and shows the remaining-balance tip,
                // while "0" or an empty string takes the else branch.
                if (!StringUtils.isEmpty(amount) && Double.parseDouble(amount) > 0) {
                    String tip2 = String.format(getString(R.string.loop_pay_result_tip2), amount);
                    // The colour split uses offsets 1 and tip2.length() - 10, so rewording
                    // loop_pay_result_tip2 shifts which characters get which colour.
                    mPayResultTipTxt.setText(StringUtils.colorSplitWithGap(this, tip2, R.color.color_666, R.color.color_f6b679, 1, tip2.length() - 10));
                } else {
                    // "3" is a local marker, not a server status, meaning fully repaid. It sends
                    // the button to the reloan page.
                    status = "3";
                    mPayResultTipTxt.setText(getString(R.string.loop_pay_result_tip3));
                    mBtnJump.setText(getString(R.string.reloan_money));
                }

                String tip1 = String.format(getString(R.string.loop_pay_result_tip1), response.getData().getRepaymentAmountStr());
                mPayResultDetailTxt.setText(tip1);
            } else {
                mPayResultImg.setImageResource(R.drawable.repayment_fail);
                mPayResultTxt.setText("还款失败");
                mPayResultDetailTxt.setText(response.getData().getFailReason());
            }
        } else {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
        }
    }

    @Override
    public int getResultType() {
        return 1;
    }

    /**
     * Routes by the stored status and then always finishes. "3" opens RELOAN_URL in a web view,
     * and "0" goes to the main screen with main_page_index 0. Any other value (failure, partial
     * success or no result yet) opens the repay flow with loan and product fields copied from
     * deliveryData.
     */
    @OnClick(R.id.loop_pay_result_btn)
    public void onViewClicked() {
        if ("3".equals(status)) {
            pendingDeliveryData.web_url = Constants.Url.RELOAN_URL;
            Navigator.gotoWebView(this, pendingDeliveryData);
        } else if ("0".equals(status)) {
            pendingDeliveryData.main_page_index = 0;
            Navigator.gotoMain(this, pendingDeliveryData);
        } else {
            pendingDeliveryData.loanUuid = deliveryData.loanUuid;
            pendingDeliveryData.productId = deliveryData.productId;
            pendingDeliveryData.productImgUrl = deliveryData.productImgUrl;
            pendingDeliveryData.productName = deliveryData.productName;
            Navigator.gotoRePay(this, pendingDeliveryData);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }
}
