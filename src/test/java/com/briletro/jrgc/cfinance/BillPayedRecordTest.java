/*
 * Covers the paged repayment-record list in two cases. In the first, a user with 11 repayments
 * loads a first page of 10 rows, fetches the 11th on scrolling, gets nothing more on a second
 * scroll, and falls back to the first page after a pull-down refresh. In the second, the device is
 * logged in as a different user from the loan's owner, so the load fails, and a tap on the error
 * view shows the loading text and then the error again.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.data.remote.model.response.CommonAccountInfo;
import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.BillDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord.BillPayedRecordActivity;

import org.junit.Test;

/** Repayment records: a paged list on the base list screen (first load, load more, pull to refresh, retry). */
public class BillPayedRecordTest extends AppTestBase {

    /** From the bill's menu, as the user reaches the records (the bill hands its account on). */
    static Activity openRecords(Backend user) {
        // The bill is opened the way a user would open it, because the bill hands its account on
        // to the records screen.
        Activity bill = start(BillDetailActivity.class, new Intent(app(), BillDetailActivity.class).putExtra("extra_key", user.cashLoanBill()));
        waitFor("bill", () -> !text(bill, R.id.bill_detail_loan_amount).isEmpty());
        // The menu click's return value is not checked here; follow fails on its own if no screen
        // was started.
        shadowOf(bill).clickMenuItem(R.id.action_payed_record);
        return follow(bill);
    }

    @Test
    public void recordsPageOnScrollAndRefreshFromTheFirstPage() throws Exception {
        // A 5000 loan leaves room for eleven repayments of 100 each, 1100 in all, without clearing
        // it.
        Backend user = new Backend().signUp().bindCard().borrow("5000");
        // Eleven is one more than the first page's 10 rows, so a second page exists to be loaded.
        for (int i = 0; i < 11; i++) {
            user.repay("100");
        }
        Activity records = openRecords(user);
        assertTrue(records instanceof BillPayedRecordActivity);
        RecyclerView list = records.findViewById(R.id.iRecyclerView);
        waitFor("first page", () -> rows(list) == 10);
        assertEquals("100.00", text(records, R.id.payed_record_item_money));
        // Scrolling far past the end reaches the bottom of the list, which triggers the next page.
        list.scrollBy(0, 100000);
        waitFor("second page", () -> rows(list) == 11);
        idle();
        // A second scroll at the end must not add rows: the 11th row was the last record.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(11, rows(list));
        // Pull to refresh acts only when the list is at its top, so the test scrolls back up
        // first.
        list.scrollToPosition(0);
        idle();
        pullDown(list);
        // The refresh reloads from the first page, which replaces the 11 rows with 10.
        waitFor("refreshed", () -> rows(list) == 10);
    }

    /** Another user's loop loan (product 11): the backend refuses its records, and the retry asks again. */
    @Test
    public void failedLoadShowsRetryThatLoadsAgain() throws Exception {
        Backend owner = new Backend().signUp().bindCard().applyLoopLoan();
        // Signing up a second user saves that login on the device, so the records are asked for as
        // someone who does not own the loan.
        new Backend().signUp();
        DeliveryData data = owner.loopLoanBill();
        // For a loop loan, the records screen takes its uuid from commonAccountInfo, so the test
        // fills it in.
        data.commonAccountInfo = new CommonAccountInfo();
        data.commonAccountInfo.setLoopLoanUuid(owner.loopLoanUuid);
        Activity records = start(BillPayedRecordActivity.class,
                new Intent(app(), BillPayedRecordActivity.class).putExtra("extra_key", data));
        ViewGroup error = records.findViewById(R.id.errorView);
        waitFor("error state", () -> state(error).equals("网络异常，点击重试"));
        error.performClick();
        // This is checked without idling: the tap must switch the label to the loading text before
        // the retried request answers.
        assertEquals("加载中…", state(error));
        waitFor("error state again", () -> state(error).equals("网络异常，点击重试"));
    }

    /** The list's records: its rows less the refresh header, header and load-more footer rows. */
    private static int rows(RecyclerView list) {
        // The three rows that are not records always sit in the adapter, so 13 items mean 10
        // records.
        return list.getAdapter().getItemCount() - 3;
    }

    private static String state(ViewGroup error) {
        // The error view's second child holds the state label.
        return ((TextView) error.getChildAt(1)).getText().toString();
    }

    /** The user's finger pulls the list down from its top and lets go. */
    private static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        // The finger moves down from y 10 to y 600, a drag of 590 pixels, long enough to pass a
        // refresh threshold.
        float[] ys = {10, 30, 200, 400, 600};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            // The moves are 10 ms apart and all share the down time t, so they read as one
            // gesture.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, ys[i], 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, ys[ys.length - 1], 0));
        // Idling lets the refresh that the release started be sent.
        idle();
    }
}
