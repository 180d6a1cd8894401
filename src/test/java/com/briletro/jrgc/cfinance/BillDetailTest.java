package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.repayment.RePayActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.BillDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.billrecord.BillPayedRecordActivity;

import org.junit.Test;

public class BillDetailTest extends AppTestBase {

    /** Opens the bill as a row of the order history does (gid, uuid, name of the loan). */
    private static Activity openBill(Backend user, String productId) {
        DeliveryData data = new DeliveryData();
        data.productId = productId;
        data.productName = "易享贷";
        data.loanGid = user.loanGid;
        data.loanUuid = user.loanGid;
        return start(BillDetailActivity.class, new Intent(app(), BillDetailActivity.class).putExtra("extra_key", data));
    }

    @Test
    public void cashLoanBillShowsItsAccountAndLeadsToRepayAndRecords() throws Exception {
        Backend user = new Backend().signUp().bindCard().borrow("1000").repay("100");
        Activity bill = openBill(user, "1");
        waitFor("bill", () -> !text(bill, R.id.bill_detail_loan_amount).isEmpty());
        assertEquals("1000.00", text(bill, R.id.bill_detail_loan_amount));
        assertEquals("970.00", text(bill, R.id.bill_detail_arrive_account_item_num));
        assertEquals("100.00", text(bill, R.id.bill_detail_has_payed_item_num));
        assertEquals("907.00", text(bill, R.id.bill_detail_will_pay_item_num));
        assertEquals("立即还款", text(bill, R.id.bottom_layout_jump_btn));
        assertEquals(View.VISIBLE, bill.findViewById(R.id.bottom_btn_layout).getVisibility());
        assertTrue(shadowOf(bill).clickMenuItem(R.id.action_payed_record));
        assertTrue(follow(bill) instanceof BillPayedRecordActivity);
        bill.findViewById(R.id.bottom_layout_jump_btn).performClick();
        Activity repay = follow(bill);
        assertTrue(repay instanceof RePayActivity);
        waitFor("repay account", () -> text(repay, R.id.repay_layout_repay_num).equals("907.00"));
    }

    /** A4: the repay screen of a loop loan (product 11) looks its account up by the uuid the bill hands on. */
    @Test
    public void loopLoanBillHandsItsUuidToRepay() throws Exception {
        Backend user = new Backend().signUp().bindCard().borrow("1000");
        Activity bill = openBill(user, "11");
        bill.findViewById(R.id.bottom_layout_jump_btn).performClick();
        Activity repay = follow(bill);
        waitFor("repay account", () -> text(repay, R.id.repay_layout_repay_num).equals("1007.00"));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
