/*
 * Checks the main screen's WebView: how it loads and is set up, and what native screen or side
 * effect follows each message the page sends through the bridge via pageSends. It then checks how
 * the WebViewClient handles a failed load and a tel link. The second test skips sign-up and calls
 * the client's callbacks directly, using a proxy request and a fixed timeout error.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import com.briletro.jrgc.cfinance.auth.AccountSession;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.product.FangXinHuaActivity;
import com.briletro.jrgc.cfinance.views.widgets.ErrorView;

import org.junit.Test;

import java.lang.reflect.Proxy;

/** Job 8 (the H5 home page, tab 0) and N7/N5 (the messages its page sends through the JS bridge). */
public class HomeWebTest extends AppTestBase {

    @Test
    public void homeTabLoadsPageAndPageMessagesReachNative() throws Exception {
        new Backend().signUp();
        MainActivity main = start(MainActivity.class);
        WebView web = main.findViewById(R.id.main_content);
        // Besides the home page URL, the test requires the user agent to carry the app marker and
        // mixed content to be blocked.
        assertEquals("https://m.sampleapp.example/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getUserAgentString().contains("; SampleApp/"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        // An empty refresh_loan_token message makes the app evaluate JavaScript in the page that
        // carries the signed-in user's token.
        pageSends(web, "refresh_loan_token", "");
        assertTrue(shadowOf(web).getLastEvaluatedJavascript()
                .contains(AccountSession.getInstance(app()).getUserInfo().getUserToken()));

        pageSends(web, "toNative", "fxh_detail");
        // fxh_detail opens the credit line screen.
        assertTrue(follow(main) instanceof FangXinHuaActivity);
        pageSends(web, "clipboard", "INVITE42");
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INVITE42", clip.getPrimaryClip().getItemAt(0).getText().toString());
        pageSends(web, "share", "{\"title\":\"T\",\"desc\":\"D\",\"link\":\"https://m.sampleapp.example/s\"}");
        // Sharing starts a chooser that wraps the send intent. The text is the description and the
        // link joined by a newline, with the title left out.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("D\nhttps://m.sampleapp.example/s", send.getStringExtra(Intent.EXTRA_TEXT));
        pageSends(web, "login", "");
        // login starts the login screen for a result with request code 10003.
        assertEquals(10003, shadowOf(main).getNextStartedActivityForResult().requestCode);
        pageSends(web, "toNative", "user");
        // toNative user switches the tab host to the 我的 tab instead of starting a screen.
        assertEquals("我的", ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).getCurrentTabTag());
    }

    /** A request of the page in web: the page itself (mainFrame) or one of its images. */
    private static WebResourceRequest request(WebView web, boolean mainFrame) {
        // The proxy answers every boolean method with mainFrame, any method returning a Uri with
        // the WebView's current URL, and every other method with null.
        return (WebResourceRequest) Proxy.newProxyInstance(HomeWebTest.class.getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class
                        ? mainFrame : method.getReturnType() == Uri.class ? Uri.parse(web.getUrl()) : null);
    }

    @Test
    public void failedPageShowsRetryAndTelLinkDialsOnlyWithGrant() throws Exception {
        MainActivity main = start(MainActivity.class);
        WebView web = main.findViewById(R.id.main_content);
        WebViewClient client = shadowOf(web).getWebViewClient();
        WebResourceError timeout = new WebResourceError() {
            public int getErrorCode() {
                return WebViewClient.ERROR_TIMEOUT;
            }

            public CharSequence getDescription() {
                return "net::ERR_TIMED_OUT";
            }
        };
        // An error on a request outside the main frame leaves the page showing; only a main frame
        // error hides it.
        client.onReceivedError(web, request(web, false), timeout);
        assertEquals(View.VISIBLE, web.getVisibility());
        client.onReceivedError(web, request(web, true), timeout);
        ErrorView error = main.findViewById(R.id.error_console);
        assertEquals(View.GONE, web.getVisibility());
        // The error view's second child carries the message.
        assertEquals("查询异常", ((TextView) error.getChildAt(1)).getText().toString());
        error.performClick();
        // Tapping the error view reloads the page once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // The page start and finish callbacks together bring the page back and hide the error
        // view.
        client.onPageStarted(web, web.getUrl(), null);
        client.onPageFinished(web, web.getUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        // The app takes over the tel link and asks for CALL_PHONE through the RxPermissions
        // fragment. The test hands the denial to that fragment itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:400-000-0000"));
        ((android.app.Fragment) main.getFragmentManager().findFragmentByTag("RxPermissions")).onRequestPermissionsResult(1,
                new String[] {Manifest.permission.CALL_PHONE}, new int[] {PackageManager.PERMISSION_DENIED});
        waitForToast("您没有授权该权限，请在设置中打开授权");
        // Once the permission is held, the same link opens the dialer with ACTION_DIAL and the
        // number unchanged.
        shadowOf(main).grantPermissions(Manifest.permission.CALL_PHONE);
        client.shouldOverrideUrlLoading(web, "tel:400-000-0000");
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
