/*
 * Tests the 我的 tab of main. openMyTab selects the tab and clears started activities, so each tap
 * sees only the screen its row opens; tap waits because some rows check the borrow status before
 * opening anything. Rows open the profile form in page index 2, web pages, cards, bills and the
 * more screen. Without a bound card, a row opens card binding instead. The last test drives the
 * pull-to-refresh with synthetic touches.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.MoreActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.bind.BindBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.manager.ManagerBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.loan.LoanApplyActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.BillActivity;
import com.briletro.jrgc.cfinance.views.activities.webview.WebViewActivity;

import org.junit.Test;

/** Jobs 29 (my account, tab 3), 33 (red packets) and 34 (WeChat page); fault A12 (pull-to-refresh). */
public class PersonalCenterFragmentTest extends AppTestBase {

    /**
     * Set by openMyTab, which each test calls before tap.
     */
    private MainActivity main;

    private void openMyTab() {
        main = start(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("我的");
        idle();
        shadowOf(main).clearNextStartedActivities();
    }

    /** Taps the row and returns the screen it opens (after the borrow-status check where there is one). */
    private Intent tap(int row) {
        main.findViewById(row).performClick();
        idle();
        // Waiting on peek leaves the intent queued. The following get removes it, so the next tap
        // starts from an empty queue.
        waitFor("next screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    private static DeliveryData data(Intent intent) {
        return intent.getParcelableExtra("extra_key");
    }

    @Test
    public void showsUserAndRowsOpenTheirScreens() throws Exception {
        Backend user = new Backend().signUp().bindCard();
        openMyTab();
        assertEquals(user.mobile, text(main, R.id.tv_user_name));

        Intent info = tap(R.id.person_center_user_info_layout);
        assertEquals(LoanApplyActivity.class.getName(), info.getComponent().getClassName());
        // The user info row opens the loan form in profile mode, page index 2.
        assertEquals(2, data(info).page_index);
        Intent redPacket = tap(R.id.person_center_red_packet_layout);
        assertEquals(WebViewActivity.class.getName(), redPacket.getComponent().getClassName());
        assertEquals(Constants.Url.REDBAG_URL, data(redPacket).web_url);
        Intent weixin = tap(R.id.person_center_head_weixin_layout);
        assertEquals(Constants.Url.USER_WEIXIN_URL, data(weixin).web_url);
        assertEquals("关注微信", data(weixin).web_title);
        assertEquals(ManagerBankCardActivity.class.getName(), tap(R.id.person_center_bank_layout).getComponent().getClassName());
        assertEquals(BillActivity.class.getName(), tap(R.id.person_center_repay_layout).getComponent().getClassName());
        assertEquals(MoreActivity.class.getName(), tap(R.id.person_center_more_layout).getComponent().getClassName());
    }

    @Test
    public void withoutCardRowsAskForOneFirst() throws Exception {
        new Backend().signUp();
        openMyTab();
        // With no card bound, the red packet row opens card binding, with bindBankFromType 4.
        Intent bind = tap(R.id.person_center_red_packet_layout);
        assertEquals(BindBankCardActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(4, data(bind).bindBankFromType);
    }

    @Test
    public void pullingDownRefreshesTheAccount() throws Exception {
        new Backend().signUp();
        openMyTab();
        ViewGroup swipe = main.findViewById(R.id.person_center_swipe);
        // All events share one down time and event time, and only the action and y change. The
        // finger goes down at y 10, moves to 200 and then 1000, and lifts at 1000, all at x 100: a
        // downward drag long enough to start a refresh.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200},
                {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        // The swipe layout's first child is the header. Its height is above 0 while refreshing and
        // returns to 0 when the reload ends.
        ViewGroup.LayoutParams header = swipe.getChildAt(0).getLayoutParams();
        assertTrue("refresh header shown", header.height > 0);
        waitFor("refresh done", () -> header.height == 0);
    }
}
