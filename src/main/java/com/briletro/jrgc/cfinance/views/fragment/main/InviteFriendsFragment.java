/*
 * Shows an invite-friends web page inside a child WebFragment, under a title bar whose right-hand
 * text opens the invitation record screen. initData creates and commits the WebFragment. Each
 * onResume then reloads its WebView with the signed-in user's invitation code appended, and
 * remembers the last code so an unchanged code is not loaded again. Sharing goes through a
 * WebViewPresenter: requestShareContent asks the presenter, the result comes back through
 * showShareContent, and a successful response opens a share panel whose outcome shareListener
 * reports as a toast.
 */
package com.briletro.jrgc.cfinance.views.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.data.ApiProvider;
import com.briletro.jrgc.cfinance.data.remote.model.response.ShareContentResponse;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.activities.webview.ShareContract;
import com.briletro.jrgc.cfinance.views.activities.webview.WebViewPresenter;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.fragment.WebFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.ShareImage;
import com.umeng.socialize.media.ShareWebPage;
import com.umeng.socialize.net.ShareRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InviteFriendsFragment extends BaseFragment implements ShareContract.ShareView {

    /**
     * Base page for the WebView. onResume appends "?yqm=" and the code to it, so a query string
     * already present here would end up with a second '?'.
     */
    private static final String INVITE_URL = "https://m.credit-app.example/static/loan/weixin-invite4app/index.html";

    @BindView(R.id.title_layout_title)
    TextView titleLayoutTitle;
    @BindView(R.id.title_layout_right_txt)
    TextView titleLayoutRightTxt;
    @BindView(R.id.web_container)
    RelativeLayout webContainer;

    private WebFragment webFragment;
    /**
     * Callback handed to ShareAction in shareContent. The success, error and cancel outcomes each
     * become a toast, and onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            showToast(getString(R.string.share_succeed));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showToast(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showToast(getString(R.string.share_cancel));
        }
    };
    /**
     * Starts empty, so the first non-empty code always differs and triggers a load. It is only
     * updated after a URL carrying a code has been loaded.
     */
    private String lastInvitationCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview_layout;
    }

    @Override
    public BasePresenter createPresenter() {
        return createWebViewPresenter();
    }

    /**
     * Work runs on the io scheduler and results are delivered on the Android main thread.
     * requestShareContent later casts the presenter back to this type.
     */
    public WebViewPresenter createWebViewPresenter() {
        return new WebViewPresenter(ApiProvider.provideDataSource(), AndroidSchedulers.mainThread(), Schedulers.io());
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        // Shows the right-hand title text, which acts as the link to the invitation record screen
        // handled in onClick.
        titleLayoutRightTxt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        webFragment = WebFragment.newInstance(INVITE_URL);
        titleLayoutTitle.setText(getString(R.string.invite_friend));
        titleLayoutRightTxt.setText(getString(R.string.invite_record));
        // replace removes anything already in web_container. commit only queues the transaction;
        // it does not run it at once.
        getChildFragmentManager().beginTransaction().replace(R.id.web_container, webFragment).commit();
        webFragment.restored = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The code is read from the current session on every resume, so a change in the logged-in
        // user is picked up when the screen returns.
        String invitationCode = AccountSession.getInstance(getActivity()).getUserInfo().getInvitationCode();
        if (!TextUtils.isEmpty(invitationCode)) {
            // Example: the code is "AB12" and the last code is "". The page loads
            // INVITE_URL?yqm=AB12 and "AB12" is stored. A later resume with "AB12" skips the
            // reload and keeps the page as it is, while "CD34" would reload.
            if (!lastInvitationCode.equals(invitationCode)) {
                webFragment.getWebView().loadUrl(INVITE_URL.concat("?yqm=").concat(invitationCode));
                lastInvitationCode = invitationCode;
            }
        } else {
            // With no code, the base page is reloaded on every resume and lastInvitationCode is
            // left unchanged.
            webFragment.getWebView().loadUrl(INVITE_URL);
        }
    }

    @OnClick({R.id.title_layout_right_txt})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The right title text is the only view bound to this handler.
        switch (v.getId()) {
            case R.id.title_layout_right_txt:
                Navigator.gotoInviteFriend(getActivity());
                break;
        }
    }

    private void shareContent(ShareContentResponse shareContentResponse) {
        // The five platforms offered, in the order the share panel lists them.
        SHARE_MEDIA[] shareList = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        // The link, title and description all come from the response's share template, and the
        // thumbnail is a bundled drawable. getData() is reached only after isRet() was true in
        // showShareContent.
        ShareWebPage shareWebMedia = new ShareWebPage(shareContentResponse.getData().getShareTemplate().getTemplateUrl());
        shareWebMedia.setTitle(shareContentResponse.getData().getShareTemplate().getTemplateTitle());
        shareWebMedia.setImage(new ShareImage(getActivity(), R.drawable.icon144));
        shareWebMedia.setDescription(shareContentResponse.getData().getShareTemplate().getTemplateContent());

        new ShareRequest(getActivity(), false).send();
        // Opens the share panel. The outcome arrives in shareListener.
        new ShareAction(getActivity()).setDisplayList(shareList).withMedia(shareWebMedia).setCallback(shareListener).open();
    }

    @Override
    public void showShareContent(ShareContentResponse shareContentResponse) {
        // When isRet() is false, the server message is toasted and no share panel opens.
        if (shareContentResponse.isRet()) {
            shareContent(shareContentResponse);
        } else {
            showToast(shareContentResponse.getMessage());
        }
    }

    @Override
    public String getChannelCode() {
        // Supplies the channel code to the presenter through the ShareView contract.
        return AppUtils.getChannel(getActivity());
    }

    /**
     * Relies on createPresenter having produced a WebViewPresenter. Any other presenter type makes
     * this cast fail.
     */
    public void requestShareContent() {
        ((WebViewPresenter) presenter).requestShareContent();
    }

}
