/*
 * openFangXinHua, which other tests share, grants storage permission, opens the credit line screen
 * from the main screen through Navigator and waits for the borrow info to load. The tests then
 * check the limit figures, the slider and where each of the two buttons leads.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.activities.borrow.BorrowActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.syvano.android.sdk.facerecognition.fppactivity.ZZkdsWebActivity;

import org.junit.Test;

/** Jobs 9 (credit line, start a loan) and 12 (raise the limit on the credit H5 page). */
public class FangXinHuaActivityTest extends AppTestBase {

    /** Opens the credit line screen as the home page's toNative fxh_detail message does. */
    static Activity openFangXinHua() {
        // The permission is granted before the main screen starts.
        shadowOf((Application) app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = start(MainActivity.class);
        Navigator.gotoFangXinHua(main);
        Activity fxh = follow(main);
        // limit fills in once the borrow info arrives, so callers can read it straight away.
        waitFor("borrow info", () -> !text(fxh, R.id.limit).isEmpty());
        return fxh;
    }

    @Test
    public void showsCreditLineAndApplyOpensBorrow() throws Exception {
        new Backend().signUp().bindCard();
        Activity fxh = openFangXinHua();
        assertEquals("5000", text(fxh, R.id.line_of_credit));
        assertEquals("14", text(fxh, R.id.borrow_limit));
        assertEquals("5000", text(fxh, R.id.limit));
        ((SeekBar) fxh.findViewById(R.id.seekBar)).setProgress(50);
        // Halfway along the slider, the amount becomes 2700 of the 5000 credit line.
        assertEquals("2700", text(fxh, R.id.limit));
        fxh.findViewById(R.id.apply).performClick();
        Activity borrow = follow(fxh);
        assertTrue(borrow instanceof BorrowActivity);
        // The amount chosen on the slider carries over to the borrow form.
        assertEquals("2700", text(borrow, R.id.borrow_money));
    }

    @Test
    public void wantLimitOpensCreditPage() throws Exception {
        new Backend().signUp().bindCard();
        Activity fxh = openFangXinHua();
        fxh.findViewById(R.id.want_limit).performClick();
        Activity web = follow(fxh);
        assertTrue(web instanceof ZZkdsWebActivity);
        // The web screen's WebView is the first child of its content view.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The credit page URL carries uid, token and sourceType=2 as query parameters.
        assertTrue(url, url.startsWith("https://app.lender.example/api/credit/v1/creditlist.shtml?uid="));
        assertTrue(url, url.contains("&token=") && url.endsWith("&sourceType=2"));
    }
}
