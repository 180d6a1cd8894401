/*
 * Runs the SMS verification screen that binding a card opens. verify types the code, confirms, and
 * advances the main looper one second per check until the screen finishes, since its status polls
 * are timed. From the FangXinHua screen, an empty code draws a toast. A correct one closes the
 * bind and FangXinHua screens, and the credit line then reads 5000. Starting the bind screen with
 * bindBankFromType 2 instead leads to the card list after verification.
 */
package com.briletro.jrgc.cfinance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.briletro.jrgc.cfinance.data.remote.model.response.base.DeliveryData;
import com.briletro.jrgc.cfinance.views.activities.bank.bind.BindBankCardActivity;
import com.briletro.jrgc.cfinance.views.activities.bank.manager.ManagerBankCardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 26: verify the card by SMS; fault A3 (the screen read the empty outgoing DeliveryData). */
public class SendCodeActivityTest extends AppTestBase {

    /** Types the code, confirms, and lets the status polls run until the screen closes. */
    static void verify(Activity sms, String code) {
        ((EditText) sms.findViewById(R.id.send_code_edit)).setText(code);
        // Each check runs one more second of delayed main-looper work, so the timed status polls
        // fire; the wait ends when the screen is finishing.
        sms.findViewById(R.id.send_code_btn_sure).performClick();
        waitFor("card bound", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return sms.isFinishing();
        });
    }

    @Test
    public void verifiedCardGrantsCreditLine() throws Exception {
        Backend user = new Backend().signUp();
        Activity fxh = FangXinHuaActivityTest.openFangXinHua();
        fxh.findViewById(R.id.apply).performClick();
        Activity bind = follow(fxh);
        BindBankCardActivityTest.fill(bind, BindBankCardActivityTest.cardNo(user), Backend.NAME, user.mobile);
        Activity sms = BindBankCardActivityTest.bind(bind);
        // The tip names the number from index 7 on, the last four digits of an 11-digit mobile.
        assertTrue(text(sms, R.id.send_code_tip_text).contains(user.mobile.substring(7)));
        // Confirming with the code field empty draws the enter-code toast and keeps the screen
        // open.
        sms.findViewById(R.id.send_code_btn_sure).performClick();
        idle();
        assertTrue(toasts().contains("请输入验证码"));
        verify(sms, smsCode(user.mobile));
        // Both screens beneath the SMS screen have closed.
        assertTrue(bind.isFinishing() && fxh.isFinishing());
        // A freshly opened FangXinHua screen shows the credit line granted by the binding.
        assertEquals("5000", text(FangXinHuaActivityTest.openFangXinHua(), R.id.line_of_credit));
    }

    /** A3: binding from the bank-card row (type 2) ends on the card list. */
    @Test
    public void bindingFromCardRowOpensCardList() throws Exception {
        Backend user = new Backend().signUp();
        DeliveryData row = new DeliveryData();
        // Type 2 is set as the bank-card row would set it; nothing else in the DeliveryData is
        // filled.
        row.bindBankFromType = 2;
        Activity bind = start(BindBankCardActivity.class, new Intent(app(), BindBankCardActivity.class).putExtra("extra_key", row));
        BindBankCardActivityTest.fill(bind, BindBankCardActivityTest.cardNo(user), Backend.NAME, user.mobile);
        Activity sms = BindBankCardActivityTest.bind(bind);
        verify(sms, smsCode(user.mobile));
        // The screen the SMS screen started on finishing is the card list.
        assertTrue(follow(sms) instanceof ManagerBankCardActivity);
    }
}
