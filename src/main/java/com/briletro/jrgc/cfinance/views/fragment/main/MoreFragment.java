/*
 * Builds the "more" screen: a version label, a contact banner, and entries for about us, FAQ,
 * feedback, version check and logout. Every tap goes through one onClick switch. The phone and
 * logout entries first show confirmation dialogs, whose positive buttons call callPhone and
 * onExitLoginConfirm. An AppUpdater is created on the first version tap, reused afterwards, and
 * released in onDestroy. The screen uses no presenter.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.update.AppUpdater;
import com.briletro.jrgc.cfinance.utils.AppManager;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.ImageUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.CustomDialogFragment;

public class MoreFragment extends BaseFragment {

    @BindView(R.id.phone_call)
    ImageView phoneCall;
    @BindView(R.id.phone_call_layout)
    View phoneCallLayout;
    @BindView(R.id.more_about_us_layout)
    View moreAboutUsLayout;
    @BindView(R.id.more_question_layout)
    View moreQuestionLayout;
    @BindView(R.id.more_version_txt)
    TextView moreVersionTxt;
    @BindView(R.id.more_version_arrow)
    ImageView moreVersionArrow;
    @BindView(R.id.more_version_layout)
    View moreVersionLayout;
    @BindView(R.id.person_center_feedback_layout)
    View personCenterFeedbackLayout;

    /**
     * Stays null until the first tap on the version entry, so onDestroy must check for null before
     * releasing it.
     */
    private AppUpdater versionUpdater;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because this screen makes no presenter calls.
        return null;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        // The label is "V" followed by the version name; for example, version name "2.3.1" gives
        // "V2.3.1".
        moreVersionTxt.setText("V".concat(AppUtils.getVersionName(getActivity())));
        ImageUtils.setScaledImage(getActivity(), phoneCall, R.drawable.more_banner);
        phoneCall.setOnLongClickListener(this::onChannelLongClick);
    }

    /*长按查看渠道号*/
    boolean onChannelLongClick(View v) {
        showFloatingToast("渠道号：" + AppUtils.getChannel(getActivity()));
        // Returning true consumes the long press, so the banner's click, which opens the phone
        // dialog, does not also fire.
        return true;
    }

    @OnClick({R.id.phone_call, R.id.phone_call_layout, R.id.more_about_us_layout, R.id.more_question_layout
            , R.id.more_version_layout, R.id.person_center_feedback_layout, R.id.btn_login_out})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.phone_call://拨打电话
            case R.id.phone_call_layout:
                // The dialog's positive button calls callPhone, its negative button has a null
                // listener, and a close button is shown.
                CustomDialogFragment dialogFragment = new CustomDialogFragment.Builder()
                        .title(getString(R.string.contact_phone))
                        .messageWithSize(getString(R.string.phone_number), 14)
                        .positiveButton(getString(R.string.at_once_call), this::callPhone)
                        .negativeButton(getString(R.string.dialog_button_cancel), null)
                        .showClose(true)
                        .build();
                // A child fragment manager ties the dialog to this fragment. Both branches show it
                // under the tag "over"; the else branch goes through VdsAgent.
                FragmentManager fm = getChildFragmentManager();
                if (!(dialogFragment instanceof DialogFragment)) {
                    dialogFragment.show(fm, "over");
                } else {
                    VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "over");
                }
                break;
            case R.id.more_about_us_layout://关于我们
                // pendingDeliveryData is shared by every navigation from this fragment. Each field
                // set here overwrites what an earlier tap left there, and sharing is switched off
                // for this page.
                pendingDeliveryData.web_url = "https://m.credit-app.example/static/loan/features/#/about-us";
                pendingDeliveryData.web_title = getString(R.string.about_us);
                pendingDeliveryData.is_show_web_share = false;
                Navigator.gotoWebView(getActivity(), pendingDeliveryData);
                break;
            case R.id.more_question_layout://常见问题
                pendingDeliveryData.web_url = "https://m.credit-app.example/static/loan/features/#/faq";
                pendingDeliveryData.web_title = getString(R.string.common_question);
                pendingDeliveryData.is_show_web_share = false;
                Navigator.gotoWebView(getActivity(), pendingDeliveryData);
                break;
            case R.id.person_center_feedback_layout://问题反馈
                // Opens the feedback library's own activity; no data is passed from this screen.
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.more_version_layout://版本更新
                if (versionUpdater == null) {
                    // Created with MODE_USER_CHECK only on the first tap. Later taps call
                    // checkVersion on the same instance.
                    versionUpdater = new AppUpdater(getActivity(), AppUpdater.MODE_USER_CHECK);
                }
                versionUpdater.checkVersion(true);
                break;
            case R.id.btn_login_out:
                showExitLoginDialog();
                break;
        }
    }

    /*拨打电话*/
    void callPhone(CustomDialogFragment dialogFragment) {
        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than placing
        // the call. The dialog argument is not used.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("tel:400-000-0000"));
        startActivity(intent);
    }

    /**
     * 退出登录
     */
    private void showExitLoginDialog() {
        // The logout dialog has a no-op negative button and, unlike the phone dialog, no close
        // button. It is shown under the tag "exit".
        CustomDialogFragment dialogFragment = new CustomDialogFragment.Builder()
                .messageWithSize(getString(R.string.exit_login_tip), 14)
                .title(getString(R.string.exit_login))
                .positiveButton(getString(R.string.dialog_button_ok), this::onExitLoginConfirm)
                .negativeButton(getString(R.string.dialog_button_cancel), dialog -> {
                })
                .build();
        FragmentManager fm = getChildFragmentManager();
        if (!(dialogFragment instanceof DialogFragment)) {
            dialogFragment.show(fm, "exit");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) dialogFragment, fm, "exit");
        }
    }

    void onExitLoginConfirm(CustomDialogFragment dialogFragment) {
        // Logs out and opens the login screen before the host activity is finished.
        gotoLogin(true);
        // Finishes the host activity through AppManager after gotoLogin has run.
        AppManager.getInstance().finishActivity(getActivity());
    }

    static void dismissDialog(CustomDialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the updater only if a version tap created it.
        if (versionUpdater != null) {
            versionUpdater.release();
        }
    }
}
