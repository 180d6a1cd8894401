/*
 * Opens the order detail screen for a partner loan seeded by the backend, passing product 21 and
 * the order's uuid. The test waits until the bottom button reads 查看详情, which marks the order as
 * loaded, then checks the product, amount and term and taps the button.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.userbill.billdetail.NewBillDetailActivity;
import com.briletro.jrgc.cfinance.views.activities.webview.WebViewActivity;

import org.junit.Test;

public class NewBillDetailTest extends AppTestBase {

    @Test
    public void partnerOrderShowsItsDetailAndOpensThePartnerPage() throws Exception {
        Backend user = new Backend().signUp().applyPartnerLoan();
        DeliveryData data = new DeliveryData();
        data.productId = "21";
        data.loanUuid = user.partnerOrderUuid;
        Activity order = start(NewBillDetailActivity.class, new Intent(app(), NewBillDetailActivity.class).putExtra("extra_key", data));
        waitFor("order", () -> text(order, R.id.bottom_layout_jump_btn).equals("查看详情"));
        assertEquals("大额分期", text(order, R.id.product_name));
        assertEquals("10000.00", text(order, R.id.order_detail_loan_amount));
        assertEquals("6期", text(order, R.id.order_detail_limit_time_txt));
        // The button opens a web view on the partner's order jump page for this order uuid, titled
        // with the product name, and finishes the detail screen.
        order.findViewById(R.id.bottom_layout_jump_btn).performClick();
        Intent web = shadowOf(order).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        DeliveryData page = web.getParcelableExtra("extra_key");
        // The URL is the assertion message, so a failing check prints it.
        assertTrue(page.web_url, page.web_url.startsWith("https://app.lender.example/api/order/v1/jump.shtml")
                && page.web_url.contains(user.partnerOrderUuid));
        assertEquals("大额分期", page.web_title);
        assertTrue(order.isFinishing());
    }
}
