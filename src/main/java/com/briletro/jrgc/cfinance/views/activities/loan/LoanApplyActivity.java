/*
 * Runs one form screen that either applies for a loan (deliveryData.page_index of 1) or edits
 * stored personal info (any other value), reporting every field to LoanApplyPresenter through the
 * LoanApplyContract.View getters. initData sets up the page for its mode, builds the clickable
 * agreement text, registers a location listener, wires the loan-amount watcher, loads option lists
 * and then asks for permissions. A grant starts the location client, and LocationReceiver keeps
 * the first fix. initViews asks the presenter for the saved profile, which fills the form in
 * onPersonalInfoResult. Submit runs validateForm, then calls loadApplyInfo or submitApply, and
 * their results return through onLoadApplyResult or onSubmitUserInfoResult.
 */
package com.briletro.jrgc.cfinance.views.activities.loan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.LoadApplyResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.PersonalInfoResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.SubmitUserInfoResponse;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.DeviceUtils;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.PositionClickableSpan;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BackBaseActivity;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;
import com.briletro.jrgc.cfinance.views.widgets.OptionPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One screen with two modes, chosen by deliveryData.page_index. With 1 it is a loan application
 * with amount, term and agreement. Any other value hides those and edits personal info only. The
 * presenter reads every field back through the LoanApplyContract.View getters below.
 */
