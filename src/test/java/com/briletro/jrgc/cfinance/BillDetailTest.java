/*
 * Drives the bill detail screen for users put into a loan state through Backend. One test checks a
 * cash loan's figures and where its menu and repay button lead. Another follows a loop loan's part
 * repayment through the repay, result and record screens. A third repays a bill in full while it
 * is open and checks that the repay bar is gone once the screen is paused and resumed. The figures
 * come from network answers, so the assertions wait on the main looper before they read them.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.repayment.RePayActivity;
import com.briletro.jrgc.cfinance.views.activities.repayment.result.LoopPayResultActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.BillDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord.BillPayedRecordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class BillDetailTest extends AppTestBase {

    /** Opens the bill with what a row of the order history hands on. */
    private static Activity openBill(DeliveryData bill) {
        // The bill screen reads its loan from the "extra_key" extra, as the order-history row
        // hands on a DeliveryData.
        return start(BillDetailActivity.class, new Intent(app(), BillDetailActivity.class).putExtra("extra_key", bill));
    }

    @Test
    public void cashLoanBillShowsItsAccountAndLeadsToRepayAndRecords() throws Exception {
        // A 1000 cash loan is paid out and then 100 of it is repaid, so the bill opens with one
        // repayment already recorded.
        Backend user = new Backend().signUp().bindCard().borrow("1000").repay("100");
        Activity bill = openBill(user.cashLoanBill());
        // The fields stay empty until the bill's network answer arrives on an io thread, so the
        // test polls before it asserts anything.
        waitFor("bill", () -> !text(bill, R.id.bill_detail_loan_amount).isEmpty());
        assertEquals("1000.00", text(bill, R.id.bill_detail_loan_amount));
        assertEquals("970.00", text(bill, R.id.bill_detail_arrive_account_item_num));
        assertEquals("100.00", text(bill, R.id.bill_detail_has_payed_item_num));
        // The third test clears this loan by repaying 1007.00, so the amount left is 1007.00 -
        // 100.00 = 907.00.
        assertEquals("907.00", text(bill, R.id.bill_detail_will_pay_item_num));
        assertEquals("立即还款", text(bill, R.id.bottom_layout_jump_btn));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.bottom_btn_layout).getVisibility());
        // clickMenuItem returns true only if the menu item was handled, and follow then consumes
        // the intent that the click started.
        assertTrue(shadowOf(bill).clickMenuItem(R.id.action_payed_record));
        assertTrue(follow(bill) instanceof BillPayedRecordActivity);
        // The records intent was already taken off the queue above, so the next follow picks up
        // the repay screen's intent and not the menu's.
        bill.findViewById(R.id.bottom_layout_jump_btn).performClick();
        Activity repay = follow(bill);
        assertTrue(repay instanceof RePayActivity);
        // The repay screen loads the amount due on its own, so it must come to the same 907.00 as
        // the bill.
        waitFor("repay account", () -> text(repay, R.id.repay_layout_repay_num).equals("907.00"));
    }

    /**
     * A loop loan (product 11) from its bill: its figures, a part repayment by SMS on the repay screen that the bill
     * opens with its uuid (A4), the result screen, and the record the repay screen then leads to.
     */
    @Test
    public void loopLoanIsRepaidInPartFromItsBill() throws Exception {
        // applyLoopLoan pays out 5000 over 12 months at once, so the bill can be opened straight
        // away.
        Backend user = new Backend().signUp().bindCard().applyLoopLoan();
        Activity bill = openBill(user.loopLoanBill());
        waitFor("bill", () -> !text(bill, R.id.bill_detail_loan_amount).isEmpty());
        assertEquals("5000.00", text(bill, R.id.bill_detail_loan_amount));
        assertEquals("12个月", text(bill, R.id.bill_detail_loan_limit_time));
        assertEquals("5900.00", text(bill, R.id.bill_detail_will_pay_item_num));
        assertEquals("立即还款", text(bill, R.id.bottom_layout_jump_btn));
        bill.findViewById(R.id.bottom_layout_jump_btn).performClick();
        Activity repay = follow(bill);
        waitFor("repay account", () -> text(repay, R.id.repay_layout_repay_num).equals("5900.00"));
        // The card label ends with the last four digits of the card number that Backend built when
        // it bound the card.
        assertEquals("示例银行(" + user.cardNo.substring(user.cardNo.length() - 4) + ")", text(repay, R.id.repay_bank_card));
        // The code dialog is opened for a 500 part repayment and given the SMS code the backend
        // last sent to this user.
        RePayTest.enter(RePayTest.codeDialog(repay, "500"), smsCode(user.mobile));
        // The result screen starts only after the repayment answer arrives, so the test waits for
        // that start instead of calling follow.
        Activity result = followWhenStarted(repay);
        assertTrue(result instanceof LoopPayResultActivity);
        // This runs the main-looper tasks posted up to five seconds ahead, so the result screen's
        // delayed work has run before its status is polled.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        waitFor("result", () -> text(result, R.id.loop_pay_result_status).equals("还款成功"));
        assertEquals("本次还款500.00元", text(result, R.id.loop_pay_result_text1));
        result.findViewById(R.id.loop_pay_result_btn).performClick();
        // The result button leads back to a repay screen, which now shows the 500.00 just repaid.
        Activity again = follow(result);
        waitFor("repaid", () -> text(again, R.id.repay_has_repay_num).equals("500.00"));
        again.findViewById(R.id.repay_has_repay_layout).performClick();
        Activity records = follow(again);
        // The record rows are bound only after the list's answer arrives, so the test waits until
        // the money view exists.
        waitFor("record", () -> records.findViewById(R.id.payed_record_item_money) != null);
        assertEquals("500.00", text(records, R.id.payed_record_item_money));
    }

    /** A bill repaid in full while it is open: coming back to it, the user sees no repay bar (cash loan and loop loan). */
    @Test
    public void billRepaidInFullShowsNoRepayBarOnReturn() throws Exception {
        // Both loans belong to one user, so the second half of the test can reuse the same login.
        Backend user = new Backend().signUp().bindCard().borrow("1000").applyLoopLoan();
        // The screen is built through its controller, unlike start, so the test can pause and
        // resume it later.
        ActivityController<BillDetailActivity> cash = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(app(), BillDetailActivity.class).putExtra("extra_key", user.cashLoanBill())).setup();
        // The repay bar becomes visible only once the bill has loaded and money is still owed.
        waitFor("cash bill", () -> cash.get().findViewById(R.id.bottom_btn_layout).getVisibility() == View.VISIBLE);
        // 1007.00 is the whole amount due on the cash loan, repaid behind the open screen.
        user.repay("1007.00");
        // The test relies on the screen reloading its bill when it is resumed; without the pause
        // and resume, it keeps showing the old figures.
        cash.pause().resume();
        waitFor("cash repaid", () -> text(cash.get(), R.id.bill_detail_has_payed_item_num).equals("1007.00"));
        assertEquals(View.GONE, cash.get().findViewById(R.id.bottom_btn_layout).getVisibility());
        ActivityController<BillDetailActivity> loop = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(app(), BillDetailActivity.class).putExtra("extra_key", user.loopLoanBill())).setup();
        waitFor("loop bill", () -> text(loop.get(), R.id.bottom_layout_jump_btn).equals("立即还款"));
        loop.get().findViewById(R.id.bottom_layout_jump_btn).performClick();
        Activity repay = follow(loop.get());
        waitFor("repay account", () -> text(repay, R.id.repay_layout_repay_num).equals("5900.00"));
        // The whole 5900.00 is repaid through the repay screen, which leaves nothing owing on the
        // loop loan.
        RePayTest.enter(RePayTest.codeDialog(repay, "5900.00"), smsCode(user.mobile));
        // The result screen starts only after the repayment has gone through, so waiting for it
        // makes sure the bill reloads after the repayment is settled.
        followWhenStarted(repay);
        loop.pause().resume();
        waitFor("loop repaid", () -> text(loop.get(), R.id.bill_detail_has_payed_item_num).equals("5900.00"));
        assertEquals(View.GONE, loop.get().findViewById(R.id.bottom_btn_layout).getVisibility());
    }
}
