/*
 * Builds the personal center screen: the user name header, pull-to-refresh, and entries for user
 * info, repayment, bank cards, red packets, more, and a follow page. The user info, bank card and
 * red packet entries go through startAction. Active users go straight to openTarget; for others
 * the MorePresenter loads borrow info first, and showBorrowMessage uses its status to choose bank
 * card binding, a toast or openTarget. selectedIndex carries the chosen entry across that
 * asynchronous request. A pull-down asks the presenter for the account sum, and
 * finishLoading(true) ends the refresh animation.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.view.View;
import android.widget.RelativeLayout;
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
import com.briletro.jrgc.cfinance.data.remote.model.response.AccountSumResponse;
import com.briletro.jrgc.cfinance.data.remote.model.response.BorrowMessageResponse;
import com.briletro.jrgc.cfinance.utils.DialogHelper;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.PrefManager;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.SpringHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PersonalCenterFragment extends BaseFragment implements SpringView.RefreshListener, AccountContract.View {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_perfect_info)
    TextView tvPerfectInfo;
    @BindView(R.id.person_center_swipe)
    SpringView personCenterSwipe;
    @BindView(R.id.person_info)
    TextView personInfo;
    @BindView(R.id.person_center_bank_layout)
    RelativeLayout personCenterBankLayout;
    @BindView(R.id.person_center_more_layout)
    RelativeLayout personCenterMoreLayout;
    /**
     * 0 is user info, 1 is bank card and 2 is red packet. startAction sets it before the request,
     * and showBorrowMessage reads it when the response arrives.
     */
    private int selectedIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_center_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return createMorePresenter();
    }

    public MorePresenter createMorePresenter() {
        return new MorePresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    public void showBorrowMessage(BorrowMessageResponse borrowMessageResponse) {
        if (borrowMessageResponse.isRet()) {
            // Status "1" sends the user to bind a bank card, with bindBankFromType chosen by
            // entry: 0 gives 3, 1 gives 2, 2 gives 4. Any other index keeps the previous value.
            if ("1".equals(borrowMessageResponse.getData().getBorrowBtnStatus())) {
                switch (selectedIndex) {
                    case 0:
                        pendingDeliveryData.bindBankFromType = 3;
                        break;
                    case 1:
                        pendingDeliveryData.bindBankFromType = 2;
                        break;
                    case 2:
                        pendingDeliveryData.bindBankFromType = 4;
                        break;
                }
                Navigator.gotoBindBankCard(getActivity(), pendingDeliveryData);
            } else if ("101".equals(borrowMessageResponse.getData().getBorrowBtnStatus())) {
                showToast(getActivity().getString(R.string.binding_card_tip));
            } else {
                // Any other status goes to openTarget. For the bank card entry it must be a
                // decimal integer string.
                openTarget(selectedIndex, borrowMessageResponse.getData().getBorrowBtnStatus());
            }
        } else {
            // The server message is toasted only when handleResponseCode returns true.
            if (DialogHelper.handleResponseCode(getActivity(), borrowMessageResponse))
                showToast(borrowMessageResponse.getMessage());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The header and listener are set here in initData, before the user can pull to refresh.
        personCenterSwipe.setHeader(new SpringHeader(getActivity()));
        personCenterSwipe.setListener(this);
        refreshUserName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // cityReady is a static flag that is consumed here. Resetting it to false first means one
        // setting produces one name refresh.
        if (Constants.cityReady){
            Constants.cityReady = false;
            refreshUserName();
        }
    }

    /**
     * The account sum result is ignored here.
     */
    @Override
    public void showAccountSum(AccountSumResponse accountSumResponse) {

    }

    @Override
    public void setLoading(boolean loading) {
        // Only false shows the progress dialog; true does nothing.
        if (!loading) {
            showProgress();
        }
    }

    @Override
    public void finishLoading(boolean refreshing) {
        // Only false triggers hideProgress.
        if (refreshing) {
            // true stops the pull-to-refresh animation, and false hides the progress dialog
            // instead.
            personCenterSwipe.finishRefresh();
        } else {
            hideProgress();
        }
    }


    /**
     * These ids must correspond to the R.id cases in the switch below. A bound view whose id
     * has no case does nothing when tapped.
     */
    @OnClick({R.id.person_center_user_info_layout, R.id.person_center_repay_layout,
            R.id.person_center_bank_layout, R.id.person_center_red_packet_layout,
            R.id.person_center_more_layout, R.id.person_center_head_weixin_layout})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The user info entry goes through the active-user check as index 0.
            case R.id.person_center_user_info_layout:
                startAction(0);
                break;
            case R.id.person_center_repay_layout://还款
                // Repayment opens directly, without the active-user check.
                Navigator.gotoBill(getActivity(), pendingDeliveryData);
                break;
            case R.id.person_center_bank_layout://银行卡
                startAction(1);
                break;
            case R.id.person_center_red_packet_layout://红包
                startAction(2);
                break;
            case R.id.person_center_more_layout:
                // The more screen opens without the active-user check.
                Navigator.gotoMore(getContext());
                break;
            case R.id.person_center_head_weixin_layout://微信关注
                // Opens the follow page in a web view, reusing the shared pendingDeliveryData.
                pendingDeliveryData.web_url = Constants.Url.USER_WEIXIN_URL;
                pendingDeliveryData.web_title = getString(R.string.weixin_attention);
                Navigator.gotoWebView(getActivity(), pendingDeliveryData);
                break;
        }
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        ((MorePresenter) presenter).loadAccountSum(true);
    }

    // 上拉加载
    @Override
    public void onLoadMore() {
    }

    public void refreshUserName() {
        // With a name, the name is shown through maskFirstChar. Without a name, a non-empty
        // session mobile is shown unmasked; otherwise the stored "key_mobile" preference is shown
        // through maskMobile.
        String name = AccountSession.getInstance(getActivity()).getUserInfo().getName();
        if(StringUtils.isEmpty(name)){
            if(!StringUtils.isEmpty(AccountSession.getInstance(getActivity()).getUserInfo().getMobile())){
                tvUserName.setText(AccountSession.getInstance(getActivity()).getUserInfo().getMobile());
            }else {
                tvUserName.setText(StringUtils.maskMobile(PrefManager.getInstance(getActivity()).getString("key_mobile")));
            }
        }else {
            tvUserName.setText(StringUtils.maskFirstChar(name));
        }
    }

    /**
     * review is the entry index (0, 1 or 2) and is stored in selectedIndex before any request is
     * made.
     */
    private void startAction(int review) {
        selectedIndex = review;
        if (AccountSession.getInstance(getActivity()).isUserActive()) {
            // Active users pass an empty status, so openTarget leaves userStatus unchanged.
            openTarget(review, "");
        } else {
            ((MorePresenter) presenter).loadBorrowMessage();
        }
    }

    private void openTarget(int review, String btnStatus) {
        switch (review) {
            case 0:
                // Sets page_index to 2 before opening the loan apply result screen.
                pendingDeliveryData.page_index = 2;
                Navigator.gotoLoanApplyResult(getActivity(), pendingDeliveryData);
                break;
            case 1:
                // An empty status keeps the previous userStatus. Otherwise it is parsed, for
                // example "3" becomes 3, and a non-numeric string makes Integer.parseInt throw
                // NumberFormatException.
                if (!StringUtils.isEmpty(btnStatus)) {
                    pendingDeliveryData.userStatus = Integer.parseInt(btnStatus);
                }
                Navigator.gotoManagerBankCard(getActivity(), pendingDeliveryData);
                break;
            case 2:
                // Clears the title and sets the red packet URL before opening the web view.
                pendingDeliveryData.web_title = "";
                pendingDeliveryData.web_url = Constants.Url.REDBAG_URL;
                Navigator.gotoWebView(getContext(), pendingDeliveryData);
                break;
        }
    }
}
