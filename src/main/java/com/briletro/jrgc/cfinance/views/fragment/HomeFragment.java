/*
 * Home tab that embeds a WebFragment for the app's site in web_container. When the user returns to
 * the screen after it was stopped, it reloads that page, but only once Constants.protocolAccepted
 * has been set elsewhere.
 */
package com.briletro.jrgc.cfinance.views.fragment;

import android.support.v4.app.FragmentTransaction;

import com.briletro.jrgc.cfinance.Constants;
import com.briletro.jrgc.cfinance.R;
import com.briletro.jrgc.cfinance.views.activities.webview.WebViewPresenter;
import com.briletro.jrgc.cfinance.views.base.BaseFragment;
import com.briletro.jrgc.cfinance.views.base.BasePresenter;

public class HomeFragment extends BaseFragment {

    private WebFragment webFragment;
    @Override
    public BasePresenter createPresenter() {
        return getWebHost();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        super.initData();
        // initData builds the embedded fragment, so webFragment stays null until it runs, and
        // onResume dereferences it.
        webFragment = WebFragment.newInstance("https://m.sampleapp.example/");
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.web_container, webFragment).commit();
    }

    public WebViewPresenter getWebHost() {
        return null;
    }

    /**
     * Set by onStop and cleared after a reload, so onResume reloads only after a real stop and
     * never on the first resume.
     */
    private boolean needReload;
    @Override
    public void onResume() {
        super.onResume();
        //主页Fmt跳转 webView.reload
        if (Constants.protocolAccepted && needReload) {
            webFragment.getWebView().reload();
            // Both flags are reset here, so the following resume does not reload again.
            Constants.protocolAccepted = false;
            needReload = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        needReload = true;
    }
}
