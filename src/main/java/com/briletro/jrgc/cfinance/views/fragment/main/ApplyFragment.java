/*
 * Shows the borrow screen: ApplyPresenter fetches borrow data, the result is kept in borrowInfo,
 * and bindBorrowInfo() turns it into labels, one of two seek bars and the choice of apply or
 * want-limit button. Loading starts from onResume() and from pull-to-refresh in onRefresh(), and
 * the presenter answers through showBorrowMessage(), showProducts(), setLoading() and
 * finishLoading(). Button clicks and clickable spans lead to handleApplyClick(), which either
 * loads a product list for a ProductDialogFragment or opens the credit-list web page. Dragging the
 * seek bar recomputes the amount in mLimit from moneyStep and the lowest loan. The click paths
 * read borrowInfo without a null check, so they need a successful load to have set it first.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.liaoinstan.springview.widget.SpringView;
import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductResponse;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.NumberFormatter;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.widgets.ProductDialogFragment;
import com.briletro.jrgc.cfinance.views.widgets.SpringHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Holds the latest BorrowMessageInfo and drives the seek bar, the amount labels and which buttons
 * show from it. It also receives the SpringView callbacks onRefresh() and onLoadMore().
 */
public class ApplyFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener, SpringView.RefreshListener, ApplyContract.View {
    @BindView(R.id.limit)
    TextView mLimit;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.max_money)
    TextView mMaxMoney;
    @BindView(R.id.line_of_credit)
    TextView mLineOfCredit;
    @BindView(R.id.borrow_limit)
    TextView mBorrowLimit;
    @BindView(R.id.apply)
    Button mApply;
    @BindView(R.id.want_limit)
    Button mWantLimit;
    @BindView(R.id.min_money)
    TextView mMinMoney;
    @BindView(R.id.no_money_add_money)
    TextView mNoMoney;
    @BindView(R.id.no_money_warn)
    TextView mNoMoneyWarn;
    @BindView(R.id.seekBar_noMoney)
    SeekBar mSeekBarNoMoney;
    @BindView(R.id.swipe_refresh)
    SpringView mSpringView;
    @BindView(R.id.greater_than_zero_money_layout)
    LinearLayout mGreaterThanZeroMoneyLayout;
    @BindView(R.id.zero_money_layout)
    LinearLayout mZeroMoneyLayout;
    @BindView(R.id.apply_tip)
    TextView apply_tip;

    /**
     * The data from the last response whose isRet() was true. It stays null until then, and
     * resetToDefault() does not clear it.
     */
    BorrowMessageInfo borrowInfo;
    /**
     * Set only when canBorrowAmount exceeds lowestLoan, as the money per seek bar unit: 3000 and
     * 500 give (3000 - 500) / 100 = 25.0.
     */
    double moneyStep;                //步长
    /**
     * Written by handleApplyClick() before the products load and read when showProducts() builds
     * the dialog, so the dialog follows the latest click.
     */
    private boolean promoteEnabled;  // whether the product dialog shows the promote-limit button

    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mSeekBar.setOnSeekBarChangeListener(this);

        mSeekBar.setMax(100);
        mSeekBar.setProgress(100);

        mSpringView.setHeader(new SpringHeader(getActivity()));
        mSpringView.setType(SpringView.Type.FOLLOW);
        mSpringView.setListener(this);
        Constants.tokenReady = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // There are three cases. With no uid the view resets to defaults. When tokenReady is set,
        // the data loads once and the flag is cleared. Otherwise the data reloads only while the
        // last status was "2", so that state is fetched again each time the screen comes back.
        if(TextUtils.isEmpty(AccountSession.getInstance(getActivity()).getUserInfo().getUid())){
            resetToDefault();
        }else if(Constants.tokenReady) {
            ((ApplyPresenter)presenter).loadBorrowMessage(false);
            Constants.tokenReady = false;
        }else {
            if(borrowInfo != null && "2".equals(borrowInfo.getBorrowBtnStatus()))
                ((ApplyPresenter)presenter).loadBorrowMessage(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_layout;
    }

    public ApplyPresenter buildPresenter() {
        // Builds the presenter from the data source and RxJava's Android main-thread and io
        // schedulers.
        return new ApplyPresenter(
                ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(),
                Schedulers.io());
    }

    @Override
    public void setLoading(boolean loading) {
        // Only false acts, and it always shows the progress dialog. True is ignored.
        if (!loading) {
            showProgress();
        }
    }
    //下拉刷新
    @Override
    public void finishLoading(boolean isLoading) {
        // True ends the SpringView refresh animation. False hides the progress dialog that
        // setLoading(false) shows.
        if (isLoading)
            mSpringView.finishRefresh();
        else
            hideProgress();
    }

    @Override
    public String getProductId() {
        // Always reports product "1".
        return "1";
    }

    @OnClick({R.id.want_limit, R.id.apply, R.id.no_money_add_money })
    void click(View v) {
        // Only apply and want_limit have cases, so a click on no_money_add_money does nothing
        // here.
        switch (v.getId()) {
            case R.id.apply:

                // Status "1" goes to card binding, "2" to handleApplyClick(true), and "3" and
                // "101" only toast the server's description. Any other status opens the borrow
                // page.
                switch (borrowInfo.getBorrowBtnStatus()){
                    case "1": // 未绑卡
                        pendingDeliveryData.bindBankFromType = 1;
                        Navigator.gotoBindBankCard(getActivity(),pendingDeliveryData);
                        break;

                    case "2":
                        handleApplyClick(true);
                        break;

                    case "3":
                    case "101":
                        showToast(borrowInfo.getBorrowBtnDesc());
                        break;

                    default:
                        // The amount is read back from the label, so it is the formatted text last
                        // written by bindBorrowInfo() or onProgressChanged().
                        pendingDeliveryData.borrowMoney = mLimit.getText().toString();
                        pendingDeliveryData.borrowMessage = borrowInfo;
                        Navigator.gotoBorrow(getActivity(),pendingDeliveryData);
                        break;
                }
                break;
            case R.id.want_limit:
                handleApplyClick(true);
                break;
        }
    }

    @Override
    public void showBorrowMessage(BorrowMessageResponse response) {
        // On success the apply button is re-enabled and the view is rebound. On failure
        // DialogHelper sees the response first, and a toast shows only when it returns true.
        if(response.isRet()) {
            mApply.setEnabled(true);
            borrowInfo = response.getData();
            bindBorrowInfo();
        } else if(DialogHelper.handleResponseCode(getActivity(),response)) {
            showToast(response.getMessage());
        }
    }

    @Override
    public void showProducts(ProductResponse response) {
        if(response.isRet()) {
            showProductDialog(response.getData().resultList);
        } else if(DialogHelper.handleResponseCode(getActivity(),response)) {
            showToast(response.getMessage());
        }
    }
    
    /**
     * First restores the normal state: a draggable seek bar, the non-zero layout and the grey
     * want-limit button. It then picks one of three branches by comparing canBorrowAmount with
     * lowestLoan. Last, the button-status switch overrides visibility and text, so its settings
     * win over the branch's.
     */
    private void bindBorrowInfo() {
        mLineOfCredit.setText(NumberFormatter.formatNoDecimals(borrowInfo.getCreditLine()));
        mMaxMoney.setText(NumberFormatter.formatNoDecimals(borrowInfo.getCanBorrowAmount()));
        mMinMoney.setText(NumberFormatter.formatNoDecimals(borrowInfo.getLowestLoan()));
        mBorrowLimit.setText(NumberFormatter.formatNoDecimals(borrowInfo.getProductPeriod()));
        mLimit.setText(NumberFormatter.formatNoDecimals(borrowInfo.getCanBorrowAmount()));

        mWantLimit.setBackground(getResources().getDrawable(R.drawable.background_f0f0f0));
        mWantLimit.setTextColor(getResources().getColor(R.color.color_6aa4f0));
        // 允许拖动SeekBar
        mSeekBar.setOnTouchListener((view, event) -> false);
        mGreaterThanZeroMoneyLayout.setVisibility(View.VISIBLE);
        mZeroMoneyLayout.setVisibility(View.GONE);


        // A non-empty redirect type other than "0" turns the last two characters of the tip into a
        // type-2 span. That span is drawn in color_6aa4f0 and calls handleApplyClick(false).
        if (!StringUtils.isEmpty(borrowInfo.getRedirectType()) && !"0".equals(borrowInfo.getRedirectType())) {
            apply_tip.setText(R.string.apply_tip_other_loan);
            setClickableText(2, apply_tip.length() - 2, apply_tip.length(),apply_tip.getText().toString());
        }

        // 1，可借金额等于最低借款，SeekBar不可拖动
        if(borrowInfo.getCanBorrowAmount() == borrowInfo.getLowestLoan()) {
            mMinMoney.setVisibility(View.VISIBLE);
            mMaxMoney.setVisibility(View.VISIBLE);
            mApply.setVisibility(View.VISIBLE);
            mWantLimit.setVisibility(View.VISIBLE);

            mSeekBar.setMax(100);
            mSeekBar.setProgress(100);
            // 拦截触摸，禁止拖动
            mSeekBar.setOnTouchListener((view, event) -> true);

            mSeekBar.setVisibility(View.VISIBLE);
            mSeekBarNoMoney.setVisibility(View.GONE);
            mNoMoney.setText(getString(R.string.max_borrow));
            mMaxMoney.setText(NumberFormatter.formatNoDecimals(borrowInfo.getCanBorrowAmount()));
            // 2，可借金额大于最低借款
        }else if(borrowInfo.getCanBorrowAmount() > borrowInfo.getLowestLoan()) {
            mMinMoney.setVisibility(View.VISIBLE);
            mMaxMoney.setVisibility(View.VISIBLE);
            mApply.setVisibility(View.VISIBLE);
            mWantLimit.setVisibility(View.VISIBLE);

            // For example, 3000 and 500 give 25.0 per progress unit, which onProgressChanged()
            // uses.
            moneyStep = (borrowInfo.getCanBorrowAmount() - borrowInfo.getLowestLoan())/100.0;

            mSeekBar.setMax(100);
            mSeekBar.setProgress(100);
            mNoMoney.setText(getString(R.string.max_borrow));

            mSeekBar.setVisibility(View.VISIBLE);
            mSeekBarNoMoney.setVisibility(View.GONE);
            //3,可借金额小于最低借款
        }else {
            // Covers canBorrowAmount below lowestLoan, including zero. Apply is hidden and
            // want-limit becomes the green main button.
            mMinMoney.setVisibility(View.GONE);
            mMaxMoney.setVisibility(View.GONE);
            mApply.setVisibility(View.GONE);
            mWantLimit.setVisibility(View.VISIBLE);

            mWantLimit.setBackground(getResources().getDrawable(R.drawable.background_green_btn));
            mWantLimit.setTextColor(getResources().getColor(R.color.white));

            // Only an exact 0.0 switches to the zero-money layout, whose warning also gets a
            // type-1 span.
            if (borrowInfo.getCanBorrowAmount() == 0.0){
                mGreaterThanZeroMoneyLayout.setVisibility(View.GONE);
                mZeroMoneyLayout.setVisibility(View.VISIBLE);
                mNoMoneyWarn.setText(String.format(getString(R.string.support_out_500),NumberFormatter.formatNoDecimals(borrowInfo.getLowestLoan())));

                SpannableStringBuilder noMoneySpan = new SpannableStringBuilder(mNoMoneyWarn.getText());
                // The span runs from length-4 up to length-2, so a 20-character text marks indices
                // 16 and 17. It relies on the formatted support_out_500 text keeping that shape.
                noMoneySpan.setSpan(new ActionSpan(1), noMoneySpan.length() - 4, noMoneySpan.length() - 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mNoMoneyWarn.setMovementMethod(LinkMovementMethod.getInstance());
                mNoMoneyWarn.setText(noMoneySpan);
            }

            // mNoMoney gets the same text and span in both below-minimum cases.
            mNoMoney.setText(String.format(getString(R.string.support_out_500),NumberFormatter.formatNoDecimals(borrowInfo.getLowestLoan())));
            SpannableStringBuilder zeroSpan = new SpannableStringBuilder(mNoMoney.getText());
            zeroSpan.setSpan(new ActionSpan(1), zeroSpan.length() - 4, zeroSpan.length() - 2,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mNoMoney.setMovementMethod(LinkMovementMethod.getInstance());
            mNoMoney.setText(zeroSpan);

            mSeekBar.setVisibility(View.GONE);
            mSeekBarNoMoney.setVisibility(View.VISIBLE);
            // The second seek bar is set to max 0 and progress 0.
            mSeekBarNoMoney.setMax(0);
            mSeekBarNoMoney.setProgress(0);
        }

        // Statuses "1" and "101" show apply instead of want-limit, clear the credit line and reset
        // the label text. "2" shows only the green want-limit button. Other statuses keep what the
        // amount branch set.
        switch (borrowInfo.getBorrowBtnStatus()){
            case "1": // 未绑卡
            case "101":
                mApply.setVisibility(View.VISIBLE);
                mWantLimit.setVisibility(View.GONE);
                mLineOfCredit.setText("--");
                mNoMoney.setText(getString(R.string.max_borrow));

                break;

            case "2":
                mApply.setVisibility(View.GONE);
                mWantLimit.setVisibility(View.VISIBLE);
                mWantLimit.setBackground(getResources().getDrawable(R.drawable.background_green_btn));
                mWantLimit.setTextColor(getResources().getColor(R.color.white));
                mLineOfCredit.setText("--");

                break;
        }
    }

    // 允许拖动SeekBar
    static boolean handleTouch(View view, MotionEvent event) {
        return false;
    }

    // 拦截触摸，禁止拖动
    static boolean blockTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * Puts an ActionSpan of the given type over [startIndex, endIndex) and installs it on mNoMoney
     * for type 1 or apply_tip for type 2. LinkMovementMethod lets the span receive clicks. Any
     * other type builds the span but shows nothing.
     */
    private void setClickableText(int needBorrowDetails, int startIndex, int endIndex,String content) {
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        span.setSpan(new ActionSpan(needBorrowDetails), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        switch (needBorrowDetails) {
            case 1:
                mNoMoney.setMovementMethod(LinkMovementMethod.getInstance());
                mNoMoney.setText(span);
                break;
            case 2:
                apply_tip.setMovementMethod(LinkMovementMethod.getInstance());
                apply_tip.setText(span);
                break;
        }
    }
    /**
     * The type sets the color (1 white, 2 color_6aa4f0) and whether the click turns on the
     * promote-limit button in the product dialog (only type 1).
     */
    class ActionSpan extends ClickableSpan {
        int type;
        public ActionSpan(int type) {
            this.type = type;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
            switch (type){
                case 1:
                    ds.setColor(getResources().getColor(R.color.white));
                    break;
                case 2:
                    ds.setColor(getResources().getColor(R.color.color_6aa4f0));
            }
            // setFlags replaces every paint flag, so the text ends up underlined after all, and
            // anti-aliasing has to be set again afterwards.
            ds.setFlags(Paint.UNDERLINE_TEXT_FLAG );
            ds.setAntiAlias(true);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // VdsAgent sees the click before the app's handler runs.
            VdsAgent.onClick(this, v);
            handleApplyClick(type == 1);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label reads can_borrow below 100 and max_borrow at 100. The amount changes only when
        // canBorrowAmount exceeds lowestLoan, which is the only case where moneyStep is set. The
        // product is divided by 100 before rounding and multiplied back after, so the rounding
        // applies to the amount in hundreds. With moneyStep 25.0 and progress 40: 40 * 25 / 100 =
        // 10.0, times 100 is 1000, plus 500 gives 1500.
        double seekBarProgress = Math.floor(seekBar.getProgress());
        if(borrowInfo != null){
            if (progress < 100){
                mNoMoney.setText(getString(R.string.can_borrow));
            }else {
                mNoMoney.setText(getString(R.string.max_borrow));
            }
            if(borrowInfo.getCanBorrowAmount() > borrowInfo.getLowestLoan()) {
                //加上最低可申请
                double moneyTest = NumberFormatter.parseRoundedDouble(seekBarProgress * moneyStep/100.0).doubleValue() * 100 + borrowInfo.getLowestLoan();
                mLimit.setText(NumberFormatter.formatNoDecimals(moneyTest));
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    @Instrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The only action is reporting the seek bar release to VdsAgent.
        VdsAgent.onStopTrackingTouch(this, seekBar);
    }

    @Override
    public void onRefresh() {
        ((ApplyPresenter)presenter).loadBorrowMessage(true);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Used when logged out. It sets a full seek bar, a blank amount, a "--" credit line, fixed 500
     * and 10000 range labels, and shows apply with want-limit hidden.
     */
    private void resetToDefault() {
        mSeekBar.setMax(100);
        mSeekBar.setProgress(100);

        mLimit.setText("");
        mLineOfCredit.setText("--");
        mMinMoney.setText("500");
        mMaxMoney.setText("10000");
        mApply.setVisibility(View.VISIBLE);
        mWantLimit.setVisibility(View.GONE);
    }

    private void redirectToProduct() {
        // The current activity is finished through AppManager before any navigation. Only redirect
        // type "2" then opens a product detail page with the redirect product id.
        AppManager.getInstance().finishActivity(getActivity());
        switch (borrowInfo.getRedirectType()){
            case "2":
                pendingDeliveryData.productId = borrowInfo.getRedirectProductId();
                Navigator.gotoProductDetail(getContext(), pendingDeliveryData);
                break;
        }
    }

    private void showProductDialog(List<ProductInfo> products) {

        ProductDialogFragment.Builder builder = new ProductDialogFragment.Builder()
                .setTitle("提示")
                .setProducts(products);
        // The promote-limit button, which opens the credit-list page, is added only when the last
        // handleApplyClick() passed true.
        if (promoteEnabled) {
            builder.setBottomButton(getString(R.string.dialog_promote_limit), this::openProductPage);
        }
        ProductDialogFragment dialog = builder.build();
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        // A DialogFragment is shown through VdsAgent. Anything else calls show() directly.
        if (!(dialog instanceof DialogFragment)) {
            dialog.show(fragmentManager, "loan");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialog, fragmentManager, "loan");
        }
    }

    void openProductPage(ProductDialogFragment dialog) {
        Navigator.gotoWebPage(getActivity(), StringUtils.buildCreditListUrl(getUid(), getToken()));
    }

    private void handleApplyClick(boolean promoteEnabled) {
        this.promoteEnabled = promoteEnabled;
        // A redirect type other than empty or "0" loads products, and the result arrives in
        // showProducts(). Otherwise the credit-list page opens right away with the user's uid and
        // token.
        if (!StringUtils.isEmpty(borrowInfo.getRedirectType()) && !"0".equals(borrowInfo.getRedirectType()))
            ((ApplyPresenter)presenter).loadProducts();
        else
            Navigator.gotoWebPage(getActivity(), StringUtils.buildCreditListUrl(getUid(), getToken()));
    }
}
