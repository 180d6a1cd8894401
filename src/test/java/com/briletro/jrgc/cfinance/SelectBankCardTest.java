/*
 * Tests the card picker that the repay screen opens with request code 10002. In the first test no
 * repay card was saved, so confirming a repayment first asks for one. The picker lists the user's
 * card, marked as selected, and tapping it finishes the picker. Its result is then fed back to the
 * repay screen by hand. In the second test a card is added from the picker's menu: binding it
 * closes the repay screen, and the picker is resumed by hand so its list reloads. The card picked
 * there is then shown by the next repay screen, charged, and listed in the payment records.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.views.activities.bank.manager.SelectBankCardActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class SelectBankCardTest extends AppTestBase {

    @Test
    public void repayCardIsPickedFromTheUsersCards() throws Exception {
        // Unlike RePayTest, no card is stored in PrefManager beforehand, so the repay screen has
        // no card chosen.
        Backend user = new Backend().signUp().bindCard().borrow("1000");
        Activity repay = RePayTest.open(user.cashLoanBill());
        ((EditText) repay.findViewById(R.id.repay_money_edit)).setText("500");
        repay.findViewById(R.id.bottom_layout_jump_btn).performClick();
        // Confirming 500 without a card draws the choose-card toast instead of the SMS dialog.
        waitForToast("请选择还款卡");
        idle();

        repay.findViewById(R.id.repay_bank_card_layout).performClick();
        // peek leaves the request queued so follow can still take it, and its intent is kept as
        // the request for receiveResult below.
        ShadowActivity.IntentForResult request = shadowOf(repay).peekNextStartedActivityForResult();
        assertEquals(10002, request.requestCode);
        Activity select = follow(repay);
        assertTrue(select instanceof SelectBankCardActivity);
        // The picker fills its list from a request, so the row view exists only after it answers.
        waitFor("card row", () -> select.findViewById(R.id.list_card_item_text) != null);
        String card = text(select, R.id.list_card_item_text);
        // The row text ends with the last four card digits in brackets; a card number ending 5678
        // must give a row ending "(5678)". The row text is the failure message.
        assertTrue(card, card.endsWith("(" + user.cardNo.substring(user.cardNo.length() - 4) + ")"));
        assertEquals(View.VISIBLE, select.findViewById(R.id.list_card_item_select_img).getVisibility());
        select.findViewById(R.id.list_card_item_layout).performClick();
        assertTrue(select.isFinishing());
        // The picker's result does not reach the repay screen by itself here, so its code and
        // intent are handed over with the original request intent.
        shadowOf(repay).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals(card, text(repay, R.id.repay_bank_card));
    }

    /** Binding a card from the picker closes the repay screen; the card then picked is the one the next repayment charges. */
    @Test
    public void cardBoundFromThePickerIsTheOneCharged() throws Exception {
        Backend user = new Backend().signUp().bindCard().borrow("1000");
        Activity repay = RePayTest.open(user.cashLoanBill());
        repay.findViewById(R.id.repay_bank_card_layout).performClick();
        Activity select = follow(repay);
        shadowOf(select).clickMenuItem(R.id.action_add);
        Activity bind = follow(select);
        // A card number built from the mobile: "621234", the mobile without its first digit, and
        // "56"; an 11-digit mobile gives 6 + 10 + 2 = 18 digits.
        String cardNo = "621234" + user.mobile.substring(1) + "56";
        BindBankCardActivityTest.fill(bind, cardNo, Backend.NAME, user.mobile);
        SendCodeActivityTest.verify(BindBankCardActivityTest.bind(bind), smsCode(user.mobile));
        // A successful binding started from the picker finishes the repay screen.
        assertTrue(repay.isFinishing());
        // The picker was paused behind the bind screens; resuming it by hand makes it load its
        // list again, now with the new card.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(select);
        String last4 = "(" + cardNo.substring(cardNo.length() - 4) + ")";
        // The new card's row position is not known, so it is found by its last four digits and
        // waited for until the list shows it.
        waitFor("new card row", () -> row(select, last4) != null);
        row(select, last4).performClick();

        Activity next = RePayTest.open(user.cashLoanBill());
        // The next repay screen shows the full number of the card picked last.
        assertEquals(cardNo, text(next, R.id.repay_bank_card));
        RePayTest.repay(next, user);
        Activity records = BillPayedRecordTest.openRecords(user);
        waitFor("record", () -> records.findViewById(R.id.payed_record_item_card) != null);
        // The payment record names the card with the same last four digits, so the new card was
        // the one charged.
        assertEquals("样本银行" + last4, text(records, R.id.payed_record_item_card));
    }

    /** The picker's row of the card whose shown number ends so, or null. */
    private static View row(Activity select, String ending) {
        // Only rows currently laid out are searched; a card whose row is not laid out yields null,
        // and the callers' waitFor retries.
        RecyclerView list = select.findViewById(R.id.select_card_recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView card = list.getChildAt(i).findViewById(R.id.list_card_item_text);
            if (card != null && card.getText().toString().endsWith(ending)) {
                // The clickable row layout is returned, not the text view that matched.
                return list.getChildAt(i).findViewById(R.id.list_card_item_layout);
            }
        }
        return null;
    }
}
