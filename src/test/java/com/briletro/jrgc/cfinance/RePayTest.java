package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.utils.PrefManager;
import com.briletro.jrgc.cfinance.views.activities.repayment.RePayActivity;
import com.briletro.jrgc.cfinance.views.activities.repayment.result.PayResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The repay screen: product 1 (cash loan) with its SMS dialog, and a loop loan (product 11) with its own. */
public class RePayTest extends AppTestBase {

    /** Opens the repay screen with what the bill list hands on (A9: product 1 is queried by loanGid). */
    static Activity open(DeliveryData bill) {
        Activity repay = start(RePayActivity.class, new Intent(app(), RePayActivity.class).putExtra("extra_key", bill));
        waitFor("account", () -> !text(repay, R.id.repay_layout_repay_num).isEmpty());
        return repay;
    }

    /** The repayment card picked on an earlier visit, as the card picker leaves it. */
    private static void cardPickedBefore(Backend user) {
        PrefManager.getInstance(app()).putString("select_default_card", "Bank(1234)");
        PrefManager.getInstance(app()).putString("select_default_cardGid", user.cardGid);
    }

    @Test
    public void cashLoanIsRepaidWithSmsCode() throws Exception {
        Backend user = new Backend().signUp().bindCard().borrow("1000");
        cardPickedBefore(user);
        Activity repay = open(user.cashLoanBill());
        assertEquals("1007.00", text(repay, R.id.repay_layout_repay_num));
        ((EditText) repay.findViewById(R.id.repay_money_edit)).setText(".");
        click(repay.findViewById(R.id.bottom_layout_jump_btn));
        waitForToast("请输入还款金额");
        ((EditText) repay.findViewById(R.id.repay_money_edit)).setText("50");
        click(repay.findViewById(R.id.bottom_layout_jump_btn));
        waitForToast("还款金额不能小于100");
        assertTrue(repay(repay, user) instanceof PayResultActivity);
        assertTrue(repay.isFinishing());
    }

    /** A8: a refused code, and a resend (refused within the backend's 60 s gap), keep the user in the dialog. */
    @Test
    public void wrongCodeAndResendAreNotRepayments() throws Exception {
        Backend user = new Backend().signUp().bindCard().borrow("1000");
        cardPickedBefore(user);
        Activity repay = open(user.cashLoanBill());
        View dialog = refusedCode(repay, user);
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        click(dialog.findViewById(R.id.dialog_send_btn));
        waitForToast("请稍后再试");
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(shadowOf(repay).peekNextStartedActivity());
    }

    /** A loop loan (product 11) is paid from its own card; a refused code keeps the user in the dialog. */
    @Test
    public void loopLoanRefusesAWrongCode() throws Exception {
        Backend user = new Backend().signUp().bindCard().applyLoopLoan();
        Activity repay = open(user.loopLoanBill());
        assertEquals("5900.00", text(repay, R.id.repay_layout_repay_num));
        refusedCode(repay, user);
        assertNull(shadowOf(repay).peekNextStartedActivity());
    }

    /** Repays 500 yuan with the SMS code; after the screen's 5 s wait, the result screen opens. */
    static Activity repay(Activity repay, Backend user) throws Exception {
        enter(codeDialog(repay, "500"), smsCode(user.mobile));
        waitFor("confirmed", () -> { ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); return shadowOf(repay).peekNextStartedActivity() != null; });
        return follow(repay);
    }

    /** Asks to repay 500 yuan and types a wrong code into the SMS dialog, which the backend refuses. */
    private static View refusedCode(Activity repay, Backend user) throws Exception {
        View dialog = codeDialog(repay, "500");
        enter(dialog, "000000".equals(smsCode(user.mobile)) ? "111111" : "000000");
        waitForToast("验证码错误");
        return dialog;
    }

    /** Asks to repay this amount and returns the SMS dialog. */
    static View codeDialog(Activity repay, String amount) {
        ((EditText) repay.findViewById(R.id.repay_money_edit)).setText(amount);
        click(repay.findViewById(R.id.bottom_layout_jump_btn));
        return dialog(repay, "code");
    }

    /** Types the code into the SMS dialog and confirms. */
    static void enter(View dialog, String code) {
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText(code);
        click(dialog.findViewById(R.id.btn_positive));
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }
}
