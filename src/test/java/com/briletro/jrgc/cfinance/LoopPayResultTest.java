/*
 * Checks the result screen after a repayment that clears the loop loan. The seeded backend applies
 * the loop loan and repays 5900.00. The bill for that loan and the repayment id go in as the
 * screen's extra, and the main looper is advanced by hand to show when the result is queried.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.repayment.result.LoopPayResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LoopPayResultTest extends AppTestBase {

    /** A repayment that clears the loop loan: queried once after 5 s, read as repaid in full, and its button offers a new loan. */
    @Test
    public void fullRepaymentIsShownAsRepaidAndOffersANewLoan() throws Exception {
        Backend user = new Backend().signUp().bindCard().applyLoopLoan().repayLoop("5900.00");
        DeliveryData data = user.loopLoanBill();
        data.repaymentGid = user.repaymentGid;
        Activity result = start(LoopPayResultActivity.class, new Intent(app(), LoopPayResultActivity.class).putExtra("extra_key", data));
        // After 4 of the 5 seconds the status is still empty, showing no query has run yet; one
        // more second crosses the delay.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("", text(result, R.id.loop_pay_result_status));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("result", () -> text(result, R.id.loop_pay_result_status).equals("还款成功"));
        assertEquals("您的借款已全部还清", text(result, R.id.loop_pay_result_text2));
        assertEquals("再借一笔", text(result, R.id.loop_pay_result_btn));
        // The button opens the reloan page and closes the result screen.
        result.findViewById(R.id.loop_pay_result_btn).performClick();
        DeliveryData web = shadowOf(result).getNextStartedActivity().getParcelableExtra("extra_key");
        assertEquals(Constants.Url.RELOAN_URL, web.web_url);
        assertTrue(result.isFinishing());
    }
}
