/*
 * Opens the borrow form from the credit line screen for a user with a bound card, then checks what
 * the form shows and which amounts it refuses. openBorrow and apply are shared with tests that
 * need the confirmation screen.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.briletro.jrgc.cfinance.views.activities.borrow.confirm.BorrowAffirmActivity;

import org.junit.Test;

/** Job 10: enter the amount and apply. */
public class BorrowActivityTest extends AppTestBase {

    /** The borrow form of a user with a bound card, opened from the credit line screen, its card loaded. */
    static Activity openBorrow() {
        Activity fxh = FangXinHuaActivityTest.openFangXinHua();
        fxh.findViewById(R.id.apply).performClick();
        Activity borrow = follow(fxh);
        // The withdraw card label fills in after the form opens, so callers get the form only once
        // that label is shown.
        waitFor("withdraw card", () -> !text(borrow, R.id.withdrawBankCard).isEmpty());
        return borrow;
    }

    /** Applies for the amount and returns the confirmation screen. */
    static Activity apply(Activity borrow, String amount) {
        ((EditText) borrow.findViewById(R.id.borrow_money)).setText(amount);
        borrow.findViewById(R.id.promptly_borrow).performClick();
        return followWhenStarted(borrow);
    }

    @Test
    public void appliesAndOpensConfirmation() throws Exception {
        Backend user = new Backend().signUp().bindCard();
        Activity borrow = openBorrow();
        assertEquals("14天", text(borrow, R.id.deadline));
        // The card label ends with the last four digits of the bound card in brackets, such as
        // (5678).
        assertTrue(text(borrow, R.id.withdrawBankCard).endsWith("(" + user.cardNo.substring(user.cardNo.length() - 4) + ")"));
        Activity affirm = apply(borrow, "1000");
        assertTrue(affirm instanceof BorrowAffirmActivity);
    }

    @Test
    public void refusesAmountsTheFormChecks() throws Exception {
        new Backend().signUp().bindCard();
        Activity borrow = openBorrow();
        ((EditText) borrow.findViewById(R.id.borrow_money)).setText("1050");
        borrow.findViewById(R.id.promptly_borrow).performClick();
        // 1050 passes the 500 minimum but is not a multiple of 100.
        waitForToast("借款金额必须为100的整数倍");
        idle();
        ((EditText) borrow.findViewById(R.id.borrow_money)).setText("300");
        borrow.findViewById(R.id.promptly_borrow).performClick();
        waitForToast("最低借款金额为500元");
        // 300 is below the minimum, and the form replaces it with 500.
        assertEquals("500", text(borrow, R.id.borrow_money));
        // Neither refused amount starts the confirmation screen.
        assertNull(shadowOf(borrow).getNextStartedActivity());
    }
}
