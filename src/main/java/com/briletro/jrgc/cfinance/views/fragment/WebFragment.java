/*
 * Hosts a WebView that loads the URL from its arguments and talks to page JavaScript through
 * JsBridgeClient. Pages send JSON messages to the nativeCallback handler. handleJsMessage decodes
 * the action and value and dispatches to clipboard, navigation, login, sharing, title, header and
 * refresh controls, while refreshLoanToken answers the page with the session token. The client
 * shows an ErrorView for main-frame failures on the app's site, restores the WebView once a page
 * finishes, and uses pageLoaded to link these two callbacks. ProgressChromeClient drives the
 * progress bar, and DownloadHandler passes downloads to another app.
 */
package com.briletro.jrgc.cfinance.views.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.utils.AppUtils;
import com.briletro.jrgc.cfinance.utils.ClipboardUtils;
import com.briletro.jrgc.cfinance.utils.EventTracker;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.utils.StringUtils;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.webview.WebViewActivity;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;
import com.briletro.jrgc.cfinance.views.widgets.JsBridgeWebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.ShareImage;
import com.umeng.socialize.media.ShareWebPage;

import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WebFragment extends BaseFragment  {

    private static final String TAG = "WebViewFragment";

    @BindView(R.id.toolbar_title)
    @Nullable
    TextView mTitle;

    /**
     * May be absent from the layout, so every use of it below checks for null first.
     */
    @BindView(R.id.web_view_refresh)
    @Nullable
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.main_content)
     WebView mWebView;

    @BindView(R.id.web_view_progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.error_console)
    ErrorView mErrorView;

    protected JsBridgeClient jsBridge;

    protected String url;

    /**
     * onPageStarted sets this true and onReceivedError sets it false, so onPageFinished reveals
     * the WebView only when no main-frame error hit the current load.
     */
    private boolean pageLoaded = true;

    /**
     * Set when the page asks for login without a target URL; handleBack consumes it once.
     */
    private boolean pendingLogin = false;

    /**
     * When true, initData skips the initial loadUrl, so the WebView keeps whatever it already
     * shows.
     */
    public boolean restored = false;

    /**
     * When false, initView disables swipe-to-refresh and retryLoad hides the error view while it
     * reloads.
     */
    private boolean refreshable = true;

    private boolean refreshEnabled = true;

    /**
     * The URL is stored in the arguments bundle, which Android keeps across fragment re-creation;
     * initView reads it back.
     */
    public static WebFragment newInstance(String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        super.initView(inflater, container, savedInstanceState);
        url = getArguments().getString("url");
        setupWebView();
        mErrorView.setVisibility(View.GONE);
        // Swipe-to-refresh reloads the page currently shown, which may differ from the original
        // url.
        if (mRefreshLayout != null) mRefreshLayout.setOnRefreshListener(this::reloadPage);

        if (!refreshable && mRefreshLayout != null) {
            mRefreshLayout.setEnabled(false);
        }

        // Installing the bridge as the WebViewClient routes URL overrides, errors and page start
        // and finish events through JsBridgeClient below.
        jsBridge = new JsBridgeClient(mWebView);
        mWebView.setWebViewClient(jsBridge);
    }

    void reloadPage() {
        mWebView.reload();
    }

    @Override
    protected void initData() {
        super.initData();
        // A restored fragment skips the load here, so the arguments URL is only loaded on a fresh
        // start.
        if (!restored) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Called by the cancel_refresh and restore_refresh page actions; the flag is stored even when
     * the layout has no refresh view.
     */
    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
        if (mRefreshLayout != null) mRefreshLayout.setEnabled(enabled);
    }

    // Consumes the long press, as the WebView's own listener does.
    static boolean handleLongClick(View v) {
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        mWebView.setWebChromeClient(new ProgressChromeClient());
        mWebView.setDownloadListener(new DownloadHandler());
        WebSettings webSettings = mWebView.getSettings();
        // Appends a marker with the app's version name to the WebView's default user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; SampleApp/" + AppUtils.getVersionName(getContext()));
        // long presses are consumed by the fragment
        mWebView.setOnLongClickListener(v -> true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);          //自适应屏幕
        // Wide viewport plus overview mode opens pages zoomed out to fit the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE sends every load to the network, even though the app cache is enabled
        // above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21, HTTP subresources on HTTPS pages are blocked.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.custom_webview;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    public WebView getWebView() {
        return mWebView;
    }
    /**
     * Acts only after a login prompt. A logged-in user gets a reload. Otherwise the WebView goes
     * back in its history, or, with no history, any host other than MainActivity is finished. The
     * flag is cleared whichever branch runs.
     */
    public void handleBack() {
        if (pendingLogin) {
            if (isLoggedIn()) {
                mWebView.reload();
            } else if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (getActivity() != null && !(getActivity() instanceof MainActivity)) {
                    getActivity().finish();
                }
            }
            pendingLogin = false;
        }
    }

    private boolean isLoggedIn() {
        return AccountSession.getInstance(getContext()).isLoggedIn();
    }

    private void refreshLoanToken() {
        // Only the app's own site gets the token; any other page loaded here is answered nothing.
        if (StringUtils.isEmpty(mWebView.getUrl()) || !mWebView.getUrl().startsWith("https://m.sampleapp.example/")) {
            return;
        }
        // If put throws, the error is logged and an object without the token is still sent to the
        // page's jsHandler.
        JSONObject data = new JSONObject();
        try {
            data.put("token", getToken());
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        jsBridge.callHandler( "jsHandler", data);
    }

    @Override
    public void onDestroy() {
        // Stops, clears and destroys the WebView before the fragment's own teardown; the null
        // check covers bindings that unbind has already cleared.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    class JsBridgeClient extends JsBridgeWebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The superclass result is computed first, but tel: links override it: they request
            // CALL_PHONE and report the URL as handled.
            boolean handled = super.shouldOverrideUrlLoading(view, url);
            if (!StringUtils.isEmpty(url) && url.startsWith("tel:")) {
                RxPermissions permissions = new RxPermissions(getActivity());
                permissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> onPermissionResult(url, granted));
                return true;
            }

            return handled;
        }

        void onPermissionResult(String url, Boolean granted) throws Exception {
            if (granted) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else {
                // 提示没有权限
                showFloatingToast("您没有授权该权限，请在设置中打开授权");
            }
        }

        public JsBridgeClient(WebView webView) {
            super(webView);
            // Every page message arrives through the single nativeCallback handler.
            registerHandler("nativeCallback", (message, callback) -> handleJsMessage(message, callback));
        }

        void handleJsMessage(Object message, JsCallback callback) {
            if (mWebView != null) {
                String action = "";
                String value = "";
                String nextTitle = "";
                boolean needLogin = false;
                // Each raw message is tracked before parsing, so malformed ones are recorded too.
                EventTracker.trackEvent(TAG, message.toString());
                try {
                    JSONObject data = new JSONObject(message.toString());
                    action = data.optString("action");
                    value = data.optString("value");
                    // With encode true, value and next_title are URL-decoded as UTF-8; for
                    // example, "a%20b" becomes "a b".
                    boolean encode = data.optBoolean("encode");
                    needLogin = data.optBoolean("need_login");
                    if (data.has("next_title")) {
                        nextTitle = data.optString("next_title");
                    }
                    if (encode) {
                        value = URLDecoder.decode(value, "utf-8");
                        // A title that fails to decode keeps its raw text, while a value that
                        // fails falls into the outer catch.
                        try {
                            if (data.has("next_title") && !StringUtils.isEmpty(nextTitle)) {
                                nextTitle = URLDecoder.decode(nextTitle, "utf-8");
                            }
                        } catch (Exception e) {
                            // an undecodable title is ignored
                        }
                    }
                } catch (Exception e) {
                    // a malformed message leaves no usable value
                    value = "";
                }

                // Actions are matched exactly; an empty action or an unknown one does nothing.
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case "clipboard":
                            ClipboardUtils.copy(getActivity(), value);
                            break;
                        case "goto":
                            // The value is set as web_url on pendingDeliveryData, which is then
                            // handed to the web view screen.
                            pendingDeliveryData.web_url = value;
                            Navigator.gotoWebView(getActivity(), pendingDeliveryData);
                            break;
                        case "login":
                            // An empty value means there is no target page, so pendingLogin is set
                            // for handleBack to act on later. With a value, need_login chooses
                            // between opening the login screen and loading the value in place.
                            if (TextUtils.isEmpty(value)) {
                                pendingLogin = true;
                                Navigator.gotoPhoneResult(getActivity(), pendingDeliveryData);
                            } else {
                                if (needLogin) {
                                    Navigator.gotoPhoneResult(getActivity(), pendingDeliveryData);
                                } else {
                                    mWebView.loadUrl(value);
                                }
                            }
                            break;
                        case "refresh_loan_token":
                            refreshLoanToken();
                            break;
                        case "toNative":
                            handleNativeAction(value);
                            break;
                        case "share":
                            shareContent(value);
                            break;
                        case "close":
                            getActivity().finish();
                            break;
                        case "set_title":
                            showTitle(value);
                            break;
                        case "cancel_refresh":
                            setRefreshEnabled(false);
                            break;
                        case "restore_refresh":
                            setRefreshEnabled(true);
                            break;
                        case "show_header":
                            showHeader();
                            break;
                        case "hide_header":
                            hideHeader();
                            break;
                        default:
                            break;
                    }
                }
            }

        }

        private void hideHeader() {
            if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).hideToolbar();
            }
        }

        private void showHeader() {
            if (getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).showToolbar();
            }
        }

        /**
         * Maps toNative values to MainActivity tabs 0 to 3 or to a detail screen; any other value
         * falls through the switch with no effect.
         */
        private void handleNativeAction(String action) {
            switch (action) {
                case "market":
                    if (getActivity() instanceof MainActivity) {

                    }
                    break;
                case "home":
                    switchTab(0);
                    break;
                case "bill":
                    switchTab(1);
                    break;
                case "invite":
                    switchTab(2);
                    break;
                case "user":
                    switchTab(3);
                    break;
                case "fxh_detail":

                    Navigator.gotoFangXinHua(getActivity());
                    break;
            }
        }

        /**
         * Inside MainActivity the tab switches in place. From any other host, the index is put on
         * pendingDeliveryData and a main screen is opened; "bill", for example, opens it on tab 1.
         */
        private void switchTab(int main_page_index) {
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).selectTab(main_page_index);
            } else {
                pendingDeliveryData.main_page_index = main_page_index;
                Navigator.gotoMain(getActivity(), pendingDeliveryData);
            }
        }

        /**
         * The value is itself a JSON string with title, desc, image and link. optString turns
         * missing keys into empty strings, and an empty image falls back to the launcher icon. A
         * parse or share failure is only logged.
         */
        private void shareContent(String value) {
            try {
                JSONObject data = new JSONObject(value);
                String title = data.optString("title");
                String desc = data.optString("desc");
                String image = data.optString("image");
                String link = data.optString("link");
                ShareWebPage web = new ShareWebPage(link);

                web.setTitle(title);
                web.setDescription(desc);
                if (TextUtils.isEmpty(image)) {
                    web.setImage(new ShareImage(getContext(), R.mipmap.ic_launcher));
                } else {
                    web.setImage(new ShareImage(getContext(), image));
                }

                // The share panel offers five targets and reports its outcome to shareListener.
                new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .withMedia(web)
                        .setCallback(shareListener).open();
            } catch (Exception e) {
                Log.e(TAG, "toShareInfo: 分享失败");
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // From API 23, three network descriptions (name not resolved, unknown URL scheme and
            // connection reset) are only logged and the error view stays hidden.
            if (Build.VERSION.SDK_INT >= 23
                    && (error.getDescription().equals("net::ERR_NAME_NOT_RESOLVED")
                    || error.getDescription().equals("net::ERR_UNKNOWN_URL_SCHEME")
                    || error.getDescription().equals("net::ERR_CONNECTION_RESET"))) {
                Log.e(TAG, "onReceivedError: code:" + error.getErrorCode() + ", desc:" + error.getDescription() + ", request:" + request.getUrl());
            } else if (request.isForMainFrame() && !StringUtils.isEmpty(view.getUrl()) && view.getUrl().contains("https://m.sampleapp.example/")) {
                pageLoaded = false;
                mErrorView.setVisibility(View.VISIBLE);
                mErrorView.showState("查询异常");
                mErrorView.setOnClickListener(v -> retryLoad(view, v));
                mWebView.setVisibility(View.GONE);
                if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
            }
        }

        /**
         * A tap on the error view shows its loading state and reloads the failed page; a later
         * clean finish hides the error view again.
         */
        void retryLoad(WebView view, View v) {
            mErrorView.showLoading(true);
            mErrorView.setVisibility(refreshable ? View.VISIBLE : View.GONE);
            view.reload();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Pages outside the app's site get their document title in a WebViewActivity's title
            // bar, while app-site pages can set a title through the set_title action.
            if (!url.contains("https://m.sampleapp.example/") && !StringUtils.isEmpty(view.getTitle())
                    && getActivity() instanceof WebViewActivity) {
                ((WebViewActivity) getActivity()).showTitleBar(view.getTitle(), true);
            }

            // Reveals the WebView only when no main-frame error has cleared pageLoaded since the
            // last onPageStarted.
            if (pageLoaded && mWebView != null) {
                mWebView.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.GONE);
                if (mRefreshLayout != null) mRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load starts as successful; only onReceivedError can clear this before
            // onPageFinished.
            pageLoaded = true;
        }
    }

    /**
     * Empty titles are ignored, and only a WebViewActivity host shows the title bar, passing false
     * where onPageFinished passes true.
     */
    private void showTitle(String value) {
        if (!TextUtils.isEmpty(value) && !(getActivity() instanceof MainActivity)
                && getActivity() instanceof WebViewActivity) {
            ((WebViewActivity) getActivity()).showTitleBar(value, false);
        }
    }

    private class ProgressChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int percentage) {
            super.onProgressChanged(view, percentage);
            if (mProgressBar != null) {
                // At 100 the bar is hidden. A lower value shows it again if it was hidden and sets
                // the progress, so 40 after a finished load brings the bar back at 40.
                if (percentage==100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility()==View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(percentage);
                }
            }
        }
    }

    /**
     * Share outcomes are logged; only errors reach the user, as a toast with the throwable's
     * message.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e(TAG, "onStart:--- " + share_media);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: result" + platform.toString());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e(TAG, "onError: ", t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d(TAG, "onResult: Cancel " + platform.toString());
        }
    };

    private class DownloadHandler implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            EventTracker.trackEvent(TAG, "url="+url);
            EventTracker.trackEvent(TAG, "userAgent="+userAgent);
            EventTracker.trackEvent(TAG, "contentDisposition="+contentDisposition);
            EventTracker.trackEvent(TAG, "mimetype="+mimetype);
            EventTracker.trackEvent(TAG, "contentLength="+contentLength);
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
