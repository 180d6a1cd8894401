/*
 * Opens the fee breakdown from the confirmation screen of a 1000 yuan loan, then checks its rows
 * and its close button.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Job 14: the fee breakdown of the loan being confirmed. */
public class ChargeDetailActivityTest extends AppTestBase {

    /**
     * Reads one line of the item-th visible row; each row is a ViewGroup whose first two children
     * are the name and amount TextViews.
     */
    private static String cell(RecyclerView list, int item, int line) {
        return ((TextView) ((ViewGroup) list.getChildAt(item)).getChildAt(line)).getText().toString();
    }

    @Test
    public void listsFeesOfTheTrial() throws Exception {
        new Backend().signUp().bindCard();
        Activity affirm = BorrowAffirmActivityTest.openAffirm();
        affirm.findViewById(R.id.poundage_layout).performClick();
        idle();
        Activity detail = follow(affirm);
        RecyclerView list = detail.findViewById(R.id.detail_list);
        // Two fees, 30.00 service fee and 7.00 interest, add up to the 37.00 fee shown on the
        // confirmation screen.
        assertEquals(2, list.getChildCount());
        assertEquals("服务费 30.00", cell(list, 0, 0) + " " + cell(list, 0, 1));
        assertEquals("利息 7.00", cell(list, 1, 0) + " " + cell(list, 1, 1));
        detail.findViewById(R.id.detail_btn).performClick();
        idle();
        // The button closes the breakdown.
        assertTrue(detail.isFinishing());
    }
}
