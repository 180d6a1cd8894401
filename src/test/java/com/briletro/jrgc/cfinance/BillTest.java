/*
 * Drives the bill screens against a Backend seeded per test: each test creates loans, starts an
 * activity, waits for its list to fill and then checks row text and which screen a row's button
 * opens. The first test reads rows from the main screen's repay tab. The second reads them from
 * BillActivity's pager, whose pages it reaches through the page helper.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;
import com.briletro.jrgc.cfinance.views.activities.repayment.RePayActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.BillActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.BillDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.NewBillDetailActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The bill lists: tab "还款" of the main screen (loans to repay) and the order history by status. */
public class BillTest extends AppTestBase {

    /** A cash loan's 还款 opens the repay screen; a partner order's (product 21, newest, so first) opens its order page. */
    @Test
    public void repayTabListsLoanAndPartnerOrderAndOpensTheirPages() throws Exception {
        new Backend().signUp().bindCard().borrow("1000").applyPartnerLoan();
        Activity main = start(MainActivity.class);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("还款");
        // Lets the tab switch take effect before the list is searched.
        idle();
        List<View> rows = new ArrayList<>();
        // The check clears rows and rescans the list's current children each time it runs, so a
        // repeated check never collects a row twice. Only rows with a repay button count, and the
        // wait ends when there are exactly two.
        waitFor("bill rows", () -> {
            rows.clear();
            RecyclerView list = main.findViewById(R.id.iRecyclerView);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.bill_child_repaying_item_btn_repay) != null) {
                    rows.add(list.getChildAt(i));
                }
            }
            return rows.size() == 2;
        });
        // The partner order of 10000.00 is newest, so it comes before the 1000 yuan cash loan,
        // which owes 1007.00: the 1000 borrowed plus 7.00 interest.
        assertEquals("待还金额：10000.00元", text(rows.get(0), R.id.bill_child_repaying_item_repay_money));
        assertEquals("待还金额：1007.00元", text(rows.get(1), R.id.bill_child_repaying_item_repay_money));
        // Each follow is read right after its tap, so the first opened screen is taken before the
        // second tap starts another.
        rows.get(0).findViewById(R.id.bill_child_repaying_item_btn_repay).performClick();
        assertTrue(follow(main) instanceof NewBillDetailActivity);
        rows.get(1).findViewById(R.id.bill_child_repaying_item_btn_repay).performClick();
        assertTrue(follow(main) instanceof RePayActivity);
    }

    @Test
    public void orderHistoryListsThePaidOffLoanUnderItsStatusAndOpensItsBill() throws Exception {
        new Backend().signUp().bindCard().borrow("1000").repay("1007.00");
        Activity bills = start(BillActivity.class);
        ViewPager pager = bills.findViewById(R.id.fragment_bill_viewpager);
        // The pager opens on page 1, so the empty state is checked there before the test switches
        // to page 3.
        assertEquals(1, pager.getCurrentItem());
        View paying = page(pager, 1);
        View empty = paying.findViewById(R.id.errorView);
        waitFor("empty state", () -> empty.isShown() && ((TextView) ((ViewGroup) empty).getChildAt(1)).getText().toString().equals("暂无记录"));
        ((SmartTabLayout) bills.findViewById(R.id.fragment_bill_tab)).getTabAt(3).performClick();
        // Page 3 holds paid-off orders; idle lets the tab tap select it before its view is read.
        idle();
        View payed = page(pager, 3);
        waitFor("bill row", () -> payed.findViewById(R.id.bill_child_item_loan_type) != null);
        assertEquals("已还清", text(payed, R.id.bill_child_item_loan_type));
        assertEquals("借款金额：1000.00元", text(payed, R.id.bill_child_item_loan_money));
        RecyclerView list = payed.findViewById(R.id.iRecyclerView);
        // findContainingItemView climbs from the status text to its row, so the tap lands on the
        // row item itself.
        list.findContainingItemView(payed.findViewById(R.id.bill_child_item_loan_type)).performClick();
        assertTrue(follow(bills) instanceof BillDetailActivity);
    }

    /**
     * Returns the root view of the fragment that the adapter holds at index. A fragment's view is
     * null until the fragment has created it, so callers select or wait for the page first.
     */
    static View page(ViewPager pager, int index) {
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(index).getView();
    }
}
