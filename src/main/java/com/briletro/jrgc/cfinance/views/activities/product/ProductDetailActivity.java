/*
 * Product detail screen. The presenter loads the product, and showProductDetail fills the header,
 * rate, term, labels and HTML description. Opened from a web page, the bottom button downloads the
 * product's app. Otherwise, inactive users go through loadBorrowMessage, which may route to
 * bank-card binding or on to loadDmStatus, and active users go straight to loadDmStatus.
 * showDmStatus then opens the loan application result or a dialog whose confirm may open an order
 * page and always finishes this activity. productName, downloadUrl and declareDialog carry state
 * from the detail response to later clicks.
 */
package com.briletro.jrgc.cfinance.views.activities.product;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.DmStatusResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.Label;
import com.briletro.jrgc.cfinance.data.remote.model.response.LoanDeclare;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductDetailResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.ProductInfo;
import com.briletro.jrgc.cfinance.update.AppUpdater;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.ImageLoader;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;
import com.briletro.jrgc.cfinance.views.widgets.ListDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivity extends BackBaseActivity implements ProductDetailContract.ProductDetailViewApi {

    @BindView(R.id.imageView)
    ImageView mProductImage;
    @BindView(R.id.product_detail_name)
    TextView mProductName;
    @BindView(R.id.product_detail_loan_range)
    TextView mProductLoanRange;
    @BindView(R.id.product_detail_label_layout)
    LinearLayout mProductLabelLayout;
    @BindView(R.id.product_detail_loan_time)
    TextView mTxtLoanTime;
    @BindView(R.id.product_detail_time_range)
    TextView mTxtTimeRange;
    @BindView(R.id.product_detail_dateRate)
    TextView mTxtDateRate;
    @BindView(R.id.bottom_layout_jump_btn)
    Button mJumpBtn;

    @BindView(R.id.product_detail_declare_layout)
    LinearLayout mDeclareLayout;
    @BindView(R.id.product_detail_web)
    WebView mHtmlTxt;

    /**
     * Built on the first declare click that has at least one fee rate, then reused. It stays null
     * while no rate is present, so each such click tries again.
     */
    private ListDialogFragment declareDialog;

    /**
     * Set from the detail response and used as the toolbar title, in the status-0 dialog button
     * text and as the order web page title.
     */
    private String productName;

    /**
     * Set only when the detail response has canBuy "0". The bottom button reads it when the screen
     * was opened from a web page.
     */
    private String downloadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        // newPresenter wires the presenter to the shared data source, with work on the io
        // scheduler and results delivered on the Android main thread.
        return newPresenter();
    }

    public ProductDetailPresenter newPresenter() {
        return new ProductDetailPresenter(ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void initViews() {
        super.initViews();
        ((ProductDetailPresenter) presenter).loadProductDetail();
        // This is the first button text, taken from the entry path; a successful detail response
        // replaces it according to canBuy.
        if (!deliveryData.isFromWeb2ProductDetail) {
            mJumpBtn.setText(getString(R.string.immediate_take_money));
        } else {
            mJumpBtn.setText(getString(R.string.immediate_download));
        }
    }

    @Override
    public String getProductId() {
        return deliveryData.productId;
    }

    @Override
    public void showProductDetail(ProductDetailResponse response) {

        // If the response fails, no fields are filled in. The message is passed to
        // showFloatingToast only when handleResponseCode returns true.
        if (!response.isRet()) {
            if (DialogHelper.handleResponseCode(this, response))
                showFloatingToast(response.getMessage());
            return;
        }
        // The rate text and the fee-dialog click listener are set together, so without a month
        // rate this method gives the declare layout no listener.
        if (!StringUtils.isEmpty(response.getData().getMonthRateStr())) {
            mTxtDateRate.setText(response.getData().getMonthRateStr());
            mDeclareLayout.setOnClickListener(DeclareClickListener.create(this, response));
        }

        if (!StringUtils.isEmpty(response.getData().getTermRangeStr())) {
            // Term type "1" appends "天", so "7-30" becomes "7-30天". Any other type, null included,
            // appends "个月", so "3-12" becomes "3-12个月".
            if ("1".equals(response.getData().getTermRangeType())) {
                mTxtTimeRange.setText(response.getData().getTermRangeStr().concat("天"));
            } else {
                mTxtTimeRange.setText(response.getData().getTermRangeStr().concat("个月"));
            }
        }

        if (!StringUtils.isEmpty(response.getData().getFastLoanValue())) {
            mTxtLoanTime.setText(response.getData().getFastLoanValue());
        }

        productName = response.getData().getProductName();
        setTitle(productName);
        ImageLoader.loadImageWithFallback(this, response.getData().getProductLogo(), R.drawable.loan_logo_icon, R.drawable.loan_logo_icon, mProductImage);
        mProductName.setText(response.getData().getProductName());
        mProductLoanRange.setText(String.format(getString(R.string.loan_range), response.getData().getAmountStr()));

        if (response.getData().getProductLabelList() != null) {
            addLabels(response.getData().getProductLabelList());
        }

        if (!StringUtils.isEmpty(response.getData().getDescInfo())) {
            // setWebContentsDebuggingEnabled exists only from API 19, hence the version check. It
            // switches off remote debugging of the app's WebView content.
            if (Build.VERSION.SDK_INT >= 19) {
                mHtmlTxt.setWebContentsDebuggingEnabled(false);
            }
            mHtmlTxt.loadDataWithBaseURL(null, response.getData().getDescInfo(), "text/html", "utf-8", null);
        }

        // canBuy "0" stores the app download URL and shows the download label. Any other value,
        // null included, shows the take-money label and leaves downloadUrl as it was.
        if ("0".equals(response.getData().getCanBuy())) {
            downloadUrl = response.getData().getAndroidSoftwareUrl();
            mJumpBtn.setText(getString(R.string.immediate_download));
        } else {
            mJumpBtn.setText(getString(R.string.immediate_take_money));
        }
    }

    /**
     * Called by DeclareClickListener. Only the product data of the captured response is used; the
     * clicked view is ignored.
     */
    void onDeclareClick(ProductDetailResponse response, View view) {
        showDeclareDialog(response.getData());
    }

    @Override
    public void showDmStatus(DmStatusResponse response) {

        if (!response.isRet()) {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
            return;
        }

        // An empty canStatus is read as 0, and text that is not a number makes parseInt throw.
        // Status 2 opens the loan application (page_index 1) for this product; every other status
        // opens the dialog.
        int canStatus = StringUtils.isEmpty(response.getData().canStatus) ? 0 : Integer.parseInt(response.getData().canStatus);
        if (canStatus != 2) {
            showLoanDialog(canStatus, response.getData().canMessage, response.getData().loanUuid);
        } else {
            pendingDeliveryData.productId = deliveryData.productId;
            pendingDeliveryData.page_index = 1;
            Navigator.gotoLoanApplyResult(this, pendingDeliveryData);
        }
    }

    @Override
    public void showBorrowMessage(BorrowMessageResponse response) {
        if (!response.isRet()) {
            if (DialogHelper.handleResponseCode(this, response)) {
                showToast(response.getMessage());
            }
            return;
        }
        // borrowBtnStatus "1" sends the user to bank-card binding, and "101" only shows the
        // binding tip. Any other value, null included, continues to the loan status check through
        // loadDmStatus.
        if ("1".equals(response.getData().getBorrowBtnStatus())) {
            Navigator.gotoBindBankCard(this, pendingDeliveryData);
        } else if ("101".equals(response.getData().getBorrowBtnStatus())) {
            showToast(getString(R.string.binding_card_tip));
        } else {
            ((ProductDetailPresenter) presenter).loadDmStatus();
        }
    }

    /**
     * Shows the apply dialog; with status 0 its button opens the product page.
     */
    private void showLoanDialog(int canStatus, String canMessage, final String loanUuid) {
        // Status 0 formats go_product_watch with productName; every other non-2 status uses
        // try_other_loan_product. For example, canStatus 1 shows the try-other text, and
        // confirming it only finishes the activity.
        String confirmBtnStr = (canStatus == 0) ? String.format(getString(R.string.go_product_watch), productName) : getString(R.string.try_other_loan_product);
        // The positive-button callback is built from this activity, canStatus and loanUuid, and
        // the dialog is set to be cancelled by a touch outside.
        CustomDialogFragment customDialogFragment = new CustomDialogFragment.Builder().message(canMessage).positiveButton(confirmBtnStr, ProductDialogCallback.create(this, canStatus, loanUuid)).canceledOnTouchOutside(true).build();
        customDialogFragment.show(getSupportFragmentManager(), "apply");
    }

    /**
     * Confirm handler for the apply dialog; the fragment argument is unused. Only status 0 opens a
     * web page titled with productName, with a close button, at an order URL built from the
     * session token, loanUuid and user id. The activity finishes in every case, after any
     * navigation has started.
     */
    void onLoanDialogConfirm(int canStatus, String loanUuid, CustomDialogFragment fragment) {
        if (canStatus == 0) {
            pendingDeliveryData.web_title = productName;
            pendingDeliveryData.web_ShowCloseBtn = true;
            pendingDeliveryData.web_url = AppUtils.buildOrderJumpUrl(getToken(), loanUuid, getUid());
            Navigator.gotoWebView(this, pendingDeliveryData);
        }
        finish();
    }

    private void showDeclareDialog(ProductInfo productInfo) {
        // Built once from the product's rates: loan rate, service rate and commission rate each
        // add one row only when their text is non-empty, giving zero to three rows. For example,
        // only loanRateStr and commRateStr present gives two rows: the monthly rate, then the
        // one-off payment.
        if (declareDialog == null) {
            List<LoanDeclare> declares = new ArrayList<>();
            if (!StringUtils.isEmpty(productInfo.getLoanRateStr())) {
                declares.add(createDeclare(getString(R.string.loan_declare_monthRate), productInfo.getLoanRateStr(), getString(R.string.loan_declare_monthRate_msg)));
            }
            if (!StringUtils.isEmpty(productInfo.getServiceRateStr())) {
                declares.add(createDeclare(getString(R.string.loan_declare_monthServiceRate), productInfo.getServiceRateStr(), getString(R.string.loan_declare_month_serviceRate_msg)));
            }
            if (!StringUtils.isEmpty(productInfo.getCommRateStr())) {
                declares.add(createDeclare(getString(R.string.loan_declare_once_pay), productInfo.getCommRateStr(), getString(R.string.loan_declare_once_pay_msg)));
            }
            // With no rate row, no dialog is built or shown and declareDialog stays null.
            if (declares.size() > 0) {
                DeclareAdapter declareAdapter = new DeclareAdapter(this);
                declareAdapter.setData(declares);
                declareDialog = new ListDialogFragment.Builder()
                        .setAdapter(declareAdapter)
                        .setTitle("费用说明")
                        .setPositiveButton("知道了", null)
                        .setCanceledOnTouchOutside(false)
                        .build();
                declareDialog.show(getFragmentManager(), "dialog");
            }
        } else {
            // Later clicks show the same instance with its first rows, even if a newer response
            // has arrived since.
            declareDialog.show(getFragmentManager(), "dialog");
        }
    }

    /**
     * Packs one fee row: the type label, the rate text and the explanatory message, matching
     * DeclareAdapter's three text views.
     */
    private LoanDeclare createDeclare(String declareType, String declareRate, String declareMsg) {
        LoanDeclare loanDeclare = new LoanDeclare();
        loanDeclare.setDeclareType(declareType);
        loanDeclare.setDeclareMsg(declareMsg);
        loanDeclare.setDeclareRate(declareRate);
        return loanDeclare;
    }

    private void addLabels(List<Label> labels) {
        for (int i = 0; i < labels.size(); i++) {
            mProductLabelLayout.addView(createLabelView(i, labels.get(i)));
        }
    }

    /**
     * Builds one white-text label chip. Types "1" and "2" each get their own background and left
     * icon, and any other type gets the fast-loan ones. Padding and margins are in pixels, and
     * text size 10 is in sp.
     */
    private TextView createLabelView(int index, Label label) {
        TextView textView = new TextView(this);
        textView.setPadding(6, 2, 6, 2);
        textView.setTextSize(10);
        textView.setTextColor(getResources().getColor(R.color.white));
        Drawable drawableLeft;
        int solid;
        switch (label.getLabelType()) {
            case "1":
                solid = R.drawable.lable_solid_fd6f79;
                drawableLeft = getResources().getDrawable(R.drawable.loan_approve_white_icon);
                break;
            case "2":
                solid = R.drawable.lable_solid_318de1;
                drawableLeft = getResources().getDrawable(R.drawable.loan_authorize_white_icon);
                break;
            default:
                solid = R.drawable.lable_solid_fast_loan;
                drawableLeft = getResources().getDrawable(R.drawable.loan_lightning_white_icon);
                break;
        }
        textView.setTextColor(getResources().getColor(R.color.white));
        // setCompoundDrawables draws nothing without bounds, so the icon is first sized to its own
        // minimum width and height.
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        textView.setCompoundDrawables(drawableLeft, null, null, null);
        textView.setCompoundDrawablePadding(2);
        textView.setTextSize(10);
        textView.setBackgroundResource(solid);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first chip sits flush at the start and every later one gets a 10 px left gap. For
        // example, three labels get gaps before the second and third only.
        if (index != 0) {
            layoutParams.setMargins(10, 0, 0, 0);
        }
        textView.setLayoutParams(layoutParams);
        textView.setText(label.getLabelValue());
        return textView;
    }

    @OnClick(R.id.bottom_layout_jump_btn)
    public void onViewClicked() {
        // Opened from a web page, the button downloads. Otherwise it starts the loan checks, and
        // whether the account session reports an active user decides which check runs first.
        if (!deliveryData.isFromWeb2ProductDetail) {
            if (AccountSession.getInstance(this).isUserActive()) {
                ((ProductDetailPresenter) presenter).loadDmStatus();
            } else {
                ((ProductDetailPresenter) presenter).loadBorrowMessage();
            }
        } else {
            // downloadUrl is set only by a detail response with canBuy "0". Before that response,
            // or for any other canBuy, the click shows the toast instead.
            if (!StringUtils.isEmpty(downloadUrl)) {
                new AppUpdater(ProductDetailActivity.this, downloadUrl, AppUpdater.DOWNLOAD_TYPE_BACKGROUND);
            } else {
                showToast("未获取到下载地址");
            }
        }
    }
}
