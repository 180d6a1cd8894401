/*
 * Opens the bank list from the bind-card screen's support row. It waits for the list to show rows
 * and checks that the first row names a bank. Then it checks that the screen's button finishes the
 * screen.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.briletro.jrgc.cfinance.views.activities.bank.bind.BindBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.support.SupportActivity;

import org.junit.Test;

/** Job 27: the banks a card may come from, opened from the bind screen. */
public class SupportActivityTest extends AppTestBase {

    @Test
    public void listsSupportedBanks() throws Exception {
        new Backend().signUp();
        Activity bind = start(BindBankCardActivity.class);
        bind.findViewById(R.id.bind_bank_support_layout).performClick();
        idle();
        Activity support = follow(bind);
        assertTrue(support instanceof SupportActivity);
        RecyclerView list = support.findViewById(R.id.support_list);
        // The list can still be empty right after idle(), so the test polls until at least one row
        // exists before reading it.
        waitFor("banks", () -> list.getChildCount() > 0);
        assertFalse(text(list.getChildAt(0), R.id.bank_list_item_name).isEmpty());
        support.findViewById(R.id.support_btn).performClick();
        idle();
        assertTrue(support.isFinishing());
    }
}
