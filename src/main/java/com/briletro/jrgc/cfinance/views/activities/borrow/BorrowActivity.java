/*
 * Loan application screen. initData shows the amount, daily rate and term passed in through
 * deliveryData and asks BorrowPresenter for the user's bank cards; the borrow button checks the
 * amount before calling applyLoan. Results come back through the show callbacks. showUserBank
 * picks the withdrawal card and enables the button. showPaymentWay either forwards everything to
 * the confirmation screen or, for codes 24005 and 24003, loads products, and showProducts then
 * opens a product dialog that reuses the stored failure message. The getters expose the amount,
 * order id and card id.
 */
package com.briletro.jrgc.cfinance.views.activities.borrow;

import android.app.FragmentManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PaymentWayResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.UserBankResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.NumberFormatter;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.ProductDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BorrowActivity extends BackBaseActivity implements BorrowContract.View {


    @BindView(R.id.borrow_money)
    EditText mBorrowMoney;
    @BindView(R.id.day_rate)
    TextView mDayRate;
    @BindView(R.id.deadline)
    TextView mDeadLine;
    @BindView(R.id.withdrawBankCard)
    TextView mWithdrawBankCard;
    @BindView(R.id.promptly_borrow)
    Button mPromptlyBorrow;

    /**
     * Failure message saved by showPaymentWay, used later as the reason in the dialog opened by
     * showProductList.
     */
    private String dialogMessage ;
    /**
     * Loan terms passed in by the previous screen. They supply the validation limits and are
     * forwarded to the confirmation screen.
     */
    BorrowMessageInfo borrowMessageInfo;
    /**
     * First real-name bound card found by showUserBank; null until then, or if no such card is
     * found.
     */
    UserBankInfo userBankInfo;
    /**
     * Display name of that card (short name plus last four digits), later forwarded to the
     * confirmation screen.
     */
    String withdrawBankName;
    @Override
    public BasePresenter createPresenter() {
        return createPresenterImpl();
    }

    @Override
    public void initData() {
        super.initData();
        setTitle(getString(R.string.my_borrow));
        mBorrowMoney.setText(deliveryData.borrowMoney);
        // borrowMessage must be present in deliveryData, because its getters are called right
        // away.
        borrowMessageInfo = deliveryData.borrowMessage;
        mDayRate.setText(borrowMessageInfo.getBaseRateDayStr());
        mDeadLine.setText(borrowMessageInfo.getProductPeriod()+"天");

        ((BorrowPresenter) presenter).loadUserBank();
        AppManager.getInstance().addTertiaryActivity(this);
    }

    @OnClick(R.id.promptly_borrow)
    void click(){
        // The checks run in order and stop at the first failure. Example with lowest loan 500 and
        // borrowable 2000: 300 is raised to 500 in the field, 1250 fails because 1250 % 100 is 50,
        // 2100 exceeds the limit, and 1500 reaches applyLoan.
        if (TextUtils.isEmpty(mBorrowMoney.getText().toString())){
            showToast("请输入借款金额");
        }else if (Double.valueOf(mBorrowMoney.getText().toString())<borrowMessageInfo.getLowestLoan()){
            showToast(getString(R.string.min_borrow_money)
                    .concat(NumberFormatter.formatNoDecimals(borrowMessageInfo.getLowestLoan())).concat("元"));
            // Besides the warning, the field is reset to the minimum so the next tap can pass this
            // check.
            mBorrowMoney.setText(NumberFormatter.formatNoDecimals(borrowMessageInfo.getLowestLoan()));
        }else if (Double.valueOf(mBorrowMoney.getText().toString())%100 != 0){
            showToast("借款金额必须为100的整数倍");
        }else if (Double.valueOf(mBorrowMoney.getText().toString()) > borrowMessageInfo.getCanBorrowAmount()){
            showToast("不能输入大于可借额度的金额");
        }else {
            ((BorrowPresenter) presenter).applyLoan();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_want_borrow_layout;
    }

    public BorrowPresenter createPresenterImpl(){
        return new BorrowPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public String getLoanAmount() {
        return mBorrowMoney.getText().toString();
    }

    @Override
    public String getOrioleOrderGid() {
        return borrowMessageInfo.getOrioleOrderGid();
    }


    @Override
    public String getWithdrawCardGid() {
        // Returns an empty string rather than null when no real-name card was found.
        return userBankInfo==null?"":userBankInfo.getCardGid();
    }

    /**
     * This and the next two getters return null; this screen has no order, loan or product id to
     * supply.
     */
    @Override
    public String getOrderGid() {
        return null;
    }

    @Override
    public String getLoanGid() {
        return null;
    }

    @Override
    public String getProductId() {
        return null;
    }


    @Override
    public void showUserBank(UserBankResponse result) {
        if (result.isRet()){
            // The button is enabled on any successful response, even if the loop below finds no
            // real-name card.
            mPromptlyBorrow.setEnabled(true);
            // Show the first card bound under the user's real name, with the last four digits of its number
            for (UserBankInfo bankInfo:result.getData().userBankList.withdrawBankcard){
                if (bankInfo.isRealNameBindCard()){
                    userBankInfo = bankInfo;
                    withdrawBankName = userBankInfo.getBankShortName();
                    // The suffix is added only when a card number is present. For example, short
                    // name ABC and a number ending in 6789 gives ABC(6789).
                    if (!StringUtils.isEmpty(userBankInfo.getCardNo())){
                        withdrawBankName  =withdrawBankName.concat("(").concat(userBankInfo.getCardNo().
                                substring(userBankInfo.getCardNo().length()-4,userBankInfo.getCardNo().length())).concat(")");
                    }
                    mWithdrawBankCard.setText(withdrawBankName);
                    break;
                }
            }
        }else {
            if (DialogHelper.handleResponseCode(this,result)){
                showToast(result.getMessage());
            }
        }
    }

    @Override
    public void showBorrowStatus(BorrowStatusResponse result) {

    }

    @Override
    public void showPaymentWay(PaymentWayResponse result) {
        if (result.isRet()){
            // Everything the confirmation screen needs is copied into pendingDeliveryData before
            // Navigator opens it.
            pendingDeliveryData.borrowMoney = mBorrowMoney.getText().toString();
            pendingDeliveryData.paymentWayInfo = result.getData();
            pendingDeliveryData.withdrawUserBankStr = withdrawBankName;
            pendingDeliveryData.borrowMessage = borrowMessageInfo;
            Navigator.gotoBorrowAffirm(this,pendingDeliveryData);
        }else  {
            // The codes are checked only when DialogHelper.handleResponseCode returns true;
            // otherwise nothing more is shown here.
            if (DialogHelper.handleResponseCode(this,result)){
                // These codes offer other products instead of a plain error message
                if (24005 == result.getCode()||24003 == result.getCode()){
                    // Saved so the product dialog can show it as the reason once loadProducts
                    // answers.
                    dialogMessage = result.getMessage();
                    ((BorrowPresenter) presenter).loadProducts();
                }else {
                    showToast(result.getMessage());
                }
            }
        }
    }

    @Override
    public void showProducts(ProductResponse result) {
        if (result.isRet()){
            showProductList(result.getData().resultList);
        }else {
            if (DialogHelper.handleResponseCode(this,result)){
                showToast(result.getMessage());
            }
        }
    }

    @Override
    public void showProductList(List<ProductInfo> products) {
        // The dialog shows the product list with the message saved in showPaymentWay as its
        // reason. dialogMessage is null if that path has not run.
        ProductDialogFragment dialogFragment = new ProductDialogFragment.Builder()
                .setTitle("审核失败")
                .setProducts(products)
                .setReason(dialogMessage)
                .build();
        FragmentManager fragmentManager = getFragmentManager();
        // Shown through VdsAgent.showDialogFragment with the tag loan, on the platform
        // FragmentManager rather than a support one.
        VdsAgent.showDialogFragment(dialogFragment,fragmentManager,"loan");
    }
}
