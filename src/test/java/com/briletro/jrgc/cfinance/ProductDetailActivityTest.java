/*
 * Drives the product detail screen the way the app opens it: from MainActivity through
 * Navigator.gotoProductDetail with only a product id. Each test then waits until the product has
 * loaded and checks where the bottom button leads. open keeps the opened screen in the detail
 * field, which takeMoney and the assertions read, so open must run first in every test. A user
 * with a bound card gets the loan application for product 11. A user without a card is sent to
 * bind one when trying product 21.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.Navigator;
import com.briletro.jrgc.cfinance.views.activities.bank.bind.BindBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.loan.LoanApplyActivity;
import com.briletro.jrgc.cfinance.views.activities.main.MainActivity;

import org.junit.Test;

/** Job 44 (a product's detail, via Navigator.gotoProductDetail) and fault A5 (status 2 opens the loan application). */
public class ProductDetailActivityTest extends AppTestBase {

    /**
     * Set by open and read by takeMoney and the assertions; stays null until open has run.
     */
    private Activity detail;

    private void open(String productId) {
        Activity main = start(MainActivity.class);
        DeliveryData data = new DeliveryData();
        data.productId = productId;
        Navigator.gotoProductDetail(main, data);
        detail = follow(main);
        // The started-screen queue is shared by all activities (see PhoneTest.open), so it is
        // emptied here; otherwise takeMoney's wait could end at once on an intent left over from
        // this launch.
        shadowOf(main).clearNextStartedActivities();
        // The name is filled only once the product request has answered, so the field assertions
        // that follow can rely on loaded data.
        waitFor("product", () -> text(detail, R.id.product_detail_name).length() > 0);
    }

    private Intent takeMoney() {
        detail.findViewById(R.id.bottom_layout_jump_btn).performClick();
        // The peek only waits without consuming; getNextStartedActivity then removes and returns
        // the intent the button started.
        waitFor("next screen", () -> shadowOf(detail).peekNextStartedActivity() != null);
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void showsProductAndTakeMoneyOpensLoanApplication() throws Exception {
        // Binding a card here is what makes the button lead to the loan application instead of
        // card binding, as the other test shows.
        new Backend().signUp().bindCard();
        open("11");
        assertEquals("循环额度", text(detail, R.id.toolbar_title));
        assertEquals("额度：500-5000元", text(detail, R.id.product_detail_loan_range));
        assertEquals("1-12个月", text(detail, R.id.product_detail_time_range));
        assertEquals("1.5%", text(detail, R.id.product_detail_dateRate));
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.product_detail_label_layout)).getChildCount());
        assertEquals("立即拿钱", text(detail, R.id.bottom_layout_jump_btn));
        // The declaration row opens a dialog fragment tagged "dialog" on the platform fragment
        // manager, found there after idle.
        detail.findViewById(R.id.product_detail_declare_layout).performClick();
        idle();
        assertNotNull(detail.getFragmentManager().findFragmentByTag("dialog"));

        Intent apply = takeMoney();
        assertEquals(LoanApplyActivity.class.getName(), apply.getComponent().getClassName());
        // The loan application is started for a result with request code 10001, the same code
        // PhoneTest's probe answers.
        assertEquals(10001, shadowOf(detail).getNextStartedActivityForResult().requestCode);
        DeliveryData data = apply.getParcelableExtra("extra_key");
        // The application screen gets page 1 and the same product id through the "extra_key"
        // DeliveryData.
        assertEquals(1, data.page_index);
        assertEquals("11", data.productId);
    }

    @Test
    public void withoutCardTakeMoneyAsksForOne() throws Exception {
        // signUp without bindCard, so the user has no card.
        new Backend().signUp();
        open("21");
        Intent bind = takeMoney();
        assertEquals(BindBankCardActivity.class.getName(), bind.getComponent().getClassName());
    }
}
