/*
 * Seeds a loan of 1000 with a repayment of 500 and opens the result screen with only the repayment
 * id. It waits for the success status, then checks the remaining amount and the amount repaid as
 * the backend reports them. Last, it checks that the apply button leads to the product screen.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.product.FangXinHuaActivity;
import com.briletro.jrgc.cfinance.views.activities.repayment.result.PayResultActivity;

import org.junit.Test;

public class PayResultTest extends AppTestBase {

    @Test
    public void showsTheSettledRepaymentAndLeadsToANewLoan() throws Exception {
        Backend user = new Backend().signUp().bindCard().borrow("1000").repay("500");
        DeliveryData data = new DeliveryData();
        data.repaymentGid = user.repaymentGid;
        Activity result = start(PayResultActivity.class, new Intent(app(), PayResultActivity.class).putExtra("extra_key", data));
        waitFor("result", () -> text(result, R.id.pay_result_txt).equals("还款成功"));
        assertEquals("还款成功，剩余待还507.00元", text(result, R.id.pay_result_welcome_txt));
        assertEquals("本次还款：500.00元", text(result, R.id.pay_result_pay_num));
        result.findViewById(R.id.pay_result_btn_apply_money).performClick();
        assertTrue(follow(result) instanceof FangXinHuaActivity);
    }
}