public class LoanApplyActivity extends BackBaseActivity implements PositionClickableSpan.OnPositionClickListener,
        LoanApplyContract.View {
    @BindView(R.id.edit_loan_amount)
    EditText editLoanAmount;
    @BindView(R.id.edit_id_number)
    EditText editIdNumber;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_credit_card)
    EditText editCreditCard;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.edit_home_address)
    EditText editHomeAddress;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.edit_contact)
    EditText editContact;
    @BindView(R.id.tv_contact_relation)
    TextView tvContactRelation;
    @BindView(R.id.edit_contat_phone)
    EditText editContatPhone;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_work_years)
    TextView tvWorkYears;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_loan)
    TextView tvLoan;
    @BindView(R.id.tv_loan_title)
    TextView tvLoanTitle;
    @BindView(R.id.loan_amount_layout)
    RelativeLayout loanAmountLayout;
    @BindView(R.id.term_layout)
    RelativeLayout termLayout;
    @BindView(R.id.nested_scrollview)
    NestedScrollView nestedScrollview;
    /**
     * The popup shown most recently; each selection callback dismisses it through this field, so
     * only one popup is tracked at a time.
     */
    private OptionPopup popup;
    /**
     * Selected option positions that the getters send as decimal strings. Relation, income and
     * work experience hold 0-based list positions, while homeSituationIndex holds the position
     * plus one. All stay 0 until a popup choice or a loaded profile sets them.
     */
    private int relationIndex = 0;
    private int workExperienceIndex = 0;
    private int incomeIndex = 0;
    private int homeSituationIndex = 0;
    /**
     * Kept as fields so onDestroy can detach the same listener instance and stop the client.
     */
    private LocationClient locationClient;
    private BDLocationListener locationListener;
    private List<String> incomeOptions;
    private List<String> relationOptions;
    private List<String> workExperienceOptions;
    private List<String> homeSituationOptions;
    /**
     * Last fix as "latitude,longitude"; it stays null until LocationReceiver gets a location, so
     * getLocation can return null.
     */
    private String location;
    /**
     * Term choices for the current amount; the amount watcher rebuilds it, and it is empty
     * whenever the amount field is empty.
     */
    private ArrayList<String> termOptions;

    @Override
    public BasePresenter createPresenter() {
        // The presenter is cast to LoanApplyPresenter in initViews and onClick, so this must keep
        // returning that type.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.loan_apply_layout;
    }

    public LoanApplyPresenter newPresenter() {
        // Receives the main-thread scheduler first and the io scheduler second, next to the shared
        // data source.
        return new LoanApplyPresenter(ApiProvider.provideDataSource(),
                AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void initData() {
        super.initData();
        // Mode switch: with 1 the amount, term and agreement rows stay visible; otherwise they are
        // hidden. validateForm and the submit branch check the same value so hidden fields are not
        // required.
        if (deliveryData.page_index == 1) {
            setTitle(getString(R.string.loan_apply));
            btnSubmit.setText(getString(R.string.apply_borrow));
        } else {
            setTitle(getString(R.string.personal_info));
            loanAmountLayout.setVisibility(View.GONE);
            termLayout.setVisibility(View.GONE);
            tvAgree.setVisibility(View.GONE);
            btnSubmit.setText(getString(R.string.confirm));
        }

        setupAgreementText();
        // initLocationClient must run before requestLocationPermission, because the grant path
        // calls setLocOption and start on locationClient.
        initLocationClient();
        setupListeners();
        initOptionLists();
        requestLocationPermission();
    }

    private void setupAgreementText() {
        String agree = getString(R.string.loan_apply_agreement);
        SpannableStringBuilder ssb = new SpannableStringBuilder(agree);
        PositionClickableSpan  accountAuthSpan = new PositionClickableSpan(1, this);
        PositionClickableSpan  personalAuthSpan = new PositionClickableSpan(2, this);
        // Fixed character offsets split the agreement text: characters 13 to 21 become link 1 and
        // 22 to the end become link 2. These numbers come back in onPositionClick, and the offsets
        // must change whenever the string resource's wording changes.
        ssb.setSpan(accountAuthSpan, 13, 22, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(personalAuthSpan, 22, agree.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass clicks to the spans.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setText(ssb);
    }

    private void requestLocationPermission() {
        // RxPermissions emits one combined Boolean for all three permissions. doOnNext runs first,
        // and a denial throws there, turning the stream into an error for
        // onLocationPermissionError instead of calling startLocating. Because of observeOn(io),
        // both consumers run on an io thread.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                )
                .doOnNext(this::onLocationPermissionResult)
                .observeOn(Schedulers.io())
                .subscribe(this::startLocating,
                        this::onLocationPermissionError);
    }

    void onLocationPermissionResult(Boolean granted) throws Exception {
        if (!granted) {
            showPermissionSettingDialog();
            // Throwing is what sends a denial to the error consumer; without it startLocating
            // would also run after a refusal.
            throw new RuntimeException("no permission");
        }
    }

    /**
     * Reached only after a grant, because a denial has already thrown; the argument is not used.
     */
    void startLocating(Boolean granted) throws Exception {
        startLocationRequest();
    }

    void onLocationPermissionError(Throwable throwable) throws Exception {
        // Called on the io thread the results are observed on; the toast needs the main thread.
        runOnUiThread(() -> showFloatingToast(getString(R.string.get_location_permission_failed)));
    }

    private void showPermissionSettingDialog() {
        // The only button is OK, and it closes the whole screen through
        // onPermissionSettingDialogConfirmed.
        CustomDialogFragment.Builder builder = new CustomDialogFragment.Builder();
        builder.title(getString(R.string.permission_set))
                .message(getString(R.string.open_location_set))
                .positiveButton(getString(R.string.dialog_button_ok), this::onPermissionSettingDialogConfirmed);
        CustomDialogFragment fragment = builder.build();
        FragmentManager fm = getSupportFragmentManager();
        fragment.show(fm, "permission");
    }

    void onPermissionSettingDialogConfirmed(CustomDialogFragment fragment) {
        finish();
    }

    private void initOptionLists() {
        // Resource arrays are copied into mutable lists. termOptions starts empty and only the
        // amount watcher fills it, which is why the term popup is refused until an amount is
        // entered.
        workExperienceOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.work_experience)));
        homeSituationOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.home_situation)));
        incomeOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.income)));
        relationOptions = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.em_relationship)));
        termOptions = new ArrayList<>();
    }

    public SharedPreferences getPreferences(int mode) {
        // Only forwards to the Activity implementation, so the preferences returned belong to this
        // activity alone.
        return super.getPreferences(mode);
    }

    private void scrollToBottomDelayed() {
        // The Handler is bound to the current thread's looper, the UI thread here, and runs the
        // scroll 300 ms after the touch.
        new Handler().postDelayed(this::scrollToBottom, 300);
    }

    void scrollToBottom() {
        // scrollTo clamps y to the scrollable range, so using the view's height moves toward the
        // bottom without going past it.
        nestedScrollview.scrollTo(0, nestedScrollview.getHeight());
    }

    private void setupListeners() {
        // The touch listener only schedules the delayed scroll; onContactPhoneTouch returns false
        // so the EditText still handles focus and the cursor itself.
        editContatPhone.setOnTouchListener(this::onContactPhoneTouch);
        editLoanAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The shown term is read before the list is rebuilt, so it can be kept when
                    // the new list still contains it.
                    String term = tvTerm.getText().toString();
                    if (!TextUtils.isEmpty(s.toString())) {
                        // The amount is in thousands (see getLoanAmount). Above 50 it resets to
                        // the fifty string with a toast, and 0 or less resets to 1. Values 1–5
                        // load term3_12, 6–20 load term6_24 and 21–50 load term12_24. For example,
                        // typing 8 loads term6_24.
                        int money = Integer.parseInt(s.toString());
                        if (money > 50) {
                            showFloatingToast(getString(R.string.loan_limit_tips));
                            // setText re-enters afterTextChanged with the new text, and that
                            // second pass loads the term list for the replacement value.
                            editLoanAmount.setText(getString(R.string.fifty));
                        } else if (money <= 0) {
                            showFloatingToast("至少1000");
                            editLoanAmount.setText("1");
                        } else if (money >= 1 && money <= 5) {
                            termOptions.clear();
                            termOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.term3_12)));
                        } else if (money > 5 && money <= 20) {
                            termOptions.clear();
                            termOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.term6_24)));
                        } else {
                            termOptions.clear();
                            termOptions.addAll(Arrays.asList(getResources().getStringArray(R.array.term12_24)));
                        }
                        // If the previous term is missing from the new list, the list's last entry
                        // becomes the default term.
                        if (!containsValue(termOptions, term)) {
                            tvTerm.setText(termOptions.get(termOptions.size() - 1));
                        }
                    } else {
                        // An empty amount clears both the choices and the chosen term, so
                        // validateForm then reports a missing term in loan mode.
                        termOptions.clear();
                        tvTerm.setText("");
                    }
                } catch (Exception e) {
                    Log.e(className, "onTextChanged: ", e);
                }

            }
        });
    }

    boolean onContactPhoneTouch(View v, MotionEvent event) {
        scrollToBottomDelayed();
        return false;
    }

    public void initLocationClient() {
        locationClient = new LocationClient(getApplicationContext());
        // The listener is registered now, but no fixes arrive until startLocationRequest calls
        // start after permission is granted.
        locationListener = new LocationReceiver();
        locationClient.addLocationListener(locationListener);
    }

    @Override
    public void initViews() {
        super.initViews();
        ((LoanApplyPresenter) presenter).loadPersonalInfo();
    }

    @Override
    public String getLoanAmount() {
        // the amount is entered in thousands
        return editLoanAmount.getText().toString().concat("000");
    }

    @Override
    public String getTerm() {
        String term = tvTerm.getText().toString();
        // Sends AppUtils.digitsOnly of the displayed term label, not the label itself.
        return AppUtils.digitsOnly(term);
    }

    @Override
    public String getIdNumber() {
        return editIdNumber.getText().toString();
    }

    @Override
    public String getRealName() {
        return editName.getText().toString();
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public String getCity() {
        return tvCity.getText().toString();
    }

    @Override
    public String getHomeAddress() {
        return editHomeAddress.getText().toString();
    }

    @Override
    public String getCreditCard() {
        return editCreditCard.getText().toString();
    }

    @Override
    public String getContact() {
        return editContact.getText().toString();
    }

    @Override
    public String getContactPhone() {
        return editContatPhone.getText().toString();
    }

    @Override
    public String getRelationIndex() {
        // Sent as the 0-based position chosen in the relation popup or loaded from the profile.
        return "" + relationIndex;
    }

    @Override
    public String getEmail() {
        return editEmail.getText().toString();
    }

    @Override
    public String getHomeSituationIndex() {
        // Carries the stored 1-based value, which matches the minus one applied when
        // onPersonalInfoResult reads it back.
        return "" + homeSituationIndex;
    }

    @Override
    public String getIncomeIndex() {
        return "" + incomeIndex;
    }

    @Override
    public String getWorkExperienceIndex() {
        return "" + workExperienceIndex;
    }

    @Override
    public String getClientDeviceId() {
        return DeviceUtils.getDeviceId(this);
    }

    @Override
    public String getProductId() {
        return deliveryData.productId;
    }

    @Override
    public String getClientIp() {
        return "192.168.2.5";
    }

    @Override
    public void onLoadApplyResult(LoadApplyResponse rsp) {
        // On success the order page URL is built from the token, the response uuid and the user
        // id. The web view opens, RESULT_OK is set for the caller and this screen closes.
        if (rsp.isRet()) {
            // Falls back to a fixed title when the delivery data has none.
            pendingDeliveryData.web_title = StringUtils.isEmpty(deliveryData.web_title) ? "读秒" :
                    deliveryData.web_title;
            pendingDeliveryData.web_ShowCloseBtn = true;
            pendingDeliveryData.web_url = AppUtils.buildOrderJumpUrl(getToken(),
                    rsp.getData().getUuid(), getUid());
            Navigator.gotoWebView(this, pendingDeliveryData);
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            // On failure the server message is toasted only when DialogHelper.handleResponseCode
            // returns true.
            if (DialogHelper.handleResponseCode(this, rsp)) {
                showFloatingToast(rsp.getMessage());
            }
        }
    }

    @Override
    public void onPersonalInfoResult(PersonalInfoResponse rsp) {
        // Fills the form from the saved profile and also sets the index fields, so submitting
        // without opening a popup sends the loaded choices.
        if (rsp.isRet()) {
            editName.setText(rsp.getData().getRealName());
            editIdNumber.setText(rsp.getData().getIdCard());
            editCreditCard.setText(rsp.getData().getCreditCard());
            editEmail.setText(rsp.getData().getEmail());
            editHomeAddress.setText(rsp.getData().getAddress());
            if (!TextUtils.isEmpty(rsp.getData().getEmRelationship())) {
                // The relation index is bounds-checked before the lookup; when it is out of range
                // the index is still stored but no text is shown.
                relationIndex = Integer.parseInt(rsp.getData().getEmRelationship());
                if (relationIndex < relationOptions.size()) {
                    tvContactRelation.setText(relationOptions.get(relationIndex));
                }
            }
            tvCity.setText(rsp.getData().getCity());
            if (!TextUtils.isEmpty(rsp.getData().getHomeSituation())) {
                // The home situation value is stored 1-based, so the list is read at value minus
                // one: a stored "2" shows the second entry.
                homeSituationIndex = Integer.parseInt(rsp.getData().getHomeSituation());
                tvMarriage.setText(homeSituationOptions.get(homeSituationIndex - 1));
            }
            editContact.setText(rsp.getData().getEmContact());
            editContatPhone.setText(rsp.getData().getEmMobile());
            if (!TextUtils.isEmpty(rsp.getData().getIncome())) {
                incomeIndex = Integer.parseInt(rsp.getData().getIncome());
                tvIncome.setText(incomeOptions.get(incomeIndex));
            }
            if (!TextUtils.isEmpty(rsp.getData().getWorkExperience())) {
                workExperienceIndex = Integer.parseInt(rsp.getData().getWorkExperience());
                tvWorkYears.setText(workExperienceOptions.get(workExperienceIndex));
            }
        } else {
            if (DialogHelper.handleResponseCode(this, rsp)) {
                showToast(rsp.getMessage());
            }
        }
    }

    @Override
    public void onSubmitUserInfoResult(SubmitUserInfoResponse rsp) {
        // Saving personal info ends the screen on success; no result code is set here, unlike the
        // loan path.
        if (rsp.isRet()) {
            showFloatingToast("保存成功");
            finish();
        } else {
            if (DialogHelper.handleResponseCode(this, rsp)) {
                showToast(rsp.getMessage());
            }
        }
    }

    @OnClick({R.id.tv_contact_relation, R.id.tv_city,
            R.id.tv_marriage, R.id.tv_income, R.id.tv_work_years,
            R.id.btn_submit, R.id.tv_term})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_relation:
                // Every picker reuses the popup field, and each callback dismisses whatever popup
                // that field currently holds.
                popup = new OptionPopup(this, relationOptions, this::onRelationSelected);
                popup.setWidth(tvContactRelation.getWidth());
                popup.show(tvContactRelation);
                break;
            case R.id.tv_city:
                // Request code 10005 opens the city picker. onActivityResult treats any RESULT_OK
                // result as the city pick without checking this code.
                Navigator.gotoSelectCityResult(this, null, 10005);
                break;
            case R.id.tv_marriage:
                popup = new OptionPopup(this, homeSituationOptions,
                        this::onMarriageSelected);
                popup.setWidth(tvMarriage.getWidth());
                popup.show(tvMarriage);
                break;
            case R.id.tv_income:
                popup = new OptionPopup(this, incomeOptions,
                        this::onIncomeSelected);
                popup.setWidth(tvIncome.getWidth());
                popup.show(tvIncome);
                break;
            case R.id.tv_work_years:
                popup = new OptionPopup(this, workExperienceOptions,
                        this::onWorkYearsSelected);
                popup.setWidth(tvWorkYears.getWidth());
                popup.show(tvWorkYears);
                break;
            case R.id.tv_term:
                // The term list is filled only by the amount watcher, so a toast asks for the
                // amount first instead of showing an empty popup.
                if (TextUtils.isEmpty(editLoanAmount.getText().toString())) {
                    showFloatingToast("请先输入借款金额");
                } else {
                    popup = new OptionPopup(this, termOptions, this::onTermSelected);
                    popup.setWidth(tvTerm.getWidth());
                    popup.show(tvTerm);
                }
                break;
            case R.id.btn_submit:
                // Validation runs first. Loan mode then calls loadApplyInfo and the other mode
                // submitApply, and both read the form through the getters.
                if (validateForm()) {
                    if (deliveryData.page_index == 1) {
                        ((LoanApplyPresenter) presenter).loadApplyInfo();
                    } else {
                        ((LoanApplyPresenter) presenter).submitApply();
                    }
                }
                break;
            default:
                break;
        }
    }

    void onTermSelected(AdapterView<?> parent, View view, int position, long id) {
        // No term index is stored; getTerm reads the label back when the presenter asks.
        tvTerm.setText(termOptions.get(position));
        popup.dismiss();
    }

    void onIncomeSelected(AdapterView<?> parent, View view, int position, long id) {
        tvIncome.setText(incomeOptions.get(position));
        // Clearing the error removes the marker that validateForm may have set on this picker.
        tvIncome.setError(null);
        incomeIndex = position;
        popup.dismiss();
    }

    void onRelationSelected(AdapterView<?> parent, View view, int position, long id) {
        tvContactRelation.setText(relationOptions.get(position));
        tvContactRelation.setError(null);
        relationIndex = position;
        popup.dismiss();
    }

    void onMarriageSelected(AdapterView<?> parent, View view, int position, long id) {
        tvMarriage.setText(homeSituationOptions.get(position));
        tvMarriage.setError(null);
        // the home situation index is 1-based
        homeSituationIndex = position + 1;
        popup.dismiss();
    }

    void onWorkYearsSelected(AdapterView<?> parent, View view, int position, long id) {
        tvWorkYears.setText(workExperienceOptions.get(position));
        tvWorkYears.setError(null);
        workExperienceIndex = position;
        popup.dismiss();
    }

    private boolean validateForm() {
        // Checks fields from top to bottom and stops at the first failure, marking only that
        // field. In loan mode a missing amount or term is reported by toast and returns early,
        // before any personal field is checked.
        boolean valid = false;
        if (deliveryData.page_index == 1) {
            if (TextUtils.isEmpty(editLoanAmount.getText().toString())) {
                showFloatingToast(getString(R.string.please_input_loan_money));
                return valid;
            } else if (TextUtils.isEmpty(tvTerm.getText().toString())) {
                showFloatingToast(getString(R.string.please_select_term));
                return valid;
            }
        }
        if (TextUtils.isEmpty(editName.getText().toString())) {
            editName.setError(getString(R.string.error_name));
        } else if (TextUtils.isEmpty(editIdNumber.getText().toString())) {
            editIdNumber.setError(getString(R.string.error_id_card));
        } else if (editCreditCard.getText().toString().length() < 16) {
            editCreditCard.setError(getString(R.string.error_no_credit_card));
            editCreditCard.requestFocus();
        } else if (!StringUtils.isEmail(editEmail.getText().toString())) {
            editEmail.setError(getString(R.string.error_no_email));
            editEmail.requestFocus();
        } else if (TextUtils.isEmpty(tvCity.getText().toString())) {
            // Pickers are TextViews, so they are made focusable first so that requestFocus can
            // move to them and show the error.
            tvCity.setFocusableInTouchMode(true);
            tvCity.setFocusable(true);
            tvCity.requestFocus();
            tvCity.setError(getString(R.string.error_no_city));
        } else if (StringUtils.countChinese(editHomeAddress.getText().toString()) < 5
                || editHomeAddress.getText().length() > 50) {
            editHomeAddress.setError(getString(R.string.error_no_home_address));
            editHomeAddress.requestFocus();
        } else if (TextUtils.isEmpty(tvMarriage.getText().toString())) {
            tvMarriage.setFocusableInTouchMode(true);
            tvMarriage.setFocusable(true);
            tvMarriage.requestFocus();
            tvMarriage.setError(getString(R.string.error_no_marriage_state));
        } else if (!StringUtils.isAllChinese(editContact.getText().toString()) ||
                editContact.getText().length() < 2) {
            editContact.setError(getString(R.string.error_no_contact));
            editContact.requestFocus();
        } else if (TextUtils.isEmpty(tvContactRelation.getText().toString())) {
            tvContactRelation.setFocusableInTouchMode(true);
            tvContactRelation.setFocusable(true);
            tvContactRelation.requestFocus();
            tvContactRelation.setError(getString(R.string.error_no_emrelationship));
        } else if (!StringUtils.isMobile(editContatPhone.getText().toString())) {
            editContatPhone.setError(getString(R.string.error_no_contact_phone));
            editContatPhone.requestFocus();
        } else if (TextUtils.isEmpty(tvIncome.getText().toString())) {
            tvIncome.setFocusableInTouchMode(true);
            tvIncome.setFocusable(true);
            tvIncome.requestFocus();
            tvIncome.setError(getString(R.string.error_no_income));
        } else if (TextUtils.isEmpty(tvWorkYears.getText().toString())) {
            tvWorkYears.setFocusableInTouchMode(true);
            tvWorkYears.setFocusable(true);
            tvWorkYears.requestFocus();
            tvWorkYears.setError(getString(R.string.error_no_work_years));
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onPositionClick(int position) {
        switch (position) {
            case 1:
                pendingDeliveryData.web_title = getString(R.string.account_auth);
                pendingDeliveryData.web_url = Constants.Url.DUMIAO_OPEN_ACCOUNT_URL;
                break;
            case 2:
                pendingDeliveryData.web_title = getString(R.string.account_personal_auth);
                pendingDeliveryData.web_url = Constants.Url.PERSON_INFO_PROTOCOL_URL;
                break;
            default:
                break;
        }
        Navigator.gotoWebView(this, pendingDeliveryData);
    }

    public void startLocationRequest() {
        // Called from startLocating on the io thread. It sets high-accuracy mode, gcj02
        // coordinates and a 5000 ms scan interval, then starts the client. LocationReceiver stops
        // the client after the first fix, so the interval matters only until one arrives.
        LocationClientOption option = new LocationClientOption();
        // 定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 定位类型
        option.setCoordinateType("gcj02");
        option.setScanInterval(5000);
        option.a(false);
        option.d(false);
        option.b(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // With RESULT_OK the returned Intent must carry extras, and the city is read under the
            // key "selected_city".
            Bundle extras = data.getExtras();
            String result = extras.getString("selected_city");
            tvCity.setText(result);
            tvCity.setError(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before initLocationClient ran. Removing the listener and
        // stopping the client keep fixes from arriving after the screen is gone.
        if (locationClient != null) {
            locationClient.removeLocationListener(locationListener);
            locationClient.stop();
        }
    }


    /**
     * A linear scan using equals on each entry; list entries must be non-null, and for a null
     * value it returns false.
     */
    private boolean containsValue(List<String> list, String value) {
        boolean contained = false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(value)) {
                contained = true;
                break;
            }
        }

        return contained;
    }

    /**
     * Keeps the fix, formatted with the default locale, in the activity's location field, then
     * stops the client so later fixes do not overwrite it.
     */
    private class LocationReceiver implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored and the client keeps running until a real fix arrives.
            if (location != null) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                LoanApplyActivity.this.location = String.format(Locale.getDefault(),
                        "%.6f,%6f", latitude, longitude);
                if (locationClient.isStarted())
                    locationClient.stop();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In loan mode Back asks for confirmation through the give-up dialog; in the other mode it
        // leaves at once.
        if (deliveryData.page_index == 1) {
            showGiveUpDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showGiveUpDialog() {
        // The dialog has no close button; Cancel does nothing and OK closes the screen without
        // setting a result.
        CustomDialogFragment fragment = new CustomDialogFragment.Builder()
                .showClose(false)
                .title(getString(R.string.dialog_title_tips))
                .message(getString(R.string.give_up_loan_tip))
                .positiveButton(getString(R.string.dialog_button_ok), this::onGiveUpDialogConfirmed)
                .negativeButton(getString(R.string.dialog_button_cancel), dialog -> { })
                .build();

        FragmentManager fm = getSupportFragmentManager();
        fragment.show(fm, "loan");
    }

    void onGiveUpDialogConfirmed(CustomDialogFragment fragment) {
        finish();
    }
}
