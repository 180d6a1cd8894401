/*
 * Opens pages in the in-app web view through Navigator.gotoWebView, as the app does. The tests
 * check that the web view loads the page under the given title, and that messages sent by the page
 * change the title, hide and show the toolbar, open a new screen, or close the screen. They also
 * check that the back key goes back inside the page, that a page from another site gets no script
 * evaluated for a token request, and that the toolbar's close item finishes the screen.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;

import org.junit.Test;

/** Job 43 (any H5 page in the in-app web view, via Navigator.gotoWebView) with its bridge messages and close item (N5, N7). */
public class WebViewActivityTest extends AppTestBase {

    private static final String PAGE = "https://m.credit-app.example/static/loan/features/#/faq";

    /**
     * The close argument sets web_ShowCloseBtn on the DeliveryData that Navigator.gotoWebView
     * receives.
     */
    static Activity openWebView(String url, String title, boolean close) {
        Activity main = start(MainActivity.class);
        DeliveryData data = new DeliveryData();
        data.web_url = url;
        data.web_title = title;
        data.web_ShowCloseBtn = close;
        Navigator.gotoWebView(main, data);
        Activity web = follow(main);
        // Clears main's queue of started activities once the web screen has been taken from it.
        shadowOf(main).clearNextStartedActivities();
        return web;
    }

    static String title(Activity a) {
        return text(a, R.id.toolbar_title);
    }

    @Test
    public void showsPageUnderTitleAndFollowsPageMessages() throws Exception {
        Activity screen = openWebView(PAGE, "常见问题", false);
        WebView web = screen.findViewById(R.id.main_content);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals("常见问题", title(screen));

        pageSends(web, "set_title", "还款说明");
        assertEquals("还款说明", title(screen));
        pageSends(web, "hide_header", "");
        assertEquals(View.GONE, screen.findViewById(R.id.toolbar).getVisibility());
        pageSends(web, "show_header", "");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.toolbar).getVisibility());
        // A goto message starts a new screen whose web view loads the given URL, while this screen
        // keeps its own page.
        pageSends(web, "goto", "https://m.credit-app.example/next");
        Activity next = follow(screen);
        assertEquals("https://m.credit-app.example/next",
                shadowOf((WebView) next.findViewById(R.id.main_content)).getLastLoadedUrl());

        // Once the shadow reports that the page can go back, the back key calls goBack on the web
        // view once.
        shadowOf(web).setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        pageSends(web, "close", "");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void otherSitesPageGetsNoToken() throws Exception {
        new Backend().signUp();
        WebView web = openWebView("https://partner.example/loan", "合作产品", false).findViewById(R.id.main_content);
        // The page is on a different host, so the token request must leave no evaluated
        // JavaScript.
        pageSends(web, "refresh_loan_token", "");
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void closeItemLeaves() {
        Activity screen = openWebView(PAGE, "", true);
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(2, 0);
        // Performing toolbar menu item 2 finishes a screen opened with the close flag set.
        assertTrue(screen.isFinishing());
    }
}
